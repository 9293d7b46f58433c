/*
 * Three requests drive the screen. The product list fills a three-column grid and preselects its
 * first item, the wallet fills in the gold count, and paying turns the selected product into an
 * order id for Billing.pay. The wallet is read again after each payment so the shown balance stays
 * current.
 */
package com.dratavan.erban.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dratavan.billing.Billing;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_library.utils.MoneyUtils;

/**
 * 充值: the gold balance and the server's recharge products; paying for the chosen one places an
 * order at the server and takes it to the payment provider's cashier.
 */
public class ChargeActivity extends BaseActivity {

    private ChargeAdapter adapter;
    /**
     * The one product flagged isSelected; it is null until the list arrives, and stays null if the
     * list is empty.
     */
    private ChargeBean selected;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        initTitleBar(getString(R.string.charge_title));
        adapter = new ChargeAdapter();
        adapter.setOnItemClickListener((a, view, position) -> select(adapter.getData().get(position)));
        RecyclerView list = findViewById(R.id.rv_charge);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        findViewById(R.id.btn_charge).setOnClickListener(v -> pay());
        PayModel.get().getChargeList().compose(bindToLifecycle()).subscribe(products -> {
            adapter.setNewData(products);
            if (!products.isEmpty()) {
                select(products.get(0));
            }
        }, e -> toast(e.getMessage()));
        loadWallet();
    }

    private void select(ChargeBean product) {
        // Clears the previous flag first, so at most one product is marked; notifyDataSetChanged
        // then redraws every cell.
        if (selected != null) {
            selected.isSelected = false;
        }
        selected = product;
        product.isSelected = true;
        adapter.notifyDataSetChanged();
    }

    private void pay() {
        // Tapping pay before any product is selected does nothing.
        if (selected == null) {
            return;
        }
        PayModel.get().requestCharge(selected.getChargeProdId()).compose(bindToLifecycle())
                .subscribe(orderId -> Billing.pay(orderId, paid -> {
                    toast(getString(paid ? R.string.charge_paid : R.string.charge_unpaid));
                    // Reloaded whether paid is true or false, so the balance reflects whatever the
                    // payment did.
                    loadWallet();
                }), e -> toast(e.getMessage()));
    }

    private void loadWallet() {
        // Each call starts a new wallet request and writes the formatted gold number into the same
        // view.
        TextView gold = findViewById(R.id.tv_gold_num);
        PayModel.get().getWalletInfo().compose(bindToLifecycle())
                .subscribe(wallet -> gold.setText(MoneyUtils.format(wallet.getGoldNum())), e -> toast(e.getMessage()));
    }
}
