/*
 * Declares the typed binding for the activity_about_us layout. It exposes five views that carry
 * ids and two bindable variables, a view model and a finish handler. Subclasses must implement the
 * setters, because setting a variable also has to mark it changed and schedule a rebind. The
 * static inflate and bind overloads build an instance from a LayoutInflater or from an existing
 * view. The shorter overloads fall back to DataBindingUtil's default component.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.AboutUsActivity;
import com.raltetix.modulehome.viewmodel.AboutUsViewModel;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout titleLayout;
   @NonNull
   public final ImageView qrCodeImage;
   @NonNull
   public final TextView appNameText;
   @NonNull
   public final TextView companyText;
   @NonNull
   public final TextView versionText;
   @Bindable
   protected AboutUsViewModel viewModel;
   @Bindable
   protected AboutUsActivity.FinishHandler clickHandler;

   /**
    * The view references are resolved by the subclass and passed in once. They are final, so they
    * stay fixed for the life of the binding.
    */
   protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout titleLayout, ImageView qrCodeImage, TextView appNameText, TextView companyText,
          TextView versionText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleLayout = titleLayout;
      this.qrCodeImage = qrCodeImage;
      this.appNameText = appNameText;
      this.companyText = companyText;
      this.versionText = versionText;
   }

   @Nullable
   public AboutUsViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * An implementation is expected to store the model and request a rebind, as
    * ActivityAboutUsBindingImpl does.
    */
   public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

   @Nullable
   public AboutUsActivity.FinishHandler getClickHandler() {
      return this.clickHandler;
   }

   public abstract void setClickHandler(@Nullable AboutUsActivity.FinishHandler clickHandler);

   /**
    * With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    * layout parameters.
    */
   @NonNull
   public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent, so the new root view is not attached anywhere.
    */
   @NonNull
   public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
   }

   /**
    * This works only on a view inflated from activity_about_us. bind looks the binding up by that
    * layout id.
    */
   public static ActivityAboutUsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
   }
}
