/*
 * Static helpers for noble display. They build badge addresses on the backend base URL, read
 * values from a chat-room member's remote extension map, load pictures into views with Glide, and
 * format counts. getUserInfo goes through getHeadResource and getResource, so a missing member,
 * extension or key yields null at each step. Headwear loads skip a view whose tag already names
 * the same picture, so binding a view again does not reload it.
 */
package com.dratavan.xchat_android_core.noble;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The noble ranks' pictures, served by the backend.
 */
public class NobleUtil {

    /** The address of the badge of a noble level. */
    public static String getBadgeByLevel(int level) {
        // Level 3 gives the base URL followed by /static/noble/badge_3.png; any int is accepted.
        return UriProvider.getBaseUrl() + "/static/noble/badge_" + level + ".png";
    }

    /** A value a chat-room member carries in its extension (such as "enterHide"), or null. */
    public static Object getResource(String key, ChatRoomMember member) {
        return member == null || member.getRemoteExt() == null ? null : member.getRemoteExt().get(key);
    }

    /** The user a chat-room member carries in its extension as JSON, or null. */
    public static UserInfo getUserInfo(String key, ChatRoomMember member) {
        // Gson returns null for a null string, so a member without that key gives null rather than
        // throwing.
        return new Gson().fromJson(getHeadResource(key, member), UserInfo.class);
    }

    /** The value a chat-room member carries in its extension under this key (the user as JSON), or null. */
    public static String getHeadResource(String key, ChatRoomMember member) {
        Object json = getResource(key, member);
        // Whatever object is stored is turned into text with toString.
        return json == null ? null : json.toString();
    }

    /** Loads a headwear picture into the view, unless the view's tag under tagId already names it. */
    public static void loadMicHeadWear(String url, ImageView imageView, int tagId, String tag) {
        // Tag is compared first, so a fresh view with no tag under tagId falls through to a load;
        // tag itself must not be null.
        if (tag.equals(imageView.getTag(tagId))) {
            return;
        }
        // The tag is set before the load starts, so a repeat call with the same tag is skipped
        // even while that load is still running.
        imageView.setTag(tagId, tag);
        loadResource(url, imageView);
    }

    /** Loads a noble's headwear into the view, as loadMicHeadWear does with the address as tag. */
    public static void loadNoble(String url, ImageView imageView, int tagId) {
        loadMicHeadWear(url, imageView, tagId, url);
    }

    /** Loads a noble picture into the view. */
    public static void loadResource(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** A count as shown on a room: as it is below ten thousand, otherwise in 万 with one decimal (12345: 1.2万). */
    public static CharSequence setNumSwitch2(long num) {
        // 9999 stays "9999"; 12345 / 10000.0 = 1.2345, printed 1.2万; 99999 gives 9.9999, printed
        // 10.0万. Locale.US keeps the decimal point a dot on every device.
        return num < 10000 ? String.valueOf(num) : String.format(Locale.US, "%.1f万", num / 10000.0);
    }

    /** A room's popularity, written as setNumSwitch2 writes counts. */
    public static CharSequence setNumPopularValue(long num) {
        return setNumSwitch2(num);
    }
}
