/*
 * A recharge product from charge/list; its chargeProdId is what requestCharge posts to place an
 * order.
 */
package com.dratavan.xchat_android_core.pay.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A recharge product: its name ("60星果"), its price in yuan, and whether it is the one chosen.
 */
@Data
public class ChargeBean implements Serializable {
    private String chargeProdId;
    public String prodName;
    public int money;
    public boolean isSelected;
}
