/*
 * A bill row from bill/record: a title, an amount as a double, and a time as a long.
 */
package com.dratavan.xchat_android_core.pay.bean;

import lombok.Data;

/**
 * One record of a bill: what it was, its amount and when.
 */
@Data
public class BillRecord {
    private String title;
    private double amount;
    private long time;
}
