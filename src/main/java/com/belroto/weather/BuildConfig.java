package com.belroto.weather;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.belroto.weathermorning";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "weathermorning";
  public static final int VERSION_CODE = 10002;
  public static final String VERSION_NAME = "1.00.02";
}
