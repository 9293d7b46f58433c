package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The home and party pages on the backend stand-in (seed key "home"): their banners, the rooms
 * they recommend (the seeded "rooms", most popular first), the users pushed to the home page's
 * chat list, the room-list tabs (a tab with a roomTag lists the rooms of that tag, one without
 * lists all), the week star and rank champions, and the users' voice cards, whose clips it serves
 * as WAV files under /voice/.
 */
final class HomeArea implements BackendArea {

    private static final int VOICE_SAMPLE_RATE = 8000;

    private final BackendData data;
    private final JsonObject home;

    HomeArea(BackendData data) {
        this.data = data;
        home = data.seed.getAsJsonObject("home");
    }

    @Override
    public synchronized JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /home/banner": {
                JsonObject info = new JsonObject();
                info.add("homeDatingRoomUid", home.get("homeDatingRoomUid"));
                info.add("topBanners", home.get("homeBanners").deepCopy());
                info.add("makeFriendRooms", rooms(null));
                return info;
            }
            case "GET /home/pushRoom/list":
                return pushRooms();
            case "GET /home/party/win":
                return partyWin();
            case "GET /home/party/banner": {
                JsonObject info = new JsonObject();
                info.add("topBanners", home.get("partyBanners").deepCopy());
                JsonArray tabs = new JsonArray();
                for (JsonElement e : home.getAsJsonArray("tabs")) {
                    JsonObject tab = new JsonObject();
                    tab.add("tabId", e.getAsJsonObject().get("tabId"));
                    tab.add("name", e.getAsJsonObject().get("name"));
                    tabs.add(tab);
                }
                info.add("allVo", tabs);
                return info;
            }
            case "GET /home/tab/rooms":
                return rooms(tab(Integer.parseInt(params.get("tabId"))));
            case "GET /home/koulie/list":
                return voiceCards();
            default:
                return null;
        }
    }

    private JsonObject tab(int tabId) throws BackendData.ApiError {
        for (JsonElement e : home.getAsJsonArray("tabs")) {
            if (e.getAsJsonObject().get("tabId").getAsInt() == tabId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "分类不存在");
    }

    /** The valid rooms of the tab's roomTag (all of them without a tab or tag), most popular first. */
    private JsonArray rooms(JsonObject tab) {
        String tag = tab != null && tab.has("roomTag") ? tab.get("roomTag").getAsString() : null;
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : data.seed.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("valid").getAsBoolean() && (tag == null || tag.equals(room.get("roomTag").getAsString()))) {
                rooms.add(room);
            }
        }
        rooms.sort(Comparator.comparingLong((JsonObject room) -> room.get("popularValue").getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        rooms.forEach(room -> answer.add(room.deepCopy()));
        return answer;
    }

    private JsonObject room(long uid) {
        for (JsonElement e : data.seed.getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each pushed user with the room they own. */
    private JsonArray pushRooms() {
        JsonArray answer = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("pushRooms")) {
            long uid = e.getAsJsonObject().get("uid").getAsLong();
            JsonObject user = data.users.get(uid);
            JsonObject room = room(uid);
            JsonObject item = new JsonObject();
            item.addProperty("uid", uid);
            item.add("erbanNo", user.get("erbanNo"));
            item.add("nick", user.get("nick"));
            item.add("avatar", user.get("avatar"));
            item.add("gender", room.get("gender"));
            item.add("promotionTitle", e.getAsJsonObject().get("promotionTitle"));
            item.add("room", room.deepCopy());
            answer.add(item);
        }
        return answer;
    }

    private JsonObject partyWin() {
        JsonObject star = home.getAsJsonObject("weekStar");
        JsonObject weekStar = new JsonObject();
        weekStar.add("uid", star.get("uid"));
        weekStar.add("avatar", data.users.get(star.get("uid").getAsLong()).get("avatar"));
        weekStar.add("bossUid", star.get("bossUid"));
        weekStar.add("bossAvatar", data.users.get(star.get("bossUid").getAsLong()).get("avatar"));
        JsonObject rankWin = new JsonObject();
        for (String side : new String[]{"left", "right"}) {
            long uid = home.getAsJsonObject("rankWin").get(side).getAsLong();
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.add("avatar", data.users.get(uid).get("avatar"));
            rankWin.add(side, user);
        }
        JsonObject win = new JsonObject();
        win.add("weekStar", weekStar);
        win.add("rankWin", rankWin);
        return win;
    }

    private JsonArray voiceCards() {
        JsonArray answer = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("voiceCards")) {
            JsonObject seeded = e.getAsJsonObject();
            long uid = seeded.get("uid").getAsLong();
            JsonObject card = new JsonObject();
            card.addProperty("uid", uid);
            card.add("name", data.users.get(uid).get("nick"));
            card.add("avatar", data.users.get(uid).get("avatar"));
            card.add("signture", seeded.get("signture"));
            card.add("onlineStatus", seeded.get("onlineStatus"));
            if (seeded.has("voiceLength")) {
                card.add("voiceLength", seeded.get("voiceLength"));
                card.addProperty("voiceControl", "/voice/" + uid + ".wav");
            }
            JsonArray marks = new JsonArray();
            for (JsonElement name : seeded.getAsJsonArray("matchMarks")) {
                JsonObject mark = new JsonObject();
                mark.add("markName", name);
                marks.add(mark);
            }
            card.add("matchMarks", marks);
            answer.add(card);
        }
        return answer;
    }

    /**
     * The voice clip at a /voice/ path: a WAV file (8 kHz, 8-bit, mono) of a soft tone as long as
     * the card's voiceLength, or null when no card has that clip.
     */
    static byte[] voice(BackendData data, String path) {
        for (JsonElement e : data.seed.getAsJsonObject("home").getAsJsonArray("voiceCards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.has("voiceLength") && path.equals("/voice/" + card.get("uid").getAsLong() + ".wav")) {
                return wav(card.get("voiceLength").getAsInt() * VOICE_SAMPLE_RATE);
            }
        }
        return null;
    }

    private static byte[] wav(int samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        int32(out, 36 + samples);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        int32(out, 16);
        int16(out, 1);
        int16(out, 1);
        int32(out, VOICE_SAMPLE_RATE);
        int32(out, VOICE_SAMPLE_RATE);
        int16(out, 1);
        int16(out, 8);
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        int32(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) (40 * Math.sin(2 * Math.PI * 440 * i / VOICE_SAMPLE_RATE)));
        }
        return out.toByteArray();
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        int16(out, value & 0xFFFF);
        int16(out, value >>> 16);
    }

    private static void int16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >>> 8) & 0xFF);
    }
}
