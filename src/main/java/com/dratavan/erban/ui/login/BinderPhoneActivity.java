/*
 * Sends the trimmed number from the text field to UserModel.bindPhone when the bind button is
 * tapped. On success it toasts, sets RESULT_OK and finishes; on failure it toasts the message and
 * stays open for another try.
 */
package com.dratavan.erban.ui.login;

import android.os.Bundle;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Binds a phone number to the logged-in account; it ends with RESULT_OK once the server has bound
 * it.
 */
public class BinderPhoneActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_phone);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.me_bind_phone_title));
        titleBar.setLeftClickListener(v -> finish());
        EditText phone = findViewById(R.id.et_phone);
        // bindToLifecycle drops the response if the activity is destroyed first, so the callbacks
        // don't run on a finished screen.
        findViewById(R.id.btn_bind).setOnClickListener(v -> UserModel.get().bindPhone(phone.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    ToastUtil.show(getString(R.string.me_bind_done));
                    // Set before finish so the caller's onActivityResult sees RESULT_OK; leaving
                    // by the back arrow gives RESULT_CANCELED instead.
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> ToastUtil.show(throwable.getMessage())));
    }
}
