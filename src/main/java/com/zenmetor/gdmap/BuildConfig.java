package com.zenmetor.gdmap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.zenmetor.gdmap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "map_product";
  public static final int VERSION_CODE = 100000;
  public static final String VERSION_NAME = "V1.0.0";
}
