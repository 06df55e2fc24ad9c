/*
 * Declares the typed handle for the activity_select_list layout. It holds public final references
 * to the search EditText, clear ImageView, RecyclerView, SmartRefreshLayout and title TextView. It
 * also holds four bindable variables: a CommonViewModel, a ContextHolder presenter, a refresh
 * listener and a load-more listener. The getters return the stored fields; every setter is
 * abstract, so storing a variable and scheduling its rebind happen in the subclass. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast the result to this type.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.qcquan.viewmodel.CommonViewModel;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivitySelectListBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * Supplies both the title text and the keyword that the search input edits in both directions.
	 */
	@Bindable
	protected CommonViewModel mViewModel;
	@Bindable
	protected ContextHolder mPresenter;
	@Bindable
	protected OnRefreshListener  mRefreshListener;
	@Bindable
	protected OnLoadMoreListener  mLoadMoreListener;

	@NonNull
	public final android.widget.EditText searchInput;
	@NonNull
	public final android.widget.ImageView clearButton;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

	@NonNull
	public final android.widget.TextView titleView;

	/**
	 * The subclass has already located and cast these views. localFieldCount tells the base class
	 * how many observable fields can be registered.
	 */
	protected ActivitySelectListBinding(Object bindingComponent, View root, int localFieldCount
		, android.widget.EditText searchInput
		, android.widget.ImageView clearButton
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
		, android.widget.TextView titleView
		) {
		super(bindingComponent, root, localFieldCount);
		this.searchInput = searchInput;
		this.clearButton = clearButton;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.titleView = titleView;
	}

	public abstract void setPresenter(@Nullable ContextHolder presenter);
	@Nullable
	public ContextHolder getPresenter() {
		return mPresenter;
	}

	public abstract void setViewModel(@Nullable CommonViewModel viewModel);
	@Nullable
	public CommonViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);
	public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);
	@Nullable
	public OnRefreshListener getRefreshListener() {
		return mRefreshListener;
	}
	@Nullable
	public OnLoadMoreListener getLoadMoreListener() {
		return mLoadMoreListener;
	}

	/**
	 * Uses DataBindingUtil's default component and delegates to the deprecated overload that takes
	 * one.
	 */
	@NonNull
	public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * With attachToRoot false, root only supplies layout parameters and the inflated view is not
	 * added to it.
	 */
	@NonNull
	public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivitySelectListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.qcquan.R.layout.activity_select_list, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ActivitySelectListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.qcquan.R.layout.activity_select_list, null, false, bindingComponent);
	}
	/**
	 * Binds to an existing view inflated from activity_select_list instead of inflating a new one.
	 */
	public static ActivitySelectListBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivitySelectListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivitySelectListBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.raltetix.qcquan.R.layout.activity_select_list);
	}
}
