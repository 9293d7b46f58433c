/*
 * Builds the gold records page with income false, so amounts show a minus.
 */
package com.dratavan.erban.bills.fragment;

/**
 * 元币支出: the gold the user spent.
 */
public class ChargePayFragment extends BillRecordFragment {

    public static ChargePayFragment newInstance() {
        return with(new ChargePayFragment(), "gold", false);
    }
}
