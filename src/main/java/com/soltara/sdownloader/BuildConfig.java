package com.soltara.sdownloader;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.soltara.sdownloader";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
