/*
 * Lombok data answered by both sign and supplementSign; rewardNum is text, not a number.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

/** A sign-in's result: the day signed and its reward. */
@Data
public class SignInfo {
    private int day;
    private String rewardNum;
}
