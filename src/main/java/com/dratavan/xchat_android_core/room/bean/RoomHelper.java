/*
 * Serializable bean for a room's helper settings; Lombok @Data generates accessors, equals,
 * hashCode and toString from the fields.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomHelper implements Serializable {
    private Long roomUid;
    private String helperNick;
    private String welcomingSpeech;
    private String micWelcomingSpeech;
    /**
     * Boxed Booleans, so each switch may be null as well as true or false.
     */
    private Boolean micSpeechSwitch;
    private Boolean countdownSwitch;
    private Boolean luckMicSwitch;
    private Boolean helperSwitch;
    private String countdownList;//  倒计时语言系列
}
