/*
 * Checks the `convert` methods that turn NIM chat-room info, kick-out events and members into the
 * app's wrappers. String ids become numbers, extension values become strings, and each NIM kick
 * reason maps to the app reason at the same index. For a member, the type maps to an app member
 * type, and the gender from the user server is stored as JSON under "userInfo".
 */
package com.dratavan.xchat_android_core.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.xchat_android_core.room.bean.AppChatRoomInfo;
import com.dratavan.xchat_android_core.room.bean.AppChatRoomKickOutEvent;
import com.dratavan.xchat_android_core.room.bean.AppChatRoomMember;
import com.dratavan.xchat_android_core.room.bean.AppMemberType;
import com.evveza.im.business.chatroom.constant.ChatRoomKickOutReason;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberType;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.server.NimUserServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The NIM types converted into the app's IM wrappers. */
@RunWith(RobolectricTestRunner.class)
public class AppChatRoomWrapperTest {

    /**
     * An int and a boolean, to show that both kinds come out as the strings "3" and "true".
     */
    private static Map<String, Object> extension() {
        Map<String, Object> ext = new HashMap<>();
        ext.put("level", 3);
        ext.put("vip", true);
        return ext;
    }

    @Test
    public void roomInfoParsesIdsAndStringifiesExtension() {
        ChatRoomInfo nim = new ChatRoomInfo();
        nim.setRoomId("1001");
        nim.setCreator("77");
        nim.setExtension(extension());
        nim.setOnlineUserCount(5);
        nim.setMute(true);
        // Room id "1001" and creator "77" are parsed to the numbers 1001 and 77.
        AppChatRoomInfo info = (AppChatRoomInfo) AppChatRoomInfo.convert(nim);
        assertEquals(1001, info.getRoomId());
        assertEquals(77, info.getOwner());
        assertEquals("3", info.getRemoteExt().get("level"));
        assertEquals("true", info.getRemoteExt().get("vip"));
        assertEquals(5, info.getOnlineCount());
        assertTrue(info.isMuteAll());
    }

    @Test
    public void kickOutMapsEveryReason() {
        ChatRoomKickOutEvent nim = new ChatRoomKickOutEvent();
        nim.setRoomId("1001");
        nim.setExtension(extension());
        // Pairs reasons by position in `values()`; a NIM reason added to the enum would outgrow
        // `to` and throw out of bounds at `to[i]`.
        ChatRoomKickOutEvent.ChatRoomKickOutReason[] from = ChatRoomKickOutEvent.ChatRoomKickOutReason.values();
        ChatRoomKickOutReason[] to = {ChatRoomKickOutReason.CHAT_ROOM_INVALID, ChatRoomKickOutReason.KICK_OUT_BY_PERSON,
                ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN, ChatRoomKickOutReason.BE_BLACKLISTED, ChatRoomKickOutReason.UNKNOWN};
        for (int i = 0; i < from.length; i++) {
            nim.setReason(from[i]);
            AppChatRoomKickOutEvent event = (AppChatRoomKickOutEvent) AppChatRoomKickOutEvent.convert(nim);
            assertEquals(to[i], event.getReason());
            assertEquals(1001, event.getRoomId());
            // The extension is converted again on every pass, whatever the reason.
            assertEquals("3", event.getRemoteExt().get("level"));
        }
    }

    @Test
    public void memberGetsExtensionGenderAndRole() {
        NimUserInfo user = new NimUserInfo();
        user.setAccount("501");
        user.setGenderEnum(GenderEnum.FEMALE);
        // Registers account 501 as female with the user server; 502 is never registered.
        NimUserServer.put(user);
        ChatRoomMember nim = new ChatRoomMember();
        nim.setAccount("501");
        nim.setExtension(extension());
        nim.setMemberType(MemberType.ADMIN);
        nim.setMemberLevel(7);
        // Not cached yet: the gender arrives with the remote answer on the main thread.
        AppChatRoomMember admin = (AppChatRoomMember) AppChatRoomMember.convert(nim);
        // Idling the main looper delivers the user server's answer into the converted member.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(501, admin.getUserId());
        assertEquals("true", admin.getRemoteExt().get("vip"));
        // Female appears as "2" inside the JSON string.
        assertEquals("{\"gender\":\"2\"}", admin.getCustomInfo().get("userInfo"));
        // Extension values are also copied into the custom info, as strings.
        assertEquals("3", admin.getCustomInfo().get("level"));
        assertEquals(7, admin.getMemberLevel());
        assertTrue(AppChatRoomMember.isChatRoomAdmin(admin));
        assertFalse(admin.isRobot());
        // Cached now: the gender is there at once.
        nim.setMemberType(MemberType.CREATOR);
        // The same NIM member is reused with only its type changed; no looper idle is needed
        // because 501 is cached now.
        AppChatRoomMember owner = (AppChatRoomMember) AppChatRoomMember.convert(nim);
        assertEquals("{\"gender\":\"2\"}", owner.getCustomInfo().get("userInfo"));
        assertEquals(AppMemberType.OWNER, AppChatRoomMember.getAppMemberType(owner));
        // An account the server does not know gets no gender.
        nim.setAccount("502");
        nim.setMemberType(MemberType.NORMAL);
        AppChatRoomMember stranger = (AppChatRoomMember) AppChatRoomMember.convert(nim);
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown account yields an empty JSON object and the NORMAL type.
        assertEquals("{}", stranger.getCustomInfo().get("userInfo"));
        assertEquals(AppMemberType.NORMAL, AppChatRoomMember.getAppMemberType(stranger));
    }
}
