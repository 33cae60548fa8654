package com.zenmetor.alipush;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenmetor.alipush";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "map_product";
  public static final int VERSION_CODE = 100000;
  public static final String VERSION_NAME = "V1.0.0";
  public static final String PUSH_RECEIVE_CLS = "com.zenmetor.carrental.receiver.PushInitSuccessReceiver";
}
