/*
 * Small null-tolerant string helpers that treat null, "" and the text "null" as empty, plus
 * trimming and masking of 11-digit phone numbers. The other helpers build on isEmpty.
 */
package com.zenmetor.carrental.helper;

/**
 * 文字处理
 */
public class TextTool {


    /**
     * 正常的手机号长度
     */
    private final static int PHONE_LENGTH = 11;


    /**
     * 非空判定-!
     *
     * @param content
     * @return
     */

    public static boolean isEmpty(String content) {
        // Whitespace-only strings such as " " do not count as empty here.
        if (content == null || content.equals("") || content.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * 非空
     *
     * @param content
     * @return
     */
    public static boolean unEmpty(String content) {
        return !isEmpty(content);
    }


    /**
     * 字符串,去掉空格以及左右字符
     *
     * @param content
     * @return
     */
    public static String trimAll(String content) {
        if (isEmpty(content)) {
            return "";
        }

        // replaceAll removes every space character; trim then strips any remaining leading and
        // trailing control characters, such as tabs and newlines.
        return content.replaceAll(" ", "").trim();

    }


    /**
     * 去掉首位字符串
     * ^：匹配字符串的开始位置
     * *: 匹配该字符的零个或多个，例如：单个空格、多个空格
     * |: 逻辑或操作
     *
     * @param content
     * @param sign    去掉的字符串，比如空格,\n
     * @return
     */
    public static String trimSign(String content, String sign) {
        if (isEmpty(content) || isEmpty(sign)) {
            return content;
        }

        // sign is a regex fragment, so its metacharacters keep their regex meaning and * repeats
        // only its last char. For example, sign " " strips all leading and trailing spaces.
        return content.replaceAll("^" + sign + "*|" + sign + "*$", "");
    }


    /**
     * 加密手机号码
     *
     * @param phone
     * @return
     */
    public static String encryptedPhone(String phone) {
        if (isEmpty(phone)) {
            return phone;
        }

        if (phone.length() != PHONE_LENGTH) {
            return phone;
        }

        // Keeps the first 3 and last 4 digits, so "12345678901" becomes "123****8901"; any other
        // length comes back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

}
