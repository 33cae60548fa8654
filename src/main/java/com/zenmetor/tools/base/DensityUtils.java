/*
 * Reads the display metrics of the context's resources, both for the screen's pixel size and for
 * dp conversion.
 */
package com.zenmetor.tools.base;

import android.content.Context;

/**
 * Screen size and dp to pixel conversion.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds the result: 3dp at density 1.5 gives 4.5 + 0.5, which is cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
