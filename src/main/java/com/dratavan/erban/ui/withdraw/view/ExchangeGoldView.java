/*
 * Implemented by the exchange screen. ExchangeGoldPresenter calls onExchangeParamLoaded,
 * onExchangeSuccess and onExchangeError, each with the server's result or the error message.
 */
package com.dratavan.erban.ui.withdraw.view;

import com.dratavan.xchat_android_core.pay.bean.ExchangeParam;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

/** The exchange screen as its presenter sees it. */
public interface ExchangeGoldView {
    void onTipChanged(String tipInfo);

    void onExchangeSuccess(WalletInfo walletInfo);

    void onExchangeError(String msg);

    void onExchangeParamLoaded(ExchangeParam exchangeParam);

    void onExchangeRequest(long num, int pwd, String vc);
}
