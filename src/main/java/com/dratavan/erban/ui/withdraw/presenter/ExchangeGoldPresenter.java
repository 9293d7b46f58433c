/*
 * Talks to PayModel on behalf of its view. loadExchangeParam passes the rate settings on, and
 * exchangeGold encrypts the password, sends the diamond count, and reports either the new wallet
 * or the error message. Each server result checks that a view is still attached before calling it.
 */
package com.dratavan.erban.ui.withdraw.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.ui.withdraw.view.ExchangeGoldView;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_library.utils.encrypt.EncryptUtils;

/**
 * Loads the exchange rate and multiple, and exchanges diamonds for gold at the server.
 */
public class ExchangeGoldPresenter extends BaseMvpPresenter<ExchangeGoldView> {

    public void loadExchangeParam() {
        PayModel.get().getExchangeParam().subscribe(param -> {
            if (getMvpView() != null) {
                getMvpView().onExchangeParamLoaded(param);
            }
        }, throwable -> {
            // Not loaded: the screen keeps its default rate and multiple.
        });
    }

    /** The password comes as a number, so its six digits are restored with their leading zeros. */
    public void exchangeGold(long num, int pwd, String vc) {
        String encrypted;
        try {
            // Example: 1234 becomes "001234", so any value from 0 to 999999 is encrypted as
            // exactly six digits.
            encrypted = EncryptUtils.encrypt(String.format("%06d", pwd));
        } catch (Exception e) {
            getMvpView().onExchangeError(e.getMessage());
            return;
        }
        PayModel.get().exchangeGold(num, encrypted).subscribe(wallet -> {
            if (getMvpView() != null) {
                getMvpView().onExchangeSuccess(wallet);
            }
        }, throwable -> {
            if (getMvpView() != null) {
                getMvpView().onExchangeError(throwable.getMessage());
            }
        });
    }
}
