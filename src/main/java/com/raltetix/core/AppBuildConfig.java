/*
 * Fixed values of the core module's build: its package name, a release build type with DEBUG
 * false, and the CONFIG_ID.
 */
package com.raltetix.core;

/**
 * Build information of the core module: the tenement id that the app's configuration and requests
 * name.
 */
public final class AppBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.raltetix.core";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final int CONFIG_ID = 1;
}
