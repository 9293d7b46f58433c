/*
 * Serializable Lombok @Data gift; goldPrice is a long, so prices are not limited to the int range.
 */
package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

import lombok.Data;

/** A gift on sale: its id, name and price in gold. */
@Data
public class GiftInfo implements Serializable {
    private int giftId;
    private String giftName;
    private long goldPrice;
}
