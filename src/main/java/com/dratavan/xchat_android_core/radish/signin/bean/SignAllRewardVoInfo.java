/*
 * Lombok data answered by the rewards request: the signed flag, the seven day entries and the
 * ticker's draw results.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import java.util.List;

import lombok.Data;

/** The seven days' sign-in rewards and whether today is signed. */
@Data
public class SignAllRewardVoInfo {
    private boolean todaySign;
    private List<SignSevenRewardList> signSevenRewardList;
    // the draw results the dialog's ticker shows
    private List<DrawNoticeInfo> drawNoticeList;
}
