/*
 * Reads app and device facts through the Android framework: version name and code, model, OS
 * release and a hashed device identifier. It also offers an MD5 hex helper, a GMT+8 timestamp
 * formatter and a dial shortcut. getUniqueId chains into getMacAddress and getMd5, and the other
 * methods stand alone. No state is kept apart from the public SERVICE_PHONE value.
 */
package com.zenmetor.carrental.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.zenmetor.tools.widgets.UI;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 手机获取相关信息
 * 1.服务热线号码获取方式，方便公用
 * 2.获取系统版本号
 */
public class DeviceUtil {

    /**
     * 公司电话
     */
    public static String SERVICE_PHONE = "400 555 0100";


    /**
     * 获取app的版本名字
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Stays null if the package manager cannot find this app's own package.
        String versionName = null;
        try {
            //包的管理器
            PackageManager pm = context.getPackageManager();
            //获取包的信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 获取app的版本号
     *
     * @param context
     * @return
     */
    public static long getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        long versionCode = 0;
        try {
            //包的管理器
            PackageManager pm = context.getPackageManager();
            //获取包的信息
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pm.getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } else {
                versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }


    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统是版本号
     *
     * @return
     */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * Return pseudo unique ID
     *
     * @return ID
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Any null part is appended as the text "null", so a hash is still computed when, for
        // example, no MAC address can be read.
        String id = androidId + Build.SERIAL + getMacAddress(context);
        // The MD5 hex digest has 32 digits; upper-casing turns its a–f digits into A–F.
        return getMd5(id).toUpperCase();
    }

    /**
     * 用于查询 Android 设备上连接到 Wi-Fi 接入点(AP) 的信息
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getMacAddress(Context context) {
        // Stays null when the Wi-Fi service is unavailable, when there is no connection info, or
        // when any exception is thrown on the way.
        String info = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {

                // If Wi-Fi is not enabled, it is switched on before the connection info is read.
                boolean is_On = wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
                if (!is_On) {
                    //未打开wifi的情况下先打开再获取
                    wifiManager.setWifiEnabled(true);
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    info = wifiInfo.getMacAddress();
                }
            }
        } catch (Exception e) {
        }
        return info;
    }

    public static String getMd5(String str) {
        // If MD5 is unavailable, the input comes back unchanged instead of a digest.
        String retStr = str;
        try {
            MessageDigest instance = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            byte[] digest = instance.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            int hex;
            for (byte b : digest) {
                // Masking turns a signed byte into 0–255, so -1 becomes 255 ("ff") instead of a
                // negative number. Single-digit results such as 0x0a get a leading 0, so each byte
                // takes exactly two digits.
                hex = b & 0xFF;
                String s = Integer.toHexString(hex);
                if (s.length() == 1) {
                    sb.append(0);
                }
                sb.append(s);
            }
            retStr = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("Constraints", "getMd5: " + e.getMessage() + e.getCause().getMessage());
        }
        return retStr;
    }

    /**
     * 获取签名时间
     *
     * @return
     */
    public static String getSignTime(long currentMillis) {

        // The result is 14 digits in GMT+8 whatever the device's own zone is; e.g. currentMillis 0
        // gives "19700101080000".
        Date now = new Date(currentMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(now);
    }


    public static void dialPhone(Context context, String phoneNumber) {
        // A null or empty number only shows a short message and starts no activity.
        if (TextUtils.isEmpty(phoneNumber)) {
            UI.show("电话不存在");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

}
