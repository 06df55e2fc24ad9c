/*
 * Exposes the views of the verification detail layout, two image views and five text views under a
 * linear root, together with a view model and a click handler as bindable inputs. Both inputs are
 * read back through plain getters and set through abstract setters. The static inflate and bind
 * methods hand the layout id to the data binding framework to build the matching binding.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public abstract class ActivityVerificationDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    @NonNull
    public final TextView nicknameTextView;

    @NonNull
    public final TextView tipTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView reasonTextView;

    /**
     * Null until a setter stores a value; getViewModel returns the most recent value, which may be
     * null.
     */
    @Bindable
    protected com.raltetix.modulehome.viewmodel.VerificationViewModel mViewModel;
    /**
     * The click handler follows the same pattern: written through the abstract setter, read
     * through getActions.
     */
    @Bindable
    protected com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler mActions;

    protected ActivityVerificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, ImageView imageViewLeft, ImageView imageViewRight, TextView nicknameTextView, TextView tipTextView, TextView descriptionTextView, TextView contentTextView, TextView reasonTextView) {
        // The base class receives the binding component, the root view and the count of observed
        // fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.nicknameTextView = nicknameTextView;
        this.tipTextView = tipTextView;
        this.descriptionTextView = descriptionTextView;
        this.contentTextView = contentTextView;
        this.reasonTextView = reasonTextView;
    }

    /**
     * Abstract, so how a new view model reaches the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationViewModel ViewModel);

    @Nullable
    public com.raltetix.modulehome.viewmodel.VerificationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActions(@Nullable com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler Actions);

    @Nullable
    public com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler getActions() {
        return mActions;
    }

    @NonNull
    public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component to the overload that does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_verification_detail and returns its binding, adding the tree
        // to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityVerificationDetailBinding>inflateInternal(inflater, R.layout.activity_verification_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVerificationDetailBinding>inflateInternal(inflater, R.layout.activity_verification_detail, null, false, component);
    }

    public static ActivityVerificationDetailBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from activity_verification_detail, the layout
        // id passed here.
        return (ActivityVerificationDetailBinding)bind(component, view, R.layout.activity_verification_detail);
    }
}
