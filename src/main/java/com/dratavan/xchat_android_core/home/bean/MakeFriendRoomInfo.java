/*
 * Holds one room entry as plain serializable data, and Lombok's @Data generates accessors, equals,
 * hashCode and toString over every field.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MakeFriendRoomInfo implements Serializable{
    private int id;
    //房主ID
    private int uid;
    //房间ID
    private int roomId;
    //标签ID
    private int tagId;
    //在线人数
    private int onlineNum;
    //房间大模块ID
    private int tabId;
    //房间标题
    private String title;
    //头像
    private String avatar;
    //标签图
    private String tagPict;
    //房间徽标
    private String badge;
    //房间大模块名称
    private String tabName;
    private int unionType;
    //缩略图
    private String thumbnailUrl;
}
