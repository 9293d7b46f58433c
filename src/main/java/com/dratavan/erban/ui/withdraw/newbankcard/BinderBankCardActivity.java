/*
 * Lists the bound cards and binds new ones. onCreate sets up the list and the form and loads the
 * cards once; every successful bind reloads the list so the new card appears. Both requests are
 * tied to the activity's lifecycle, and any failure is shown as a toast of its message.
 */
package com.dratavan.erban.ui.withdraw.newbankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.bank_card.adapter.BankCardListAdapter;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;

/**
 * The bank cards bound for withdrawals, and a form to bind one more: bank, card number and the
 * holder's name.
 */
public class BinderBankCardActivity extends BaseActivity {

    /**
     * One adapter for the activity's whole life; each load hands its full result to setNewData.
     */
    private final BankCardListAdapter adapter = new BankCardListAdapter();

    public static void start(Context context, WithdrawInfo withdrawInfo) {
        context.startActivity(new Intent(context, BinderBankCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_bank_card);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.wallet_bind_bank_card));
        titleBar.setLeftClickListener(v -> finish());
        RecyclerView cards = findViewById(R.id.recyclerView);
        cards.setLayoutManager(new LinearLayoutManager(this));
        cards.setAdapter(adapter);
        EditText bank = findViewById(R.id.et_bank);
        EditText cardNo = findViewById(R.id.et_card_no);
        EditText holder = findViewById(R.id.et_name);
        // The form fields keep their text after a successful bind; only the list reloads.
        findViewById(R.id.btn_bind).setOnClickListener(v -> WithdrawModel.get()
                .bindBankCard(bank.getText().toString().trim(), cardNo.getText().toString().trim(), holder.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribe(ok -> {
                    toast(getString(R.string.wallet_bind_done));
                    loadCards();
                }, throwable -> toast(throwable.getMessage())));
        // The first load; the same method runs again after each successful bind.
        loadCards();
    }

    private void loadCards() {
        WithdrawModel.get().getBankCards().compose(bindToLifecycle())
                .subscribe(adapter::setNewData, throwable -> toast(throwable.getMessage()));
    }
}
