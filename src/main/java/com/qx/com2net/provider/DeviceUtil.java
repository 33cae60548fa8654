/*
 * Reads device and package details from an Android Context. getUniqueId builds a device
 * fingerprint by MD5-hashing the Android ID, Build.SERIAL and the Wi-Fi MAC address, relying on
 * getMacAddress and getMd5. The other methods stand alone and read the manifest channel meta-data,
 * the version name and the BuildConfig DEBUG flag. Lookup failures are turned into null, false or
 * the unhashed input instead of being thrown.
 */
package com.qx.com2net.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtil {

    private static final String TAG = "DeviceUtil";

    /**
     * 获取设备的唯一标识
     */
    @SuppressLint("HardwareIds")
    public String getUniqueId(Context context) {
        // A null Android ID or MAC is concatenated as the text "null", so a fingerprint is still
        // produced when either part is missing.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return getMd5(androidId + Build.SERIAL + getMacAddress(context));
    }

    @SuppressLint("MissingPermission")
    public String getMacAddress(Context context) {
        try {
            WifiManager wifimanager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifimanager != null) {
                boolean wifiEnable;
                wifiEnable = wifimanager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
                // Wi-Fi is switched on before the connection info is read, and nothing here
                // switches it back off.
                if (!wifiEnable) {
                    wifimanager.setWifiEnabled(true);
                }
                WifiInfo wi = wifimanager.getConnectionInfo();
                if (wi != null) {
                    return wi.getMacAddress();
                }
            }
        } catch (Exception e) {
        }
        // Reached when the Wi-Fi service or its connection info is null, or when any exception is
        // caught above.
        return null;
    }

    public String getMd5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            // Uses the platform default charset, and a null text throws NullPointerException here,
            // outside the catch.
            byte[] result = digest.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking turns the signed byte into 0–255, and one-digit values get a leading
                // zero so each byte adds exactly two hex characters: bytes {10, -1} give "a" then
                // "0a", and 255 gives "ff", for "0aff".
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "getMd5: " + e.getMessage() + e.getCause().getMessage());
            // On failure the caller gets the input back unhashed instead of a 32-character hex
            // digest.
            return text;
        }
    }

    /**
     * 获取应用渠道
     */
    public String getChannel(Context context) {
        String channel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, which throws here and is
            // caught as null; a missing key also yields null.
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            return null;
        }
        return channel;
    }

    /**
     * 获取应用版本号
     */
    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 是否debug模式
     */
    public static boolean isDebug(Context context) {
        try {
            // Reads the static DEBUG field of the generated BuildConfig in the app's package by
            // reflection, and a missing class or field gives false.
            Class cls = Class.forName(context.getPackageName() + ".BuildConfig");
            Field fields = cls.getField("DEBUG");
            fields.setAccessible(true);
            return fields.getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }
}
