/*
 * Adapts a NIM chat room info object into the app's ChatRoomInfo. convert parses the room id and
 * creator account to longs, copies the name, announcement, online count and mute flag, and turns
 * the extension map into a string-to-string map.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.evveza.im.business.chatroom.entity.ChatRoomInfo;
import com.dratavan.xchat_android_library.utils.NumberUtils;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * Lombok supplies the accessors, and for the boolean isMuteAll it names the setter setMuteAll,
 * which convert calls.
 */
@Data
public class AppChatRoomInfo implements ChatRoomInfo {

    /**
     * 房间roomId
     */
    private long roomId;

    /**
     * 房间名称
     */
    private String roomName;

    /**
     * 房间公告
     */
    private String announcement;

    /**
     * 房主accId
     */
    private long owner;

    /**
     * 房间扩展字段, Map中的key-value都为string类型
     */
    private Map<String, String> remoteExt;

    /**
     * 房间在线人数
     */
    private long onlineCount;

    /**
     * 是否全体禁言
     */
    private boolean isMuteAll;

    /**
     * 类型转换
     *
     * @param value 待转换数据
     * @return 转换后的数据
     */
    public static ChatRoomInfo convert(com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo value) {
        // 对象实例化
        AppChatRoomInfo result = new AppChatRoomInfo();
        // 设置房间roomId
        result.setRoomId(NumberUtils.parseLong(value.getRoomId()));
        // 设置房间名称
        result.setRoomName(value.getName());
        // 设置房间公告
        result.setAnnouncement(value.getAnnouncement());
        // 设置房主accId
        result.setOwner(NumberUtils.parseLong(value.getCreator()));
        // 进行ext转换
        Map<String, Object> ext = value.getExtension();
        Map<String, String> map = new HashMap<>();
        // Every extension value is stored in its String.valueOf form, so an Integer 3 becomes "3"
        // and true becomes "true", while the keys are kept as they are.
        for (String key : ext.keySet()) {
            map.put(key, String.valueOf(ext.get(key)));
        }
        // 设置扩展字段
        result.setRemoteExt(map);
        // 设置房间在线人数
        result.setOnlineCount(value.getOnlineUserCount());
        // 设置是否全体禁言
        result.setMuteAll(value.isMute());
        // 返回实例对象
        return result;
    }

}
