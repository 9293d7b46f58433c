/*
 * A match card from the server: user, avatar, text, match degree, constellation, heat and labels.
 */
package com.dratavan.xchat_android_core.pairing.bean;

import java.util.List;

import lombok.Data;

/**
 * A match card: a user, their text and how well they match.
 */
@Data
public class PairingCardInfo {
    private long uid;
    private String name;
    private String content;
    private int matchDegree;
    private String avatar;
    /** 1 is a boy. */
    private int gender;
    private String constellation;
    private long heatValue;
    private List<PairingCardMatchMark> matchMarks;
}
