package com.qx.com2net;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0e0027;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int demo_b_ic_launcher = 0x7f0d0016;
        public static final int demo_b_ic_launcher_round = 0x7f0d0017;
    }

    public static final class color {
        private color() {}
        public static final int demo_b_colorAccent = 0x7f05003c;
        public static final int demo_b_colorPrimary = 0x7f05003d;
        public static final int demo_b_colorPrimaryDark = 0x7f05003e;
    }
}
