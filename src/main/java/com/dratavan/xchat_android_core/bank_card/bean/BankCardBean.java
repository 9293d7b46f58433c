/*
 * Holds one bank card record with Lombok-generated accessors, and the card counts as the default
 * payment card only when defaultFlag is 1.
 */
package com.dratavan.xchat_android_core.bank_card.bean;

import lombok.Data;

/**
 * Describe:银行卡
 */
@Data
public class BankCardBean {

    public static final int CARD_DEFAULT_PAY = 1;//默认支付卡
    public static final int CARD_NOT_DEFAULT_PAY = 0;//非默认支付卡



    /**
     * recordId : 0
     * bankCardNo : 0000000000000000000000000000
     * defaultFlag : 0
     * bankName : 测试
     * bankLogo : www.baidu.com
     * cardType : 储蓄卡
     */

    private int recordId;
    private int uid;
    private String bankCardNo;
    private int defaultFlag;
    private String bankName;
    private String bankLogo;
    private String cardType;


    /**
     * Any defaultFlag other than 1, not just 0, reads as not default.
     */
    public boolean isDefaultPaymentCard() {
        return defaultFlag == CARD_DEFAULT_PAY;
    }

}
