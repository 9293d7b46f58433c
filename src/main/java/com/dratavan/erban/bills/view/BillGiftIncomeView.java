package com.dratavan.erban.bills.view;

/**
 * The view of the gift bills screen.
 */
public interface BillGiftIncomeView {
}
