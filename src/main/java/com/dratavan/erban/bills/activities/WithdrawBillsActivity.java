/*
 * Shows withdrawal records as plain text rows. The layout's title bar closes the screen on a tap,
 * and each record from WithdrawModel is formatted into one line of an ArrayAdapter list.
 */
package com.dratavan.erban.bills.activities;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_library.utils.MoneyUtils;

/**
 * The logged-in user's withdrawals, newest first: when, the diamonds, the money and the account.
 */
public class WithdrawBillsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_bills);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.wallet_withdraw_records));
        titleBar.setLeftClickListener(v -> finish());
        // The list starts empty, and rows are appended in the order the records arrive.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        // bindToLifecycle stops delivery once the activity ends. Each line fills wallet_bill with
        // the time, the formatted diamonds, the formatted money and an account name, where
        // accountType 2 means bank card and every other value means Alipay. A failure only shows
        // its message as a toast.
        WithdrawModel.get().getWithdrawRecords().compose(bindToLifecycle())
                .subscribe(records -> records.forEach(r -> adapter.add(getString(R.string.wallet_bill,
                        DateFormat.format("yyyy-MM-dd HH:mm", r.getCreateTime()), MoneyUtils.format(r.getDiamondNum()),
                        MoneyUtils.format(r.getMoney()), getString(r.getAccountType() == 2 ? R.string.wallet_bank_card : R.string.wallet_alipay)))),
                        throwable -> toast(throwable.getMessage()));
    }
}
