/*
 * Gold moves here only when the notice listener registered with Billing in the constructor calls
 * paid with an order id, and an unknown or already paid id changes nothing. Order ids count up
 * from C1 by the number of orders placed. Bill records are filtered by type and direction, then
 * sorted by their time field, latest first, and handed out as copies, so a caller never changes
 * the stored ones.
 */
package com.dratavan.backend;

import com.dratavan.billing.Billing;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (BackendServer).
 * Recharge and bills: the products on sale and the orders placed for them (an order is paid only
 * by the payment provider's notice, which credits the gold to the buyer's wallet in MeArea and
 * writes a gold income record), and each user's records of gold gifts, gold, crystal gifts and
 * crystals, income or expense. Seeded from the key "charge": products and bills.
 */
final class ChargeArea implements BackendArea {

    private final BackendData data;
    private final MeArea me;
    private final JsonArray products;
    /** Order id to {uid, product, paid}. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<Long, JsonArray> bills = new HashMap<>();

    ChargeArea(BackendData data, MeArea me) {
        this.data = data;
        this.me = me;
        JsonObject charge = data.seed.getAsJsonObject("charge");
        products = charge.getAsJsonArray("products");
        for (Map.Entry<String, JsonElement> e : charge.getAsJsonObject("bills").entrySet()) {
            bills.put(Long.parseLong(e.getKey()), e.getValue().getAsJsonArray().deepCopy());
        }
        Billing.setNoticeListener(this::paid);
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /charge/list":
                login(caller);
                return products.deepCopy();
            case "POST /charge/apply":
                return order(login(caller), params.get("chargeProdId"));
            case "GET /bill/record":
                return records(login(caller), params.get("type"), Boolean.parseBoolean(params.get("income")));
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

    /** Places an unpaid order for a product; gives its id. */
    private JsonElement order(long uid, String chargeProdId) throws BackendData.ApiError {
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("chargeProdId").getAsString().equals(chargeProdId)) {
                JsonObject order = new JsonObject();
                order.addProperty("uid", uid);
                order.add("product", product);
                order.addProperty("paid", false);
                synchronized (data) {
                    String orderId = "C" + (orders.size() + 1);
                    orders.put(orderId, order);
                    return new JsonPrimitive(orderId);
                }
            }
        }
        throw new BackendData.ApiError(400, "充值商品不存在");
    }

    /** The provider's notice: an unpaid order becomes paid and its gold is credited, once. */
    private void paid(String orderId) {
        synchronized (data) {
            JsonObject order = orders.get(orderId);
            if (order == null || order.get("paid").getAsBoolean()) {
                return;
            }
            order.addProperty("paid", true);
            long uid = order.get("uid").getAsLong();
            JsonObject product = order.getAsJsonObject("product");
            me.credit(uid, "goldNum", product.get("goldNum").getAsDouble());
            JsonObject record = new JsonObject();
            record.addProperty("type", "gold");
            record.addProperty("income", true);
            record.addProperty("title", "充值" + product.get("prodName").getAsString());
            record.add("amount", product.get("goldNum"));
            record.addProperty("time", System.currentTimeMillis());
            bills.computeIfAbsent(uid, k -> new JsonArray()).add(record);
        }
    }

    /** A user's records of one type and direction, newest first. */
    private JsonArray records(long uid, String type, boolean income) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : bills.getOrDefault(uid, new JsonArray())) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("type").getAsString().equals(type) && record.get("income").getAsBoolean() == income) {
                    list.add(record.deepCopy());
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }
}
