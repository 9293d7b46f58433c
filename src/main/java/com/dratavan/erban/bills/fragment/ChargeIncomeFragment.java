/*
 * Builds the gold records page with income true, so every amount shows a plus.
 */
package com.dratavan.erban.bills.fragment;

/**
 * 元币收入: the gold the user got (recharges, exchanges).
 */
public class ChargeIncomeFragment extends BillRecordFragment {

    public static ChargeIncomeFragment newInstance() {
        return with(new ChargeIncomeFragment(), "gold", true);
    }
}
