package com.dratavan.erban.bills.presenter;

/**
 * The presenter of the gift bills screen: its pages load their own records.
 */
public class BillGiftIncomeGroupPresenter {
}
