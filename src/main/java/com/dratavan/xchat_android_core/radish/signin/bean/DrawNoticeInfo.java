/*
 * Lombok data for one ticker entry: a winner's number and the gold won.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

/** A draw result for the ticker: who (erban number) won how much. */
@Data
public class DrawNoticeInfo {
    private long erbanNo;
    private long goldNum;
}
