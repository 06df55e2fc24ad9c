/*
 * Exposes the two text inputs of the activity_debug_config layout as public fields and offers two
 * ways to get a binding: inflating the layout, or binding a view already inflated from it. The
 * concrete subclass fills both fields from its mapped views.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

/**
 * Abstract binding for R.layout.activity_debug_config: the tenant id and city code inputs.
 */
public abstract class ActivityDebugConfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText cityCodeInput;

  @NonNull
  public final EditText tenementIdInput;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected ActivityDebugConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cityCodeInput, EditText tenementIdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityCodeInput = cityCodeInput;
    this.tenementIdInput = tenementIdInput;
  }

  @NonNull
  public static ActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is returned unattached and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDebugConfigBinding>inflateInternal(inflater, R.layout.activity_debug_config, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDebugConfigBinding bind(@NonNull View view) {
    return (ActivityDebugConfigBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_debug_config);
  }
}
