/*
 * Lombok data answered by AvRoomModel.getRankingAwards and kept in
 * AvRoomDataManager.rankingAwardList.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * An award of the charm ranking: the place it goes to (seq 1 first, 2 second), its animation
 * (an SVGA address) and its picture.
 */
@Data
public class CharmValueRankingAward {
    private int seq;
    private String effect;
    private String pic;
}
