package com.zenmetor.carrental;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenmetor.carrental";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "c_release";
  public static final int VERSION_CODE = 100000;
  public static final String VERSION_NAME = "V1.0.0";
  public static final String host = "http://203.0.113.10:9527";
  public static final String itemView_location = "com.zenmetor.carrental.ui.itemview";
}
