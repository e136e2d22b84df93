package com.soltara.exoplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltara.exoplayer";
  public static final String BUILD_TYPE = "release";
}
