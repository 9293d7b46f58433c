package com.dratavan.erban;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dratavan.erban.ui.login.onekey.OneKeyLogin;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The main screen. Started with extras (such as a splash link's "url" and "type"), it keeps them
 * in its intent. A user who is not logged in logs in with the one-key login first.
 */
public class MainActivity extends RxAppCompatActivity {

    public static void start(Context context) {
        start(context, new Intent());
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(extras);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        if (!AuthModel.get().isLogin()) {
            OneKeyLogin.login(this)
                    .compose(bindToLifecycle())
                    .subscribe(userInfo -> {
                    }, throwable -> ToastUtil.show(throwable.getMessage()));
        }
    }
}
