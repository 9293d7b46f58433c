/*
 * Lombok @Data holder of two mic flags, locked and muted.
 */
package com.dratavan.xchat_android_core.bean;

import lombok.Data;

@Data
public class RoomMicInfo {
    private boolean micLock;
    private boolean micMute;
}
