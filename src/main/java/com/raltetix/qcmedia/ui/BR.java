package com.raltetix.qcmedia.ui;

public class BR {
  public static final int _all = 0;
  public static final int actions = 1;
  public static final int listener = 2;
  public static final int loadMoreListener = 3;
  public static final int refreshListener = 4;
  public static final int viewModel = 5;
}
