package com.raltetix.micro.video;

public class BindingVariables {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int clickHandler = 2;
  public static final int clickListener = 3;
  public static final int closeHandler = 4;
  public static final int loadMoreListener = 5;
  public static final int refreshListener = 6;
  public static final int title = 7;
  public static final int viewModel = 8;
}
