/*
 * Fixed build flags for this UI library: release build, debugging off.
 */
package com.raltetix.qcmedia.ui;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.raltetix.qcmedia.ui";
  public static final String BUILD_TYPE = "release";
}
