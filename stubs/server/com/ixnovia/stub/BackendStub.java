package com.ixnovia.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in of the app's backend for local runs and tests, not the real server. It answers the paths the app
 * posts to under {@link #BASE_PATH}, keeps its data in memory (loaded from stubs/server/seed.json on every
 * start) and serves the placeholder files of stubs/server/static/. No text message is sent: each verification
 * code is written to the log and kept for {@link #lastCode(String)}. Payments are never completed here.
 */
public class BackendStub {

    public static final String BASE_PATH = "/service/app/";
    private static final String DIR = "stubs/server/";
    private static final Object NONE = new Object();
    private static final long DAY = 86400000L;

    private final HttpServer server;
    private final String base;
    private final JSONObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int seq = 5000;

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub] backend at " + stub.getBaseUrl());
    }

    /** Starts a fresh instance on the port (0 = any free port); working dir must be the project root. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
        String seed = new String(Files.readAllBytes(new File(DIR + "seed.json").toPath()), StandardCharsets.UTF_8);
        db = JSON.parseObject(seed.replace("${base}", base));
        for (File f : new File(DIR + "static").listFiles()) {
            files.put(f.getName(), Files.readAllBytes(f.toPath()));
        }
        prepare();
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The verification code last "texted" to this number, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The data the stand-in holds now (users, addresses, mallOrders, preOrders, rewards, outMoney, opinions...). */
    public JSONObject getData() {
        return db;
    }

    // ---------------------------------------------------------------- seed

    private void prepare() {
        for (JSONObject g : list("goods", null)) {
            for (Map.Entry<String, Object> e : db.getJSONObject("goodsDefaults").entrySet()) {
                g.putIfAbsent(e.getKey(), e.getValue());
            }
            g.put("pCategoryName", one("categories", is("id", g.getString("pCategoryId")), "").getString("name"));
            g.put("images", new JSONArray().fluentAdd(new JSONObject().fluentPut("imageName", g.getString("image"))));
            specs(g);
        }
        for (JSONObject a : list("addresses", null)) {
            area(a);
        }
        for (JSONObject o : list("mallOrders", null)) {
            JSONObject goods = goods(o.getString("goodsId"));
            order(o, one("addresses", is("id", o.getString("addressId")), ""), goods, group(goods, o.getString("goodsSpecs")), o.getIntValue("num"));
        }
        for (JSONObject p : list("preOrders", null)) {
            JSONObject goods = goods(p.getString("goodsId"));
            preOrder(p, goods, group(goods, p.getString("goodsSpecs")), p.getIntValue("num"));
        }
        for (JSONObject r : list("rewards", null)) {
            r.put("goods", one("mallOrders", is("id", r.getString("orderId")), "").getJSONArray("goods").clone());
            r.put("progress", r.getIntValue("startNum") * 100 / r.getIntValue("endNum"));
            if ("2".equals(r.getString("rewardState"))) {
                r.put("completeTime", System.currentTimeMillis() - r.getIntValue("completedDaysAgo") * DAY);
            }
        }
        for (JSONObject w : list("outMoney", null)) {
            withdrawal(w, one("rewards", is("id", w.getString("rewardId")), ""));
        }
    }

    /** Builds goodsSpecs: one SKU row per "specs" entry, a spec group for every combination. */
    private void specs(JSONObject g) {
        String id = g.getString("id");
        JSONArray skus = new JSONArray();
        List<String[]> combos = new ArrayList<>();
        combos.add(new String[]{"", ""});
        int k = 0;
        for (Object row : g.getJSONArray("specs")) {
            JSONArray r = (JSONArray) row;
            JSONArray items = new JSONArray();
            for (int i = 1; i < r.size(); i++) {
                items.add(new JSONObject().fluentPut("id", id + "-k" + (++k)).fluentPut("name", r.getString(i)).fluentPut("type", false));
            }
            List<String[]> next = new ArrayList<>();
            for (String[] c : combos) {
                for (Object o : items) {
                    JSONObject item = (JSONObject) o;
                    next.add(new String[]{c[0] + (c[0].isEmpty() ? "" : ",") + item.getString("id"), c[1] + (c[1].isEmpty() ? "" : " ") + item.getString("name")});
                }
            }
            combos = next;
            skus.add(new JSONObject().fluentPut("name", r.getString(0)).fluentPut("specsItems", items));
        }
        JSONArray stocks = g.getJSONArray("stocks");
        JSONArray groups = new JSONArray();
        for (int i = 0; i < combos.size(); i++) {
            groups.add(new JSONObject().fluentPut("id", id + "-g" + (i + 1)).fluentPut("name", combos.get(i)[1])
                    .fluentPut("groupIds", combos.get(i)[0]).fluentPut("price", g.get("price")).fluentPut("salePrice", g.get("salePrice"))
                    .fluentPut("remainStockKeeping", stocks == null ? g.getIntValue("remainStockKeeping") : stocks.getIntValue(i)));
        }
        g.put("goodsSpecs", new JSONObject().fluentPut("goodsSKUs", skus).fluentPut("goodsSpecGroups", groups));
        g.remove("specs");
        g.remove("stocks");
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
        String name = path.startsWith("static/") ? path.substring(7) : "";
        byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
        String type = "text/plain";
        int status = 404;
        try {
            if (files.containsKey(name)) {
                body = files.get(name);
                type = name.endsWith(".html") ? "text/html;charset=UTF-8" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/" + name.substring(name.lastIndexOf('.') + 1);
                status = 200;
            } else if ("POST".equals(ex.getRequestMethod())) {
                JSONObject reply;
                synchronized (this) {
                    reply = answer(path, params(ex));
                }
                if (reply != null) {
                    body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
                    type = "application/json;charset=UTF-8";
                    status = 200;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = "error".getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Form fields (urlencoded or multipart); a file part is kept byte for byte under "file:" + its name. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        String body = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.contains("boundary=")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split("--" + boundary)) {
                int i = part.indexOf("\r\n\r\n");
                if (i < 0) {
                    continue;
                }
                String head = part.substring(0, i);
                String value = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
                int n = head.indexOf("name=\"") + 6;
                String key = head.substring(n, head.indexOf('"', n));
                if (head.contains("filename=")) {
                    p.put("file:" + key, value);
                    p.put("filename:" + key, head.substring(head.indexOf("filename=\"") + 10, head.lastIndexOf('"')));
                } else {
                    p.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String field : body.split("&")) {
                if (!field.isEmpty()) {
                    int i = field.indexOf('=');
                    p.put(URLDecoder.decode(i < 0 ? field : field.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(field.substring(i + 1), "UTF-8"));
                }
            }
        }
        return p;
    }

    private JSONObject answer(String path, Map<String, String> p) {
        JSONObject r = new JSONObject();
        r.put("code", 0);
        r.put("msg", "");
        try {
            Object data = route(path, p, r);
            if (data == NONE) {
                return null;
            }
            r.put("data", data);
        } catch (Refused e) {
            r.put("code", 1);
            r.put("msg", e.getMessage());
        }
        return r;
    }

    // ---------------------------------------------------------------- routes

    private Object route(String path, Map<String, String> p, JSONObject r) {
        String id = s(p, "id");
        switch (path) {
            case "user/login.do": {
                JSONObject u = find("users", is("mobile", s(p, "mobile")));
                need(u != null, "该手机号未注册");
                need(u.getString("password").equals(s(p, "password")), "手机号或密码错误");
                r.put("msg", "登录成功");
                return profile(u, "id", "mobile", "name", "minPhoto");
            }
            case "user/sendVercode.do": {
                String mobile = s(p, "mobile");
                String type = s(p, "updateType");
                need(mobile.matches("1\\d{10}"), "手机号格式不正确");
                need(type.matches("[012]"), "参数错误");
                boolean known = find("users", is("mobile", mobile)) != null;
                need(!known || !type.equals("0"), "该手机号已注册");
                need(known || type.equals("0"), "该手机号未注册");
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(mobile + "/" + type, code + "/" + (System.currentTimeMillis() + 600000));
                lastCodes.put(mobile, code);
                System.out.println("[stub] text to " + mobile + " (updateType " + type + "): verification code " + code);
                r.put("msg", "验证码已发送");
                return null;
            }
            case "user/registerUser.do": {
                String mobile = s(p, "mobile");
                need(find("users", is("mobile", mobile)) == null, "该手机号已注册");
                need(!s(p, "password").isEmpty(), "请输入登录密码");
                code(mobile, "0", s(p, "code"));
                db.getJSONArray("users").add(new JSONObject().fluentPut("id", next("")).fluentPut("mobile", mobile).fluentPut("password", s(p, "password"))
                        .fluentPut("name", mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")).fluentPut("minPhoto", base + "static/img.png").fluentPut("createDate", now()));
                r.put("msg", "注册成功");
                return null;
            }
            case "user/updatePassword.do": {
                JSONObject u = find("users", is("mobile", s(p, "mobile")));
                need(u != null, "该手机号未注册");
                need(!s(p, "password").isEmpty(), "请输入登录密码");
                code(u.getString("mobile"), "1", s(p, "code"));
                u.put("password", s(p, "password"));
                r.put("msg", "修改密码成功");
                return null;
            }
            case "user/changeMobile.do": {
                JSONObject u = user(p);
                String mobile = s(p, "mobile");
                need(mobile.matches("1\\d{10}"), "手机号格式不正确");
                need(!mobile.equals(u.getString("mobile")), "新手机号与原手机号相同");
                need(find("users", is("mobile", mobile)) == null, "该手机号已被注册");
                code(u.getString("mobile"), "2", s(p, "code"));
                u.put("mobile", mobile);
                r.put("msg", "更换成功");
                return null;
            }
            case "user/updateUserPhoto.do": {
                JSONObject u = user(p);
                String file = p.get("file:imgFile");
                need(file != null && !file.isEmpty(), "请选择图片");
                String filename = p.get("filename:imgFile");
                String name = "avatar-" + next("") + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".png");
                files.put(name, file.getBytes(StandardCharsets.ISO_8859_1));
                u.put("minPhoto", base + "static/" + name);
                r.put("msg", "上传成功");
                return null;
            }
            case "user/getUserById.do":
                return profile(user(p), "name", "minPhoto");
            case "user/getCustomUrl.do":
                return new JSONObject().fluentPut("url", db.getString("customUrl"));
            case "user/getBankTypes.do":
                return db.getJSONArray("banks");
            case "version/getVersionInfo.do":
                return db.getJSONObject("version");
            case "opinion/insert": {
                JSONObject u = user(p);
                need(!s(p, "text").isEmpty(), "请填写您的意见或建议");
                need(s(p, "text").length() <= 200, "意见不能超过200字");
                db.getJSONArray("opinions").add(new JSONObject().fluentPut("id", next("F")).fluentPut("userId", u.getString("id"))
                        .fluentPut("text", s(p, "text")).fluentPut("createDate", now()));
                r.put("msg", "提交成功");
                return null;
            }
            case "share/getShareUrl.do": {
                JSONObject g = goods(s(p, "goodsId"));
                return new JSONObject().fluentPut("url", base + "static/page.html?goodsId=" + g.getString("id")).fluentPut("title", g.getString("name"))
                        .fluentPut("content", g.getString("title")).fluentPut("logo", g.getString("image"));
            }
            case "advert/getPortalAdvertList.do":
                return db.getJSONArray("adverts");
            case "advert/getPortalFunctions.do": {
                JSONObject portal = (JSONObject) db.getJSONObject("portal").clone();
                JSONArray series = new JSONArray();
                for (JSONObject c : list("categories", o -> o.containsKey("parentId"))) {
                    List<JSONObject> goods = list("goods", is("categoryId", c.getString("id")));
                    series.add(new JSONObject().fluentPut("id", c.getString("id")).fluentPut("parentId", c.getString("parentId"))
                            .fluentPut("title", c.getString("name")).fluentPut("goods", goods.subList(0, Math.min(6, goods.size()))));
                }
                return portal.fluentPut("seriesInfos", series);
            }
            case "company/getbyid":
                return one("articles", is("id", id), "内容不存在");
            case "notice/getNoticeList.do":
                return page(r, p, sorted(list("notices", null)));
            case "notice/getNoticeById.do":
                return one("notices", is("id", s(p, "noticeId")), "公告不存在");
            case "mallOrder/getUserConsumeList.do": {
                JSONArray feed = new JSONArray();
                for (JSONObject o : sorted(list("mallOrders", m -> m.getString("orderState").matches("[245]")))) {
                    JSONObject line = o.getJSONArray("goods").getJSONObject(0);
                    feed.add(new JSONObject().fluentPut("userName", one("users", is("id", o.getString("userId")), "").getString("mobile"))
                            .fluentPut("name", line.getString("name")).fluentPut("saleTotalPrice", o.get("totalFeel"))
                            .fluentPut("pCategoryName", line.getString("pCategoryName")).fluentPut("createDate", o.getString("createDate")));
                }
                return page(r, p, feed);
            }
            case "category/getBrands.do":
                return db.getJSONArray("brands");
            case "goods/getGoodsList.do": {
                String name = s(p, "name");
                BigDecimal min = money(s(p, "minPrice"));
                BigDecimal max = money(s(p, "maxPrice"));
                return page(r, p, list("goods", g -> g.getString("name").contains(name) || g.getString("title").contains(name))
                        .stream().filter(g -> match(g, "brandId", s(p, "brandId")) && match(g, "pCategoryId", s(p, "pCategoryId")) && match(g, "categoryId", s(p, "categoryId"))
                                && (min == null || g.getBigDecimal("salePrice").compareTo(min) >= 0) && (max == null || g.getBigDecimal("salePrice").compareTo(max) < 0))
                        .collect(Collectors.toList()));
            }
            case "goods/getGoodsById.do":
                return goods(id);
            case "mallOrder/directPay.do": {
                JSONObject u = user(p);
                need(!s(p, "addressId").isEmpty(), "请选择收货地址");
                JSONObject address = owned("addresses", s(p, "addressId"), u, "地址不存在");
                JSONObject goods = goods(s(p, "goodsId"));
                need(!"2".equals(goods.getString("type")), "预订商品请提交预订");
                JSONObject group = group(goods, s(p, "goodsSpecs"));
                int num = count(p);
                need(num <= group.getIntValue("remainStockKeeping"), "库存不足");
                group.put("remainStockKeeping", group.getIntValue("remainStockKeeping") - num);
                JSONObject o = new JSONObject().fluentPut("id", next("M")).fluentPut("userId", u.getString("id")).fluentPut("addressId", address.getString("id"))
                        .fluentPut("content", s(p, "content")).fluentPut("createDate", now()).fluentPut("orderState", "0");
                order(o, address, goods, group, num);
                db.getJSONArray("mallOrders").add(o);
                r.put("msg", "下单成功");
                return new JSONObject().fluentPut("payState", "2").fluentPut("payMoney", o.get("totalFeel")).fluentPut("orderId", o.getString("id"));
            }
            case "mallOrder/payOrder.do": {
                JSONObject o = owned("mallOrders", s(p, "orderId"), user(p), "订单不存在");
                need("0".equals(o.getString("orderState")), "订单状态已改变");
                String payType = s(p, "payType");
                need(payType.matches("[12]"), "请选择支付方式");
                o.put("payType", payType);
                // Both payment forms are built from fixed placeholder values (appid "wxstub", a
                // fixed partnerid, sign "STUB") rather than parameters signed with a merchant key,
                // as a live payment backend would return them. The app therefore gets strings it
                // can parse but that no payment service will accept, and the order's orderState
                // stays "0".
                String params = payType.equals("1")
                        ? new JSONObject().fluentPut("msg", new JSONObject().fluentPut("appid", "wxstub").fluentPut("partnerid", "1900000000")
                                .fluentPut("prepayid", "stub-" + o.getString("orderNumber")).fluentPut("package", "Sign=WXPay").fluentPut("noncestr", Long.toHexString(System.nanoTime()))
                                .fluentPut("timestamp", "" + System.currentTimeMillis() / 1000).fluentPut("sign", "STUB")).toJSONString()
                        : "app_id=stub&out_trade_no=" + o.getString("orderNumber") + "&total_amount=" + o.get("totalFeel") + "&sign=STUB";
                return new JSONObject().fluentPut("thirdPayParams", params);
            }
            case "mallOrder/getMallOrderList.do": {
                JSONObject u = user(p);
                String state = s(p, "orderState");
                return page(r, p, sorted(list("mallOrders", o -> is("userId", u.getString("id")).test(o) && (state.isEmpty() || state.equals(o.getString("orderState"))))));
            }
            case "mallOrder/getMallOrderById.do":
                return owned("mallOrders", id, user(p), "订单不存在");
            case "mallOrder/cancelMallOrder.do": {
                JSONObject o = owned("mallOrders", id, user(p), "订单不存在");
                need("0".equals(o.getString("orderState")), "当前订单状态不可取消");
                JSONObject line = o.getJSONArray("goods").getJSONObject(0);
                JSONObject group = group(goods(line.getString("goodsId")), line.getString("goodsSpecs"));
                group.put("remainStockKeeping", group.getIntValue("remainStockKeeping") + line.getIntValue("num"));
                state(o, "7");
                r.put("msg", "订单已取消");
                return null;
            }
            case "mallOrder/confirmMallOrder.do": {
                JSONObject o = owned("mallOrders", id, user(p), "订单不存在");
                need("4".equals(o.getString("orderState")), "当前订单状态不可确认收货");
                state(o, "5");
                r.put("msg", "确认收货成功");
                return null;
            }
            case "mallOrder/deleteMallOrder.do": {
                JSONObject o = owned("mallOrders", id, user(p), "订单不存在");
                need(o.getString("orderState").matches("[789]"), "当前订单状态不可删除");
                db.getJSONArray("mallOrders").remove(o);
                r.put("msg", "删除成功");
                return null;
            }
            case "mallOrder/getAddressList.do":
                return addresses(user(p));
            case "mallOrder/insertAddress.do":
            case "mallOrder/updateAddress.do": {
                JSONObject u = user(p);
                boolean insert = path.equals("mallOrder/insertAddress.do");
                JSONObject a = insert ? new JSONObject().fluentPut("id", next("A")).fluentPut("userId", u.getString("id")).fluentPut("createDate", now())
                        : owned("addresses", id, u, "地址不存在");
                need(!s(p, "linkMan").isEmpty(), "请输入收货人姓名");
                need(!s(p, "telephone").isEmpty(), "请输入联系电话");
                JSONObject edited = ((JSONObject) a.clone()).fluentPut("linkMan", s(p, "linkMan")).fluentPut("telephone", s(p, "telephone")).fluentPut("address", s(p, "address"))
                        .fluentPut("province", s(p, "province")).fluentPut("town", s(p, "town")).fluentPut("zone", s(p, "zone"))
                        .fluentPut("selected", s(p, "selected").equals("1") || insert && addresses(u).isEmpty() ? "1" : "0");
                area(edited);
                need(!s(p, "address").isEmpty(), "请填写详细地址");
                if (edited.getString("selected").equals("1")) {
                    for (JSONObject other : addresses(u)) {
                        other.put("selected", "0");
                    }
                }
                a.putAll(edited);
                if (insert) {
                    db.getJSONArray("addresses").add(a);
                }
                r.put("msg", insert ? "添加成功" : "修改成功");
                return null;
            }
            case "mallOrder/deleteAddress.do": {
                JSONObject u = user(p);
                JSONObject a = owned("addresses", id, u, "地址不存在");
                db.getJSONArray("addresses").remove(a);
                List<JSONObject> rest = addresses(u);
                if (a.getString("selected").equals("1") && !rest.isEmpty()) {
                    sorted(rest).get(0).put("selected", "1");
                }
                r.put("msg", "删除成功");
                return null;
            }
            case "business/ressAreaList.do":
                return db.getJSONArray("areas");
            case "preOrder/insertOrder.do": {
                JSONObject u = user(p);
                need(!s(p, "preUser").isEmpty(), "请输入姓名");
                need(!s(p, "preMobile").isEmpty(), "请输入手机号");
                JSONObject goods = goods(s(p, "goodsId"));
                need("2".equals(goods.getString("type")), "该商品不可预订");
                JSONObject o = new JSONObject().fluentPut("id", next("P")).fluentPut("userId", u.getString("id")).fluentPut("preUser", s(p, "preUser"))
                        .fluentPut("preMobile", s(p, "preMobile")).fluentPut("preDesc", s(p, "preDesc")).fluentPut("createDate", now());
                preOrder(o, goods, group(goods, s(p, "goodsSpecs")), count(p));
                db.getJSONArray("preOrders").add(o);
                r.put("msg", "预订成功");
                return new JSONObject().fluentPut("orderId", o.getString("id"));
            }
            case "preOrder/getPreOrderList.do":
                return page(r, p, sorted(list("preOrders", is("userId", user(p).getString("id")))));
            case "preOrder/getPreOrderById.do":
                return owned("preOrders", id, user(p), "预订不存在");
            case "mallOrder/getRewardOrderList.do": {
                JSONObject data = (JSONObject) db.getJSONObject("rewardStats").clone();
                long since = System.currentTimeMillis() - data.getIntValue("day") * DAY;
                data.put("personNum", list("rewards", w -> "2".equals(w.getString("rewardState")) && w.getLongValue("completeTime") >= since)
                        .stream().map(w -> w.getString("userId")).distinct().count());
                return data.fluentPut("rewards", page(r, p, sorted(list("rewards", is("userId", user(p).getString("id"))))));
            }
            case "out/insertOutMoney.do": {
                JSONObject u = user(p);
                JSONObject reward = owned("rewards", s(p, "rewardId"), u, "返现记录不存在");
                need("2".equals(reward.getString("rewardState")), "排队未完成，暂不可提现");
                need(reward.getString("approvalState").matches("2?"), "已申请提现");
                need(!s(p, "userName").isEmpty(), "请输入真实姓名");
                need(!s(p, "bankCard").isEmpty(), "请输入银行卡号");
                need(find("banks", is("value", s(p, "bankType"))) != null, "请选择开户行");
                need(!s(p, "mobile").isEmpty(), "请输入银行预留手机号");
                JSONObject w = new JSONObject().fluentPut("id", next("W")).fluentPut("userId", u.getString("id")).fluentPut("rewardId", reward.getString("id"))
                        .fluentPut("approvalState", "0").fluentPut("createDate", now());
                for (String key : new String[]{"bankType", "bankCard", "bankName", "userName", "mobile"}) {
                    w.put(key, s(p, key));
                }
                withdrawal(w, reward);
                db.getJSONArray("outMoney").add(w);
                reward.fluentPut("approvalState", "0").put("outMoneyId", w.getString("id"));
                r.put("msg", "提交成功，等待审核");
                return null;
            }
            case "out/getOutMoneyInfo.do":
                return new JSONObject().fluentPut("bankInfo", owned("outMoney", s(p, "outMoneyId"), user(p), "提现记录不存在"));
            case "out/getOutMoneyList.do":
                return page(r, p, sorted(list("outMoney", is("userId", user(p).getString("id")))));
            default:
                return NONE;
        }
    }

    // ---------------------------------------------------------------- business helpers

    private void order(JSONObject o, JSONObject address, JSONObject goods, JSONObject group, int num) {
        BigDecimal total = group.getBigDecimal("salePrice").multiply(BigDecimal.valueOf(num));
        JSONObject line = new JSONObject().fluentPut("goodsId", goods.getString("id")).fluentPut("name", goods.getString("name")).fluentPut("image", goods.getString("image"))
                .fluentPut("pCategoryName", goods.getString("pCategoryName")).fluentPut("goodsSpecs", group.getString("id")).fluentPut("goodsSpecsName", group.getString("name"))
                .fluentPut("salePrice", group.get("salePrice")).fluentPut("num", num).fluentPut("totalPrice", total).fluentPut("saleTotalPrice", total);
        o.fluentPut("goods", new JSONArray().fluentAdd(line)).fluentPut("num", num).fluentPut("totalFeel", total)
                .fluentPut("linkMan", address.getString("linkMan")).fluentPut("telephone", address.getString("telephone"))
                .fluentPut("address", address.getString("provinceName") + " " + address.getString("townName") + " " + address.getString("zoneName") + " " + address.getString("address"));
        for (String key : new String[]{"payType", "content", "expressName", "expressNo", "sendTime"}) {
            o.putIfAbsent(key, "");
        }
        o.put("orderNumber", number(o));
        state(o, o.getString("orderState"));
    }

    private void state(JSONObject o, String state) {
        String[] names = {"待付款", "", "待发货", "", "待收货", "已完成", "", "已取消", "已关闭", "已退款"};
        o.fluentPut("orderState", state).put("orderStateName", names[Integer.parseInt(state)]);
    }

    private void preOrder(JSONObject o, JSONObject goods, JSONObject group, int num) {
        o.fluentPut("goodsId", goods.getString("id")).fluentPut("name", goods.getString("name")).fluentPut("goodsImage", goods.getString("image"))
                .fluentPut("goodsSpecs", group.getString("id")).fluentPut("goodsSpecsName", group.getString("name")).fluentPut("salePrice", group.get("salePrice"))
                .fluentPut("price", group.get("price")).fluentPut("num", num).fluentPut("totalFeel", group.getBigDecimal("salePrice").multiply(BigDecimal.valueOf(num)))
                .fluentPut("preDate", goods.getString("preDate")).fluentPut("orderNumber", number(o));
    }

    private void withdrawal(JSONObject w, JSONObject reward) {
        String state = w.getString("approvalState");
        w.fluentPut("money", reward.get("charge")).fluentPut("title", "返现提现-" + reward.getJSONArray("goods").getJSONObject(0).getString("name"))
                .fluentPut("approvalStateName", state.equals("0") ? "申请中" : state.equals("1") ? "提现成功" : "提现失败")
                .put("bankTypeName", one("banks", is("value", w.getString("bankType")), "").getString("label"));
    }

    /** Checks the province/town/zone ids against the area tree and stores their names. */
    private void area(JSONObject a) {
        JSONObject node = new JSONObject().fluentPut("sub", db.getJSONArray("areas"));
        for (String level : new String[]{"province", "town", "zone"}) {
            JSONObject parent = node;
            node = null;
            for (Object o : parent.getJSONArray("sub") == null ? new JSONArray() : parent.getJSONArray("sub")) {
                if (((JSONObject) o).getString("id").equals(a.getString(level))) {
                    node = (JSONObject) o;
                }
            }
            need(node != null, "请选择省市区");
            a.put(level + "Name", node.getString("name"));
        }
    }

    private List<JSONObject> addresses(JSONObject u) {
        List<JSONObject> l = sorted(list("addresses", is("userId", u.getString("id"))));
        l.sort((a, b) -> b.getString("selected").compareTo(a.getString("selected")));
        return l;
    }

    private void code(String mobile, String type, String code) {
        String[] c = String.valueOf(codes.get(mobile + "/" + type)).split("/");
        need(c.length == 2 && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis(), "验证码错误或已过期");
        codes.remove(mobile + "/" + type);
    }

    private JSONObject user(Map<String, String> p) {
        JSONObject u = find("users", is("id", s(p, "userId")));
        need(u != null, "用户不存在");
        return u;
    }

    private JSONObject profile(JSONObject u, String... keys) {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.put(key, u.get(key));
        }
        return out;
    }

    private JSONObject goods(String id) {
        return one("goods", is("id", id), "商品不存在");
    }

    private JSONObject group(JSONObject goods, String id) {
        for (Object o : goods.getJSONObject("goodsSpecs").getJSONArray("goodsSpecGroups")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new Refused("请选择商品规格");
    }

    private int count(Map<String, String> p) {
        need(s(p, "num").matches("\\d{1,4}") && Integer.parseInt(s(p, "num")) > 0, "请选择购买数量");
        return Integer.parseInt(s(p, "num"));
    }

    private BigDecimal money(String value) {
        need(value.matches("(\\d+(\\.\\d+)?)?"), "价格参数错误");
        return value.isEmpty() ? null : new BigDecimal(value);
    }

    /** Puts totalPage into the reply and returns page pageNo (1-based) of pageSize items. */
    private JSONArray page(JSONObject r, Map<String, String> p, List<?> items) {
        need(s(p, "pageNo").matches("[1-9]\\d{0,3}") && s(p, "pageSize").matches("[1-9]\\d{0,2}"), "分页参数错误");
        int no = Integer.parseInt(s(p, "pageNo"));
        int size = Integer.parseInt(s(p, "pageSize"));
        r.put("totalPage", (items.size() + size - 1) / size);
        return new JSONArray(new ArrayList<>(items.subList(Math.min(items.size(), (no - 1) * size), Math.min(items.size(), no * size))));
    }

    // ---------------------------------------------------------------- data helpers

    private List<JSONObject> list(String name, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : db.getJSONArray(name)) {
            if (keep == null || keep.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private JSONObject find(String name, Predicate<JSONObject> keep) {
        List<JSONObject> l = list(name, keep);
        return l.isEmpty() ? null : l.get(0);
    }

    private JSONObject one(String name, Predicate<JSONObject> keep, String refusal) {
        JSONObject o = find(name, keep);
        need(o != null, refusal);
        return o;
    }

    private JSONObject owned(String name, String id, JSONObject u, String refusal) {
        return one(name, o -> id.equals(o.getString("id")) && u.getString("id").equals(o.getString("userId")), refusal);
    }

    private static Predicate<JSONObject> is(String key, String value) {
        return o -> value.equals(o.getString(key));
    }

    private static boolean match(JSONObject o, String key, String value) {
        return value.isEmpty() || value.equals(o.getString(key));
    }

    /** Newest first: createDate, then id, descending. */
    private static List<JSONObject> sorted(List<JSONObject> l) {
        l.sort((a, b) -> (b.getString("createDate") + b.getString("id")).compareTo(a.getString("createDate") + a.getString("id")));
        return l;
    }

    private static String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static void need(boolean ok, String refusal) {
        if (!ok) {
            throw new Refused(refusal);
        }
    }

    private String next(String prefix) {
        return prefix + (++seq);
    }

    private static String number(JSONObject o) {
        return o.getString("createDate").replaceAll("\\D", "") + o.getString("id").replaceAll("\\D", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }
}
