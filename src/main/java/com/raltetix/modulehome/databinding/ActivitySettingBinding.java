/*
 * Declares the binding type for the settings layout. It holds public final references to its
 * switches, rows, arrows, dividers and text views, plus two bindable variables: a SettingViewModel
 * and a SettingActivity.SettingMenu click handler, which a subclass stores through the abstract
 * setters. The static inflate and bind helpers create or attach a binding for
 * R.layout.activity_setting through ViewDataBinding, using the default binding component when none
 * is given, and cast the result to this type.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.view.SlipButton;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.SettingActivity;
import com.raltetix.modulehome.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can write it; getViewModel returns whatever was last
     * stored.
     */
    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * Written by the subclass through setClickHandler and read back through getClickHandler.
     */
    @Bindable
    protected SettingActivity.SettingMenu mClickHandler;

    @NonNull
    public final SlipButton autoUpdateSwitch;
    @NonNull
    public final SlipButton cacheSwitch;
    @NonNull
    public final SlipButton pushSwitch;
    @NonNull
    public final ImageView arrowFirst;
    @NonNull
    public final ImageView arrowSecond;
    @NonNull
    public final SlipButton lastSwitch;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final View dividerThird;
    @NonNull
    public final View dividerFourth;
    @NonNull
    public final View dividerFifth;
    @NonNull
    public final View dividerSixth;
    @NonNull
    public final View dividerSeventh;
    @NonNull
    public final View dividerEighth;
    @NonNull
    public final ConstraintLayout rowEighth;
    @NonNull
    public final ConstraintLayout rowEleventh;
    @NonNull
    public final ConstraintLayout rowFifth;
    @NonNull
    public final ConstraintLayout rowFirst;
    @NonNull
    public final ConstraintLayout rowFourth;
    @NonNull
    public final ConstraintLayout rowNinth;
    @NonNull
    public final ConstraintLayout rowSecond;
    @NonNull
    public final ConstraintLayout rowSeventh;
    @NonNull
    public final ConstraintLayout rowSixth;
    @NonNull
    public final ConstraintLayout rowTenth;
    @NonNull
    public final ConstraintLayout rowThird;
    @NonNull
    public final ConstraintLayout rowTwelfth;

    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order (for example, rows come before versionText
     * and the arrows, and lastSwitch comes near the end), so a subclass must pass views in this
     * parameter order. localFieldCount is handed to ViewDataBinding as the number of observed
     * local fields.
     */
    protected ActivitySettingBinding(@Nullable Object bindingComponent, View root, int localFieldCount,
                                     SlipButton autoUpdateSwitch, SlipButton cacheSwitch, SlipButton pushSwitch, ConstraintLayout rowEighth, ConstraintLayout rowEleventh,
                                     ConstraintLayout rowFifth,
                                     ConstraintLayout rowFirst, ConstraintLayout rowFourth, ConstraintLayout rowNinth,
                                     ConstraintLayout rowSecond, ConstraintLayout rowSeventh,
                                     ConstraintLayout rowSixth, ConstraintLayout rowTenth, ConstraintLayout rowThird, ConstraintLayout rowTwelfth,
                                     TextView versionText,
                                     ImageView arrowFirst, ImageView arrowSecond,
                                     View dividerFirst, View dividerSecond, View dividerThird, View dividerFourth, View dividerFifth,
                                     View dividerSixth, View dividerSeventh, View dividerEighth, SlipButton lastSwitch, TextView logoutText,
                                     TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.autoUpdateSwitch = autoUpdateSwitch;
        this.cacheSwitch = cacheSwitch;
        this.pushSwitch = pushSwitch;
        this.arrowFirst = arrowFirst;
        this.arrowSecond = arrowSecond;
        this.dividerEighth = dividerEighth;
        this.dividerFifth = dividerFifth;
        this.dividerFirst = dividerFirst;
        this.dividerFourth = dividerFourth;
        this.dividerSecond = dividerSecond;
        this.dividerSeventh = dividerSeventh;
        this.rowEighth = rowEighth;
        this.rowEleventh = rowEleventh;
        this.rowFifth = rowFifth;
        this.rowFirst = rowFirst;
        this.rowFourth = rowFourth;
        this.rowNinth = rowNinth;
        this.rowSecond = rowSecond;
        this.rowSeventh = rowSeventh;
        this.rowSixth = rowSixth;
        this.rowTenth = rowTenth;
        this.rowThird = rowThird;
        this.rowTwelfth = rowTwelfth;
        this.dividerSixth = dividerSixth;
        this.dividerThird = dividerThird;
        this.lastSwitch = lastSwitch;
        this.versionText = versionText;
        this.logoutText = logoutText;
        this.titleText = titleText;
    }

    /**
     * The subclass implementation is expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    public abstract void setClickHandler(@Nullable SettingActivity.SettingMenu clickHandler);

    /**
     * Returns null until setViewModel has stored a value.
     */
    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SettingActivity.SettingMenu getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for R.layout.activity_setting is of this type.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view's layout_ attributes have no parent to size
        // against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting,
            null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated activity_setting layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Same as bind(view), but with the caller's binding component in place of the default.
        return (ActivitySettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setting);
    }
}
