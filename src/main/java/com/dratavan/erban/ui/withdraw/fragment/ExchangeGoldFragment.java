/*
 * Lets the user convert diamonds into gold. It reads the wallet from PayModel and the rate from
 * shared preferences, then asks the presenter for exchange parameters, which reset the multiple,
 * tip and views when they arrive. A text watcher validates the typed count, previews the gold and
 * enables the button only for a valid multiple within the balance. A click re-validates the count
 * and opens ExchangeConfirmDialog, whose password reaches the presenter through requestExchange.
 * The presenter answers with onExchangeSuccess or onExchangeError. The walletInfo field is the
 * balance every check reads; a successful exchange updates it and writes the new wallet back to
 * PayModel.
 */
package com.dratavan.erban.ui.withdraw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.bills.activities.ChargeBillsActivity;
import com.dratavan.erban.ui.widget.password.ExchangeConfirmDialog;
import com.dratavan.erban.ui.withdraw.view.ExchangeGoldView;
import com.dratavan.erban.ui.withdraw.presenter.ExchangeGoldPresenter;
import com.dratavan.erban.utils.ColorSpanUtils;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.ExchangeParam;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.MoneyUtils;

/**
 * 兑换金币
 */
@BindPresenter(ExchangeGoldPresenter.class)
public class ExchangeGoldFragment extends BaseMvpFragment<ExchangeGoldView, ExchangeGoldPresenter> implements ExchangeGoldView {
    TextView gewNumber;
    TextView goldNumber;
    /**
     * Diamond counts must be divisible by this. It starts at 100 and is replaced only by a
     * positive loaded value, so the modulo never divides by zero.
     */
    long multiple = 100;
    /**
     * Used only in the tip text; the hint and the preview read the rate from SharedPreferenceUtils
     * directly.
     */
    double exchangeRate = 1;
    EditText exchangeJewNumber;
    TextView willGetGold;
    TextView doExchange;
    TextView changeRecord;
    TextView exchangeGoldTips;
    TextView tvInputTip;

    Unbinder unbinder;

    public static ExchangeGoldFragment newInstance() {
        return new ExchangeGoldFragment();
    }

    @Override
    public void onFindViews() {
        gewNumber = mView.findViewById(R.id.gewNumber);
        goldNumber = mView.findViewById(R.id.goldNumber);
        exchangeJewNumber = mView.findViewById(R.id.exchangeJewNumber);
        willGetGold = mView.findViewById(R.id.willGetGold);
        doExchange = mView.findViewById(R.id.doExchange);
        changeRecord = mView.findViewById(R.id.changeRecord);
        exchangeGoldTips = mView.findViewById(R.id.exchangeGoldTips);
        tvInputTip = mView.findViewById(R.id.tvInputTip);
    }

    @Override
    public void onSetListener() {
        changeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a statistics event before opening the bills screen.
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_EXCHARGE_EXCHANGE_TAB_RECORD,
                        "我的_更多_提现/兑换_兑换元币tab_兑换记录");
                startActivity(new Intent(getActivity(), ChargeBillsActivity.class));
            }
        });
    }

    @Override
    public void initiate() {
        // The wallet is read first so that updateWalletInfo below has a balance to show. The
        // parameter load is asynchronous, so the views are set up with defaults now and again in
        // onExchangeParamLoaded.
        walletInfo = PayModel.get().getCurrentWalletInfo();
        exchangeRate = SharedPreferenceUtils.getExchangeGoldRate();
        getMvpPresenter().loadExchangeParam();
        setupInputViews();
        updateWalletInfo();
    }

    private void setupInputViews() {
        // Rebuilt on every call so the tip and the hint text follow the current multiple.
        exchangeGoldTips.setText(getString(R.string.exchange_gold_tips, String.valueOf(exchangeRate), String.valueOf(multiple)));
        doExchange.setOnClickListener(this::onExchangeClick);
        showWillGetGold("0");
        exchangeJewNumber.addTextChangedListener(jewelTextWatcher);
        tvInputTip.setText("钻石数量必须为" + multiple + "的整数！");
        tvInputTip.setVisibility(View.GONE);
    }

    private void refreshExchangeState() {
    }

    private void onExchangeClick(View view) {
        String toExchangeNum = exchangeJewNumber.getText().toString();
        // An empty string passes isDigitsOnly because its loop never runs, so the empty check
        // comes after it.
        if (!isDigitsOnly(toExchangeNum)) {
            return;
        }
        if (StringUtil.isEmpty(toExchangeNum)) {
            toast("请输入要兑换的钻石数量");
            return;
        }
        int diamondCount = Integer.parseInt(toExchangeNum);
        // For example, 250 with a multiple of 100 leaves 50 and is rejected, while 300 passes.
        if (!isValidMultiple(diamondCount)) {
            toast("兑换的钻石必须为" + multiple + "的整数倍");
            return;
        }
        // A wallet that has not loaded yet counts as an insufficient balance.
        if (walletInfo == null || diamondCount > walletInfo.getDiamondNum()) {
            toast("钻石数量少于兑换数量");
            return;
        }
        exchangeJewNumber.clearFocus();
        // The password typed in the dialog is parsed to an int and sent with a null third
        // argument.
        ExchangeConfirmDialog.newInstance(diamondCount).show(getChildFragmentManager(), pwd -> onExchangeRequest(diamondCount, Integer.parseInt(pwd), null));
    }

    private WalletInfo walletInfo;

    private void updateWalletInfo() {
        updateWalletDisplay(walletInfo);
    }

    /**
     * A null wallet leaves every view unchanged.
     */
    private void updateWalletDisplay(WalletInfo walletInfo) {
        if (null != walletInfo) {
            // Rounds down to a multiple of multiple, e.g. 1234 gives 1200 with 100. The hint shows
            // that value times the stored rate, truncated to int.
            long maxCanExchange = (long) (walletInfo.getDiamondNum() - walletInfo.getDiamondNum() % multiple);
            double maxGold = maxCanExchange * SharedPreferenceUtils.getExchangeGoldRate();
            SpannableString hint = new SpannableString(String.format("请输入兑换的钻石数量 (最多可兑换%1$s)", "" + (int) maxGold));
            hint.setSpan(new AbsoluteSizeSpan(13, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            exchangeJewNumber.setHint(hint);
            gewNumber.setText(String.format("%s", MoneyUtils.format(walletInfo.getDiamondNum())));
            goldNumber.setText(String.format("%s", MoneyUtils.format(walletInfo.getGoldNum())));
            // Clearing the input runs the watcher, which resets the preview to 0 and disables the
            // button.
            exchangeJewNumber.setText("");
            refreshExchangeState();
            // Stores the shown wallet as PayModel's current wallet for other readers.
            PayModel.get().setCurrentWalletInfo(walletInfo);
        }
    }

    private void showWillGetGold(String gold) {
        willGetGold.setText("将获得：");
        // The amount is colored separately between the fixed label and the unit text.
        willGetGold.append(ColorSpanUtils.colorize(gold, Color.parseColor("#C996FF")));
        willGetGold.append("元币");
    }

    private boolean isValidMultiple(long num) {
        return num % multiple == 0;
    }

    /**
     * Character.isDigit decides each character, scanning from the end.
     */
    private boolean isDigitsOnly(String str) {
        final int len = str.length();
        for (int i = len - 1; i >= 0; i--) {
            char c = str.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    private TextWatcher jewelTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // Setting the text here re-enters the watcher with empty text; the outer pass then
            // reads the cleared field as empty.
            if (exchangeJewNumber.getText().toString().equals("0")) {
                exchangeJewNumber.setText("");
            }
            String strInputNumber = exchangeJewNumber.getText().toString();
            boolean isOk = true;
            // Empty or non-digit input previews 0, keeps the normal color and leaves the button
            // disabled.
            if (StringUtil.isEmpty(strInputNumber) || !isDigitsOnly(strInputNumber)) {
                isOk = false;
                showWillGetGold("0");
                refreshExchangeState();
                tvInputTip.setVisibility(View.GONE);
                exchangeJewNumber.setTextColor(getResources().getColor(R.color.text_tertiary));
            } else {
                Long diamondCount = Long.parseLong(strInputNumber);
                // Digits that are not a multiple preview 0 and turn the text red.
                if (!isValidMultiple(diamondCount)) {
                    isOk = false;
                    showWillGetGold("0");
                    refreshExchangeState();
                    tvInputTip.setVisibility(View.GONE);
                    exchangeJewNumber.setTextColor(getResources().getColor(R.color.color_FF3852));
                } else {
                    double rate = SharedPreferenceUtils.getExchangeGoldRate();
                    // The preview is the count times the stored rate, truncated. For example, 300
                    // at rate 1.5 gives 450.
                    showWillGetGold(((int) (diamondCount * rate)) + "");
                    refreshExchangeState();
                    isOk = false;
                    // The button is enabled only when the wallet has loaded and the count does not
                    // exceed the diamond balance.
                    if (walletInfo != null && diamondCount <= walletInfo.getDiamondNum()) {
                        isOk = true;
                    }
                    tvInputTip.setVisibility(View.GONE);
                    exchangeJewNumber.setTextColor(getResources().getColor(R.color.text_tertiary));
                }
            }

            // 只有输入正确且钻石足够时才可兑换
            if (isOk) {
                doExchange.setEnabled(true);
                doExchange.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_main_color));
                doExchange.setBackground(getResources().getDrawable(R.drawable.bg_userinfo_chat));
            } else {
                doExchange.setEnabled(false);
                doExchange.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_B3B3B3));
                doExchange.setBackground(getResources().getDrawable(R.drawable.shape_semi_round_grey_e5_solid));
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public void onTipChanged(String tipInfo) {

    }

    @Override
    public void onExchangeSuccess(WalletInfo walletInfo) {
        // Dismisses the progress dialog opened in requestExchange.
        getDialogManager().dismissDialog();
        toast("兑换成功");
        exchangeJewNumber.setText("");
        if (walletInfo == null) {
            return;
        }
        // Only the diamond count is copied into the field, which is the value that validation
        // reads. The returned wallet is what gets displayed and stored in PayModel.
        this.walletInfo.setDiamondNum(walletInfo.getDiamondNum());
        updateWalletDisplay(walletInfo);
    }

    @Override
    public void onExchangeError(String msg) {
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    public void onExchangeParamLoaded(ExchangeParam exchangeParam) {
        // A non-positive multiple is ignored and the previous value is kept; the rate is taken as
        // it comes. Setup and display then rerun with the new values.
        if (exchangeParam.getMultiple() > 0) {
            multiple = exchangeParam.getMultiple();
        }
        exchangeRate = exchangeParam.getRate();
        setupInputViews();
        updateWalletInfo();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_exchange_gold;
    }

    @Override
    public void onExchangeRequest(long num, int pwd, String vc) {
        requestExchange(num, pwd, vc);
    }


    public void requestExchange(long num, int pwd, String vc) {
        // The progress dialog stays up until onExchangeSuccess or onExchangeError dismisses it.
        getDialogManager().showProgressDialog(getActivity(), "请稍后...");
        getMvpPresenter().exchangeGold(num, pwd, vc);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are looked up by hand in onFindViews; this binding only keeps the unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
