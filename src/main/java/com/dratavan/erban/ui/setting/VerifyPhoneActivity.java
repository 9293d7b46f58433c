/*
 * The payment_pwd extra decides whether the password field shows and whether its text is sent. The
 * trimmed phone and that password, or null, go to UserModel.verifyPhone in one request. Success
 * toasts and finishes; failure toasts the server's message and keeps the screen open for another
 * attempt.
 */
package com.dratavan.erban.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Verifies the logged-in account's bound phone number: the user types it again. Started to set
 * the payment password, it also takes the new password, which the server sets once the number
 * matches.
 */
public class VerifyPhoneActivity extends RxAppCompatActivity {

    private static final String EXTRA_PAYMENT_PWD = "payment_pwd";

    public static void start(Context context, boolean paymentPwd) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(EXTRA_PAYMENT_PWD, paymentPwd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.me_verify_phone_title));
        titleBar.setLeftClickListener(v -> finish());
        // A missing extra means false, which gives the phone check only.
        boolean paymentPwd = getIntent().getBooleanExtra(EXTRA_PAYMENT_PWD, false);
        EditText phone = findViewById(R.id.et_phone);
        EditText password = findViewById(R.id.et_password);
        // GONE rather than INVISIBLE, so the hidden field takes no space.
        password.setVisibility(paymentPwd ? View.VISIBLE : View.GONE);
        // The phone is trimmed, but the password is sent exactly as typed. Without the payment
        // extra the hidden field is ignored and null is sent instead.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> UserModel.get()
                .verifyPhone(phone.getText().toString().trim(), paymentPwd ? password.getText().toString() : null)
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    ToastUtil.show(getString(R.string.me_verify_done));
                    finish();
                }, throwable -> ToastUtil.show(throwable.getMessage())));
    }
}
