/*
 * Pairs the room-ranking champion with the weekly-star champion in one holder.
 */
package com.dratavan.xchat_android_core.home.bean;

import lombok.Data;

@Data
public class PartyWinData {
    //房间排行冠军
    private RankWinData rankWin;
    //周星冠军
    private WeekStarWinData weekStar;
}
