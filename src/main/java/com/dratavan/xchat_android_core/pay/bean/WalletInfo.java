/*
 * A wallet from purse/query or purse/exchange, cached by PayModel; its amounts are doubles, so
 * they can hold fractions.
 */
package com.dratavan.xchat_android_core.pay.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The user's wallet: gold in all, of which noble gold and charged gold, and diamonds.
 */
@Data
public class WalletInfo implements Serializable {
    private double goldNum;
    private double diamondNum;
    public double nobleGoldNum;
    public double chargeGoldNum;
}
