package com.dratavan.xchat_android_core.withdraw.bean;

import lombok.Data;

/** A withdraw product: the diamonds it takes and the money that arrives after tax. */
@Data
public class WithdrwaListInfo {
    public long cashProdId;
    public long diamondNum;
    private double actualArrival;
    public boolean isSelected;
}
