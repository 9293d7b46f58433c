package com.dratavan.xchat_android_core.withdraw.bean;

/** The answer to a withdrawal: the diamonds left. */
public class ExchangerInfo {
    public double diamondNum;
}
