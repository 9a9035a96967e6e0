// Stand-in for Meizu's servers behind the pay SDK parts: the app store's order server
// (api/order/place_order) and the independent pay (billing) server (indpay/...). Plain HTTP on this
// machine, state in memory. Requests and answers are signed the way the SDK signs them. No payment
// ever arrives from a channel here, so every charge order stays unpaid.
package meizupay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MeizuPayServer {
    private static final String SERVER_SECRET = new java.math.BigInteger(64, new SecureRandom()).toString(16);

    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    private final AtomicInteger mSeq = new AtomicInteger(1000);
    /** placed orders by order id */
    private final Map<String, JsonObject> mOrders = new HashMap<>();
    /** device id -> device sign key */
    private final Map<String, String> mDevices = new HashMap<>();
    /** charge orders by trade no */
    private final Map<String, JsonObject> mCharges = new HashMap<>();

    private MeizuPayServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static MeizuPayServer start(int port) throws IOException {
        MeizuPayServer server = new MeizuPayServer(port);
        server.mServer.start();
        return server;
    }

    public void stop() {
        mServer.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> p = parseForm(readBody(exchange.getRequestBody()));
        String answer;
        if (path.endsWith("/api/order/place_order")) {
            answer = placeOrder(p);
        } else if (path.endsWith("/indpay/secure/init")) {
            answer = register(p);
        } else if (path.startsWith("/indpay/")) {
            answer = signedOrderCall(path, p);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- order server ----

    private String placeOrder(Map<String, String> p) {
        for (String key : new String[]{"appId", "tradeNo", "productName", "totalFee"}) {
            if (isEmpty(p.get(key))) {
                return error(400, "缺少参数 " + key);
            }
        }
        if (!(parseFee(p.get("totalFee")) > 0)) {
            return error(400, "金额无效");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "MZ" + mSeq.incrementAndGet());
        order.addProperty("appId", p.get("appId"));
        order.addProperty("tradeNo", p.get("tradeNo"));
        order.addProperty("subject", p.get("productName"));
        order.addProperty("body", p.get("productBody"));
        order.addProperty("totalFee", p.get("totalFee"));
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("sign", orderSign(order.get("orderId").getAsString(), p.get("totalFee")));
        mOrders.put(order.get("orderId").getAsString(), order);
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("message", "");
        result.add("value", order);
        return result.toString();
    }

    // ---- pay server ----

    private String register(Map<String, String> p) {
        String clientKey = p.get("client_key");
        if (isEmpty(clientKey) || !sign(without(p, "sign"), clientKey).equals(p.get("sign"))) {
            return error(20002, "签名错误");
        }
        String deviceId = "D" + mSeq.incrementAndGet();
        String deviceKey = new java.math.BigInteger(128, new SecureRandom()).toString(16);
        mDevices.put(deviceId, deviceKey);
        JsonObject value = new JsonObject();
        value.addProperty("device_id", deviceId);
        value.addProperty("device_key", deviceKey);
        return success(value, clientKey);
    }

    private String signedOrderCall(String path, Map<String, String> p) {
        String key = mDevices.get(p.get("device_id"));
        if (key == null) {
            return error(21001, "设备未认证");
        }
        if (!sign(without(p, "sign"), key).equals(p.get("sign"))) {
            return error(20001, "签名错误");
        }
        if (path.endsWith("/order/check")) {
            return checkOrder(p, key);
        }
        JsonObject charge = mCharges.get(p.get("trade_no"));
        if (charge == null) {
            return error(30002, "订单不存在");
        }
        if (path.endsWith("/order/pay")) {
            return pay(charge, p.get("pay_type"), key);
        }
        if (path.endsWith("/order/status")) {
            JsonObject value = new JsonObject();
            value.addProperty("trade_no", charge.get("trade_no").getAsString());
            value.addProperty("trade_status", charge.get("trade_status").getAsString());
            return success(value, key);
        }
        return error(404, "unknown " + path);
    }

    private String checkOrder(Map<String, String> p, String key) {
        JsonObject prepaid;
        try {
            prepaid = mGson.fromJson(p.get("order"), JsonObject.class);
        } catch (RuntimeException e) {
            prepaid = null;
        }
        JsonObject order = prepaid == null || !prepaid.has("order_id") ? null : mOrders.get(prepaid.get("order_id").getAsString());
        if (order == null || !prepaid.has("sign") || !order.get("sign").getAsString().equals(prepaid.get("sign").getAsString())) {
            return error(30001, "订单无效");
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("trade_no", "T" + mSeq.incrementAndGet());
        charge.addProperty("out_trade_no", order.get("tradeNo").getAsString());
        charge.addProperty("subject", order.get("subject").getAsString());
        charge.addProperty("body", order.has("body") ? order.get("body").getAsString() : "");
        charge.addProperty("total_fee", order.get("totalFee").getAsString());
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        types.add(payType(11, "支付宝", "推荐支付宝用户使用"));
        String wxTypes = "," + p.get("wx_types") + ",";
        if (wxTypes.contains(",32,")) {
            types.add(payType(32, "微信支付", "微信安全支付"));
        }
        types.add(payType(37, "银联支付", "银行卡快捷支付"));
        charge.add("pay_types", types);
        JsonObject stored = charge.deepCopy();
        // The stored status is set once here and no handler ever changes it, so order/status
        // always reports WAIT_BUYER_PAY. The live service moves a charge on once the payment
        // channel reports that it was paid.
        stored.addProperty("trade_status", "WAIT_BUYER_PAY");
        mCharges.put(charge.get("trade_no").getAsString(), stored);
        return success(charge, key);
    }

    private String pay(JsonObject charge, String payType, String key) {
        String tradeNo = charge.get("trade_no").getAsString();
        String fee = charge.get("total_fee").getAsString();
        String credentials;
        switch (payType == null ? "" : payType) {
            case "11":
            case "13":
                // Every channel's credentials here are built from fixed placeholder merchant ids
                // and this server's own orderSign. A real payment app given them cannot complete a
                // payment, whereas the live service gets them from the payment channel.
                credentials = encode("partner=\"2088000000000000\"&out_trade_no=\"" + tradeNo + "\"&subject=\""
                        + charge.get("subject").getAsString() + "\"&total_fee=\"" + fee + "\"&sign=\""
                        + orderSign(tradeNo, fee) + "\"");
                break;
            case "32":
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wx0000000000000000");
                wx.addProperty("partnerid", "1900000000");
                wx.addProperty("prepayid", "wx" + tradeNo);
                wx.addProperty("noncestr", Integer.toHexString(mSeq.incrementAndGet()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", orderSign(tradeNo, fee));
                credentials = wx.toString();
                break;
            case "35":
                credentials = "mhtOrderNo=" + tradeNo + "&mhtOrderAmt=" + fee + "&mhtSignature=" + orderSign(tradeNo, fee);
                break;
            case "3211":
                JsonObject h5 = new JsonObject();
                // The returned page address points back at this server, but /wxh5/ paths match
                // none of the routes in handle and get a 404, so the H5 flow has no page to open.
                h5.addProperty("mweb_url", "http://127.0.0.1:" + mServer.getAddress().getPort() + "/wxh5/" + tradeNo);
                h5.addProperty("url_referer", "https://pay.vendor.example");
                credentials = h5.toString();
                break;
            case "37":
                credentials = "TN" + tradeNo;
                break;
            default:
                return error(30003, "不支持的支付方式");
        }
        JsonObject value = new JsonObject();
        value.addProperty("trade_no", tradeNo);
        value.addProperty("pay_channel", payType);
        value.addProperty("third_pay_credentials", credentials);
        return success(value, key);
    }

    // ---- helpers ----

    private static JsonObject payType(int type, String name, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("pay_type", type);
        o.addProperty("name", name);
        o.addProperty("desc", desc);
        o.addProperty("enable", true);
        return o;
    }

    /** code 200, the value as a JSON string, and its signature with key */
    private static String success(JsonObject value, String key) {
        String text = value.toString();
        Map<String, String> signed = new HashMap<>();
        signed.put("value", text);
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("message", "");
        result.addProperty("value", text);
        result.addProperty("sign", sign(signed, key));
        return result.toString();
    }

    private static String error(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result.toString();
    }

    private static String orderSign(String id, String fee) {
        return md5(id + "&" + fee + "&" + SERVER_SECRET);
    }

    /** MD5 of "k1=v1&...&key=KEY", keys sorted */
    private static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(sb.append("key=").append(key).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> without(Map<String, String> p, String key) {
        Map<String, String> copy = new HashMap<>(p);
        copy.remove(key);
        return copy;
    }

    private static double parseFee(String fee) {
        try {
            return Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
