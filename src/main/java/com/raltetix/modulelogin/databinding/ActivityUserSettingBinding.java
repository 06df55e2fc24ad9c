/*
 * Declares the thirteen views of activity_user_setting that callers reach by name, two bindable
 * variables (a UserSettingViewModel and a SettingActions receiver), and the inflate and bind entry
 * points for the layout. Calls without a component parameter pass DataBindingUtil's default
 * component to the deprecated overloads, which give R.layout.activity_user_setting to
 * ViewDataBinding. Setters are abstract; the subclass stores each value, marks it dirty and
 * schedules a rebind, while the getters here read the protected fields.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;

/**
 * Base binding for activity_user_setting: the profile rows, the account bindings and the logout buttons.
 */
public abstract class ActivityUserSettingBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, in parameter order.
     */
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView genderText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView passwordText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.LinearLayout bindQqLayout;
    @NonNull
    public final android.widget.LinearLayout bindWechatLayout;
    @NonNull
    public final android.widget.LinearLayout bindWeiboLayout;
    @NonNull
    public final android.widget.TextView logoutText;
    @NonNull
    public final android.widget.TextView cancelAccountText;
    /**
     * Both variables start null; the getters return null until the matching setter runs.
     */
    @Bindable
    protected com.raltetix.modulelogin.viewmodel.UserSettingViewModel mViewModel;
    @Bindable
    protected com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions mActions;

    /**
     * Parameters come in field order, and many share a type: swapping two TextViews or two
     * LinearLayouts would compile yet bind the wrong view.
     */
    protected ActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backImage,
        android.widget.ImageView avatarImage,
        android.widget.TextView nicknameText,
        android.widget.TextView genderText,
        android.widget.TextView phoneText,
        android.widget.TextView addressText,
        android.widget.TextView passwordText,
        android.widget.TextView infoText,
        android.widget.LinearLayout bindQqLayout,
        android.widget.LinearLayout bindWechatLayout,
        android.widget.LinearLayout bindWeiboLayout,
        android.widget.TextView logoutText,
        android.widget.TextView cancelAccountText) {
        // The subclass passes 1 here, the single slot it uses to observe viewModel.userInfo.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.genderText = genderText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.passwordText = passwordText;
        this.infoText = infoText;
        this.bindQqLayout = bindQqLayout;
        this.bindWechatLayout = bindWechatLayout;
        this.bindWeiboLayout = bindWeiboLayout;
        this.logoutText = logoutText;
        this.cancelAccountText = cancelAccountText;
    }

    public abstract void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.UserSettingViewModel viewModel);

    @Nullable
    public com.raltetix.modulelogin.viewmodel.UserSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass reads the actions object at click time, so it can be set or replaced at any
     * point after construction.
     */
    public abstract void setActions(@Nullable com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions actions);

    @Nullable
    public com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions getActions() {
        return mActions;
    }

    /**
     * Delegates with the default component; with attachToRoot false the parent only provides
     * layout parameters.
     */
    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must place the returned root view itself.
     */
    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_user_setting and builds its binding in one step; component
        // may be null.
        return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the view has no parent and no parent-based layout parameters.
        return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_user_setting instead of inflating a new one.
     */
    public static ActivityUserSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because bind is given this layout's id.
        return (ActivityUserSettingBinding)bind(component, view, R.layout.activity_user_setting);
    }
}
