/*
 * Lombok data holder for a robot user's id, nickname, new-device flag and level; unlike the PK
 * beans it is not Serializable.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.level.UserLevelVo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class RobotInfo {
    private long uid;
    private String nick;
    private boolean newDevice;
    private UserLevelVo userLevelVo;
}
