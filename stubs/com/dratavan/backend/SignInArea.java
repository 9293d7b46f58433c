package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (BackendServer).
 * The daily sign-in: a seven-day cycle per user, starting the first day the user looks at it
 * (or a seeded number of days ago) and starting again after seven days. Today's sign-in once a
 * day (again: code 20034), and the make-up sign-in of a missed earlier day of the cycle. Seeded
 * from the key "signIn": the seven rewards, the draw results of the ticker and cycle starts
 * ("started": uid to days ago).
 */
final class SignInArea implements BackendArea {

    static final int CODE_SIGNED_TODAY = 20034;
    private final BackendData data;
    private final JsonArray rewards;
    private final JsonArray drawNotices;
    private final Map<Long, LocalDate> starts = new HashMap<>();
    private final Map<Long, Set<Integer>> signed = new HashMap<>();

    SignInArea(BackendData data) {
        this.data = data;
        JsonObject signIn = data.seed.getAsJsonObject("signIn");
        rewards = signIn.getAsJsonArray("rewards");
        drawNotices = signIn.getAsJsonArray("drawNotices");
        for (Map.Entry<String, JsonElement> e : signIn.getAsJsonObject("started").entrySet()) {
            starts.put(Long.parseLong(e.getKey()), LocalDate.now().minusDays(e.getValue().getAsLong()));
        }
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /sign/rewards":
                return rewards(login(caller));
            case "POST /sign/in":
                return sign(login(caller), today(caller), CODE_SIGNED_TODAY, "今天已经签到过了，去任务中心看看吧");
            case "POST /sign/supplement": {
                int day = Integer.parseInt(params.get("day"));
                if (day < 1 || day >= today(login(caller))) {
                    throw new BackendData.ApiError(400, "只能补签本轮之前的日子");
                }
                return sign(caller, day, 400, "这一天已经签到过了");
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

    /** Today's day (1 to 7) of the user's cycle; a new cycle forgets the old one's sign-ins. */
    private int today(long uid) {
        synchronized (data) {
            LocalDate start = starts.computeIfAbsent(uid, u -> LocalDate.now());
            long days = ChronoUnit.DAYS.between(start, LocalDate.now());
            if (days >= 7) {
                starts.put(uid, start.plusDays(days / 7 * 7));
                signed.remove(uid);
            }
            return (int) (days % 7) + 1;
        }
    }

    private JsonObject rewards(long uid) {
        int today = today(uid);
        JsonObject info = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (data) {
            Set<Integer> days = signed.getOrDefault(uid, new HashSet<>());
            for (int day = 1; day <= rewards.size(); day++) {
                JsonObject reward = new JsonObject();
                reward.addProperty("rewardDays", day);
                reward.addProperty("rewardNum", rewards.get(day - 1).getAsString());
                reward.addProperty("isReceive", days.contains(day) ? 1 : 0);
                list.add(reward);
            }
            info.addProperty("todaySign", days.contains(today));
        }
        info.add("signSevenRewardList", list);
        info.add("drawNoticeList", drawNotices.deepCopy());
        return info;
    }

    private JsonObject sign(long uid, int day, int codeIfSigned, String messageIfSigned) throws BackendData.ApiError {
        synchronized (data) {
            if (!signed.computeIfAbsent(uid, u -> new HashSet<>()).add(day)) {
                throw new BackendData.ApiError(codeIfSigned, messageIfSigned);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("day", day);
        info.addProperty("rewardNum", rewards.get(day - 1).getAsString());
        return info;
    }
}
