// Stands in for the user/VIP API (LiyaoRetrofitManager) and the ad-config API (AdvertRetrofitManager): one in-memory server on 127.0.0.1.
package cn.torretia.newmymvpkotlin.stubserver;

import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.FH_CipherUtilWithPHP;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Paths: base + "liyao/user/{loginTourFirst,baseInfo,bindUser,loginOut,cancel,suggestion}",
 * base + "liyao/vip/{getVipConfig,orderWx,orderAli}" (one AES APIDATA form field),
 * base + "advert/app/{getAppSet,getSpAdData}" (JSON body), base + "advert/app/postInfoView" (form field data).
 * Plans, settings and ad slots are read from stubs/data/*.json (working directory = project root).
 * Orders are created unpaid and never become paid; nothing here sets status "2".
 */
public final class StubServer {

    /** One account. status "1" = ordinary user. */
    public static final class User {
        public final String userId;
        public String token;
        public String nickname;
        public String avatar = "";
        public String status = "1";
        public String vipExpireDate = "";
        public boolean isLogin;
        public String loginType;
        public String account;
        public String mobile;

        User(String userId) {
            this.userId = userId;
            this.nickname = "游客" + userId;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static String baseUrl;
    private static int nextUserId = 10001;
    private static int nextOrderNo = 1;
    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final List<JsonObject> FEEDBACK = new ArrayList<>();
    private static final List<JsonObject> STATS = new ArrayList<>();
    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final Map<String, Integer> FAILS = new LinkedHashMap<>();

    private StubServer() {
    }

    /** Starts the server once per JVM (class loader) and returns "http://127.0.0.1:PORT/". */
    public static String start() {
        synchronized (LOCK) {
            if (baseUrl != null) return baseUrl;
            final HttpServer[] holder = new HttpServer[1];
            final IOException[] error = new IOException[1];
            // Created on a daemon thread: the dispatcher thread inherits it, so the server never keeps the JVM alive.
            Thread t = new Thread(() -> {
                try {
                    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                    server.createContext("/liyao/", StubServer::handleLiyao);
                    server.createContext("/advert/", StubServer::handleAdvert);
                    server.createContext("/", ex -> send(ex, 404, error(404, "not found")));
                    server.start();
                    holder[0] = server;
                } catch (IOException e) {
                    error[0] = e;
                }
            }, "StubServer-start");
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (holder[0] == null) throw new IllegalStateException("StubServer failed to start", error[0]);
            baseUrl = "http://127.0.0.1:" + holder[0].getAddress().getPort() + "/";
            return baseUrl;
        }
    }

    /** Accounts by user id (a copy). */
    public static Map<String, User> getUsers() {
        synchronized (LOCK) {
            return new LinkedHashMap<>(USERS);
        }
    }

    /** Stored feedback: user_id, txt, email, time. */
    public static List<JsonObject> getFeedback() {
        synchronized (LOCK) {
            return new ArrayList<>(FEEDBACK);
        }
    }

    /** Stored show/click reports as sent by the app. */
    public static List<JsonObject> getStats() {
        synchronized (LOCK) {
            return new ArrayList<>(STATS);
        }
    }

    /** Created orders: order_no, user_id, config_id, price, pay_type, status ("0" = unpaid). */
    public static List<JsonObject> getOrders() {
        synchronized (LOCK) {
            return new ArrayList<>(ORDERS);
        }
    }

    /** For tests: the next {@code times} requests to this path (e.g. "advert/app/getAppSet") answer code 500. */
    public static void failNext(String path, int times) {
        synchronized (LOCK) {
            FAILS.put("/" + path, times);
        }
    }

    private static boolean failing(HttpExchange ex) throws IOException {
        synchronized (LOCK) {
            Integer n = FAILS.get(ex.getRequestURI().getPath());
            if (n == null || n <= 0) return false;
            FAILS.put(ex.getRequestURI().getPath(), n - 1);
        }
        send(ex, 200, error(500, "服务器错误"));
        return true;
    }

    // ---------------- user/VIP API ----------------

    private static void handleLiyao(HttpExchange ex) throws IOException {
        if (failing(ex)) return;
        String path = ex.getRequestURI().getPath().substring("/liyao/".length());
        JsonObject p = readApiData(readBody(ex));
        if (p == null) {
            send(ex, 200, error(400, "参数错误"));
            return;
        }
        JsonObject out;
        synchronized (LOCK) {
            out = liyao(path, p);
        }
        send(ex, 200, out);
    }

    private static JsonObject liyao(String path, JsonObject p) {
        switch (path) {
            case "user/loginTourFirst": {
                User u = new User(String.valueOf(nextUserId++));
                u.token = newToken();
                USERS.put(u.userId, u);
                return ok(userJson(u));
            }
            case "vip/getVipConfig": {
                JsonElement plans = readData("vip_config.json");
                return plans == null ? error(500, "套餐配置缺失") : ok(plans);
            }
            case "user/suggestion": {
                String txt = str(p, "txt");
                if (txt.isEmpty() || txt.equals("null")) return error(400, "请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("user_id", str(p, "user_id"));
                f.addProperty("txt", txt);
                f.addProperty("email", str(p, "email"));
                f.addProperty("time", System.currentTimeMillis());
                FEEDBACK.add(f);
                return ok(GSON.toJsonTree("提交成功"));
            }
            default:
                break;
        }
        User u = USERS.get(str(p, "user_id"));
        if (u == null || u.token == null || !u.token.equals(str(p, "token"))) {
            return error(401, "登录已失效，请重新登录");
        }
        switch (path) {
            case "user/baseInfo":
                return ok(userJson(u));
            case "user/bindUser": {
                String code = str(p, "code");
                String account = str(p, "account");
                if (account.isEmpty() || account.equals("null")) return error(400, "账号信息缺失");
                // An identity bound before logs into its own account with a fresh token.
                for (User other : USERS.values()) {
                    if (other != u && code.equals(other.loginType) && account.equals(other.account)) {
                        other.token = newToken();
                        other.isLogin = true;
                        return ok(userJson(other));
                    }
                }
                u.loginType = code;
                u.account = account;
                // With no profile sent (WeChat's is fetched by the real backend) the account gets a plain name.
                u.nickname = str(p, "nickname");
                if (u.nickname.isEmpty()) u.nickname = code.equals("wx") ? "微信用户" : "QQ用户";
                u.avatar = str(p, "avatar");
                u.mobile = str(p, "mobile");
                u.isLogin = true;
                return ok(userJson(u));
            }
            case "user/loginOut": {
                u.isLogin = false;
                u.token = null;
                return ok(userJson(u));
            }
            case "user/cancel": {
                USERS.remove(u.userId);
                u.token = null;
                return ok(userJson(u));
            }
            case "vip/orderWx":
            case "vip/orderAli":
                return order(u, str(p, "config_id"), path.equals("vip/orderWx"));
            default:
                return error(404, "not found");
        }
    }

    private static JsonObject order(User u, String configId, boolean wx) {
        JsonElement plans = readData("vip_config.json");
        JsonObject plan = null;
        if (plans != null && plans.isJsonArray()) {
            for (JsonElement e : plans.getAsJsonArray()) {
                if (configId.equals(str(e.getAsJsonObject(), "config_id"))) plan = e.getAsJsonObject();
            }
        }
        if (plan == null) return error(400, "套餐不存在");
        String orderNo = "SO" + System.currentTimeMillis() + (nextOrderNo++);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", orderNo);
        o.addProperty("user_id", u.userId);
        o.addProperty("config_id", configId);
        o.addProperty("price", str(plan, "price"));
        o.addProperty("pay_type", wx ? "wx" : "ali");
        o.addProperty("status", "0");
        ORDERS.add(o);
        JsonObject data = new JsonObject();
        if (wx) {
            data.addProperty("appid", "wx_stub_appid");
            data.addProperty("partnerid", "stub_partner");
            data.addProperty("prepayid", "wx_prepay_" + orderNo);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay checks the sign against the other fields with the merchant's key, so a
            // real backend has to send a computed sign; here it and the app id and partner id are
            // fixed, and only the prepay id and the nonce vary per order.
            data.addProperty("sign", "stub_sign");
        } else {
            // Alipay's order string carries an RSA signature over its parameters made with the
            // merchant's key; this one has a constant sign and only the trade number and amount in
            // biz_content, and the PayTask class in these files answers 4000 whatever string it
            // gets.
            data.addProperty("order_info", "app_id=stub&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + str(plan, "price") + "\"}&sign=stub_sign");
        }
        return ok(data);
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        if (u.token != null) o.addProperty("token", u.token);
        o.addProperty("user_id", u.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("status", u.status);
        o.addProperty("vip_expire_date", u.vipExpireDate);
        return o;
    }

    /** The form field APIDATA, Base64 of AES/CBC/PKCS5 with the app's key and iv; null if unreadable. */
    private static JsonObject readApiData(String body) {
        try {
            String apiData = null;
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0 && URLDecoder.decode(pair.substring(0, i), "UTF-8").equals("APIDATA")) {
                    apiData = URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                }
            }
            if (apiData == null || apiData.isEmpty()) return null;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(FH_CipherUtilWithPHP.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(FH_CipherUtilWithPHP.IV.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(apiData));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------- ad-config API ----------------

    private static void handleAdvert(HttpExchange ex) throws IOException {
        if (failing(ex)) return;
        String path = ex.getRequestURI().getPath().substring("/advert/".length());
        String body = readBody(ex);
        JsonObject out;
        switch (path) {
            case "app/getAppSet": {
                JsonElement set = readData("app_set.json");
                out = set == null ? error(500, "配置缺失") : ok(set);
                break;
            }
            case "app/getSpAdData": {
                JsonElement slots = readData("ad_slots.json");
                out = slots == null ? error(500, "广告配置缺失") : ok(slots);
                break;
            }
            case "app/postInfoView": {
                JsonObject stat = null;
                for (String pair : body.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0 && pair.substring(0, i).equals("data")) {
                        try {
                            stat = JsonParser.parseString(URLDecoder.decode(pair.substring(i + 1), "UTF-8"))
                                    .getAsJsonObject();
                        } catch (RuntimeException e) {
                            stat = null;
                        }
                    }
                }
                if (stat == null) {
                    out = error(400, "参数错误");
                } else {
                    synchronized (LOCK) {
                        STATS.add(stat);
                    }
                    out = ok(GSON.toJsonTree("ok"));
                }
                break;
            }
            default:
                out = error(404, "not found");
        }
        send(ex, 200, out);
    }

    // ---------------- helpers ----------------

    private static JsonElement readData(String name) {
        try {
            File f = new File("stubs/data", name);
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
