/*
 * ExchangeConfirmDialog calls its one method with the full password after the dialog has closed.
 */
package com.dratavan.erban.ui.withdraw.view;

/** Gets the payment password typed into ExchangeConfirmDialog. */
public interface WithdrawCallback {
    void onWithdrawRequest(String payPwd);
}
