/*
 * Each id aliases the base-adapter BR constant of the same name, so this module and its
 * dependencies agree on every variable id.
 */
package com.raltetix.moduleguide;

/**
 * Binding variable ids of this module's layouts (only activity_loading declares them, adapter and viewModel);
 * the app's ids, the same as in the app-wide BR.
 */
public class BR {
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  public static final int adapter = androidx.databinding.library.baseAdapters.BR.adapter;

  public static final int viewModel = androidx.databinding.library.baseAdapters.BR.viewModel;
}
