package com.raltetix.news.qfxw;

/**
 * A class that contains build information for the app, such as the package name and build type.
 */
public final class AppBuildConfig {
  public static final String APPLICATION_ID = "com.example.newsreader";

  public static final String BUILD_TYPE = "release";

  /**
   * Version code 4400 corresponds to version name 4.4.00.
   */
  public static final int VERSION_CODE = 4400;

  public static final String VERSION_NAME = "4.4.00";

  public static final boolean DEBUG = false;

}
