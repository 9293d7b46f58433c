/*
 * Drives a withdrawal screen that turns the user's diamond balance into a cash payout. The
 * presenter loads account info and a list of payout options, and delivers them through
 * showWithdrawInfo and showWithdrawList. Tapping a grid item stores it in selectedItem and wires
 * the withdraw button. The button then runs several checks and two dialogs before the password
 * dialog calls back into onWithdrawRequest. The exchange result updates the stored balance.
 * withdrawInfo, infoLoaded, selectedItem and accountType are shared by every step, and infoLoaded
 * stays false until real account info has arrived.
 */
package com.dratavan.erban.ui.withdraw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.bills.activities.WithdrawBillsActivity;
import com.dratavan.erban.common.widget.dialog.listener.DialogCallback;
import com.dratavan.erban.common.widget.dialog.listener.DialogOkListener;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.wallet.adapter.WithdrawJewelAdapter;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.password.ExchangeConfirmDialog;
import com.dratavan.erban.ui.withdraw.BinderAlipayActivity;
import com.dratavan.erban.ui.withdraw.view.WithdrawCallback;
import com.dratavan.erban.ui.withdraw.view.WithdrawView;
import com.dratavan.erban.ui.withdraw.newbankcard.BinderBankCardActivity;
import com.dratavan.erban.ui.withdraw.presenter.WithdrawPresenter;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pay.bean.NotRealNameYetException;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.MoneyUtils;
import com.dratavan.xchat_android_library.utils.encrypt.EncryptUtils;

import java.util.List;

/**
 * The annotation supplies the WithdrawPresenter. The fragment is both the presenter's view,
 * receiving loaded data, and the WithdrawCallback that receives the entered payment password.
 */
@BindPresenter(WithdrawPresenter.class)
public class WithDrawFragment extends BaseMvpFragment<WithdrawView, WithdrawPresenter>
        implements WithdrawCallback, WithdrawView {

    /**
     * Set in onCreateView from ButterKnife.bind. The views themselves are looked up by id in
     * onFindViews.
     */
    Unbinder unbinder;

    TextView tvDiamondNums;
    RecyclerView recyclerView;
    /**
     * The payout option last tapped in the grid, or null before any tap. The confirm dialog reads
     * it, and onWithdrawRequest reads its cashProdId.
     */
    public WithdrwaListInfo selectedItem;
    private WithdrawJewelAdapter jewelAdapter;
    /* 提现账号信息 */
    private WithdrawInfo withdrawInfo = new WithdrawInfo();
    TextView btnWithdraw;// 立即提现

    LinearLayout bottomLayout;//底部的layout
    TextView descript;

    TextView alipayAccount;
    TextView alipayName;
    ImageView zhifubao;
    ImageView zhifubaoUn;
    TextView tvBankCardName;
    TextView tvBankCardNum;
    TextView tvIncomeMoney;

    View divierCenter;

    LinearLayout llBindZfb;
    LinearLayout rlyBinderSucceed;
    LinearLayout rlyBinder;
    LinearLayout rlyBinderBank;
    LinearLayout rlyBinderBankSuccess;
    LinearLayout tipsBottom;
    TextView tvWithdrawRecords;
    TextView tvWithdrawRule;


    //兑换的账号类型
    private int accountType = 1;
    /**
     * Becomes true only when showWithdrawInfo receives non-null info. Until then,
     * refreshAccountViews and the withdraw click refuse to act on the default empty WithdrawInfo.
     */
    private boolean infoLoaded;


    public static WithDrawFragment newInstance() {
        return new WithDrawFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_withdraw_layout;
    }

    @Override
    public void onSetListener() {
        bindClickListeners();
    }

    /**
     * Looks up by id in mView every view that initViews, refreshAccountViews and
     * bindClickListeners dereference.
     */
    @Override
    public void onFindViews() {
        tvDiamondNums = mView.findViewById(R.id.tvDiamondNums);
        recyclerView = mView.findViewById(R.id.recyclerView);
        btnWithdraw = mView.findViewById(R.id.btnWithdraw);
        alipayAccount = mView.findViewById(R.id.alipayAccount);
        alipayName = mView.findViewById(R.id.alipayName);
        zhifubao = mView.findViewById(R.id.zhifubao);
        tvBankCardName = mView.findViewById(R.id.tvBankCardName);
        tvBankCardNum = mView.findViewById(R.id.tvBankCardNum);
        tvIncomeMoney = mView.findViewById(R.id.tvIncomeMoney);
        rlyBinderSucceed = mView.findViewById(R.id.rlyBinderSucceed);
        rlyBinder = mView.findViewById(R.id.rlyBinder);
        rlyBinderBank = mView.findViewById(R.id.rlyBinderBank);
        rlyBinderBankSuccess = mView.findViewById(R.id.rlyBinderBankSuccess);
        tvWithdrawRecords = mView.findViewById(R.id.tvWithdrawRecords);
        tvWithdrawRule = mView.findViewById(R.id.tvWithdrawRule);
    }

    @Override
    public void initiate() {
        initViews();
    }

    /**
     * Re-running initViews here reloads account info and the option list when returning from the
     * binding, phone verification or records screens. It also replaces the adapter each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    private void initViews() {

        // Three options per row. Nested scrolling is off so the grid scrolls with its parent
        // instead of on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        jewelAdapter = new WithdrawJewelAdapter();

        // Marks only the tapped position as selected and redraws the grid. It then refreshes the
        // account rows and income text. The withdraw button gets its listener only when
        // updateWithdrawButton returns true, so while the phone is unbound or info is missing,
        // tapping an item adds no listener.
        jewelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<WithdrwaListInfo> list = jewelAdapter.getData();
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                for (int i = 0, size = list.size(); i < size; i++) {
                    list.get(i).isSelected = (position == i);
                }
                jewelAdapter.notifyDataSetChanged();
                selectedItem = list.get(position);
                refreshAccountViews();
                refreshIncomeMoney();

                if (updateWithdrawButton()){
                    btnWithdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checks run in order: info loaded, option chosen, Alipay bound,
                            // payment password set. The first one that fails shows a toast or
                            // dialog and stops the flow.
                            if (!infoLoaded || withdrawInfo == null) {
                                toast("\u63d0\u73b0\u4fe1\u606f\u672a\u52a0\u8f7d\u6210\u529f\uff0c\u8bf7\u5173\u95ed\u754c\u9762\u91cd\u8bd5");
                                return;
                            }
                            if (selectedItem == null) {
                                toast("\u8bf7\u5148\u9009\u62e9\u8981\u63d0\u73b0\u7684\u91d1\u989d");
                                return;
                            }
                            if (!withdrawInfo.isBindAlipay()) {
                                // The action dialog's button opens BinderAlipayActivity with the
                                // current account info.
                                getDialogManager().showActionDialog("\u8bf7\u5148\u7ed1\u5b9a\u652f\u4ed8\u5b9d", "\u53bb\u7ed1\u5b9a", () -> goToBindAlipay());
                                return;
                            }
                            // If no cached login user exists, the click does nothing. Without a
                            // payment password, the user is sent to VerifyPhoneActivity instead of
                            // the confirm dialog.
                            UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                            if (userInfo != null) {
                                if (userInfo.isBindPaymentPwd()) {
                                    // The message is built from the selected option's diamond
                                    // count and its actual arrival amount. Confirming opens the
                                    // password dialog as a child fragment and passes this fragment
                                    // to it.
                                    getDialogManager().showConfirmDialog("\u60a8\u5c06\u8981\u5151\u6362" + selectedItem.getDiamondNum() + "\u94bb\u77f3=\uffe5" + selectedItem.getActualArrival(), true, new DialogCallback() {
                                        @Override
                                        public void onCancel() {
                                            getDialogManager().dismissDialog();
                                        }

                                        @Override
                                        public void onOk() {
                                            getDialogManager().dismissDialog();
                                            // selectedItem is checked again when OK is pressed,
                                            // not when the dialog was built.
                                            if (selectedItem != null) {
                                                ExchangeConfirmDialog.newInstance(0L).show(getChildFragmentManager(),  WithDrawFragment.this);
                                            } else {
                                                toast("\u5151\u6362\u5931\u8d25");
                                            }
                                        }
                                    });
                                } else {
                                    VerifyPhoneActivity.start(getActivity(), true);
                                }
                            }
                        }
                        private void goToBindAlipay() {
                            BinderAlipayActivity.start(getActivity(), withdrawInfo);
                        }
                    });
                }

            }
        });
        recyclerView.setAdapter(jewelAdapter);
        // Both requests answer asynchronously through showWithdrawInfo and showWithdrawList, in
        // either order. That is why the item click and showWithdrawInfo each re-evaluate the
        // button.
        getMvpPresenter().loadWithdrawInfo();
        getMvpPresenter().loadWithdrawList();
        WithdrawModel.get().getTaxInfo();

        // Logs a statistics event first, then opens the withdrawal records screen.
        tvWithdrawRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_EXCHARGE_CASH_TAB_RECORD, "\u6211\u7684_\u66f4\u591a_\u63d0\u73b0/\u5151\u6362_\u63d0\u73b0tab_\u63d0\u73b0\u8bb0\u5f55");
                startActivity(new Intent(getActivity(), WithdrawBillsActivity.class));
            }
        });

    }

    /**
     * Returns false without touching the button when info is missing, when isNotBoundPhone is null
     * or true, or when nothing is selected. Otherwise the button is enabled only if the balance
     * covers the option. For example, a balance of 500 with an option of 600 disables it but still
     * returns true.
     */
    private boolean updateWithdrawButton() {
        if (withdrawInfo == null || withdrawInfo.isNotBoundPhone == null || withdrawInfo.isNotBoundPhone || selectedItem == null) {
            return false;
        }
        if (withdrawInfo.diamondNum >= selectedItem.diamondNum) {
            btnWithdraw.setEnabled(true);//可以提现
        } else {
            btnWithdraw.setEnabled(false);
        }
        return true;
    }

    @Override
    public void showWithdrawInfo(WithdrawInfo withdrawInfo) {
        // A null result keeps the previous withdrawInfo but clears infoLoaded, which blocks
        // withdraw clicks and account refreshes.
        if (withdrawInfo == null) {
            infoLoaded = false;
            return;
        }
        infoLoaded = true;
        this.withdrawInfo = withdrawInfo;
        tvDiamondNums.setText(MoneyUtils.format(withdrawInfo.diamondNum));
        // The default account type is what onWithdrawRequest sends as accountType. Until info
        // loads, the field keeps its initial value.
        accountType = this.withdrawInfo.getDefaultWithdrawAccountType();
        refreshAccountViews();
        updateWithdrawButton();
    }

    @Override
    public void showWithdrawList(List<WithdrwaListInfo> list) {
        // A null or empty list is ignored, so the grid keeps whatever data it already had.
        if (list != null && list.size() > 0) {
            jewelAdapter.setNewData(list);
        }
    }

    @Override
    public void showWithdrawListError(String msg) {
        // The presenter's message is not shown; a fixed toast is used instead.
        toast("\u83b7\u53d6\u63d0\u73b0\u5217\u8868\u5931\u8d25");
    }

    /**
     * Copies the post-exchange balance into both the label and withdrawInfo, so
     * updateWithdrawButton judges the next withdrawal against the new balance. A null result
     * changes nothing and shows no toast.
     */
    public void onExchangeSuccess(ExchangerInfo exchangerInfo) {
        if (exchangerInfo != null) {
            tvDiamondNums.setText(MoneyUtils.format(exchangerInfo.diamondNum));
            withdrawInfo.diamondNum = exchangerInfo.diamondNum;
            updateWithdrawButton();
            toast("\u63d0\u73b0\u6210\u529f");
        }
    }

    private void refreshAccountViews() {
        if (withdrawInfo == null) {
            return;
        }
        if (!infoLoaded) {
            return;
        }
        //刷新支付宝信息
        rlyBinderSucceed.setOnClickListener(null);
        if (!isAlipayBound()) {
            rlyBinder.setVisibility(View.VISIBLE);
            rlyBinderSucceed.setVisibility(View.GONE);
        } else {
            rlyBinder.setVisibility(View.GONE);
            rlyBinderSucceed.setVisibility(View.VISIBLE);

            zhifubao.setImageResource(R.drawable.icon_zhifubao);
            alipayAccount.setText(getString(R.string.withdraw_format_alipay_account, withdrawInfo.alipayAccount));
            alipayName.setText(getString(R.string.withdraw_format_alipay_name, withdrawInfo.alipayAccountName));
            rlyBinderSucceed.setOnClickListener(this::onAlipayAccountClick);
        }
        //刷新银行卡数据
        if (isBankCardBound()) {
            String cardName = withdrawInfo.getBankName();
            String cardNum = withdrawInfo.getBankCardNum();
            // Shows the last five characters when the number is longer than four. For example,
            // "6222001234567890" becomes "67890", while a number of four or fewer characters is
            // shown whole.
            if (cardNum.length() > 4) {
                cardNum = cardNum.substring(cardNum.length() - 5);
            }
            rlyBinderBank.setVisibility(View.GONE);
            rlyBinderBankSuccess.setVisibility(View.VISIBLE);
            tvBankCardName.setText(cardName);
            tvBankCardNum.setText("(\u5c3e\u53f7" + cardNum + ")");
        } else {
            rlyBinderBank.setVisibility(View.VISIBLE);
            rlyBinderBankSuccess.setVisibility(View.GONE);
        }
    }

    private void onAlipayAccountClick(View view) {
        BinderAlipayActivity.start(getActivity(), withdrawInfo);
    }

    /**
     * All three must hold: the bind flag, a non-empty card name and a non-empty card number.
     */
    private boolean isBankCardBound() {
        return withdrawInfo != null && withdrawInfo.isBindBankCard()
                && !StringUtils.isEmpty(withdrawInfo.getBankCardName())
                && !StringUtils.isEmpty(withdrawInfo.getBankCardNum());
    }

    private void refreshIncomeMoney() {
        if (selectedItem == null) {
            return;
        }
        // Shows the selected option's actual arrival amount through a formatted string resource.
        tvIncomeMoney.setText(getString(R.string.withdraw_format_income_money, String.valueOf(selectedItem.getActualArrival())));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Wires the rows whose behavior does not depend on binding state. The bound-Alipay row is
     * wired in refreshAccountViews because it must be cleared when unbound. Both bank rows open
     * the same card binding screen.
     */
    private void bindClickListeners() {

        rlyBinder.setOnClickListener(this::onAlipayBindClick);

        rlyBinderBankSuccess.setOnClickListener(this::onBankSuccessClick);

        rlyBinderBank.setOnClickListener(this::onBankBindClick);

        tvWithdrawRule.setOnClickListener(this::onRuleClick);
    }


    private void onAlipayBindClick(View view) {
        BinderAlipayActivity.start(getActivity(), withdrawInfo);
    }

    private void onBankSuccessClick(View view) {
        BinderBankCardActivity.start(getActivity(), withdrawInfo);
    }

    private void onBankBindClick(View view) {
        BinderBankCardActivity.start(getActivity(), withdrawInfo);
    }

    private void onRuleClick(View view) {
        CommonWebViewActivity.start(getActivity(), UriProvider.extractRules());
    }

    /**
     * An empty account, or the literal text "null", counts as not bound.
     */
    private boolean isAlipayBound() {
        return withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.alipayAccount)
                && !withdrawInfo.alipayAccount.equals("null");
    }


    /**
     * Receives the payment password from the password dialog. It is encrypted and sent together
     * with the selected option's cashProdId and the current accountType. The two-argument
     * subscriber gets either a result or an error, and onExchangeResult handles both.
     */
    @Override
    public void onWithdrawRequest(String payPwd) {
        String md5Pwd = encryptPassword(payPwd);
        WithdrawModel.get().requestExchange(selectedItem.cashProdId, md5Pwd, accountType).subscribe(this::onExchangeResult);
    }

    /**
     * No error means success. A not-real-name error offers the real-name verification page. Any
     * other error is printed and its message toasted.
     */
    private void onExchangeResult(ExchangerInfo exchangerInfo, Throwable throwable) throws Exception {
        if (throwable == null) {
            onExchangeSuccess(exchangerInfo);
        } else if (throwable instanceof NotRealNameYetException) {
            getDialogManager().showOkDialog(getString(R.string.tips_need_to_certification), getString(R.string.go_to_certification), new DialogOkListener() {
                @Override
                public void onOk() {
                    CommonWebViewActivity.start(getActivity(), UriProvider.getTutuRealNamePage());
                }
            });
        } else {
            throwable.printStackTrace();
            toast(throwable.getMessage());
        }
    }

    /**
     * If encryption throws, the exception is printed and an empty string is returned.
     * onWithdrawRequest still sends that value.
     */
    public String encryptPassword(String payPwd) {
        String md5Pwd = "";
        try {
            md5Pwd = EncryptUtils.encrypt(payPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Pwd;
    }


}
