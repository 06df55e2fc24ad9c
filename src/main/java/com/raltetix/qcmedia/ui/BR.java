/*
 * Binding variable ids for this module's layouts, each taken from the BR of the data binding base
 * adapters library.
 */
package com.raltetix.qcmedia.ui;

/**
 * The binding variable ids of this module, the same as the app-wide ones.
 */
public class BR {
  /**
   * _all is the id that data binding uses to refresh every bound property at once.
   */
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  public static final int actions = androidx.databinding.library.baseAdapters.BR.actions;

  public static final int listener = androidx.databinding.library.baseAdapters.BR.listener;

  public static final int loadMoreListener = androidx.databinding.library.baseAdapters.BR.loadMoreListener;

  public static final int refreshListener = androidx.databinding.library.baseAdapters.BR.refreshListener;

  public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
