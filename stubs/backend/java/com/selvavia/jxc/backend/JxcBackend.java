/*
 * Each POST runs through dispatch: parts() splits the body into named parts, and the "jsonstr"
 * text is parsed leniently, so a JSON string that itself holds JSON is unwrapped and bad text
 * becomes an empty object. The obj is then decrypted with the chosen key, retried with the fixed
 * key when that gives empty text, and handle sends the last path segment to one method that reads
 * or changes the BackendStore's live JSON arrays. The fields out, token, session and parts are set
 * at the start of each synchronized dispatch, so user(), saveFile() and page() work only while a
 * request is being answered; page() also writes its paging info into out's reserved. A Failure
 * thrown in a handler becomes resultCode 1 with a single ErrorInfo, and an unknown name gives an
 * unencrypted 404.
 */
package com.selvavia.jxc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.RequestBase;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.utils.DataCipher;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the JXC app's server, which can't be had (test class path only; the app never
 * contains it). A MockWebServer on 127.0.0.1 whose dispatcher speaks the app's envelope: the
 * "jsonstr" form field or multipart part holds a RequestBase whose "obj" is encrypted with the
 * app's DataCipher, and every answer is a ResponseBase encrypted the same way. Paths ending in
 * appLogin, appWxLogin or "Plain" use the fixed key; the others use the key recorded for the
 * token at login (the fixed key without a session). A token replaced by a later login of the
 * same user gets the raw body "333000". State is in a BackendStore, seeded from
 * jxc-backend-seed.json. A GET of a path under /i/m/ fetches a file kept here (an upload, or the
 * report image appCreateReportImg draws). Payment answers unpaid: appPay builds the WeChat pay
 * request, and the order stays unpaid. The WeChat code exchange is not rebuilt: a code stands for
 * unionid "wx_" + code.
 */
public class JxcBackend extends Dispatcher {

    private static final String FIXED_KEY = "YOUR_KEY";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final BackendStore store = new BackendStore();

    // The request being answered (dispatch is synchronized).
    private ResponseBase out;
    private String token;
    private BackendStore.Session session;
    private Map<String, Part> parts;

    private static final class Part {
        String filename;
        byte[] bytes;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public JxcBackend() {
        server.setDispatcher(this);
    }

    /** Starts the server on 127.0.0.1 and returns the app's base URL on it (".../i/m/"). */
    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/i/m/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public BackendStore store() {
        return store;
    }

    /** The SMS code the phone would have received, or null. */
    public synchronized String smsCode(String phone) {
        return store.smsCode(phone);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if ("GET".equals(request.getMethod())) {
            return file(path.substring(path.indexOf("/i/m/") + 5));
        }
        parts = parts(request);
        Part jsonstr = parts.get("jsonstr");
        JsonElement envelope = parseLenient(jsonstr == null ? "" : new String(jsonstr.bytes, StandardCharsets.UTF_8));
        RequestBase base = envelope.isJsonObject() ? gson.fromJson(envelope, RequestBase.class) : new RequestBase();
        token = base.getToken();
        session = store.session(token);
        if (session != null && session.replaced) {
            return new MockResponse().setBody("333000");
        }
        boolean fixed = name.endsWith("appLogin") || name.endsWith("appWxLogin") || name.endsWith("Plain");
        String key = fixed || session == null ? FIXED_KEY : session.deskey;
        out = new ResponseBase();
        try {
            JsonObject in;
            if (base.getObj() == null) {
                in = envelope.isJsonObject() ? envelope.getAsJsonObject() : new JsonObject();
            } else {
                String plain = DataCipher.decrypt(base.getObj(), key);
                if (plain.isEmpty() && !FIXED_KEY.equals(key)) {
                    plain = DataCipher.decrypt(base.getObj(), FIXED_KEY);
                }
                if (plain.isEmpty()) {
                    throw new Failure(400, "请求数据解密失败");
                }
                in = JsonParser.parseString(plain).getAsJsonObject();
            }
            JsonElement obj = handle(name, in);
            if (obj == null) {
                return new MockResponse().setResponseCode(404);
            }
            out.setObj(obj);
        } catch (Failure f) {
            out.setResultCode(1);
            ResponseBase.ErrorInfo info = new ResponseBase.ErrorInfo();
            info.setErrorCode(f.code);
            info.setErrorMsg(f.getMessage());
            out.setErrorInfos(Collections.singletonList(info));
        }
        return new MockResponse().setHeader("Content-Type", "text/plain;charset=UTF-8")
                .setBody(DataCipher.encrypt(gson.toJson(out), key));
    }

    /** The answer's obj for one endpoint, or null for an unknown path. */
    private JsonElement handle(String name, JsonObject in) {
        switch (name) {
            // UserService
            case "appLogin": return login(in);
            case "appWxLogin": return wxLogin(in);
            case "wxBindPlain": return wxBind(in);
            case "registerPlain":
            case "register2Plain": return register(in);
            case "appLoadLoginInfo": return userJson(user(), token);
            case "realNameStatus": return realNameStatus();
            case "realName": return realName(in);
            case "sendVerifyByPhonePlain": return sendVerifyByPhone(in);
            case "sendVerifyByUsernamePlain": return sendVerifyByUsername(in);
            case "resetPasswordPlain": return resetPassword(in);
            case "modifyPassword": return modifyPassword(in);
            case "loadDeptInfo": return deptJson(dept());
            case "deptInfoSubmit": return deptInfoSubmit(in);
            case "appUploadHeadPhoto": return uploadHeadPhoto();
            // AppService
            case "appCheckVersionPlain": return store.object("version");
            // MainService
            case "appFunctionListPlain": return menus(in);
            case "mePageFunctionList": return categoricalMenus(in);
            case "requestFirstScrollPlain": return store.list("scrolls");
            case "requestNewsBsData": return badges();
            case "uploadToken": return uploadToken(in);
            case "pushOpenMessageList": return pushOpenMessages();
            case "pushMessageList": return page(newestFirst(mine("push"), "creeatedate"), in);
            case "parseQrcode": return parseQrcode(in);
            case "appJxcNewsList": return news(str(in, "type"), str(in, "keyword"), in);
            case "staticHtmlListPlain": return news(str(in, "objid"), str(in, "username"), in);
            case "appJxcArticleList": return articles(in);
            case "topicArticleListPlain": return topic(in);
            case "appCreateReportImg": return reportImage(in);
            case "queryStatePlain": return choices(store.object("cities"));
            case "queryCityPlain": return choices(child(store.object("cities"), str(in, "objid")));
            case "queryAdrangePlain": return choices(child(child(store.object("cities"), str(in, "objid")), str(in, "username")));
            case "queryTianqi": return weather(in);
            case "appRichengList": return page(newestFirst(mine("richeng"), "recordtime"), in);
            case "appRichengEdit": return richeng(str(in, "objid"));
            case "appSaveRicheng": return saveRicheng(in);
            case "appDeliveryList": return deliveries(in);
            case "appQueryGoods": return queryGoods(in);
            case "appSubmitGoods": return submitGoods(in);
            case "appGoodsList": return goodsList(in, false);
            case "appQueryOuttimeLimit": return goodsList(in, true);
            case "appQueryBuhuo": return buhuo();
            case "appQueryRequestHistory": return requestHistory(in);
            case "appQueryDept": return depts(in);
            case "appQueryDeptPerson": return persons(in);
            // OrderService
            case "appPay": return pay(in);
            case "appGiftList": return gifts(in);
            case "appGiftConfirm": return confirmGifts(in);
            case "appOrderList": return page(newestFirst(mine("orders"), "createdate"), in);
            default: return null;
        }
    }

    // ---- accounts

    private JsonElement login(JsonObject in) {
        JsonObject user = account(str(in, "username"));
        if (user == null || !str(user, "password").equals(str(in, "password"))) {
            throw new Failure(1001, "用户名或密码错误");
        }
        return startSession(user, in);
    }

    private JsonElement wxLogin(JsonObject in) {
        if (str(in, "code").isEmpty()) {
            throw new Failure(1002, "微信授权失败");
        }
        String unionid = "wx_" + str(in, "code");
        JsonObject user = store.find("users", "unionid", unionid);
        if (user != null) {
            return startSession(user, in);
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("unionid", unionid);
        bind.addProperty("needbinding", 1);
        return bind;
    }

    private JsonElement wxBind(JsonObject in) {
        JsonObject user = account(str(in, "username"));
        if (user == null || !str(user, "password").equals(str(in, "password"))) {
            throw new Failure(1001, "用户名或密码错误");
        }
        if (str(in, "unionid").isEmpty()) {
            throw new Failure(1002, "微信授权失败");
        }
        user.addProperty("unionid", str(in, "unionid"));
        return startSession(user, in);
    }

    private JsonElement register(JsonObject in) {
        String phone = str(in, "phoneno");
        if (!store.checkSms(phone, str(in, "smscode"))) {
            throw new Failure(1003, "验证码错误");
        }
        if (account(phone) != null) {
            throw new Failure(1004, "该手机号已注册");
        }
        if (str(in, "password").isEmpty()) {
            throw new Failure(1005, "请输入密码");
        }
        JsonObject inviter = store.find("users", "userid", str(in, "upuserid"));
        JsonObject user = new JsonObject();
        user.addProperty("userid", store.newId("u"));
        user.addProperty("username", phone);
        user.addProperty("password", str(in, "password"));
        user.addProperty("mobile", phone);
        user.addProperty("cnname", str(in, "name").isEmpty() ? phone : str(in, "name"));
        user.addProperty("realname", str(in, "name"));
        user.addProperty("idcardno", str(in, "idcardno"));
        user.addProperty("usertype", 1);
        user.addProperty("deptid", inviter == null ? "" : str(inviter, "deptid"));
        user.addProperty("upuserid", str(in, "upuserid"));
        user.addProperty("src", str(in, "src"));
        user.addProperty("srcid", str(in, "srcid"));
        user.addProperty("headurl", "");
        store.list("users").add(user);
        return startSession(user, in);
    }

    private JsonElement startSession(JsonObject user, JsonObject in) {
        String token = store.login(user, str(in, "deskey"));
        JsonObject device = new JsonObject();
        for (String field : new String[]{"jgclientid", "pushdevicetype", "maindeviceid"}) {
            device.addProperty(field, str(in, field));
        }
        store.saveDevice(str(user, "userid"), device);
        return userJson(user, token);
    }

    private JsonElement realNameStatus() {
        JsonObject user = user();
        JsonObject status = new JsonObject();
        status.addProperty("realname", str(user, "realname"));
        status.addProperty("phoneno", str(user, "mobile"));
        status.addProperty("idcardno", str(user, "idcardno"));
        status.addProperty("hasphoneno", str(user, "mobile").isEmpty() ? "0" : "1");
        status.addProperty("hasidcardno", str(user, "idcardno").isEmpty() ? "0" : "1");
        return status;
    }

    private JsonElement realName(JsonObject in) {
        JsonObject user = user();
        // The phone on record is verified already (the app then locks it and sends no code).
        boolean verified = !str(user, "mobile").isEmpty() && str(user, "mobile").equals(str(in, "phoneno"));
        if (!verified && !store.checkSms(str(in, "phoneno"), str(in, "smscode"))) {
            throw new Failure(1003, "验证码错误");
        }
        if (str(in, "name").isEmpty() || str(in, "idcardno").isEmpty()) {
            throw new Failure(1006, "请输入姓名和身份证号");
        }
        user.addProperty("mobile", str(in, "phoneno"));
        user.addProperty("realname", str(in, "name"));
        user.addProperty("idcardno", str(in, "idcardno"));
        return new JsonObject();
    }

    private JsonElement sendVerifyByPhone(JsonObject in) {
        String phone = str(in, "objid");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(1007, "请输入正确的手机号");
        }
        store.sendSms(phone);
        return new JsonObject();
    }

    private JsonElement sendVerifyByUsername(JsonObject in) {
        JsonObject user = account(str(in, "username"));
        if (user == null || str(user, "mobile").isEmpty()) {
            throw new Failure(1008, "用户不存在或未绑定手机号");
        }
        store.sendSms(str(user, "mobile"));
        return new JsonObject();
    }

    private JsonElement resetPassword(JsonObject in) {
        JsonObject user = account(str(in, "username"));
        if (user == null || !store.checkSms(str(user, "mobile"), str(in, "smscode"))) {
            throw new Failure(1003, "验证码错误");
        }
        return setPassword(user, str(in, "password"));
    }

    private JsonElement modifyPassword(JsonObject in) {
        return setPassword(user(), str(in, "password"));
    }

    private JsonElement setPassword(JsonObject user, String password) {
        if (password.isEmpty()) {
            throw new Failure(1005, "请输入密码");
        }
        user.addProperty("password", password);
        return new JsonObject();
    }

    private JsonElement deptInfoSubmit(JsonObject in) {
        JsonObject dept = dept();
        JsonElement request = parseLenient(str(in, "objid"));
        String deptname = request.isJsonObject() ? str(request.getAsJsonObject(), "deptname") : "";
        if (!deptname.isEmpty()) {
            dept.addProperty("name", deptname);
        }
        String logo = saveFile("dept/" + str(dept, "objid"));
        if (logo != null) {
            dept.addProperty("logo", logo);
        }
        return deptJson(dept);
    }

    private JsonElement uploadHeadPhoto() {
        JsonObject user = user();
        String url = saveFile("head/" + str(user, "userid"));
        if (url == null) {
            throw new Failure(1009, "未收到图片");
        }
        user.addProperty("headurl", url);
        JsonObject result = new JsonObject();
        result.addProperty("url", url);
        return result;
    }

    // ---- menus, news, messages

    private List<JsonObject> menuList(JsonObject in) {
        String domain = str(in, "fundomain");
        String phonetype = str(in, "phonetype");
        return store.where("menus", m -> str(m, "fundomain").equals(domain)
                && (phonetype.isEmpty() || str(m, "phonetype").equals(phonetype)));
    }

    private JsonElement menus(JsonObject in) {
        JsonArray result = new JsonArray();
        for (JsonObject menu : menuList(in)) {
            result.add(copy(menu, "group"));
        }
        return result;
    }

    /** The menus of the domain in their groups: [{name, data: [menu, ...]}]. */
    private JsonElement categoricalMenus(JsonObject in) {
        user();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject menu : menuList(in)) {
            groups.computeIfAbsent(str(menu, "group"), g -> new JsonArray()).add(copy(menu, "group"));
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", group.getKey());
            o.add("data", group.getValue());
            result.add(o);
        }
        return result;
    }

    /** Unread counts per menu (sign = funcode-sucaitypeid, page = the menu's domain). */
    private JsonElement badges() {
        user();
        JsonArray result = new JsonArray();
        for (JsonObject menu : store.where("menus", m -> !str(m, "sucaitypeid").isEmpty())) {
            String type = str(menu, "sucaitypeid");
            int ct;
            if ("delivery".equals(str(menu, "funcode"))) {
                ct = store.where("deliveries", d -> type.equals(str(d, "type")) && "0".equals(str(d, "status"))).size();
            } else if ("goods".equals(str(menu, "funcode")) && "26".equals(type)) {
                ct = store.where("requests", r -> "0".equals(str(r, "status"))).size();
            } else {
                continue;
            }
            JsonObject badge = new JsonObject();
            badge.addProperty("sign", str(menu, "funcode") + "-" + type);
            badge.addProperty("ct", ct);
            badge.addProperty("page", Integer.parseInt(str(menu, "fundomain")));
            result.add(badge);
        }
        return result;
    }

    private JsonElement uploadToken(JsonObject in) {
        store.saveDevice(str(user(), "userid"), in);
        return new JsonObject();
    }

    /** The messages not shown yet; they count as shown from now on. */
    private JsonElement pushOpenMessages() {
        JsonArray result = new JsonArray();
        for (JsonObject message : mine("push")) {
            if ("0".equals(str(message, "hassend"))) {
                message.addProperty("hassend", "1");
                message.addProperty("changetime", now());
                result.add(message);
            }
        }
        return result;
    }

    private JsonElement news(String type, String keyword, JsonObject in) {
        return page(store.where("news", n -> (type.isEmpty() || type.equals(str(n, "type")))
                && matches(n, keyword, "title", "desc")), in);
    }

    private JsonElement articles(JsonObject in) {
        user();
        String type = str(in, "objid");
        String keyword = str(in, "username");
        return page(store.where("articles", a -> (type.isEmpty() || type.equals(str(a, "type")))
                && matches(a, keyword, "title", "note")), in);
    }

    private JsonElement topic(JsonObject in) {
        JsonObject topic = store.find("topics", "objid", str(in, "objid"));
        if (topic == null) {
            throw new Failure(1010, "专题不存在");
        }
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement id : topic.getAsJsonArray("articles")) {
            articles.add(store.find("articles", "objid", id.getAsString()));
        }
        JsonObject result = copy(topic, "articles");
        result.add("data", page(articles, in));
        return result;
    }

    private JsonElement parseQrcode(JsonObject in) {
        user();
        String code = str(in, "qrcode");
        JsonObject result = new JsonObject();
        JsonObject delivery = store.find("deliveries", "objid", code);
        if (delivery == null) {
            delivery = store.find("deliveries", "thirdcode", code);
        }
        JsonObject goods = store.find("goods", "objid", code);
        JsonObject found = delivery != null ? delivery : goods;
        if (found == null) {
            throw new Failure(1011, "无法识别的二维码：" + code);
        }
        result.addProperty("type", str(in, "type"));
        result.addProperty("kind", delivery != null ? "delivery" : "goods");
        result.addProperty("objid", str(found, "objid"));
        result.addProperty("title", str(found, "title"));
        result.addProperty("url", str(found, "url"));
        return result;
    }

    private JsonElement reportImage(JsonObject in) {
        user();
        String id = str(in, "objid");
        JsonObject record = store.find("orders", "objid", id);
        if (record == null) {
            record = store.find("deliveries", "objid", id);
        }
        if (record == null) {
            throw new Failure(1012, "记录不存在");
        }
        record.addProperty("reportimgurl", "report/" + id + ".png");
        store.saveUpload(str(record, "reportimgurl"), reportPng(record));
        JsonObject result = new JsonObject();
        result.addProperty("reportimgurl", str(record, "reportimgurl"));
        return result;
    }

    // ---- places and schedules

    private static JsonArray choices(JsonElement level) {
        JsonArray result = new JsonArray();
        List<String> names = new ArrayList<>();
        if (level != null && level.isJsonObject()) {
            names.addAll(level.getAsJsonObject().keySet());
        } else if (level != null) {
            for (JsonElement name : level.getAsJsonArray()) {
                names.add(name.getAsString());
            }
        }
        for (String name : names) {
            JsonObject choice = new JsonObject();
            choice.addProperty("key", name);
            choice.addProperty("value", name);
            result.add(choice);
        }
        return result;
    }

    private static JsonElement child(JsonElement level, String name) {
        return level != null && level.isJsonObject() ? level.getAsJsonObject().get(name) : null;
    }

    private JsonElement weather(JsonObject in) {
        user();
        JsonElement weather = store.object("weather").get(str(in, "objid"));
        if (weather == null) {
            throw new Failure(1013, "暂无该城市天气");
        }
        return weather;
    }

    private JsonObject richeng(String id) {
        String userid = str(user(), "userid");
        JsonObject record = store.find("richeng", "objid", id);
        if (record == null || !userid.equals(str(record, "userid"))) {
            throw new Failure(1014, "日程不存在");
        }
        return record;
    }

    private JsonElement saveRicheng(JsonObject in) {
        String userid = str(user(), "userid");
        if (str(in, "content").isEmpty()) {
            throw new Failure(1015, "请输入日程内容");
        }
        JsonObject record;
        if (str(in, "objid").isEmpty()) {
            record = new JsonObject();
            record.addProperty("objid", store.newId("s"));
            store.list("richeng").add(record);
        } else {
            record = richeng(str(in, "objid"));
        }
        for (Map.Entry<String, JsonElement> field : in.entrySet()) {
            if (!"objid".equals(field.getKey())) {
                record.add(field.getKey(), field.getValue());
            }
        }
        record.addProperty("userid", userid);
        if (str(record, "title").isEmpty()) {
            String content = str(record, "content");
            record.addProperty("title", content.length() > 20 ? content.substring(0, 20) : content);
        }
        String image = saveFile("richeng/" + str(record, "objid"));
        if (image != null) {
            record.addProperty("images", image);
        }
        return copy(record, "userid");
    }

    // ---- goods, requests and deliveries

    private JsonElement deliveries(JsonObject in) {
        user();
        String type = str(in, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : newestFirst(store.where("deliveries", d -> (type.isEmpty() || type.equals(str(d, "type")))
                && matches(d, str(in, "keyword"), "title", "address", "thirdcode", "thirdname")), "createtime")) {
            JsonObject row = copy(d, "lines");
            row.addProperty("ct", String.valueOf(total(d)));
            rows.add(row);
        }
        return page(rows, in);
    }

    /** "A-B" with objid: the goods on that delivery, or on the dept's open request of type A; else the catalogue, without stock counts (a picked goods starts at 1). */
    private JsonElement queryGoods(JsonObject in) {
        user();
        String type = str(in, "type");
        JsonArray result = new JsonArray();
        if (type.contains("-")) {
            JsonObject record = store.find("deliveries", "objid", str(in, "objid"));
            if (record == null) {
                record = openRequest(str(in, "objid"), type.substring(0, type.indexOf('-')));
            }
            if (record != null) {
                for (JsonElement line : record.getAsJsonArray("lines")) {
                    result.add(goodsLine(line.getAsJsonObject()));
                }
            }
            return result;
        }
        for (JsonObject goods : store.where("goods", g -> inCategory(g, type))) {
            result.add(copy(goods, "types", "expiredays", "ct"));
        }
        return result;
    }

    /**
     * Sets the goods of a delivery (objid names one; a return leaves the counts kept, maybe none),
     * else of the dept's open request of this type.
     */
    private JsonElement submitGoods(JsonObject in) {
        JsonObject user = user();
        JsonObject result = new JsonObject();
        JsonArray lines = new JsonArray();
        JsonArray list = in.has("list") && in.get("list").isJsonArray() ? in.getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            if (store.find("goods", "objid", str(item, "id")) == null) {
                return submitResult(result, "1", "", "商品不存在：" + str(item, "id"));
            }
            if (item.get("ct").getAsInt() < 0) {
                return submitResult(result, "1", "", "数量不能小于0");
            }
            if (item.get("ct").getAsInt() > 0) {
                lines.add(item);
            }
        }
        JsonObject record = store.find("deliveries", "objid", str(in, "objid"));
        if (lines.size() == 0 && record == null) {
            return submitResult(result, "1", "", "未选择商品");
        }
        if (record == null) {
            JsonObject dept = store.find("depts", "objid", str(in, "objid"));
            if (dept == null) {
                dept = dept();
            }
            record = openRequest(str(dept, "objid"), str(in, "type"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("objid", store.newId("r"));
                record.addProperty("tradeno", "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                        + store.list("requests").size());
                record.addProperty("type", str(in, "type"));
                record.addProperty("title", str(dept, "name") + "要货");
                record.addProperty("deptid", str(dept, "objid"));
                record.addProperty("deptname", str(dept, "name"));
                record.addProperty("status", "0");
                record.addProperty("createtime", now());
                store.list("requests").add(record);
            }
            record.addProperty("userid", str(user, "userid"));
            record.addProperty("recpersonid", str(in, "recpersonid"));
        }
        record.add("lines", lines);
        record.addProperty("updatetime", now());
        return submitResult(result, "0", str(record, "objid"), "提交成功");
    }

    private static JsonObject submitResult(JsonObject result, String rt, String objid, String msg) {
        result.addProperty("rt", rt);
        result.addProperty("objid", objid);
        result.addProperty("msg", msg);
        return result;
    }

    /** The catalogue of a category; with expiring, only what expires within 30 days, soonest first. */
    private JsonElement goodsList(JsonObject in, boolean expiring) {
        user();
        String limit = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : store.where("goods", g -> inCategory(g, str(in, "type"))
                && matches(g, str(in, "keyword"), "title", "fullpy", "shortpy", "producter")
                && (!expiring || str(g, "expire").compareTo(limit) <= 0))) {
            rows.add(copy(goods, "types", "expiredays"));
        }
        if (expiring) {
            rows.sort(Comparator.comparing(g -> str(g, "expire")));
        }
        return page(rows, in);
    }

    /** The goods of every open request, with the requesting dept. */
    private JsonElement buhuo() {
        user();
        JsonArray result = new JsonArray();
        for (JsonObject request : store.where("requests", r -> "0".equals(str(r, "status")))) {
            for (JsonElement line : request.getAsJsonArray("lines")) {
                JsonObject row = goodsLine(line.getAsJsonObject());
                row.addProperty("deptid", str(request, "deptid"));
                row.addProperty("deptname", str(request, "deptname"));
                row.addProperty("createtime", str(request, "createtime"));
                result.add(row);
            }
        }
        return result;
    }

    private JsonElement requestHistory(JsonObject in) {
        String keyword = str(in, "keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject request : newestFirst(mine("requests"), "createtime")) {
            JsonArray datas = new JsonArray();
            boolean hit = matches(request, keyword, "tradeno", "title");
            for (JsonElement line : request.getAsJsonArray("lines")) {
                JsonObject goods = goodsLine(line.getAsJsonObject());
                hit |= matches(goods, keyword, "title");
                datas.add(goods);
            }
            if (hit) {
                JsonObject row = copy(request, "lines", "userid");
                row.addProperty("ct", String.valueOf(total(request)));
                row.add("datas", datas);
                rows.add(row);
            }
        }
        return page(rows, in);
    }

    private JsonElement depts(JsonObject in) {
        user();
        JsonArray result = new JsonArray();
        for (JsonObject dept : store.where("depts", d -> !str(d, "objid").equals(str(in, "sdeptid")))) {
            result.add(personJson(dept));
        }
        return result;
    }

    private JsonElement persons(JsonObject in) {
        user();
        if (str(in, "rdeptid").isEmpty()) {
            throw new Failure(1016, "请先选择机构");
        }
        JsonArray result = new JsonArray();
        for (JsonObject person : store.where("persons", p -> str(p, "deptid").equals(str(in, "rdeptid")))) {
            result.add(personJson(person));
        }
        return result;
    }

    // ---- orders and gifts

    private JsonElement pay(JsonObject in) {
        String userid = str(user(), "userid");
        JsonObject order = store.find("orders", "objid", str(in, "objid"));
        if (order == null) {
            order = store.find("orders", "orderno", str(in, "orderno"));
        }
        if (order == null || !userid.equals(str(order, "userid"))) {
            throw new Failure(1017, "订单不存在");
        }
        if ("1".equals(str(order, "paystatus"))) {
            throw new Failure(1018, "订单已支付");
        }
        // The WeChat pay request for this order; no payment ever completes here, so it stays unpaid.
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", str(store.object("pay"), "appid"));
        pay.put("partnerid", str(store.object("pay"), "partnerid"));
        pay.put("prepayid", "wx" + str(order, "orderno") + System.currentTimeMillis());
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        pay.put("sign", md5(pay.toString()));
        double amount = order.get("premium").getAsDouble() * order.get("quantity").getAsInt() * order.get("discount").getAsDouble();
        JsonObject result = new JsonObject();
        result.addProperty("objid", str(order, "objid"));
        result.addProperty("orderno", str(order, "orderno"));
        result.addProperty("amount", amount);
        result.addProperty("paydata", gson.toJson(pay));
        result.addProperty("type", str(in, "type"));
        return result;
    }

    /** The gifts not taken out yet, filtered by the fields given. */
    private JsonElement gifts(JsonObject in) {
        return page(newestFirst(claimable(in), "createdate"), in);
    }

    private List<JsonObject> claimable(JsonObject in) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = str(in, "objids").isEmpty() ? null : Arrays.asList(str(in, "objids").split(","));
        for (JsonObject gift : mine("gifts")) {
            if (!"1".equals(str(gift, "istackout")) && (ids == null || ids.contains(str(gift, "objid")))
                    && matches(gift, str(in, "policyno"), "policyno")
                    && str(gift, "createdate").compareTo(str(in, "starttime")) >= 0
                    && (str(in, "endtime").isEmpty() || str(gift, "createdate").compareTo(str(in, "endtime") + "~") <= 0)
                    && (str(in, "desttype").isEmpty() || str(in, "desttype").equals(str(gift, "desttype")))
                    && (str(in, "givestatus").isEmpty() || str(in, "givestatus").equals(str(gift, "givestatus")))) {
                rows.add(gift);
            }
        }
        return rows;
    }

    private JsonElement confirmGifts(JsonObject in) {
        List<JsonObject> gifts = claimable(in);
        if (gifts.isEmpty()) {
            throw new Failure(1019, "没有待领取的红包");
        }
        double sum = 0;
        for (JsonObject gift : gifts) {
            gift.addProperty("istackout", "1");
            gift.addProperty("givestatus", "1");
            gift.addProperty("tackouttime", now());
            sum += gift.get("givemoney").getAsDouble();
        }
        JsonObject result = new JsonObject();
        result.addProperty("tips", String.format(Locale.CHINA, "已领取%d个红包，共%.2f元", gifts.size(), sum));
        return result;
    }

    // ---- helpers

    private JsonObject user() {
        if (session == null) {
            throw new Failure(401, "请先登录");
        }
        return store.find("users", "userid", session.userid);
    }

    private JsonObject account(String name) {
        JsonObject user = store.find("users", "username", name);
        return user != null ? user : store.find("users", "mobile", name);
    }

    private JsonObject dept() {
        JsonObject dept = store.find("depts", "objid", str(user(), "deptid"));
        if (dept == null) {
            throw new Failure(1020, "未加入机构");
        }
        return dept;
    }

    private JsonObject openRequest(String deptid, String type) {
        List<JsonObject> open = store.where("requests", r -> "0".equals(str(r, "status"))
                && deptid.equals(str(r, "deptid")) && type.equals(str(r, "type")));
        return open.isEmpty() ? null : open.get(0);
    }

    private List<JsonObject> mine(String name) {
        String userid = str(user(), "userid");
        return store.where(name, o -> userid.equals(str(o, "userid")));
    }

    private JsonObject goodsLine(JsonObject line) {
        JsonObject goods = copy(store.find("goods", "objid", str(line, "id")), "types", "expiredays");
        goods.addProperty("ct", String.valueOf(line.get("ct").getAsInt()));
        return goods;
    }

    private static int total(JsonObject record) {
        int total = 0;
        for (JsonElement line : record.getAsJsonArray("lines")) {
            total += line.getAsJsonObject().get("ct").getAsInt();
        }
        return total;
    }

    private static boolean inCategory(JsonObject goods, String type) {
        if (type.isEmpty()) {
            return true;
        }
        for (JsonElement t : goods.getAsJsonArray("types")) {
            if (type.equals(t.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject userJson(JsonObject user, String token) {
        JsonObject result = copy(user, "password", "deptid", "realname", "idcardno", "upuserid", "src", "srcid");
        result.addProperty("token", token);
        result.addProperty("needbinding", 0);
        return result;
    }

    private static JsonObject deptJson(JsonObject dept) {
        return copy(dept, "address", "phoneno");
    }

    private static JsonObject personJson(JsonObject o) {
        JsonObject result = new JsonObject();
        for (String field : new String[]{"objid", "name", "address", "phoneno"}) {
            result.addProperty(field, str(o, field));
        }
        return result;
    }

    /** One page of rows as the request's "reserved" asks (page 1 when empty), with the true total in the answer's reserved. */
    private JsonArray page(List<JsonObject> rows, JsonObject in) {
        Page want = str(in, "reserved").isEmpty() ? new Page() : gson.fromJson(str(in, "reserved"), Page.class);
        int size = want.getSize() > 0 ? want.getSize() : 20;
        int index = Math.max(1, want.getIndex());
        Page page = new Page();
        page.setCount(rows.size());
        page.setIndex(index);
        page.setSize(size);
        page.setIslast(index * size >= rows.size());
        out.setReserved(gson.toJson(page));
        JsonArray result = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, field)).reversed());
        return rows;
    }

    private static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (str(o, field).toLowerCase(Locale.CHINA).contains(keyword.toLowerCase(Locale.CHINA))) {
                return true;
            }
        }
        return false;
    }

    /** A file kept here (an upload or a report image), as a GET of its path under /i/m/ fetches it. */
    private MockResponse file(String path) {
        byte[] bytes = store.upload(path);
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream")
                .setBody(new Buffer().write(bytes));
    }

    /** A record's report as an image: a PNG with a coloured header band over a white page, showing its title and number. */
    private static byte[] reportPng(JsonObject record) {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, image.getWidth(), 64);
        g.setColor(Color.WHITE);
        g.drawString(record.has("orderno") ? str(record, "productname") : str(record, "title"), 12, 38);
        g.setColor(Color.BLACK);
        g.drawString(record.has("orderno") ? str(record, "orderno") : str(record, "objid"), 12, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Keeps an uploaded "file" part under folder/name; returns its path, or null without a file. */
    private String saveFile(String folder) {
        Part file = parts.get("file");
        if (file == null || file.filename == null) {
            return null;
        }
        String path = folder + "/" + file.filename;
        store.saveUpload(path, file.bytes);
        return path;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject result = o.deepCopy();
        for (String field : drop) {
            result.remove(field);
        }
        return result;
    }

    private static JsonElement parseLenient(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The form fields or multipart parts of the body; any other body is taken as the "jsonstr" itself. */
    private static Map<String, Part> parts(RecordedRequest request) {
        Map<String, Part> result = new HashMap<>();
        byte[] body = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type") == null ? "" : request.getHeader("Content-Type");
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String section : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = section.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(head < 0 ? "" : section.substring(0, head));
                if (name.find()) {
                    Part part = new Part();
                    part.bytes = section.substring(head + 4, section.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    part.filename = name.group(2) == null ? null
                            : new String(name.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    result.put(name.group(1), part);
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    Part part = new Part();
                    part.bytes = decode(pair.substring(eq + 1)).getBytes(StandardCharsets.UTF_8);
                    result.put(decode(pair.substring(0, eq)), part);
                }
            }
        } else {
            Part part = new Part();
            part.bytes = body;
            result.put("jsonstr", part);
        }
        return result;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
