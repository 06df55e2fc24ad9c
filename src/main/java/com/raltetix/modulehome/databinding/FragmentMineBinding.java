/*
 * Holds typed references to the views of the mine layout, including a badge, an avatar, a name
 * label, a grid, a list inside a refresh container, three text labels and the layouts that group
 * them. Four bindable values go with these views: a mine view model, a MineFragment.MineActions
 * listener, a list adapter of any RecyclerView.Adapter type and a HorizontalMenuAdapter. The
 * setters are abstract and implemented in a concrete subclass, while the getters return the stored
 * fields. The static inflate methods build an instance from the layout, and bind wraps a view
 * already inflated from it.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.widget.BadgeView;
import com.raltetix.core.widget.RoundImageView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.HorizontalMenuAdapter;
import com.raltetix.modulehome.fragment.MineFragment;
import com.raltetix.modulehome.viewmodel.MineViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Every view field is marked non-null, so the layout is expected to contain each of these
     * views.
     */
    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Bindable fields are written by the subclass setters; each getter returns the last value set,
     * or null before any set.
     */
    @Bindable
    protected MineViewModel mViewModel;

    @Bindable
    protected MineFragment.MineActions mListener;

    /**
     * Declared as a raw RecyclerView.Adapter, so any adapter class can be stored, unlike the typed
     * menu adapter below.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected HorizontalMenuAdapter mMenuAdapter;

    /**
     * Each argument is stored unchanged in the final field of the same name; swapping two
     * arguments of the same type, such as the three TextViews or the two ConstraintLayouts, would
     * compile and bind the wrong views.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      GridView gridView, RoundImageView avatarView, LinearLayout containerLayout,
      TextView nameText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View divider,
      TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.gridView = gridView;
        this.avatarView = avatarView;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable MineFragment.MineActions listener);

    @Nullable
    public MineFragment.MineActions getListener() {
        return mListener;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setMenuAdapter(@Nullable HorizontalMenuAdapter menuAdapter);

    @Nullable
    public HorizontalMenuAdapter getMenuAdapter() {
        return mMenuAdapter;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters and leaves adding the view to the caller.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Null parent and attachToRoot false, so the returned root is attached to nothing.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout id.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
