/*
 * Binding variable ids for this module, each equal to the id of the same name in the library's
 * baseAdapters BR, so both classes key the same binding variable.
 */
package com.raltetix.micro.video;

/**
 * The binding variable ids of this module, the same as the app-wide ones.
 */
public class BR {
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  /**
   * These ids key the activities' getBindingVariables maps, for example BR.click to each screen's
   * click handler.
   */
  public static final int click = androidx.databinding.library.baseAdapters.BR.click;

  public static final int clickHandler = androidx.databinding.library.baseAdapters.BR.clickHandler;

  public static final int clickListener = androidx.databinding.library.baseAdapters.BR.clickListener;

  public static final int closeHandler = androidx.databinding.library.baseAdapters.BR.closeHandler;

  public static final int loadMoreListener = androidx.databinding.library.baseAdapters.BR.loadMoreListener;

  public static final int refreshListener = androidx.databinding.library.baseAdapters.BR.refreshListener;

  public static final int title = androidx.databinding.library.baseAdapters.BR.title;

  public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
