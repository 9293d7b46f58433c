/*
 * Implemented by the withdraw screen. WithdrawPresenter passes null to showWithdrawInfo when that
 * load fails, and an error message to showWithdrawListError when the list load fails.
 */
package com.dratavan.erban.ui.withdraw.view;

import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;

import java.util.List;

/** The withdraw screen as its presenter sees it. */
public interface WithdrawView {
    void showWithdrawInfo(WithdrawInfo withdrawInfo);

    void showWithdrawList(List<WithdrwaListInfo> list);

    void showWithdrawListError(String msg);
}
