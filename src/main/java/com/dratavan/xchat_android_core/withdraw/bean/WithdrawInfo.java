package com.dratavan.xchat_android_core.withdraw.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * What the withdraw screen shows: the diamonds, whether a phone is bound, the bound Alipay account
 * and default bank card (bankCardName is its holder), and the account type a withdrawal goes to
 * (1 Alipay, 2 bank card).
 */
@Data
public class WithdrawInfo implements Serializable {
    public double diamondNum;
    public Boolean isNotBoundPhone;
    public String alipayAccount;
    public String alipayAccountName;
    private boolean bindAlipay;
    private boolean bindBankCard;
    private String bankName;
    private String bankCardName;
    private String bankCardNum;
    private int defaultWithdrawAccountType;
}
