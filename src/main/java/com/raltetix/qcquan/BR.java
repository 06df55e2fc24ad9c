/*
 * Each constant takes its value from the base adapters library's BR, so comparing a variable id
 * against either class gives the same result.
 */
package com.raltetix.qcquan;

/**
 * The binding variable ids of this module, the same as the app-wide ones.
 */
public class BR {
  /**
   * In androidx data binding, _all stands for a change to every property rather than to one.
   */
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  public static final int click = androidx.databinding.library.baseAdapters.BR.click;

  public static final int clickHandler = androidx.databinding.library.baseAdapters.BR.clickHandler;

  public static final int clickProxy = androidx.databinding.library.baseAdapters.BR.clickProxy;

  public static final int context = androidx.databinding.library.baseAdapters.BR.context;

  public static final int eventHandler = androidx.databinding.library.baseAdapters.BR.eventHandler;

  public static final int handler = androidx.databinding.library.baseAdapters.BR.handler;

  public static final int listener = androidx.databinding.library.baseAdapters.BR.listener;

  /**
   * loadMoreListener and onLoadMoreListener stay distinct ids; a layout variable matches only the
   * one it names.
   */
  public static final int loadMoreListener = androidx.databinding.library.baseAdapters.BR.loadMoreListener;

  public static final int navActions = androidx.databinding.library.baseAdapters.BR.navActions;

  public static final int onLoadMoreListener = androidx.databinding.library.baseAdapters.BR.onLoadMoreListener;

  /**
   * onRefreshListener and refreshListener are likewise separate ids.
   */
  public static final int onRefreshListener = androidx.databinding.library.baseAdapters.BR.onRefreshListener;

  public static final int presenter = androidx.databinding.library.baseAdapters.BR.presenter;

  public static final int refreshListener = androidx.databinding.library.baseAdapters.BR.refreshListener;

  public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
