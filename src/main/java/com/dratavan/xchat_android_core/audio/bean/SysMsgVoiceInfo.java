/*
 * Serializable data holder for a system voice message's status, reason and routing target.
 */
package com.dratavan.xchat_android_core.audio.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysMsgVoiceInfo implements Serializable {
    public int status;
    public String reason;
    //类型，1：uid
    public int routerType;
    public String routerValue;
}
