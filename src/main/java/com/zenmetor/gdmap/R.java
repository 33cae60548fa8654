package com.zenmetor.gdmap;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int ratate_location = 2130772015;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131623975;
  }
}
