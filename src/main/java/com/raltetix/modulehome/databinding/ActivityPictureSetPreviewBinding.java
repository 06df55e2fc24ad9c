/*
 * Declares the binding for the picture-set preview layout. It keeps the previous and next image
 * views, the count text and the ViewPager2, plus a PictureSetPresenter handler variable that a
 * concrete subclass sets through setHandler. Static inflate and bind methods create or attach the
 * binding for the activity_picture_set_preview layout, using either the default binding component
 * or an explicit one.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.PictureSetPreviewActivity;

public abstract class ActivityPictureSetPreviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final TextView countView;
    @NonNull
    public final ViewPager2 pager;
    // variables
    @Bindable
    protected PictureSetPreviewActivity.PictureSetPresenter handler;

    /**
     * Receives views the subclass has already located; _localFieldCount is the number of observed
     * fields passed to ViewDataBinding.
     */
    protected ActivityPictureSetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPrevious
        , ImageView ivNext
        , TextView countView
        , ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.countView = countView;
        this.pager = pager;
    }

    /**
     * Inflates with no parent and the default component; the deprecated overload takes an explicit
     * component.
     */
    @NonNull
    public static ActivityPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPictureSetPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_set_preview, null, false, bindingComponent);
    }
    /**
     * When attachToRoot is true the layout is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPictureSetPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_set_preview, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, returning the subclass instance through the
     * cast.
     */
    public static ActivityPictureSetPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPictureSetPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPictureSetPreviewBinding)bind(bindingComponent, view, R.layout.activity_picture_set_preview);
    }
    /**
     * Abstract, so how the handler reaches views is defined in the concrete subclass; getHandler
     * returns the stored field.
     */
    public abstract void setHandler(@Nullable PictureSetPreviewActivity.PictureSetPresenter handler);
    @Nullable
    public PictureSetPreviewActivity.PictureSetPresenter getHandler() {
        return handler;
    }
}
