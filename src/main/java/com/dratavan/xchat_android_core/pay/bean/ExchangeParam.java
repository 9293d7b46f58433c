/*
 * Answer of purse/exchange/param; PayModel stores its rate under EXCHANGE_GOLD_RATE.
 */
package com.dratavan.xchat_android_core.pay.bean;

import lombok.Data;

/**
 * Diamonds to gold: the gold one diamond gives, and the number the diamonds must be a multiple of.
 */
@Data
public class ExchangeParam {
    private double rate;
    private long multiple;
}
