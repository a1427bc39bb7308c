package com.selvavia.jxc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The state of the backend stand-in (JxcBackend, which stands in for the app's server): users,
 * company data, goods, records, sessions and SMS codes, in memory, seeded from
 * jxc-backend-seed.json on the test class path. A new store starts from the seed again.
 */
public final class BackendStore {

    /** One issued token: its user and the DES key the client sent at login. */
    static final class Session {
        final String userid;
        final String deskey;
        boolean replaced;

        Session(String userid, String deskey) {
            this.userid = userid;
            this.deskey = deskey;
        }
    }

    private final JsonObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    BackendStore() {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendStore.class.getResourceAsStream("/jxc-backend-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Shelf lives are seeded relative to today, so the expiry lists stay meaningful.
        for (JsonElement goods : list("goods")) {
            JsonObject g = goods.getAsJsonObject();
            long days = g.get("expiredays").getAsLong();
            g.addProperty("expire", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() + days * 86400000L)));
        }
    }

    /** A collection of the seed ("users", "goods", "richeng", ...), live: what is saved shows here. */
    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The code last sent to this phone number and not used yet, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The push registration the user's device last uploaded, or null. */
    public JsonObject device(String userid) {
        return devices.get(userid);
    }

    /** The bytes of a file uploaded under this path, or null. */
    public byte[] upload(String path) {
        return uploads.get(path);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (filter.test(e.getAsJsonObject())) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    JsonObject find(String name, String field, String value) {
        List<JsonObject> found = where(name, o -> value != null && !value.isEmpty() && value.equals(JxcBackend.str(o, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    String newId(String prefix) {
        return prefix + "n" + nextId++;
    }

    /** Issues a token for the user; the token of the user's previous login is replaced. */
    String login(JsonObject user, String deskey) {
        String userid = JxcBackend.str(user, "userid");
        String old = userTokens.get(userid);
        if (old != null) {
            sessions.get(old).replaced = true;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userid, deskey));
        userTokens.put(userid, token);
        return token;
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    String sendSms(String phone) {
        String code = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** True when the code is the one sent to the phone; a code is good once. */
    boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    void saveDevice(String userid, JsonObject device) {
        devices.put(userid, device);
    }

    void saveUpload(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }
}
