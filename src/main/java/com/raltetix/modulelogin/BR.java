/*
 * Every binding variable id of this module takes the value of the same name from the data binding
 * base adapters BR, so this module and that library use one id for each name.
 */
package com.raltetix.modulelogin;

/**
 * The binding variable ids of this module, the same as the app-wide ones.
 */
public class BR {
  /**
   * _all is the id data binding uses to mean every property at once.
   */
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  public static final int actionListener = androidx.databinding.library.baseAdapters.BR.actionListener;

  public static final int actions = androidx.databinding.library.baseAdapters.BR.actions;

  public static final int adapter = androidx.databinding.library.baseAdapters.BR.adapter;

  public static final int clickHandler = androidx.databinding.library.baseAdapters.BR.clickHandler;

  public static final int handler = androidx.databinding.library.baseAdapters.BR.handler;

  public static final int item = androidx.databinding.library.baseAdapters.BR.item;

  public static final int listener = androidx.databinding.library.baseAdapters.BR.listener;

  public static final int loadMoreListener = androidx.databinding.library.baseAdapters.BR.loadMoreListener;

  public static final int refreshListener = androidx.databinding.library.baseAdapters.BR.refreshListener;

  public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
