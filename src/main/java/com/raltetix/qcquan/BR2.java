package com.raltetix.qcquan;

public class BR2 {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int clickHandler = 2;
  public static final int clickProxy = 3;
  public static final int context = 4;
  public static final int eventHandler = 5;
  public static final int handler = 6;
  public static final int listener = 7;
  public static final int loadMoreListener = 8;
  public static final int navActions = 9;
  public static final int onLoadMoreListener = 10;
  public static final int onRefreshListener = 11;
  public static final int presenter = 12;
  public static final int refreshListener = 13;
  public static final int viewModel = 14;
}
