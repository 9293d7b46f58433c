/*
 * Lombok data the room ranking request answers inside its ServiceResult.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.util.List;

import lombok.Data;

/**
 * A room's ranking: its users, first the one with the most.
 */
@Data
public class RoomContributeDataInfo {
    private List<RoomContributeUserInfo> rankings;
}
