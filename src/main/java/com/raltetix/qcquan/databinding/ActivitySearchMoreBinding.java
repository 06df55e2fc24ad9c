/*
 * Declares the typed handle for the activity_search_more layout: public final references to its
 * RecyclerView, SmartRefreshLayout and title TextView, plus two bindable variables, a
 * ContextHolder presenter and a load-more listener. The getters here return the stored fields. The
 * setters are abstract, so storing a value and marking it dirty happen in the implementing
 * subclass. The static inflate and bind methods pass the layout id to ViewDataBinding and cast the
 * result to this type.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.raltetix.core.base.ContextHolder;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public abstract class ActivitySearchMoreBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * The implementing subclass reads this only when the back button is clicked, not while binding
	 * views.
	 */
	@Bindable
	protected ContextHolder mPresenter;
	@Bindable
	protected OnLoadMoreListener  mLoadMoreListener;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

	@NonNull
	public final android.widget.TextView titleView;

	/**
	 * The subclass has already located and cast the view arguments. localFieldCount is the number
	 * of observable fields the subclass may register.
	 */
	protected ActivitySearchMoreBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
		, android.widget.TextView titleView
		) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.titleView = titleView;
	}

	public abstract void setPresenter(@Nullable ContextHolder presenter);
	@Nullable
	public ContextHolder getPresenter() {
		return mPresenter;
	}

	public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);
	@Nullable
	public OnLoadMoreListener getLoadMoreListener() {
		return mLoadMoreListener;
	}

	/**
	 * Both short inflate forms fill in DataBindingUtil's default component and fall through to the
	 * deprecated overloads, which do the actual inflating.
	 */
	@NonNull
	public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivitySearchMoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.qcquan.R.layout.activity_search_more, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ActivitySearchMoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.qcquan.R.layout.activity_search_more, null, false, bindingComponent);
	}
	/**
	 * Wraps a view already inflated from activity_search_more rather than inflating a new one.
	 */
	public static ActivitySearchMoreBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivitySearchMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivitySearchMoreBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.raltetix.qcquan.R.layout.activity_search_more);
	}
}
