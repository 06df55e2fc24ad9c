package com.raltetix.moduleguide;

/**
 * Binding variable ids of this module's layouts (only activity_loading declares one, adapter).
 */
public class BR2 {
  public static final int _all = 0;

  public static final int adapter = 1;
}
