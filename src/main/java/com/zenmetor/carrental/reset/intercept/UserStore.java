/*
 * Keeps the signed-in user's profile and app flags in preferences through PrefHelper, one string
 * per key. It also builds the signed User-Agent header that the network interceptor attaches.
 * Booleans are stored as marker strings and read back by exact match, so a missing value reads as
 * false. getUserAgent reads device data, the stored user id and a fresh signature on each call;
 * logout blanks the profile keys and marks the user offline.
 */
package com.zenmetor.carrental.reset.intercept;

import com.android.lib2.helper.PrefHelper;
import com.zenmetor.carrental.CApplication;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.TextTool;

public class UserStore {
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    private static final String KEY_LOGIN_STATE = "KEY_LOGIN_STATE";
    public static final String KEY_GUIDE_STATE = "KEY_GUIDE_STATE";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_USER_GENDER = "KEY_USER_GENDER";
    public static final String KEY_USER_BIRTHDAY = "KEY_USER_BIRTHDAY";
    public static final String KEY_STANDBY_CONTACT = "KEY_STANDBY_CONTACT";
    public static final String KEY_LAST_CITY_CODE = "KEY_LAST_CITY_CODE";
    private static final String KEY_VERSION_IGNORE = "KEY_VERSION_IGNORE";
    /**
     * Six placeholders, filled in order with version name, device model, build version, device id,
     * signature and user id.
     */
    private static final String FORMAT_USER_AGENT = "ZENMETOR_%s/ANDROID_%s/VER_%s/%s/%s/%s";

    public static String getUserAgent(String requestUrl) {

        long timeStamp = System.currentTimeMillis();

        CApplication app = CApplication.getInstance();
        String sign_time = DeviceUtil.getSignTime(timeStamp);
        // The sign time must parse as a decimal long, or NumberFormatException is thrown; its hex
        // form is upper-cased, so a sign time of 255 gives FF.
        String time_hex = Long.toHexString(Long.parseLong(sign_time)).toUpperCase();
        // signature over device id, sign time and path, followed by the sign time in hex
        String sign = getSign(DeviceUtil.getUniqueId(app), sign_time, requestUrl) + time_hex;

        // An empty stored id is sent as NONE; the id is read from preferences twice here.
        String userId = TextTool.isEmpty(getUserId()) ? "NONE" : getUserId();

        return String.format(
                FORMAT_USER_AGENT,
                DeviceUtil.getVersionName(app),
                DeviceUtil.getDeviceModel(),
                DeviceUtil.getBuildVersion(),
                DeviceUtil.getUniqueId(app),
                sign,
                userId);
    }

    /**
     * Upper-case MD5 of the three values joined with no separator; the order device id, time, path
     * is part of the result.
     */
    public static String getSign(String deviceId, String timestamp, String encodePath) {
        return DeviceUtil.getMd5(deviceId + timestamp + encodePath).toUpperCase();
    }


    /**
     * True only when the stored state is exactly online; an unset key reads as logged out.
     */
    public static boolean isLogin() {
        return "online".equals(PrefHelper.getString(KEY_LOGIN_STATE));
    }

    public static void setLoginState(boolean isOnline) {
        PrefHelper.set(KEY_LOGIN_STATE, isOnline ? "online" : "offline");
    }

    public static String getUserId() {
        return PrefHelper.getString(KEY_USER_ID);
    }

    public static void setUserId(String id) {
        PrefHelper.set(KEY_USER_ID, id);
    }

    public static void setUserPhone(String phone) {
        PrefHelper.set(KEY_USER_PHONE, phone);
    }

    public static String getUserPhone() {
        return PrefHelper.getString(KEY_USER_PHONE);
    }

    /**
     * Same pattern as the login flag: only the exact guideYes marker counts as guided.
     */
    public static boolean isGuided() {
        return "guideYes".equals(PrefHelper.getString(KEY_GUIDE_STATE));
    }

    public static void setGuidState(boolean hasGuided) {
        PrefHelper.set(KEY_GUIDE_STATE, hasGuided ? "guideYes" : "guideNo");
    }

    public static String getUserName() {
        return PrefHelper.getString(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        PrefHelper.set(KEY_USER_NAME, userName);
    }

    public static String getGender() {
        return PrefHelper.getString(KEY_USER_GENDER);
    }

    public static void setGender(String gender) {
        PrefHelper.set(KEY_USER_GENDER, gender);
    }

    public static String getBirthday() {
        return PrefHelper.getString(KEY_USER_BIRTHDAY);
    }

    /**
     * Turns a stored date written with the year, month and day characters into dash form:
     * 1990年1月2日 becomes 1990-1-2-, and the trailing dash is cut to give 1990-1-2. A null value
     * gives an empty string.
     */
    public static String getFormatBirthDay() {
        String birthDay = PrefHelper.getString(KEY_USER_BIRTHDAY);
        if (birthDay == null) birthDay = "";
        birthDay = birthDay.replaceAll("年|月|日", "-");
        if (birthDay.endsWith("-")) {
            birthDay = birthDay.substring(0, birthDay.length() - 1);
        }
        return birthDay;
    }

    public static void setBirthday(String birthday) {
        PrefHelper.set(KEY_USER_BIRTHDAY, birthday);
    }

    public static String getStandbyContact() {
        return PrefHelper.getString(KEY_STANDBY_CONTACT);
    }

    public static void setStandbyContact(String standbyContact) {
        PrefHelper.set(KEY_STANDBY_CONTACT, standbyContact);
    }

    public static String getCityCode() {
        return PrefHelper.getString(KEY_LAST_CITY_CODE);
    }

    public static void setCityCode(String cityCode) {
        PrefHelper.set(KEY_LAST_CITY_CODE, cityCode);
    }

    public static String getIgnoreVersion() {
        return PrefHelper.getString(KEY_VERSION_IGNORE);
    }

    public static void setIgnoreVersion(String ignoreVersion) {
        PrefHelper.set(KEY_VERSION_IGNORE, ignoreVersion);
    }

    /**
     * Blanks the profile keys with empty strings and sets the state to offline; guide state, last
     * city code and ignored version are kept.
     */
    public static void logout() {
        setUserId("");
        setBirthday("");
        setUserName("");
        setUserPhone("");
        setGender("");
        setStandbyContact("");
        setLoginState(false);
    }
}
