/*
 * Builds the gift records page with income false, so every amount shows a minus.
 */
package com.dratavan.erban.bills.fragment;

/**
 * 元币礼物支出: the gold gifts the user sent.
 */
public class GiftExpenseFragment extends BillRecordFragment {

    public static GiftExpenseFragment newInstance() {
        return with(new GiftExpenseFragment(), "gift", false);
    }
}
