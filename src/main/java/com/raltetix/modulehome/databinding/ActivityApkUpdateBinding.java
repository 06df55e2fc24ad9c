/*
 * Declares the typed binding for the activity_apk_update layout. It exposes six views: the close
 * icon, the update-info container, confirm, message, no-prompt and version texts. It declares no
 * bindable variables, so callers fill these views directly. The static inflate and bind overloads
 * create an instance from a LayoutInflater or wrap an already inflated view. The short forms use
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public abstract class ActivityApkUpdateBinding extends ViewDataBinding {
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final LinearLayout updateInfoLayout;
   @NonNull
   public final TextView confirmText;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final TextView noPromptText;
   @NonNull
   public final TextView versionText;

   /**
    * The subclass passes each view in once, after mapping the layout's ids. The fields are final
    * and hold those views for the binding's lifetime.
    */
   protected ActivityApkUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, LinearLayout updateInfoLayout, TextView confirmText, TextView messageText,
          TextView noPromptText, TextView versionText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.closeIcon = closeIcon;
      this.updateInfoLayout = updateInfoLayout;
      this.confirmText = confirmText;
      this.messageText = messageText;
      this.noPromptText = noPromptText;
      this.versionText = versionText;
   }

   /**
    * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
    * returned root view itself.
    */
   @NonNull
   public static ActivityApkUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityApkUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityApkUpdateBinding>inflateInternal(inflater, R.layout.activity_apk_update, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, so the result is detached and uses default layout parameters.
    */
   @NonNull
   public static ActivityApkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityApkUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<ActivityApkUpdateBinding>inflateInternal(inflater, R.layout.activity_apk_update, null, false, component);
   }

   /**
    * The view must come from activity_apk_update, because bind resolves the binding by that layout
    * id.
    */
   public static ActivityApkUpdateBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityApkUpdateBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActivityApkUpdateBinding)bind(component, view, R.layout.activity_apk_update);
   }
}
