/*
 * Builds the gift records page with income true, so every amount shows a plus.
 */
package com.dratavan.erban.bills.fragment;

/**
 * 元币礼物收入: the gold gifts the user received.
 */
public class GiftIncomeFragment extends BillRecordFragment {

    public static GiftIncomeFragment newInstance() {
        return with(new GiftIncomeFragment(), "gift", true);
    }
}
