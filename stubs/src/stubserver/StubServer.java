/*
 * Stand-in for the app's own server, which can't be had. A small HTTP server on 127.0.0.1 that
 * serves every path of auth.ApiService from the data files in stubs/data (vehicles, brands,
 * users, prices). Three outside services stay plain stand-ins here: the SMS sender (the login code
 * is printed to the log), the carrier one-click and WeChat sign-in (their token or code names the
 * account), and billing (orders and VIP orders start unpaid and nothing here marks them paid).
 * The outside OCR service answers on the same port (OcrStandIn).
 * Start: mvn -q compile exec:java (see README); tests call StubServer.start(port, dataDir).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** A signed-in account. vip_limit_time empty or past means no membership. */
    public static class User {
        public String user_id, account, nick_name, img, vip_limit_time = "", lastVin;
    }

    /** A report order (type 1-4) or a VIP order (type 0, plan 1-3). status: 1 unpaid, 6 paid awaiting licence, 3 done, 4 failed. */
    public static class Order {
        public String order_no, user_id, vin = "", car_no = "", engine_no = "", image = "", created_at, report_date = "",
                app_version = "", pay_date = "", pay_trade_no = "";
        public int type, plan, status = 1, pay_method, pay_status;
        public double total_money;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token, appVersion;

        String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static final String[] STATUS = {"", "待付款", "查询中", "查询完成", "查询失败", "查询失败", "待上传", "查询完成", "查询完成"};
    static final String[] AREAS = {"dp", "fdj", "fspj", "gj", "hs", "jqj", "qn", "sy", "wg"};
    static final String[] POSITIONS = {"中间右侧", "中间左侧", "其他", "内部", "前方右侧", "前方左侧", "后方右侧", "后方左侧", "底部", "正前方", "正后方", "顶部"};
    static final String[] CATEGORIES = {"", "碰撞", "刮擦", "玻璃", "自燃", "水淹", "盗抢", "其他"};

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Handler> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Random random = new Random();
    int nextUserId = 20001;
    final JsonObject cars, config, people;
    final File dataDir;
    final HttpServer http;
    final String base;

    public static void main(String[] args) throws IOException {
        String setting = new String(Files.readAllBytes(new File("src/main/res/values/net.xml").toPath()), StandardCharsets.UTF_8);
        Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(setting);
        if (!port.find()) throw new IllegalStateException("no 127.0.0.1 port in net.xml");
        StubServer server = start(Integer.parseInt(port.group(1)), new File("stubs/data"));
        System.out.println("stub server listening on " + server.base);
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(port, dataDir);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        cars = read("cars.json");
        config = read("config.json");
        people = read("people.json");
        for (JsonElement e : people.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.user_id, u);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
        new OcrStandIn(this);

        routes.put("user/sms", this::sendSms);
        routes.put("user/login", this::login);
        routes.put("user/info", r -> userData(user(r), r.token));
        routes.put("user/signOut", r -> {
            user(r);
            tokens.remove(r.token);
            return null;
        });
        routes.put("user/cancel", this::cancelAccount);
        routes.put("ad/track", r -> {
            // Stand-in of the ad-conversion report: logged only.
            System.out.println("[ad] event " + r.p("type") + " " + r.p("id") + " " + r.p("oaid"));
            return null;
        });
        routes.put("home/index", this::home);
        routes.put("home/config", this::appConfig);
        routes.put("home/ipinfo", this::lastCar);
        routes.put("home/contact", r -> m("contact", config.get("contact")));
        routes.put("home/payDemo", this::payDemo);
        routes.put("car/vinInfo", this::vinInfo);
        routes.put("car/modelReport", this::modelReport);
        routes.put("car/series", r -> catalogue(r.p("brand_id"), true));
        routes.put("car/models", r -> catalogue(r.p("id"), false));
        routes.put("car/valuation", this::valuation);
        routes.put("car/addPrice", this::addPrices);
        routes.put("order/config", this::orderConfig);
        routes.put("order/repeat", this::repeatOrder);
        routes.put("order/create", this::createOrder);
        routes.put("order/pay", r -> payData(order(r)));
        routes.put("order/count", r -> m("num", userOrders(user(r), 0).size()));
        routes.put("order/check199", this::check199);
        routes.put("order/list", this::orderList);
        routes.put("order/detail", this::orderDetail);
        routes.put("order/cancel", this::cancelOrder);
        routes.put("order/changeVin", this::changeVin);
        routes.put("order/noLicense", r -> finish(awaitingLicence(order(r))));
        routes.put("order/uploadLicense", this::uploadLicense);
        routes.put("report/maintenance", this::maintenanceReport);
        routes.put("report/claims", this::claimsReport);
        routes.put("report/fail", this::failReport);
        routes.put("vip/info", this::vipInfo);
        routes.put("vip/order", this::vipOrder);
        routes.put("person/enforcement", this::enforcement);
    }

    JsonObject read(String name) throws IOException {
        return gson.fromJson(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    // ---- HTTP ----

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        // The pages the app opens on other hosts (settings docs_url, files_url, ...) keep their paths, under static/.
        File f = new File(dataDir, path.startsWith("static/") ? path : "static/" + path);
        if (path.startsWith("static/") || f.isFile() && !path.contains("..")) {
            if (!f.isFile() || path.contains("..")) f = new File(dataDir, "static/placeholder.png");
            String name = f.getName();
            send(ex, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".jpeg") ? "image/jpeg" : "image/png", Files.readAllBytes(f.toPath()));
            return;
        }
        if (path.startsWith("web-report/")) {
            send(ex, 200, "text/html; charset=utf-8", claimsPage(orders.get(path.substring(11).replace(".html", ""))).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            Req r = parse(ex);
            Object data = handler.handle(r);
            body.put("code", 2000);
            body.put("message", "操作成功");
            body.put("data", data);
        } catch (ApiError e) {
            body.put("code", e.code);
            body.put("message", e.getMessage());
            body.put("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            body.put("code", 5000);
            body.put("message", "服务器错误");
            body.put("data", null);
        }
        body.put("date", now());
        System.out.println("[http] " + ex.getRequestMethod() + " /" + path + " -> " + body.get("code"));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.appVersion = ex.getRequestHeaders().getFirst("appVersion");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    r.files.put(name.group(1), content);
                } else {
                    String value = new String(content, StandardCharsets.UTF_8);
                    // Retrofit's Gson converter sends String parts as JSON strings.
                    r.p.put(name.group(1), head.contains("application/json") ? gson.fromJson(value, String.class) : value);
                }
            }
        } else {
            form(r, new String(bytes, StandardCharsets.UTF_8));
        }
        return r;
    }

    static void form(Req r, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static double d(JsonObject o, String key) {
        return o == null || !o.has(key) ? 0 : o.get(key).getAsDouble();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o != null && o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "X", new BigInteger(1, b));
    }

    static String checkVin(String vin) {
        vin = vin.toUpperCase();
        if (!vin.matches("[A-Z0-9]{17}")) throw new ApiError(4002, "请输入正确的17位车架号");
        return vin;
    }

    User user(Req r) {
        User u = r.token == null ? null : tokens.get(r.token);
        if (u == null) throw new ApiError(4003, "身份验证过期，请重新登录");
        return u;
    }

    int vip(User u) {
        return !u.vip_limit_time.isEmpty() && u.vip_limit_time.compareTo(now()) > 0 ? 2 : 1;
    }

    Map<String, Object> userData(User u, String token) {
        return m("token", token, "nick_name", u.nick_name, "img", url(u.img), "user_id", u.user_id, "vip", vip(u),
                "vip_limit_time", u.vip_limit_time);
    }

    JsonObject vehicle(String vin) {
        for (JsonObject v : list(cars, "vehicles")) if (s(v, "vin").equalsIgnoreCase(vin)) return v;
        return null;
    }

    /** Brand, series and model of a model id, or null. */
    JsonObject[] model(String modelId) {
        for (JsonObject brand : list(cars, "brands"))
            for (JsonObject series : list(brand, "series"))
                for (JsonObject model : list(series, "models"))
                    if (s(model, "id").equals(modelId)) return new JsonObject[]{brand, series, model};
        return null;
    }

    static boolean hasRecords(JsonObject v) {
        return v != null && !(list(v, "maintain").isEmpty() && list(v, "repair").isEmpty()
                && list(v, "accident").isEmpty() && list(v, "mileage").isEmpty());
    }

    Order order(Req r) {
        User u = user(r);
        Order o = orders.get(r.p("order_no"));
        if (o == null || !o.user_id.equals(u.user_id)) throw new ApiError(4004, "订单不存在");
        return o;
    }

    List<Order> userOrders(User u, int status) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            if (o.user_id.equals(u.user_id) && o.type > 0 && (status == 0 || o.status == status)) list.add(0, o);
        return list;
    }

    Map<String, Object> coupon() {
        JsonObject c = config.getAsJsonObject("order").getAsJsonObject("coupon");
        return m("amount", d(c, "amount"), "time_limit", (int) d(c, "time_limit"));
    }

    // ---- users ----

    Object sendSms(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1[3-9]\\d{9}")) throw new ApiError(4002, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " 验证码 " + code);
        return null;
    }

    Object login(Req r) {
        String account;
        if (!r.p("mb_token").isEmpty()) {
            account = "mb:" + r.p("mb_token");
        } else if (!r.p("we_code").isEmpty()) {
            account = "wx:" + r.p("we_code");
        } else if (!r.p("phone").isEmpty() && r.p("code").equals(smsCodes.get(r.p("phone")))) {
            smsCodes.remove(r.p("phone"));
            account = "phone:" + r.p("phone");
        } else {
            throw new ApiError(4002, r.p("phone").isEmpty() ? "登录信息不完整" : "验证码错误");
        }
        User user = null;
        for (User u : users.values()) if (u.account.equals(account)) user = u;
        if (user == null) {
            user = new User();
            user.user_id = String.valueOf(nextUserId++);
            user.account = account;
            user.nick_name = "车友" + user.user_id.substring(user.user_id.length() - 4);
            user.img = "static/avatar.png";
            users.put(user.user_id, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return userData(user, token);
    }

    Object cancelAccount(Req r) {
        User u = user(r);
        users.remove(u.user_id);
        tokens.values().removeIf(x -> x == u);
        orders.values().removeIf(o -> o.user_id.equals(u.user_id));
        return null;
    }

    // ---- home ----

    Object home(Req r) {
        JsonArray oil = config.getAsJsonArray("oil");
        JsonObject pick = oil.get(0).getAsJsonObject();
        for (JsonElement e : oil) if (s(e.getAsJsonObject(), "province").equals(r.p("province"))) pick = e.getAsJsonObject();
        JsonObject home = config.getAsJsonObject("home");
        Map<String, Object> data = gson.fromJson(pick, LinkedHashMap.class);
        data.put("all_list", oil);
        data.put("date", s(home, "date"));
        data.put("next_oil_date", s(home, "next_oil_date"));
        data.put("banner_url", url(s(home, "banner_url")));
        data.put("app_privacy_state", config.getAsJsonObject("app").get("privacy").getAsBoolean());
        data.put("coupon", coupon());
        return data;
    }

    Object appConfig(Req r) {
        JsonObject app = config.getAsJsonObject("app");
        Map<String, Object> c = coupon();
        double amount = (Double) c.get("amount");
        return m("coupon_amount", amount % 1 == 0 ? String.valueOf((long) amount) : String.valueOf(amount),
                "coupon_limit_time", String.valueOf(c.get("time_limit")),
                "version_code", s(app, "version_code"), "wechat_service_url", url(s(app, "wechat_service_url")), "show_wz", s(app, "show_wz"));
    }

    /** The car the user last looked up by VIN and has not ordered yet, or null. */
    Object lastCar(Req r) {
        User u = user(r);
        JsonObject v = u.lastVin == null ? null : vehicle(u.lastVin);
        for (Order o : userOrders(u, 0)) if (o.vin.equals(u.lastVin)) v = null;
        if (v == null) return null;
        Map<String, Object> data = vinData(v);
        data.put("btnToptext", "继续查询");
        data.put("type", 3);
        return data;
    }

    Object payDemo(Req r) {
        JsonObject demo = config.getAsJsonObject("pay_demo");
        List<Object> examples = new ArrayList<>(), comments = new ArrayList<>();
        for (JsonObject e : list(demo, "report_example")) examples.add(m("title", s(e, "title"), "url", url(s(e, "url"))));
        for (JsonObject c : list(demo, "comment"))
            comments.add(m("comment", s(c, "comment"), "img", url(s(c, "img")), "username", s(c, "username")));
        return m("report_example", examples, "comment", comments);
    }

    // ---- cars ----

    Map<String, Object> vinData(JsonObject v) {
        JsonObject[] bsm = model(s(v, "model"));
        return m("brand", s(bsm[0], "name"), "logo", url(s(bsm[0], "logo")), "name", s(bsm[2], "name"),
                "special_price", (int) d(bsm[0], "add_price"), "vin", s(v, "vin"), "btnToptext", "", "type", 0, "car_no", s(v, "car_no"));
    }

    Object vinInfo(Req r) {
        String vin = checkVin(r.p("vin"));
        User u = r.token == null ? null : tokens.get(r.token);
        if (u != null) u.lastVin = vin;
        JsonObject v = vehicle(vin);
        if (v == null) throw new ApiError(7004, "暂未查询到该车辆的车型信息");
        return vinData(v);
    }

    Object modelReport(Req r) {
        String vin = checkVin(r.p("vin"));
        JsonObject v = vehicle(vin);
        if (v == null) throw new ApiError(7004, "暂未查询到该车辆的车型信息");
        JsonObject[] bsm = model(s(v, "model"));
        JsonObject model = bsm[2];
        List<Object> detail = new ArrayList<>();
        String[][] rows = {{"品牌", s(bsm[0], "name")}, {"厂商", s(bsm[0], "manufacturer")}, {"车系", s(bsm[1], "name")},
                {"车型", s(model, "name")}, {"年款", s(model, "year")}, {"指导价", String.format("%.2f万", d(model, "price") / 10000)},
                {"发动机", s(model, "engine")}, {"排量(mL)", s(model, "displacementml")}, {"座位数", s(model, "seats")},
                {"级别", s(model, "size")}, {"进口/国产", d(bsm[1], "import") == 1 ? "进口" : "国产"}, {"车身颜色", s(v, "color")},
                {"生产日期", s(v, "production_date")}};
        for (String[] row : rows) detail.add(m("name", row[0], "value", row[1]));
        return m("comfuelconsumption", s(model, "fuel"), "detail", detail, "environmentalstandards", s(model, "emission"),
                "logo", url(s(bsm[0], "logo")), "name", s(model, "name"), "vin", vin);
    }

    /** Series of a brand, or models of a series (a model id has no children). */
    Object catalogue(String id, boolean seriesOfBrand) {
        List<Object> out = new ArrayList<>();
        for (JsonObject brand : list(cars, "brands"))
            for (JsonObject series : list(brand, "series")) {
                if (seriesOfBrand && s(brand, "brand_id").equals(id))
                    out.add(m("id", s(series, "id"), "name", s(series, "name"), "import", (int) d(series, "import"), "showTitle", false, "title", ""));
                if (!seriesOfBrand && s(series, "id").equals(id)) for (JsonObject model : list(series, "models"))
                    out.add(m("id", s(model, "id"), "name", s(model, "name"), "import", (int) d(series, "import"), "showTitle", false, "title", ""));
            }
        return out;
    }

    /** Value = price x 0.86^age, less 1% per 10,000 km, by condition grade; buying from a dealer costs 10% more. */
    Object valuation(Req r) {
        JsonObject[] bsm = model(r.p("car_type"));
        if (bsm == null) return m("buyValuates", new ArrayList<>(), "msrp", -1, "sellValuates", new ArrayList<>());
        long price = (long) d(bsm[2], "price");
        Matcher date = Pattern.compile("(\\d{4})\\D*(\\d{1,2})?").matcher(r.p("reg_time"));
        Calendar now = Calendar.getInstance();
        double age = 0;
        if (date.find()) age = now.get(Calendar.YEAR) - Integer.parseInt(date.group(1))
                + (now.get(Calendar.MONTH) + 1 - (date.group(2) == null ? 1 : Integer.parseInt(date.group(2)))) / 12.0;
        double mileage = 0;
        try {
            mileage = Double.parseDouble(r.p("mileage"));
        } catch (NumberFormatException ignored) {
        }
        double rate = Math.max(0.1, Math.pow(0.86, Math.max(0, age)) - 0.01 * mileage) * (r.i("is_4s") == 1 ? 1.03 : 1);
        String[] grades = {"A", "B", "C"};
        double[] factors = {1, 0.93, 0.85};
        List<Object> sell = new ArrayList<>(), buy = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            long value = Math.round(price * rate * factors[i]);
            sell.add(m("condGrade", grades[i], "valuePcts", List.of(Math.round(1000.0 * value / price) / 1000f), "values", List.of(value)));
            long dealer = Math.round(value * 1.1);
            buy.add(m("condGrade", grades[i], "valuePcts", List.of(Math.round(1000.0 * dealer / price) / 1000f), "values", List.of(dealer)));
        }
        return m("buyValuates", buy, "msrp", price, "sellValuates", sell);
    }

    Object addPrices(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject brand : list(cars, "brands"))
            if (d(brand, "add_price") > 0) out.add(m("name", s(brand, "name"), "price", (int) d(brand, "add_price")));
        return out;
    }

    // ---- orders ----

    JsonObject report(int type) {
        for (JsonObject c : list(config.getAsJsonObject("order"), "reports")) if ((int) d(c, "type") == type) return c;
        throw new ApiError(4002, "报告类型错误");
    }

    Object orderConfig(Req r) {
        user(r);
        JsonObject order = config.getAsJsonObject("order");
        List<Object> reports = new ArrayList<>();
        for (JsonObject c : list(order, "reports"))
            reports.add(m("money", (float) d(c, "money"), "name", s(c, "name"), "type", (int) d(c, "type"), "checked", false));
        int vipPrice = (int) d(list(config.getAsJsonObject("vip"), "plans").get(0), "total");
        return m("pay_method", order.get("pay_method"), "report_config", reports, "vip_price", vipPrice, "coupon", coupon());
    }

    Object repeatOrder(Req r) {
        User u = user(r);
        String vin = r.p("vin").isEmpty() ? "" : checkVin(r.p("vin"));
        boolean exist = false;
        for (Order o : userOrders(u, 0))
            exist |= o.pay_status == 1 && o.type == r.i("type") && (vin.isEmpty() ? o.car_no.equalsIgnoreCase(r.p("car_no")) : o.vin.equals(vin));
        return m("exist", exist);
    }

    Order newOrder(User u, int type, double money, int payMethod, String appVersion) {
        Order o = new Order();
        o.order_no = "CAR" + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + hex(4);
        o.user_id = u.user_id;
        o.type = type;
        o.total_money = money;
        o.pay_method = payMethod == 2 ? 2 : 1;
        o.created_at = now();
        o.app_version = appVersion == null ? "" : appVersion;
        orders.put(o.order_no, o);
        return o;
    }

    Object createOrder(Req r) {
        User u = user(r);
        int type = r.i("report_type");
        double money = d(report(type), "money");
        String vin = "", carNo = r.p("car_no").toUpperCase();
        if (!r.p("vin").isEmpty()) vin = checkVin(r.p("vin"));
        else if (!carNo.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new ApiError(4001, "请输入正确的车牌号");
        if (type == 3) money -= d(config.getAsJsonObject("order").getAsJsonObject("coupon"), "amount");
        else if (vip(u) == 2) money /= 2;
        Order o = newOrder(u, type, money, r.i("pay_method"), r.appVersion);
        o.vin = vin;
        o.car_no = vin.isEmpty() ? carNo : s(vehicle(vin), "car_no");
        return payData(o);
    }

    /** Billing stand-in: the payment parameters of an unpaid order; paying never completes here. */
    Object payData(Order o) {
        if (o.pay_status == 1) throw new ApiError(4005, "订单已支付");
        String nonce = hex(8);
        long timestamp = System.currentTimeMillis() / 1000;
        String sign;
        try {
            // The sign covers only order number, nonce and timestamp with no merchant key, and
            // prepayid is random hex, unlike WeChat Pay, whose prepay id comes from its own order
            // API and whose sign covers every sent field with the merchant key; the alipay string
            // likewise lacks the app id and other fields an Alipay order string carries.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((o.order_no + nonce + timestamp).getBytes(StandardCharsets.UTF_8));
            sign = String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return m("noncestr", nonce, "prepayid", "wx" + hex(12), "sign", sign, "timestamp", (int) timestamp, "order_no", o.order_no,
                "alipay", "out_trade_no=" + o.order_no + "&total_amount=" + String.format("%.2f", o.total_money) + "&sign=" + sign);
    }

    Object check199(Req r) {
        boolean flag = false;
        for (Order o : userOrders(user(r), 0)) flag |= o.type == 3 && o.pay_status == 1;
        return m("flag", flag);
    }

    Map<String, Object> carOf(Order o) {
        JsonObject v = vehicle(o.vin);
        JsonObject[] bsm = v == null ? null : model(s(v, "model"));
        return m("car_logo", bsm == null ? "" : url(s(bsm[0], "logo")), "car_name", bsm == null ? "" : s(bsm[2], "name"));
    }

    Object orderList(Req r) {
        List<Order> all = userOrders(user(r), r.i("status"));
        int page = Math.max(1, r.i("page")), perPage = 10, from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        List<Object> items = new ArrayList<>();
        int showButton = 0;
        for (Order o : all.subList(from, to)) {
            Map<String, Object> car = carOf(o);
            items.add(m("car_name", car.get("car_name"), "created_at", o.created_at, "order_no", o.order_no, "status", o.status,
                    "status_name", STATUS[o.status], "type", o.type, "vin", o.vin, "car_no", o.car_no, "total_money", (float) o.total_money,
                    "car_logo", car.get("car_logo"), "app_version", o.app_version, "if_new_instance", o.type == 2 ? 1 : 0));
            if (o.status == 6) showButton = 1;
        }
        String path = base + "order/list";
        return m("current_page", page, "order_list", items, "first_page_url", path + "?page=1", "from", to > from ? from + 1 : 0,
                "next_page_url", to < all.size() ? path + "?page=" + (page + 1) : "", "path", path, "per_page", perPage,
                "prev_page_url", page > 1 ? path + "?page=" + (page - 1) : "", "to", to, "if_show_button", showButton);
    }

    Object orderDetail(Req r) {
        Order o = order(r);
        return m("brand", carOf(o), "modify_vin", o.status == 4 || o.status == 6, "order_date", o.created_at, "order_no", o.order_no,
                "pay", m("pay_date", o.pay_date, "pay_status", o.pay_status, "pay_trade_no", o.pay_trade_no, "pay_type", o.pay_method),
                "status", o.status, "total_money", (int) Math.round(o.total_money), "type", o.type, "vin", o.vin, "vinShow", "", "marTop", "10dp");
    }

    Object cancelOrder(Req r) {
        Order o = order(r);
        if (o.pay_status == 1) throw new ApiError(4005, "已支付的订单不能取消");
        orders.remove(o.order_no);
        return null;
    }

    Object changeVin(Req r) {
        Order o = order(r);
        String vin = checkVin(r.p("vin"));
        if (o.status != 4 && o.status != 6) throw new ApiError(4006, "当前订单不能修改车架号");
        o.vin = vin;
        return o.status == 4 ? finish(o) : null;
    }

    Order awaitingLicence(Order o) {
        if (o.status != 6) throw new ApiError(4006, o.status == 1 ? "订单未支付" : "订单已提交查询");
        return o;
    }

    Object uploadLicense(Req r) throws IOException {
        Order o = awaitingLicence(order(r));
        byte[] image = r.files.get("img");
        if (image == null || image.length == 0) throw new ApiError(4002, "请上传行驶证照片");
        File dir = new File(System.getProperty("java.io.tmpdir"), "stubserver-licences");
        dir.mkdirs();
        File file = new File(dir, o.order_no + ".jpg");
        Files.write(file.toPath(), image);
        o.image = file.getPath();
        if (!r.p("car_no").isEmpty()) o.car_no = r.p("car_no");
        o.engine_no = r.p("engine_no");
        if (o.vin.isEmpty() && r.p("vin").toUpperCase().matches("[A-Z0-9]{17}")) o.vin = r.p("vin").toUpperCase();
        return finish(o);
    }

    /** Runs the query: a VIN with records gives a report, any other a failed one. */
    Object finish(Order o) {
        o.report_date = now();
        o.status = hasRecords(vehicle(o.vin)) ? 3 : 4;
        return null;
    }

    // ---- reports ----

    Order reportOrder(Req r) {
        Order o = order(r);
        if (o.status == 1 || o.status == 6) throw new ApiError(4006, "报告尚未生成");
        return o;
    }

    /** The web claims report of a full check (report_url): the car and its accident records. */
    String claimsPage(Order o) {
        if (o == null || o.status == 1 || o.status == 6) return "<html><body><p>报告不存在</p></body></html>";
        StringBuilder html = new StringBuilder("<html><body><h3>出险记录报告</h3><p>" + carOf(o).get("car_name") + " VIN " + o.vin + "</p><ul>");
        for (JsonObject e : list(vehicle(o.vin), "accident"))
            html.append("<li>").append(s(e, "date")).append(" ").append(s(e, "detail")).append(" ").append(d(e, "amount")).append("元</li>");
        return html.append("</ul></body></html>").toString();
    }

    List<Object> records(JsonObject v, String key) {
        List<Object> out = new ArrayList<>();
        for (JsonObject e : list(v, key))
            out.add(m("date", s(e, "date"), "detail", s(e, "detail"), "mile", (int) d(e, "mile"), "other", s(e, "other"),
                    "amount", (float) d(e, "amount"), "isTop", false, "topTitle", "", "showContentLine", false, "showBtmLine", false,
                    "showType", 0, "showLoading", false));
        return out;
    }

    Object maintenanceReport(Req r) {
        Order o = reportOrder(r);
        if (o.status == 4) throw new ApiError(4006, "报告查询失败");
        JsonObject v = vehicle(o.vin);
        boolean upkeep = o.type != 2, claims = o.type != 1;
        List<JsonObject> miles = list(v, "mileage");
        List<Object> mailList = new ArrayList<>();
        int max = 0;
        // A reading below an earlier one is unreasonable, unless the data gives its own verdict.
        for (JsonObject e : miles) {
            int mile = (int) d(e, "mile");
            mailList.add(m("date", s(e, "date"), "mile", mile, "reasonable", e.has("reasonable") ? e.get("reasonable").getAsBoolean() : mile >= max, "showTop", false, "showBtm", false));
            max = Math.max(max, mile);
        }
        Map<String, Object> section = m("date", "", "lower", 0, "upper", 0);
        if (!miles.isEmpty()) {
            // Estimates today's mileage from the yearly average since registration.
            JsonObject last = miles.get(miles.size() - 1);
            double years = Math.max(0.5, yearsSince(s(v, "reg_date"))), since = yearsSince(s(last, "date"));
            double estimate = d(last, "mile") + d(last, "mile") / Math.max(0.5, years - since) * since;
            section = m("date", now().substring(0, 10), "lower", (int) (estimate * 0.9), "upper", (int) (estimate * 1.1));
        }
        List<JsonObject> maintain = list(v, "maintain"), accident = list(v, "accident");
        Map<String, Object> condition = m("last_m_date", maintain.isEmpty() ? "" : s(maintain.get(maintain.size() - 1), "date"),
                "last_i_date", accident.isEmpty() ? "" : s(accident.get(accident.size() - 1), "date"), "last_mail", max);
        Map<String, Object> car = carOf(o);
        return m("carinfo", m("car_logo", car.get("car_logo"), "car_name", car.get("car_name"), "vin", o.vin),
                "create_time", o.report_date, "insurance", upkeep ? records(v, "repair") : List.of(),
                "mail", m("mail_list", upkeep ? mailList : List.of(), "mail_section", section),
                "maintain", upkeep ? records(v, "maintain") : List.of(), "accident", claims ? records(v, "accident") : List.of(),
                "report_type", o.type, "if_end", true, "report_url", o.type >= 3 ? url("web-report/" + o.order_no + ".html") : "", "show_windows", (o.type == 1 || o.type == 2) && !accident.isEmpty(),
                "if_new_instance", o.type == 2 ? 1 : 0, "condition", condition);
    }

    static double yearsSince(String date) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime()) / 3.15576e10;
        } catch (Exception e) {
            return 0;
        }
    }

    Object claimsReport(Req r) {
        Order o = reportOrder(r);
        if (o.status == 4) throw new ApiError(4006, "报告查询失败");
        JsonObject v = vehicle(o.vin);
        JsonObject[] bsm = model(s(v, "model"));
        List<JsonObject> accidents = list(v, "accident");
        int[] types = new int[8];
        Map<String, Object> positions = new LinkedHashMap<>(), parts = new LinkedHashMap<>();
        for (String p : POSITIONS) positions.put(p, 0);
        for (String a : AREAS) parts.put(a, new ArrayList<>());
        double total = 0, largest = 0;
        int rejected = 0, cancelled = 0, pending = 0;
        boolean warning = false;
        List<Object> records = new ArrayList<>();
        for (JsonObject a : accidents) {
            int category = (int) d(a, "category");
            types[category]++;
            positions.merge(s(a, "position"), 1, (x, y) -> (Integer) x + (Integer) y);
            List<Object> result = new ArrayList<>();
            for (JsonObject part : list(a, "parts")) {
                ((List<Object>) parts.get(s(part, "area"))).add(m("name", s(part, "name"), "type", s(part, "type")));
                result.add(m("dangerSingleMoney", String.valueOf((long) (d(part, "money") * 100)), "dangerSingleName", s(part, "name"),
                        "dangerSingleType", s(part, "type").equals("更换") ? "1" : "2"));
            }
            String status = s(a, "status");
            rejected += status.equals("拒赔") ? 1 : 0;
            cancelled += status.equals("注销") ? 1 : 0;
            pending += status.equals("未结案") ? 1 : 0;
            total += d(a, "amount");
            largest = Math.max(largest, d(a, "amount"));
            warning |= category >= 4 && category <= 6 || d(a, "amount") >= 10000;
            records.add(m("claimStatus", status, "date", s(a, "date"), "result", result, "serviceMoney", String.valueOf((long) (d(a, "amount") * 100)),
                    "type", CATEGORIES[category], "vin", o.vin));
        }
        int owners = (int) d(v, "owners");
        Map<String, Object> clxx = m("bodyColor", s(v, "color"), "changeTimes", (owners - 1) + "次", "emisSandard", s(bsm[2], "emission"),
                "engine", s(v, "engine_no"), "guidePrice", String.format("%.2f万", d(bsm[2], "price") / 10000), "ownerNumber", owners + "任",
                "ownerType", s(v, "owner_type"), "productionDate", s(v, "production_date"), "properties", s(v, "use"),
                "regDate", s(v, "reg_date"), "warning", warning ? 1 : 0, "itemType", 2);
        Map<String, Object> ckdlpc = m("itemType", 3);
        // 骨架, 外观, 发动机/变速箱, 火烧, 水淹, 气囊, 加强件: 4 (出险异常) where a claim touched the area or was a fire or flood; else 0 (正常).
        String[] graded = {"gj", "wg", "fdj", "hs", "sy", "qn", "jqj"};
        for (int t = 1; t <= 7; t++)
            ckdlpc.put("type" + t, ((List<?>) parts.get(graded[t - 1])).isEmpty() && !(t == 4 && types[4] > 0 || t == 5 && types[5] > 0) ? 0 : 4);
        String largestText = String.format("%.2f万", largest / 10000);
        Map<String, Object> ckxx = m("effectiveCmi", 1, "effectiveCpi", 1, "isBusiness", s(v, "use").equals("营运") ? 1 : 0,
                "isFire", types[4] > 0 ? 1 : 0, "isFlood", types[5] > 0 ? 1 : 0, "isLargeCost", largest >= 10000 ? 1 : 0, "isNoTown", 0,
                "isPanel", ((List<?>) parts.get("wg")).isEmpty() ? 0 : 1, "isTheft", types[6] > 0 ? 1 : 0, "largestAmount", largestText,
                "recordIcpending", String.valueOf(pending), "recordIwriteoff", String.valueOf(cancelled), "refusalRecord", String.valueOf(rejected),
                "seriesCoverCpi", 1);
        parts.put("itemType", 5);
        positions.put("itemType", 6);
        int rating = accidents.isEmpty() ? 1 : largest < 5000 ? 2 : largest < 20000 ? 3 : 4;
        return m("ckdlpc", ckdlpc, "ckpclb", parts, "ckxx", ckxx, "clfwzj", positions, "clpj", rating, "clxx", clxx,
                "pzlsmx", m("records", records, "serviceSumCount", String.valueOf(records.size()),
                        "serviceSumMoney", String.valueOf((long) (total * 100)), "itemType", 8),
                "tjxx", m("claimCacCount", cancelled, "claimCount", accidents.size(), "claimRejectedCount", rejected,
                        "largestAmount", largestText, "totalAmount", String.format("%.2f万", total / 10000)),
                "carinfo", m("vin", o.vin, "order_no", o.order_no, "report_time", o.report_date, "itemType", 1));
    }

    Object failReport(Req r) {
        Order o = reportOrder(r);
        JsonObject v = vehicle(o.vin);
        JsonObject[] bsm = v == null ? new JsonObject[3] : model(s(v, "model"));
        return m("brand", s(bsm[0], "name"), "car_no", o.car_no, "comfuelconsumption", s(bsm[2], "fuel"),
                "displacementml", s(bsm[2], "displacementml"), "engine_no", o.engine_no.isEmpty() ? s(v, "engine_no") : o.engine_no,
                "environmentalstandards", s(bsm[2], "emission"), "isimport", bsm[1] == null ? "" : d(bsm[1], "import") == 1 ? "进口" : "国产",
                "logo", url(s(bsm[0], "logo")), "manufacturer", s(bsm[0], "manufacturer"), "name", s(bsm[2], "name"), "order_no", o.order_no,
                "report_date", o.report_date, "report_type", o.type, "sizetype", s(bsm[2], "size"), "seatnum", s(bsm[2], "seats"), "vin", o.vin);
    }

    // ---- VIP, people ----

    Object vipInfo(Req r) {
        JsonObject vip = config.getAsJsonObject("vip");
        Map<String, Object> center = new LinkedHashMap<>();
        for (JsonObject plan : list(vip, "plans"))
            center.put(s(plan, "key"), m("every_day", String.format("%.2f", d(plan, "total") / d(plan, "days")), "name", s(plan, "name"),
                    "total", (long) d(plan, "total")));
        List<Object> privilege = new ArrayList<>();
        for (JsonObject p : list(vip, "privilege")) privilege.add(m("img", url(s(p, "img")), "name", s(p, "name")));
        return m("center", center, "explain", s(vip, "explain"), "pay_method", vip.get("pay_method"), "privilege", privilege);
    }

    Object vipOrder(Req r) {
        User u = user(r);
        for (JsonObject plan : list(config.getAsJsonObject("vip"), "plans"))
            if ((int) d(plan, "plan") == r.i("plan")) {
                Order o = newOrder(u, 0, d(plan, "total"), r.i("pay_method"), r.appVersion);
                o.plan = r.i("plan");
                return payData(o);
            }
        throw new ApiError(4002, "会员套餐不存在");
    }

    Object enforcement(Req r) {
        String name = r.p("name"), idCard = r.p("id_card").toUpperCase();
        if (name.isEmpty() || !idCard.matches("\\d{15}|\\d{17}[0-9X]")) throw new ApiError(4002, "请输入正确的姓名和身份证号");
        // A 15-digit number has a two-digit birth year (19xx) and its sequence ends the number.
        boolean old = idCard.length() == 15;
        String sex = (idCard.charAt(old ? 14 : 16) - '0') % 2 == 1 ? "男" : "女";
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(old ? "19" + idCard.substring(6, 8) : idCard.substring(6, 10)));
        List<Object> out = new ArrayList<>();
        for (JsonObject person : list(people, "enforcement")) {
            if (!s(person, "realname").equals(name) || !s(person, "idcard").equalsIgnoreCase(idCard)) continue;
            List<Object> cases = new ArrayList<>();
            for (JsonObject c : list(person, "cases")) {
                Map<String, Object> item = gson.fromJson(c, LinkedHashMap.class);
                item.put("addtime", (int) d(c, "addtime"));
                item.putAll(m("age", age, "idcard", idCard, "realname", name, "sex", sex, "titleLay", false, "itemNum", 0, "itemType", 0));
                cases.add(item);
            }
            out.add(m("idcard", idCard, "list", cases, "realname", name, "sex", sex));
        }
        return out;
    }
}
