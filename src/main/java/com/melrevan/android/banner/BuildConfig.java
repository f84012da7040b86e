package com.melrevan.android.banner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melrevan.android.banner";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.melrevan.android.banner";
  public static final String BUILD_TYPE = "releaseU";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 41100;
  public static final String VERSION_NAME = "4.11.0.0";
}
