/*
 * Converts between bytes, strings and hex text, and formats values for display: placeholders for
 * empty text, money rounded to two places, and numbers without trailing zeros. Only the String
 * numbSave2Point calls another method here; it parses its input and hands over to the double
 * overload.
 */
package com.zenmetor.carrental.helper;

import java.math.BigDecimal;

/**
 * 字符串工具类
 */
public class StringUtil {


    /**
     * byte数组转化到Sting
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder("");

        // Null or empty input gives null, not "".
        if (src == null || src.length <= 0) {

            return null;
        }

        for (int i = 0; i < src.length; i++) {

            // For example, {0x0A, (byte) 0xFF} gives "0aff": masking makes -1 read as 255, and
            // single digits get a leading 0.
            int v = src[i] & 0xFF;

            String hv = Integer.toHexString(v);

            if (hv.length() < 2) {

                stringBuilder.append(0);
            }

            stringBuilder.append(hv);
        }

        return stringBuilder.toString();
    }


    /**
     * 字符串转16进制
     * @param strPart
     * @return
     */
    public static String stringToHexString(String strPart) {

        String hexString = "";
        for (int i = 0; i < strPart.length(); i++) {
            int ch = strPart.charAt(i);
            // There is no padding, so the digit count varies per char: 'A' (65) gives "41", a tab
            // (9) gives only "9", and chars above 0xFF give 3 or 4 digits.
            String strHex = Integer.toHexString(ch);
            hexString = hexString + strHex;
        }
        return hexString;
    }

    /**
     * 16进制转为字符串
     *
     * @param hexString
     * @return
     */
        public static String hexStringToString(String hexString) {

            StringBuilder sbu = new StringBuilder();

            // Reads two digits per char, e.g. "4142" gives the chars 0x41 and 0x42; an odd last
            // digit is skipped because the loop stops before length-1.
            for (int i = 0; i < hexString.length() - 1; i += 2) {

                sbu.append((char) (Integer.parseInt(hexString.substring(i, i + 2), 16)));
            }

            return sbu.toString();
        }


    /**
     * 格式化空字符串
     *
     * @param content
     * @return
     */
    public static String formatEmpty(String content) {

        // The literal text "null" and whitespace-only strings also count as empty.
        if (content == null || content.equals("null") || content.trim().equals("")) {

            return "--";
        }

        return content;
    }

    /**
     * 保留金额小数点后两位算法
     *
     * @param money
     * @return
     */
    public static String numbSave2Point(String money) {

        double value = 0;

        try {

            // Null or non-numeric input leaves value at 0, which gives "0.00".
            value = Double.valueOf(money);
        } catch (Exception e) {
        }

        return numbSave2Point(value);
    }

    /**
     * 保留金额小数点后两位算法
     *
     * @param money
     * @return
     */
    public static String numbSave2Point(double money) {

        // valueOf goes through the double's shortest decimal text, so 2.675 rounds half-up to
        // "2.68"; toPlainString keeps large values out of exponent form.
        BigDecimal decimal = BigDecimal.valueOf(money);

        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return decimal.toPlainString();
    }


    /**
     * 输出数字，去掉多余末尾0
     *
     * @param num
     * @return
     */
    public static String getPrettyNumber(String num) {
        try {
            // Zero in any form, e.g. "0.00", returns "0" directly. Unparseable text is caught
            // here, skips this check and then fails in parseDouble below.
            if (Double.valueOf(num) == 0) {
                return "0";
            }
        } catch (Exception e) {
            ///ignore
        }

        // For example, "12.50" gives "12.5", and "100" gives "100", because toPlainString expands
        // the 1E+2 that stripping leaves.
        return BigDecimal.valueOf(Double.parseDouble(num)).stripTrailingZeros().toPlainString();
    }


}
