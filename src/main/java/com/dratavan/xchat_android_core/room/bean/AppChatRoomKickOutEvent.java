/*
 * Adapts a NIM chat room kick-out event into the app's ChatRoomKickOutEvent. convert parses the
 * room id to a long, maps the NIM kick-out reason onto the app's reason enum, and passes the NIM
 * extension through the shared extension helper to fill remoteExt.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.evveza.im.business.chatroom.constant.ChatRoomKickOutReason;
import com.evveza.im.business.chatroom.entity.ChatRoomKickOutEvent;
import com.dratavan.xchat_android_core.room.helper.AppChatRoomExtensionHelper;
import com.dratavan.xchat_android_library.utils.NumberUtils;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * Lombok generates the getters and setters, and convert writes roomId, reason and remoteExt
 * through them.
 */
@Data
public class AppChatRoomKickOutEvent implements ChatRoomKickOutEvent {

    /**
     * 房间ID
     */
    private long roomId;

    /**
     * 被踢原因
     */
    private ChatRoomKickOutReason reason;

    /**
     * 扩展字段
     */
    private Map<String, String> remoteExt;

    /**
     * 通知扩展字段
     */
    private Map<String, String> notifyExt;

    /**
     * 时长
     */
    private long duration;

    /**
     * 对象类型转换
     *
     * @param value 待转换对象
     * @return 转换结果
     */
    public static ChatRoomKickOutEvent convert(com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent value) {
        // ChatRoomKickOutEvent
        AppChatRoomKickOutEvent result = new AppChatRoomKickOutEvent();
        // 设置房间号
        result.setRoomId(NumberUtils.parseLong(value.getRoomId()));
        // 转换被踢原因
        switch (value.getReason()) {
            // Four NIM reasons have a counterpart with the same name, except KICK_OUT_BY_MANAGER,
            // which becomes KICK_OUT_BY_PERSON; any other reason falls through to UNKNOWN.
            case CHAT_ROOM_INVALID:
                result.setReason(ChatRoomKickOutReason.CHAT_ROOM_INVALID);
                break;
            case KICK_OUT_BY_MANAGER:
                result.setReason(ChatRoomKickOutReason.KICK_OUT_BY_PERSON);
                break;
            case KICK_OUT_BY_CONFLICT_LOGIN:
                result.setReason(ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN);
                break;
            case BE_BLACKLISTED:
                result.setReason(ChatRoomKickOutReason.BE_BLACKLISTED);
                break;
            default:
                result.setReason(ChatRoomKickOutReason.UNKNOWN);
                break;
        }
        // 设置ext
        Map<String, String> ext = new HashMap<>();
        AppChatRoomExtensionHelper.setExtension(value.getExtension(), ext);
        result.setRemoteExt(ext);
        // 返回对象实例
        return result;
    }

}
