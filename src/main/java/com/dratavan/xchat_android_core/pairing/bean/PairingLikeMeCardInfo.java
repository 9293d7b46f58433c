/*
 * One received like from PairingLikeTotalInfo.rows. Its id, not likeUid, is what matchMsgLike and
 * matchMsgUnLike take.
 */
package com.dratavan.xchat_android_core.pairing.bean;

import java.util.List;

import lombok.Data;

/**
 * A like received: its id, who liked (likeUid) with their card, and when (happenTimel, as shown).
 * resourceId is the card's background, chosen by the screen.
 */
@Data
public class PairingLikeMeCardInfo {
    private long id;
    private long likeUid;
    private String name;
    private String avatar;
    /** 1 is a boy. */
    private int gender;
    private int age;
    private String constellation;
    private int matchDegree;
    private String happenTimel;
    private long heatValue;
    private List<PairingCardMatchMark> matchMarks;
    /** The address of the voice intro, or none. */
    private String voiceControl;
    /**
     * Not sent by the server; it stays 0 until the screen sets it.
     */
    private int resourceId;
}
