package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (BackendServer).
 * The Me tab's endpoints: the caller's wallets (gold and diamonds; radish crystals), who follows
 * whom (the lists and the counts on each profile), the decoration store, binding a phone number
 * and verifying it to set the payment password. Seeded from the key "me": profile details merged
 * into the users, follow relations [follower, followed], wallets and store items.
 */
final class MeArea implements BackendArea {

    private final BackendData data;
    private final List<long[]> relations = new ArrayList<>();
    private final Map<Long, JsonObject> wallets = new HashMap<>();
    private final Map<Long, Long> radish = new HashMap<>();
    private final Map<Long, String> paymentPasswords = new HashMap<>();
    private final JsonArray store;

    MeArea(BackendData data) {
        this.data = data;
        JsonObject me = data.seed.getAsJsonObject("me");
        for (Map.Entry<String, JsonElement> e : me.getAsJsonObject("profiles").entrySet()) {
            JsonObject user = data.users.get(Long.parseLong(e.getKey()));
            for (Map.Entry<String, JsonElement> field : e.getValue().getAsJsonObject().entrySet()) {
                user.add(field.getKey(), field.getValue().deepCopy());
            }
            if (user.has("birth")) {
                LocalDate birth = Instant.ofEpochMilli(user.get("birth").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
                user.addProperty("age", Period.between(birth, LocalDate.now()).getYears());
            }
        }
        for (JsonElement e : me.getAsJsonArray("relations")) {
            relations.add(new long[]{e.getAsJsonArray().get(0).getAsLong(), e.getAsJsonArray().get(1).getAsLong()});
        }
        for (Map.Entry<Long, JsonObject> e : data.users.entrySet()) {
            e.getValue().addProperty("followNum", related(e.getKey(), 0).size());
            e.getValue().addProperty("fansNum", related(e.getKey(), 1).size());
        }
        for (Map.Entry<String, JsonElement> e : me.getAsJsonObject("wallets").entrySet()) {
            JsonObject wallet = e.getValue().getAsJsonObject();
            radish.put(Long.parseLong(e.getKey()), wallet.remove("radish").getAsLong());
            wallets.put(Long.parseLong(e.getKey()), wallet);
        }
        store = me.getAsJsonArray("store");
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /purse/query":
                return wallet(login(caller));
            case "GET /radish/wallet": {
                JsonObject wallet = new JsonObject();
                synchronized (data) {
                    wallet.addProperty("amount", radish.getOrDefault(login(caller), 0L));
                }
                return wallet;
            }
            case "GET /fans/following":
                login(caller);
                return users(related(Long.parseLong(params.get("uid")), 0));
            case "GET /fans/fanslist":
                login(caller);
                return users(related(Long.parseLong(params.get("uid")), 1));
            case "GET /fans/islike":
                return new com.google.gson.JsonPrimitive(related(login(caller), 0).contains(Long.parseLong(params.get("likedUid"))));
            case "POST /fans/like":
                return like(login(caller), Long.parseLong(params.get("likedUid")), "1".equals(params.get("type")));
            case "GET /decoration/store":
                login(caller);
                return store.deepCopy();
            case "POST /user/phone/bind":
                return bindPhone(login(caller), params.get("phone"));
            case "POST /user/phone/verify":
                return verifyPhone(login(caller), params.get("phone"), params.get("paymentPwd"));
            default:
                return null;
        }
    }

    private static long login(long caller) throws BackendData.ApiError {
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        return caller;
    }

    /** Adds an amount to a wallet's field (goldNum, diamondNum); an account with none gets one. */
    void credit(long uid, String field, double amount) {
        synchronized (data) {
            JsonObject wallet = wallets.computeIfAbsent(uid, this::wallet);
            wallet.addProperty(field, wallet.get(field).getAsDouble() + amount);
        }
    }

    /** A wallet; an account with none yet has nothing in it. */
    private JsonObject wallet(long uid) {
        synchronized (data) {
            JsonObject wallet = wallets.get(uid);
            if (wallet == null) {
                wallet = new JsonObject();
                wallet.addProperty("goldNum", 0);
                wallet.addProperty("diamondNum", 0);
            }
            return wallet.deepCopy();
        }
    }

    /** A wallet's amount of a field (goldNum, diamondNum). */
    double balance(long uid, String field) {
        synchronized (data) {
            return wallet(uid).get(field).getAsDouble();
        }
    }

    /** The payment password a user set, or null. */
    String paymentPassword(long uid) {
        synchronized (data) {
            return paymentPasswords.get(uid);
        }
    }

    /** Follows (type 1) or unfollows a user; no one follows oneself. */
    private JsonElement like(long uid, long likedUid, boolean like) throws BackendData.ApiError {
        if (uid == likedUid) {
            throw new BackendData.ApiError(400, "不能关注自己");
        }
        synchronized (data) {
            relations.removeIf(r -> r[0] == uid && r[1] == likedUid);
            if (like) {
                relations.add(new long[]{uid, likedUid});
            }
        }
        return new com.google.gson.JsonPrimitive(like ? "关注成功" : "取消关注成功");
    }

    /** Whom a user follows (side 0) or who follows the user (side 1). */
    private List<Long> related(long uid, int side) {
        List<Long> uids = new ArrayList<>();
        synchronized (data) {
            for (long[] relation : relations) {
                if (relation[side] == uid) {
                    uids.add(relation[1 - side]);
                }
            }
        }
        return uids;
    }

    private JsonArray users(List<Long> uids) {
        JsonArray list = new JsonArray();
        synchronized (data) {
            for (long uid : uids) {
                JsonObject user = data.users.get(uid);
                JsonObject item = new JsonObject();
                for (String field : new String[]{"uid", "erbanNo", "nick", "avatar"}) {
                    item.add(field, user.get(field));
                }
                list.add(item);
            }
        }
        return list;
    }

    private JsonElement bindPhone(long uid, String phone) throws BackendData.ApiError {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new BackendData.ApiError(400, "请输入正确的手机号");
        }
        if (!data.bindPhone(uid, phone)) {
            throw new BackendData.ApiError(400, "该手机号已绑定其他账号");
        }
        return new JsonObject();
    }

    /**
     * Checks the number typed against the account's bound one; given a payment password (six
     * digits), sets it.
     */
    private JsonElement verifyPhone(long uid, String phone, String paymentPwd) throws BackendData.ApiError {
        synchronized (data) {
            JsonObject user = data.users.get(uid);
            if (!user.has("phone") || !user.get("phone").getAsString().equals(phone)) {
                throw new BackendData.ApiError(400, "手机号与绑定的不一致");
            }
            if (paymentPwd != null) {
                if (!paymentPwd.matches("\\d{6}")) {
                    throw new BackendData.ApiError(400, "支付密码须为6位数字");
                }
                paymentPasswords.put(uid, paymentPwd);
                user.addProperty("bindPaymentPwd", true);
            }
        }
        return new JsonObject();
    }
}
