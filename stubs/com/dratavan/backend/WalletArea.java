package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (BackendServer).
 * Diamonds out of the wallet (kept in MeArea): exchanged for gold at the rate and multiple, or
 * withdrawn as money (a product's cash less the tax) to the bound Alipay account or default bank
 * card, with the withdrawal records; checks of the payment password (sent as its MD5 digest) and
 * of real-name verification. Seeded from the key "wallet": exchange, tax, products, the users who
 * passed real-name verification and starting diamonds.
 */
final class WalletArea implements BackendArea {

    /** The answer that the account must pass real-name verification first. */
    static final int CODE_NOT_REAL_NAME = 2105;

    private final BackendData data;
    private final MeArea me;
    private final JsonObject exchange;
    private final double tax;
    private final JsonArray products;
    private final Set<Long> realName = new HashSet<>();
    private final Map<Long, JsonObject> alipay = new HashMap<>();
    private final Map<Long, List<JsonObject>> cards = new HashMap<>();
    private final Map<Long, List<JsonObject>> records = new HashMap<>();

    WalletArea(BackendData data, MeArea me) {
        this.data = data;
        this.me = me;
        JsonObject wallet = data.seed.getAsJsonObject("wallet");
        exchange = wallet.getAsJsonObject("exchange");
        tax = wallet.get("tax").getAsDouble();
        products = wallet.getAsJsonArray("products");
        for (JsonElement uid : wallet.getAsJsonArray("realName")) {
            realName.add(uid.getAsLong());
        }
        for (Map.Entry<String, JsonElement> e : wallet.getAsJsonObject("diamonds").entrySet()) {
            me.credit(Long.parseLong(e.getKey()), "diamondNum", e.getValue().getAsDouble());
        }
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /purse/exchange/param":
                login(caller);
                return exchange.deepCopy();
            case "POST /purse/exchange":
                return exchange(login(caller), Long.parseLong(params.get("diamondNum")), params.get("paymentPwd"));
            case "POST /user/paymentPwd/check":
                checkPassword(login(caller), params.get("paymentPwd"));
                return new JsonPrimitive("验证成功");
            case "GET /withDraw/userInfo":
                return withdrawInfo(login(caller));
            case "GET /withDraw/list":
                login(caller);
                return productList();
            case "GET /withDraw/tax":
                login(caller);
                return new JsonPrimitive(tax);
            case "POST /withDraw/exchange":
                return withdraw(login(caller), Long.parseLong(params.get("cashProdId")), params.get("paymentPwd"),
                        Integer.parseInt(params.get("accountType")));
            case "POST /withDraw/bindAlipay":
                return bindAlipay(login(caller), params.get("account"), params.get("name"));
            case "GET /bankcard/list":
                synchronized (data) {
                    return list(cards.get(login(caller)));
                }
            case "POST /bankcard/bind":
                return bindCard(login(caller), params.get("bankName"), params.get("bankCardNo"), params.get("holder"));
            case "GET /withDraw/records":
                synchronized (data) {
                    return list(records.get(login(caller)));
                }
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

    /** The encrypted password sent must be the digest of the one the user set. */
    private void checkPassword(long uid, String encrypted) throws BackendData.ApiError {
        String password = me.paymentPassword(uid);
        if (password == null) {
            throw new BackendData.ApiError(400, "请先设置支付密码");
        }
        if (!md5(password).equals(encrypted)) {
            throw new BackendData.ApiError(400, "支付密码错误");
        }
    }

    private JsonElement exchange(long uid, long diamonds, String paymentPwd) throws BackendData.ApiError {
        long multiple = exchange.get("multiple").getAsLong();
        if (diamonds <= 0 || diamonds % multiple != 0) {
            throw new BackendData.ApiError(400, "兑换的钻石必须为" + multiple + "的整数倍");
        }
        synchronized (data) {
            checkPassword(uid, paymentPwd);
            if (me.balance(uid, "diamondNum") < diamonds) {
                throw new BackendData.ApiError(400, "钻石不足");
            }
            me.credit(uid, "diamondNum", -diamonds);
            me.credit(uid, "goldNum", diamonds * exchange.get("rate").getAsDouble());
            return me.api("GET /purse/query", uid, null);
        }
    }

    /** The products with the money that arrives: the cash less the tax, in cents. */
    private JsonArray productList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : products) {
            JsonObject product = e.getAsJsonObject().deepCopy();
            product.addProperty("actualArrival", arrival(product));
            list.add(product);
        }
        return list;
    }

    private double arrival(JsonObject product) {
        return BigDecimal.valueOf(product.get("cash").getAsDouble() * (1 - tax)).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /** Withdrawals go to Alipay (type 1) or the default bank card (type 2). */
    private JsonObject withdrawInfo(long uid) {
        JsonObject info = new JsonObject();
        synchronized (data) {
            info.addProperty("diamondNum", me.balance(uid, "diamondNum"));
            info.addProperty("isNotBoundPhone", !data.users.get(uid).has("phone"));
            JsonObject account = alipay.get(uid);
            info.addProperty("bindAlipay", account != null);
            if (account != null) {
                info.add("alipayAccount", account.get("account"));
                info.add("alipayAccountName", account.get("name"));
            }
            JsonObject card = defaultCard(uid);
            info.addProperty("bindBankCard", card != null);
            if (card != null) {
                info.add("bankName", card.get("bankName"));
                info.add("bankCardName", card.get("holder"));
                info.add("bankCardNum", card.get("bankCardNo"));
            }
            info.addProperty("defaultWithdrawAccountType", card != null ? 2 : 1);
        }
        return info;
    }

    private JsonObject defaultCard(long uid) {
        for (JsonObject card : cards.getOrDefault(uid, new ArrayList<>())) {
            if (card.get("defaultFlag").getAsInt() == 1) {
                return card;
            }
        }
        return null;
    }

    private JsonElement withdraw(long uid, long cashProdId, String paymentPwd, int accountType) throws BackendData.ApiError {
        JsonObject product = null;
        for (JsonElement e : products) {
            if (e.getAsJsonObject().get("cashProdId").getAsLong() == cashProdId) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            throw new BackendData.ApiError(400, "提现金额不存在");
        }
        synchronized (data) {
            if (accountType == 2 ? defaultCard(uid) == null : !alipay.containsKey(uid)) {
                throw new BackendData.ApiError(400, accountType == 2 ? "请先绑定银行卡" : "请先绑定支付宝");
            }
            checkPassword(uid, paymentPwd);
            if (!realName.contains(uid)) {
                throw new BackendData.ApiError(CODE_NOT_REAL_NAME, "请先完成实名认证");
            }
            double diamonds = product.get("diamondNum").getAsDouble();
            if (me.balance(uid, "diamondNum") < diamonds) {
                throw new BackendData.ApiError(400, "钻石不足");
            }
            me.credit(uid, "diamondNum", -diamonds);
            JsonObject record = new JsonObject();
            record.addProperty("createTime", System.currentTimeMillis());
            record.addProperty("diamondNum", diamonds);
            record.addProperty("money", arrival(product));
            record.addProperty("accountType", accountType);
            records.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, record);
            JsonObject result = new JsonObject();
            result.addProperty("diamondNum", me.balance(uid, "diamondNum"));
            return result;
        }
    }

    private JsonElement bindAlipay(long uid, String account, String name) throws BackendData.ApiError {
        if (account == null || account.isEmpty() || name == null || name.isEmpty()) {
            throw new BackendData.ApiError(400, "请填写支付宝账号和真实姓名");
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("account", account);
        bound.addProperty("name", name);
        synchronized (data) {
            alipay.put(uid, bound);
        }
        return new JsonObject();
    }

    /** Binds a card; the first one bound is the default. */
    private JsonElement bindCard(long uid, String bankName, String cardNo, String holder) throws BackendData.ApiError {
        if (bankName == null || bankName.isEmpty() || holder == null || holder.isEmpty()
                || cardNo == null || !cardNo.matches("\\d{16,19}")) {
            throw new BackendData.ApiError(400, "请填写开户银行、16至19位卡号和持卡人姓名");
        }
        synchronized (data) {
            List<JsonObject> list = cards.computeIfAbsent(uid, k -> new ArrayList<>());
            JsonObject card = new JsonObject();
            card.addProperty("recordId", list.size() + 1);
            card.addProperty("uid", uid);
            card.addProperty("bankName", bankName);
            card.addProperty("bankCardNo", cardNo);
            card.addProperty("holder", holder);
            card.addProperty("defaultFlag", list.isEmpty() ? 1 : 0);
            list.add(card);
        }
        return new JsonObject();
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        if (items != null) {
            items.forEach(item -> list.add(item.deepCopy()));
        }
        return list;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
