/*
 * Each id is copied from the base adapters' BR, so the ids of both classes match.
 */
package com.raltetix.core;

/**
 * The binding variable ids of the core module, the same as the app-wide ones.
 */
public class BR {
  public static final int _all = androidx.databinding.library.baseAdapters.BR._all;

  public static final int navigator = androidx.databinding.library.baseAdapters.BR.navigator;
}
