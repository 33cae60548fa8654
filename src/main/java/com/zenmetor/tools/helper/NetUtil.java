/*
 * Reports whether the active network is usable. It returns false when the connectivity service or
 * the active network info is missing, and otherwise returns the active network's isAvailable
 * result.
 */
package com.zenmetor.tools.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager ctx_cMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (ctx_cMgr == null) {
            return false;
        }
        NetworkInfo ctx_netInfo = ctx_cMgr.getActiveNetworkInfo();
        return ctx_netInfo == null ? false : ctx_netInfo.isAvailable();
    }
}
