/*
 * Binding for the live list layout, which exposes no child views and one bindable value, a list
 * view model. The abstract setter is implemented in the subclass and the getter returns the stored
 * field. inflate builds the binding by inflating the layout, optionally into a parent, and bind
 * wraps a view already inflated from it.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.LiveListViewModel;

public abstract class FragmentLiveListBinding extends ViewDataBinding {
    @Bindable
    protected LiveListViewModel mViewModel;

    /**
     * No child view references are passed up; only the root reached through the base class is
     * available.
     */
    protected FragmentLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LiveListViewModel viewModel);

    @Nullable
    public LiveListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom component has to be installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only borrows root's layout
        // parameters.
        return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Null parent and not attached, so the caller must place the returned root view.
        return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, null, false, component);
    }

    public static FragmentLiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from this layout id.
        return (FragmentLiveListBinding)bind(component, view, R.layout.fragment_live_list);
    }
}
