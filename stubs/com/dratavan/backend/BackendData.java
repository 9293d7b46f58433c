/*
 * Builds indexes of the seed's users by uid and by phone, and starts new uids and erbanNo values
 * one past the largest seeded. A login checks the token's HMAC-SHA256 signature over its payload
 * and refuses any token seen before. It then registers an unknown phone and maps a fresh random
 * ticket to the uid. authenticate later accepts a request only when that ticket maps to the same
 * uid the request names. Every method that touches these maps holds this object's lock, which the
 * box and charge areas also take before changing their own state.
 */
package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's server: its in-memory state (accounts, tickets, the start
 * configuration, pages), seeded from seed.json beside this class, and the rules its endpoints
 * apply. It also checks one-key-login tokens as the ShanYan verification service would, with the
 * app key both sides share (setting {@code shanyan.app.key}).
 */
final class BackendData {

    /** An answer other than success: a code and message for the envelope. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int CODE_NOT_LOGGED_IN = 401;
    static final int CODE_NOT_FOUND = 404;
    static final int CODE_TOKEN_REFUSED = 1401;

    final JsonObject seed;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> uidByPhone = new HashMap<>();
    private final Map<String, Long> uidByTicket = new HashMap<>();
    private final Set<String> usedTokens = new HashSet<>();
    private long nextUid;
    private long nextErbanNo;

    BackendData(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            long uid = user.get("uid").getAsLong();
            users.put(uid, user);
            uidByPhone.put(user.get("phone").getAsString(), uid);
            nextUid = Math.max(nextUid, uid + 1);
            nextErbanNo = Math.max(nextErbanNo, user.get("erbanNo").getAsLong() + 1);
        }
    }

    static BackendData fromSeed() {
        try (InputStream in = BackendData.class.getResourceAsStream("seed.json")) {
            return new BackendData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend stand-in can't be read", e);
        }
    }

    /** The uid a request's uid and ticket log in, or 0. */
    synchronized long authenticate(String uid, String ticket) {
        Long owner = ticket == null ? null : uidByTicket.get(ticket);
        return owner != null && String.valueOf(owner).equals(uid) ? owner : 0;
    }

    /**
     * Exchanges a one-key-login token for an account: a token that is forged or already used is
     * refused; an unknown number registers a new account.
     */
    synchronized JsonObject oneKeyLogin(String token) throws ApiError {
        String phone = verifyToken(token);
        if (phone == null || !usedTokens.add(token)) {
            throw new ApiError(CODE_TOKEN_REFUSED, "一键登录校验失败，请重试");
        }
        Long uid = uidByPhone.get(phone);
        if (uid == null) {
            uid = nextUid++;
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("erbanNo", nextErbanNo++);
            user.addProperty("phone", phone);
            user.addProperty("nick", "星果用户" + phone.substring(phone.length() - 4));
            user.addProperty("avatar", "");
            users.put(uid, user);
            uidByPhone.put(phone, uid);
        }
        String ticket = UUID.randomUUID().toString();
        uidByTicket.put(ticket, uid);
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("ticket", ticket);
        return account;
    }

    /** A user's public profile (no phone number), for a logged-in caller. */
    synchronized JsonObject user(long caller, long uid) throws ApiError {
        if (caller == 0) {
            throw new ApiError(CODE_NOT_LOGGED_IN, "请先登录");
        }
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new ApiError(CODE_NOT_FOUND, "用户不存在");
        }
        JsonObject profile = user.deepCopy();
        profile.addProperty("bindPhone", profile.has("phone"));
        profile.remove("phone");
        return profile;
    }

    /** Binds a number to an account, which it then logs in; false when another account has it. */
    synchronized boolean bindPhone(long uid, String phone) {
        Long owner = uidByPhone.get(phone);
        if (owner != null && owner != uid) {
            return false;
        }
        JsonObject user = users.get(uid);
        if (user.has("phone")) {
            uidByPhone.remove(user.get("phone").getAsString());
        }
        user.addProperty("phone", phone);
        uidByPhone.put(phone, uid);
        return true;
    }

    synchronized JsonObject initInfo() {
        JsonObject info = new JsonObject();
        info.add("splashVo", seed.get("splashVo").deepCopy());
        return info;
    }

    synchronized JsonObject versionConfig() {
        return seed.getAsJsonObject("versionConfig").deepCopy();
    }

    /** A served page's title and text, or null. */
    JsonArray page(String path) {
        JsonElement page = seed.getAsJsonObject("pages").get(path);
        return page == null ? null : page.getAsJsonArray();
    }

    /** A served image's width, height and colour, or null. */
    JsonArray image(String path) {
        JsonElement image = seed.getAsJsonObject("images").get(path);
        return image == null ? null : image.getAsJsonArray();
    }

    /** The phone number a well-signed token carries, or null. */
    private static String verifyToken(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 2) {
            return null;
        }
        try {
            byte[] payload = Base64.getUrlDecoder().decode(parts[0]);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(System.getProperty("shanyan.app.key", "erban-shanyan-app-key")
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            if (!MessageDigest.isEqual(mac.doFinal(payload), Base64.getUrlDecoder().decode(parts[1]))) {
                return null;
            }
            String content = new String(payload, StandardCharsets.UTF_8);
            return content.substring(0, content.indexOf(':'));
        } catch (Exception e) {
            return null;
        }
    }
}
