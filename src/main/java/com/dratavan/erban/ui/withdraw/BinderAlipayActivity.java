/*
 * Launched with an optional WithdrawInfo extra; when it reports a bound Alipay account, both
 * fields are filled in for editing. The bind button sends the trimmed account and name through
 * WithdrawModel, with the request tied to the activity's lifecycle. On success it toasts and
 * closes; on failure it toasts the error message and stays open.
 */
package com.dratavan.erban.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;

/**
 * Binds the Alipay account withdrawals go to (or changes it): the account and its real name.
 */
public class BinderAlipayActivity extends BaseActivity {

    public static void start(Context context, WithdrawInfo withdrawInfo) {
        // WithdrawInfo travels as a Serializable extra under the key withdrawInfo, and onCreate
        // reads it back under the same key.
        context.startActivity(new Intent(context, BinderAlipayActivity.class).putExtra("withdrawInfo", withdrawInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_alipay);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.wallet_bind_alipay));
        titleBar.setLeftClickListener(v -> finish());
        EditText account = findViewById(R.id.et_account);
        EditText name = findViewById(R.id.et_name);
        // Null when the screen is started without the extra, which leaves both fields empty.
        WithdrawInfo info = (WithdrawInfo) getIntent().getSerializableExtra("withdrawInfo");
        if (info != null && info.isBindAlipay()) {
            account.setText(info.alipayAccount);
            name.setText(info.alipayAccountName);
        }
        findViewById(R.id.btn_bind).setOnClickListener(v -> WithdrawModel.get()
                .bindAlipay(account.getText().toString().trim(), name.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribe(ok -> {
                    toast(getString(R.string.wallet_bind_done));
                    finish();
                }, throwable -> toast(throwable.getMessage())));
    }
}
