package com.garralio.tuber;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garralio.tuber";
  public static final String BUILD_TYPE = "release";
}
