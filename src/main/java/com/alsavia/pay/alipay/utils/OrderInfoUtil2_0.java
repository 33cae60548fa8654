/*
 * The same parameter map feeds both public outputs: buildOrderParam joins it with URL-encoded
 * values to make the order string, and getSign signs the join of the raw values. Both go through
 * join, which sorts the entries by name and drops null or empty values, so the two outputs always
 * cover the same pairs in the same order. buildOrderParamMap fills the map with a fresh timestamp.
 */
package com.alsavia.pay.alipay.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds Alipay's app-pay order string (alipay.trade.app.pay) and its signature: the parameters
 * sorted by name, empty ones left out, signed with SHA256withRSA (RSA2) or SHA1withRSA (RSA) and a
 * PKCS8 private key in base64.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, String amount, boolean rsa2, String payId, String notifyUrl) {
        // A TreeMap keeps the names sorted; join sorts again anyway, so a caller may also pass any
        // other Map.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        // amount and payId go between the quotes as given, e.g. amount "0.01" and payId "P1" give
        // "total_amount":"0.01" and "out_trade_no":"P1".
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + amount + "\",\"subject\":\"订单支付\",\"out_trade_no\":\"" + payId + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // Taken at call time in the device's default time zone, so the map should be signed and
        // sent soon after it is built.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** The order string: name=URL-encoded value pairs joined by &. */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /** "sign=" and the URL-encoded signature, or "" when the key can't be read. */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        try {
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            // The key must be base64 text of a PKCS8 key; bad base64 throws
            // IllegalArgumentException, which the catch also takes.
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(rsaKey))));
            // The signature covers the unencoded join, e.g. "a=1&b=x y", not the encoded order
            // string.
            signature.update(join(map, false).getBytes(StandardCharsets.UTF_8));
            // The base64 signature is URL-encoded because it may hold '+', '/' or '='.
            return "sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(signature.sign()), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Any key, algorithm or decoding failure ends here, so the caller gets "" instead of
            // an exception.
            return "";
        }
    }

    /**
     * Example: {b="x y", a="1", c=""} gives "a=1&b=x+y" when encode is true and "a=1&b=x y" when
     * false; c is dropped in both.
     */
    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(map).entrySet()) {
            // Skipping null or empty values means that, for example, a null notifyUrl leaves
            // notify_url out of both the order string and the signature.
            if (param.getValue() == null || param.getValue().isEmpty()) continue;
            if (joined.length() > 0) joined.append('&');
            joined.append(param.getKey()).append('=').append(encode ? URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8) : param.getValue());
        }
        return joined.toString();
    }
}
