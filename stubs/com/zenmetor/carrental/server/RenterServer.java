/*
 * Stands in for the renter server, the HTTP API behind com.zenmetor.carrental.reset.GistService
 * (its "/renter/..." and "/sys/..." paths), which cannot be had here: a small working replacement
 * on 127.0.0.1 (JDK HTTP server, fastjson bodies, state in memory), seeded at start from
 * renter-server.json next to this class. The driver's side of an order has no app here; it is
 * driven through this class's Java calls (accept, startReturning, finish, expire).
 */
package com.zenmetor.carrental.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenmetor.carrental.reset.model.STATUS;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class RenterServer {
    private static final String[] STATUS_TXT = {"已取消", "已过期", "派单中", "待取车", "已取车", "已完成", "已支付"};
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SUBMIT = "/renter/order/submission";
    private static final int PAGE_SIZE = 10;
    private static final long DISPATCH_MILLIS = 5 * 60 * 1000L;
    private static final double NEAR_METERS = 5000;

    private final HttpServer http;
    private final JSONObject seed;
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();      // mobile -> last code sent
    private final Map<String, String> tokens = new HashMap<>();        // token -> mobile
    private final Map<String, JSONObject> users = new LinkedHashMap<>(); // mobile -> user
    private final List<JSONObject> orders = new ArrayList<>();         // oldest first
    private final Map<String, JSONObject> pays = new HashMap<>();      // payId -> unfinished pay
    private final List<JSONObject> feedback = new ArrayList<>();
    private long lastId = 100000;

    private RenterServer(HttpServer http) throws IOException {
        this.http = http;
        try (InputStream in = RenterServer.class.getResourceAsStream("renter-server.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static RenterServer start(int port) throws IOException {
        return new RenterServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public static void main(String[] args) throws IOException {
        System.out.println("renter server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- the driver's side, and the state for tests ----

    public synchronized void accept(long orderNo, int driverId) {
        if (driver(driverId) == null) throw new IllegalArgumentException("no driver " + driverId);
        move(orderNo, STATUS.SEND_ORDER, STATUS.ACCEPTED).put("driverId", driverId);
    }

    public synchronized void startReturning(long orderNo) {
        move(orderNo, STATUS.ACCEPTED, STATUS.REVERTING);
    }

    public synchronized void finish(long orderNo, double amount) {
        move(orderNo, STATUS.REVERTING, STATUS.FINISHED).put("amount", amount);
    }

    public synchronized void expire(long orderNo) {
        move(orderNo, STATUS.SEND_ORDER, STATUS.EXPIRED);
    }

    /** The stored orders, oldest first, as kept (orderNo, mobile, addr, lat, lng, status, ...). */
    public synchronized List<JSONObject> orders() {
        expireDue();
        return new ArrayList<>(orders);
    }

    /** The stored user of a mobile (name, gender code, coupons, notices, location, device), or null. */
    public synchronized JSONObject user(String mobile) {
        return users.get(mobile);
    }

    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The data read at start (drivers, platforms, coupons, marketing, version); later replies read it. */
    public JSONObject seed() {
        return seed;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String ua = ex.getRequestHeaders().getFirst("User-Agent");
        Object reply;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            JSONObject body = in.length == 0 ? new JSONObject() : JSON.parseObject(new String(in, UTF_8));
            synchronized (this) {
                expireDue();
                // the token is the User-Agent's last '/'-separated field
                String token = ua == null ? null : ua.substring(ua.lastIndexOf('/') + 1);
                reply = route(path, query(ex.getRequestURI().getRawQuery()), body, users.get(tokens.get(token)));
            }
        } catch (RuntimeException e) {
            reply = fail("400", "请求有误");
        }
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out = new byte[0];
        if (reply instanceof byte[]) {
            type = "image/png";
            out = (byte[]) reply;
        } else if (reply instanceof String) {
            type = "text/html;charset=utf-8";
            out = ((String) reply).getBytes(UTF_8);
        } else if (reply != null) {
            JSONObject r = (JSONObject) reply;
            out = r.toJSONString().getBytes(UTF_8);
            // a failed submission answers with its HTTP status, as does an unknown path
            if (!r.getBooleanValue("success") && (path.equals(SUBMIT) || "404".equals(r.getString("code")))) {
                status = r.getIntValue("code");
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String path, Map<String, String> q, JSONObject body, JSONObject user) throws IOException {
        switch (path) {
            case "/renter/sms/login":
                return sms(q.get("mobile"));
            case "/renter/user/login":
                return login(body.getString("mobile"), body.getString("code"));
            case "/renter/user/logout":
                tokens.remove(body.getString("token"));
                return ok(null, "已退出登录");
            case "/renter/launch/main":
                return nearby(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")), q.get("cityCode"), user);
            case "/renter/version/check":
                return ok(seed.get("version"), "");
            case "/sys/rental-brand":
                return ok(seed.get("platforms"), "");
            case "/renter/marketing/activity": {
                JSONObject m = new JSONObject(new LinkedHashMap<>(seed.getJSONObject("marketing")));
                for (String k : new String[]{"img", "link"}) {
                    if (m.getString(k) != null && m.getString(k).startsWith("/")) m.put(k, url() + m.getString(k));
                }
                return ok(m, "");
            }
            case "/renter/marketing/ad.png":
                return adImage();
        }
        String page = seed.getJSONObject("pages").getString(path);
        if (page != null) return page;
        if (user == null) return fail("401", "请先登录");
        switch (path) {
            case "/renter/user/profile":
                return ok(profile(user, null), "");
            case "/renter/user/modification":
                for (String k : new String[]{"name", "birthDay", "gender", "standbyContact"}) {
                    if (body.get(k) != null) user.put(k, body.get(k));
                }
                return ok(profile(user, null), "修改成功");
            case "/renter/launch/location":
                user.put("location", body);
                return ok(null, "");
            case "/renter/push/registration":
                user.put("device", body);
                return ok(null, "");
            case SUBMIT:
                return submit(user, body);
            case "/renter/order/location-time": {
                JSONObject o = own(user, q.get("orderNo"));
                if (o == null) return fail("400", "订单不存在");
                return ok(new JSONObject().fluentPut("lat", o.get("lat")).fluentPut("lng", o.get("lng")).fluentPut("expires", o.get("expires")), "");
            }
            case "/renter/order/cancel": {
                JSONObject o = own(user, body.getString("orderNo"));
                if (o == null || !in(o, STATUS.SEND_ORDER, STATUS.ACCEPTED)) return fail("400", "订单无法取消");
                setStatus(o.fluentPut("reason", body.get("reason")), STATUS.CANCELED);
                return ok(null, "订单已取消");
            }
            case "/renter/order/list": {
                String s = q.get("status");
                return ok(page(ordersOf(user).stream().filter(o -> empty(s) || s.equals(o.getString("status")))
                        .map(RenterServer::item).collect(Collectors.toList()), q.get("page")), "");
            }
            case "/renter/order/detail": {
                JSONObject o = own(user, q.get("orderNo"));
                return o == null ? fail("400", "订单不存在") : ok(detail(o), "");
            }
            case "/renter/order/confirmation-acceptance": {
                JSONObject o = own(user, body.getString("orderNo"));
                if (o == null || !in(o, STATUS.ACCEPTED, STATUS.ACCEPTED)) return fail("400", "订单不在待取车状态");
                JSONObject platform = find(seed.getJSONArray("platforms"), "value", body.getString("rentalBrandVal"));
                if (empty(body.getString("plateNumber")) || platform == null) return fail("400", "请填写车牌号和租用平台");
                o.fluentPut("plateNumber", body.get("plateNumber")).fluentPut("rentalBrandName", platform.get("brand"))
                        .fluentPut("rentalBrandValue", platform.get("value"));
                return ok(null, "提交成功");
            }
            case "/renter/order/history-addr": {
                Map<String, JSONObject> addrs = new LinkedHashMap<>();
                for (JSONObject o : ordersOf(user)) {
                    if (addrs.size() < 2) addrs.putIfAbsent(o.getString("addr"),
                            new JSONObject().fluentPut("addr", o.get("addr")).fluentPut("lat", o.get("lat")).fluentPut("lng", o.get("lng")));
                }
                return ok(new ArrayList<>(addrs.values()), "");
            }
            case "/renter/msg/notice":
                return ok(page(user.getJSONArray("notices"), q.get("page")), "");
            case "/renter/issue/submittal":
                if (empty(body.getString("content"))) return fail("400", "请填写反馈内容");
                feedback.add(body.fluentPut("mobile", user.get("mobile")).fluentPut("time", date(TIME, System.currentTimeMillis())));
                return ok(null, "感谢您的反馈");
            case "/renter/coupon/list": {
                String s = q.get("status");
                return ok(user.getJSONArray("coupons").stream().filter(c -> empty(s) || s.equals(((JSONObject) c).getString("status")))
                        .collect(Collectors.toList()), "");
            }
            case "/renter/pay/submission":
                return pay(user, body);
            case "/renter/pay/result": {
                JSONObject p = pendingPay(user, body.getString("payId"));
                if (p == null) return fail("400", "没有这笔支付");
                pays.remove(p.getString("payId"));
                JSONObject coupon = find(user.getJSONArray("coupons"), "id", p.getString("couponId"));
                if (coupon != null) coupon.fluentPut("status", 1).fluentPut("statusTxt", "已使用");
                setStatus(order(p.getLongValue("orderNo")).fluentPut("deductAmt", p.get("deductAmt"))
                        .fluentPut("payAmt", p.get("payAmt")).fluentPut("tradeNo", body.get("tradeNo")), STATUS.PAID);
                return ok(null, "支付成功");
            }
            case "/renter/pay/cancel": {
                JSONObject p = pendingPay(user, body.getString("payId"));
                if (p == null || !p.getString("orderNo").equals(body.getString("orderNo"))) return fail("400", "没有未完成的支付");
                pays.remove(p.getString("payId"));
                return ok(null, "已取消支付");
            }
        }
        return fail("404", "没有这个接口");
    }

    // ---- the rules ----

    private JSONObject sms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("400", "手机号码有误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return ok(code, "验证码已发送").fluentPut("mobile", mobile);
    }

    private JSONObject login(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return fail("400", "验证码错误");
        smsCodes.remove(mobile);
        JSONObject user = users.get(mobile);
        if (user == null) {
            user = new JSONObject().fluentPut("mobile", mobile).fluentPut("name", "").fluentPut("gender", "0")
                    .fluentPut("birthDay", "").fluentPut("standbyContact", "").fluentPut("notices", new JSONArray());
            JSONArray coupons = new JSONArray();
            for (Object o : seed.getJSONArray("coupons")) {
                JSONObject c = (JSONObject) o;
                coupons.add(new JSONObject().fluentPut("id", ++lastId).fluentPut("name", c.get("name")).fluentPut("deduction", c.get("deduction"))
                        .fluentPut("expires", date("yyyy-MM-dd", System.currentTimeMillis() + c.getIntValue("days") * 86400000L))
                        .fluentPut("status", 0).fluentPut("statusTxt", "未使用"));
            }
            users.put(mobile, user.fluentPut("coupons", coupons));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return ok(profile(user, token), "登录成功");
    }

    private static JSONObject profile(JSONObject user, String token) {
        String gender = user.getString("gender");
        return new JSONObject().fluentPut("mobile", user.get("mobile")).fluentPut("name", user.get("name"))
                .fluentPut("gender", "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "")
                .fluentPut("birthDay", user.get("birthDay")).fluentPut("standbyContact", user.get("standbyContact")).fluentPut("token", token);
    }

    private JSONObject nearby(double lat, double lng, String cityCode, JSONObject user) {
        List<JSONObject> drivers = new ArrayList<>();
        for (Object o : seed.getJSONArray("drivers")) {
            JSONObject d = (JSONObject) o;
            double meters = distance(lat, lng, d.getDoubleValue("lat"), d.getDoubleValue("lng"));
            if (d.getString("cityCode").equals(cityCode) && meters <= NEAR_METERS && !busy(d.getIntValue("driverId"))) {
                drivers.add(new JSONObject().fluentPut("driverId", d.get("driverId")).fluentPut("lat", d.get("lat"))
                        .fluentPut("lng", d.get("lng")).fluentPut("distance", meters));
            }
        }
        drivers.sort(Comparator.comparingDouble(d -> d.getDoubleValue("distance")));
        JSONObject data = new JSONObject().fluentPut("drivers", drivers);
        if (user != null) {
            ordersOf(user).stream().filter(o -> in(o, STATUS.SEND_ORDER, STATUS.FINISHED)).findFirst()
                    .ifPresent(o -> data.put("orderInProcess", item(o)));
        }
        return ok(data, "");
    }

    private JSONObject submit(JSONObject user, JSONObject body) {
        if (empty(body.getString("addr")) || empty(body.getString("cityCode")) || empty(body.getString("orderTime"))) {
            return fail("400", "请选择派单地点和时间");
        }
        JSONObject o = new JSONObject();
        for (String k : new String[]{"addr", "lat", "lng", "cityCode", "city"}) o.put(k, body.get(k));
        orders.add(o.fluentPut("orderNo", ++lastId).fluentPut("mobile", user.get("mobile")).fluentPut("time", body.get("orderTime"))
                .fluentPut("expires", date(TIME, System.currentTimeMillis() + DISPATCH_MILLIS)));
        setStatus(o, STATUS.SEND_ORDER);
        return null;
    }

    private JSONObject detail(JSONObject o) {
        JSONObject d = new JSONObject();
        for (String k : new String[]{"orderNo", "time", "addr", "lat", "lng", "amount", "deductAmt", "plateNumber", "rentalBrandName", "rentalBrandValue"}) {
            d.put(k, o.get(k));
        }
        JSONObject driver = driver(o.getIntValue("driverId"));
        if (driver != null) {
            d.fluentPut("driverName", driver.get("name")).fluentPut("driverPhone", driver.get("phone")).fluentPut("driverPortrait", driver.get("portrait"))
                    .fluentPut("driverGender", driver.get("gender")).fluentPut("driverGenderTxt", driver.getIntValue("gender") == 2 ? "女" : "男")
                    .fluentPut("driverLat", driver.get("lat")).fluentPut("driverLng", driver.get("lng"));
        }
        return d;
    }

    private JSONObject pay(JSONObject user, JSONObject body) {
        JSONObject o = own(user, body.getString("orderNo"));
        if (o == null || !in(o, STATUS.FINISHED, STATUS.FINISHED)) return fail("400", "订单不可支付");
        String channel = body.getString("payChannel");
        if (!"1".equals(channel) && !"2".equals(channel)) return fail("400", "不支持的支付方式");
        JSONObject coupon = null;
        if (!empty(body.getString("couponId"))) {
            coupon = find(user.getJSONArray("coupons"), "id", body.getString("couponId"));
            if (coupon == null || coupon.getIntValue("status") != 0) return fail("400", "优惠券不可用");
        }
        // a new pay replaces the order's unfinished one
        pays.values().removeIf(p -> p.get("orderNo").equals(o.get("orderNo")));
        double deduct = coupon == null ? 0 : Math.min(coupon.getDoubleValue("deduction"), o.getDoubleValue("amount"));
        String payId = String.valueOf(++lastId);
        String signTime = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject pay = new JSONObject().fluentPut("payId", payId).fluentPut("orderNo", o.get("orderNo")).fluentPut("mobile", user.get("mobile"))
                .fluentPut("channel", channel).fluentPut("couponId", coupon == null ? null : coupon.get("id")).fluentPut("deductAmt", deduct)
                .fluentPut("payAmt", Math.round((o.getDoubleValue("amount") - deduct) * 100) / 100.0);
        pays.put(payId, pay);
        String mchId = seed.getString("wxMchId");
        String prepayId = "wx" + sign(payId + mchId).substring(0, 24);
        String nonce = sign(payId + signTime).substring(0, 16);
        return ok(new JSONObject().fluentPut("payId", payId).fluentPut("payAmt", pay.get("payAmt")).fluentPut("notifyUrl", url() + "/renter/pay/result")
                .fluentPut("signTime", signTime).fluentPut("appSign", sign(prepayId + nonce + signTime))
                .fluentPut("reqWx", new JSONObject().fluentPut("mch_id", mchId).fluentPut("sign", sign(mchId + payId)))
                .fluentPut("wxRes", new JSONObject().fluentPut("prepay_id", prepayId).fluentPut("nonce_str", nonce)), "");
    }

    private JSONObject pendingPay(JSONObject user, String payId) {
        JSONObject p = payId == null ? null : pays.get(payId);
        return p != null && p.get("mobile").equals(user.get("mobile")) ? p : null;
    }

    /** A dispatching order whose expiry has passed is expired. */
    private void expireDue() {
        String now = date(TIME, System.currentTimeMillis());
        for (JSONObject o : orders) {
            if (in(o, STATUS.SEND_ORDER, STATUS.SEND_ORDER) && o.getString("expires").compareTo(now) < 0) setStatus(o, STATUS.EXPIRED);
        }
    }

    private JSONObject move(long orderNo, STATUS from, STATUS to) {
        expireDue();
        JSONObject o = order(orderNo);
        if (o == null || !in(o, from, from)) throw new IllegalStateException("order " + orderNo + " is not " + from.name());
        return setStatus(o, to);
    }

    /** Sets an order's status and tells its user through a notice. */
    private JSONObject setStatus(JSONObject o, STATUS status) {
        String txt = STATUS_TXT[status.ordinal()];
        users.get(o.getString("mobile")).getJSONArray("notices").add(0, new JSONObject().fluentPut("title", "订单" + txt)
                .fluentPut("content", "您的订单" + o.get("orderNo") + "（" + o.get("addr") + "）" + txt).fluentPut("time", date(TIME, System.currentTimeMillis())));
        return o.fluentPut("status", status.ordinal());
    }

    // ---- helpers ----

    private static boolean in(JSONObject order, STATUS from, STATUS to) {
        int s = order.getIntValue("status");
        return s >= from.ordinal() && s <= to.ordinal();
    }

    private static JSONObject item(JSONObject o) {
        return new JSONObject().fluentPut("orderNo", o.get("orderNo")).fluentPut("addr", o.get("addr")).fluentPut("time", o.get("time"))
                .fluentPut("status", o.get("status")).fluentPut("statusTxt", STATUS_TXT[o.getIntValue("status")]);
    }

    private JSONObject order(long orderNo) {
        return orders.stream().filter(o -> o.getLongValue("orderNo") == orderNo).findFirst().orElse(null);
    }

    private JSONObject own(JSONObject user, String orderNo) {
        JSONObject o = empty(orderNo) ? null : order(Long.parseLong(orderNo));
        return o != null && o.get("mobile").equals(user.get("mobile")) ? o : null;
    }

    /** The user's orders, newest first. */
    private List<JSONObject> ordersOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.get("mobile").equals(user.get("mobile"))) list.add(0, o);
        }
        return list;
    }

    private JSONObject driver(int driverId) {
        return find(seed.getJSONArray("drivers"), "driverId", String.valueOf(driverId));
    }

    private boolean busy(int driverId) {
        return orders.stream().anyMatch(o -> o.getIntValue("driverId") == driverId && in(o, STATUS.ACCEPTED, STATUS.REVERTING));
    }

    private static JSONObject find(List<Object> list, String key, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    private static List<Object> page(List<?> all, String page) {
        int from = (Integer.parseInt(empty(page) ? "1" : page) - 1) * PAGE_SIZE;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private static byte[] adImage() throws IOException {
        BufferedImage image = new BufferedImage(750, 1334, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(0xFF7A45), 0, 1334, new Color(0xFFC53D)));
        g.fillRect(0, 0, 750, 1334);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String sign(String text) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), UTF_8), URLDecoder.decode(p.substring(i + 1), UTF_8));
            }
        }
        return q;
    }

    /** Dates as the server gives them, in China's time (GMT+8), as the app reads them. */
    private static String date(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(millis));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject ok(Object data, String msg) {
        return fail("200", msg).fluentPut("success", true).fluentPut("data", data);
    }

    private static JSONObject fail(String code, String msg) {
        return new JSONObject().fluentPut("success", false).fluentPut("code", code).fluentPut("msg", msg);
    }
}
