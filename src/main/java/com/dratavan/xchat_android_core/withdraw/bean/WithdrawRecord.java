package com.dratavan.xchat_android_core.withdraw.bean;

import lombok.Data;

/** A withdrawal made: when, the diamonds, the money that arrives and the account type. */
@Data
public class WithdrawRecord {
    private long createTime;
    private double diamondNum;
    private double money;
    private int accountType;
}
