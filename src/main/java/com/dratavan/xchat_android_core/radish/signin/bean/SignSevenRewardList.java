/*
 * Lombok data for one entry of SignAllRewardVoInfo.signSevenRewardList; isReceive is an int flag,
 * not a boolean.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

/** One day's sign-in reward: its day (1 to 7), the reward, and 0 while not received. */
@Data
public class SignSevenRewardList {
    private int rewardDays;
    private String rewardNum;
    private int isReceive;
}
