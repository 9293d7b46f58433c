/*
 * Two independent loads from WithdrawModel. Each result is delivered only if a view is attached
 * when it arrives.
 */
package com.dratavan.erban.ui.withdraw.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.ui.withdraw.view.WithdrawView;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;

/**
 * Loads the withdraw screen's accounts and balance, and the withdraw products.
 */
public class WithdrawPresenter extends BaseMvpPresenter<WithdrawView> {

    public void loadWithdrawInfo() {
        WithdrawModel.get().getWithdrawInfo().subscribe(info -> {
            if (getMvpView() != null) {
                getMvpView().showWithdrawInfo(info);
            }
        }, throwable -> {
            if (getMvpView() != null) {
                // A failed info load reaches the view as null, so showWithdrawInfo must handle
                // null; the error message is dropped.
                getMvpView().showWithdrawInfo(null);
            }
        });
    }

    public void loadWithdrawList() {
        WithdrawModel.get().getWithdrawList().subscribe(list -> {
            if (getMvpView() != null) {
                getMvpView().showWithdrawList(list);
            }
        }, throwable -> {
            if (getMvpView() != null) {
                // Unlike the info load, the list load reports its failure with the error's
                // message.
                getMvpView().showWithdrawListError(throwable.getMessage());
            }
        });
    }
}
