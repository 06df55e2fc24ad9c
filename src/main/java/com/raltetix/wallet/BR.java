/*
 * Each id copies the matching id from the data binding library's BR. This module's bindings
 * therefore compare setVariable ids against the same ints as the library.
 */
package com.raltetix.wallet;

/**
 * The binding variable ids of this module, the same as the app-wide ones.
 */
public class BR {
  /**
   * _all is the id used to report that every bindable property changed at once.
   */
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  public static final int bridge = androidx.databinding.library.baseAdapters.BR.bridge;

  public static final int click = androidx.databinding.library.baseAdapters.BR.click;

  public static final int clickProxy = androidx.databinding.library.baseAdapters.BR.clickProxy;

  public static final int handler = androidx.databinding.library.baseAdapters.BR.handler;

  public static final int listener = androidx.databinding.library.baseAdapters.BR.listener;

  public static final int loadListener = androidx.databinding.library.baseAdapters.BR.loadListener;

  public static final int loadMoreListener = androidx.databinding.library.baseAdapters.BR.loadMoreListener;

  public static final int refreshListener = androidx.databinding.library.baseAdapters.BR.refreshListener;

  public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
