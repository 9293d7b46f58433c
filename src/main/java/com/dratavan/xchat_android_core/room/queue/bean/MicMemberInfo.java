/*
 * Plain data holder whose accessors, equals, hashCode and toString come from Lombok's @Data, so
 * toggling selected also changes equality.
 */
package com.dratavan.xchat_android_core.room.queue.bean;

import lombok.Data;

/**
 * A member on a mic seat, as a gift receiver: the seat (-1 the owner's), whether the room is in
 * team PK with the member's team (1 or 2), and whether the member is picked.
 */
@Data
public class MicMemberInfo {
    private long uid;
    private String avatar;
    private int micPosition;
    private int gender;
    private boolean inPkMode;
    private int teamId;
    private boolean selected;
}
