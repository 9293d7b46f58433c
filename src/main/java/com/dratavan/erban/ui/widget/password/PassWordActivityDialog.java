/*
 * Shows a full-screen dialog-style activity that collects a six-digit payment password, encrypts
 * it with EncryptUtils and verifies it through UserModel. Typing the sixth digit triggers
 * checkPassword, and its result arrives in onVerifyResult. Outcomes go to a static one-shot
 * callback: true on success, false on close or back. When started for the gold package, success
 * also posts a PasswordEvent over EventBus. Register the callback with setInputCallback before
 * calling start.
 */
package com.dratavan.erban.ui.widget.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jungly.gridpasswordview.GridPasswordView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.login.BinderPhoneActivity;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.widget.magicindicator.buildins.MagicIndicatorUtils;
import com.dratavan.erban.utils.StatusBarUtils;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.encrypt.EncryptUtils;

import org.greenrobot.eventbus.EventBus;

public class PassWordActivityDialog extends BaseActivity {
    private PasswordView passwordView;
    private boolean fromGoldPackage;
    /**
     * Static, so it outlives any instance; notifyCallback clears it after the first call, so each
     * registration hears at most one result.
     */
    private static PasswordCallbacks.ResultCallback callback;

    public static void start(Context context) {
        Intent intent = new Intent(context, PassWordActivityDialog.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, boolean isFromGoldPackage) {
        Intent intent = new Intent(context, PassWordActivityDialog.class);
        // Read in onCreate. It decides whether a successful check posts a PasswordEvent or just
        // shows a toast.
        intent.putExtra("is_from_gold_package", isFromGoldPackage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        getWindow().setLayout(MagicIndicatorUtils.getScreenWidth(getApplicationContext()),
                MagicIndicatorUtils.getScreenHeight(getApplicationContext()) - StatusBarUtils.getStatusBarHeight());
        fromGoldPackage = getIntent().getBooleanExtra("is_from_gold_package", false);
        initViews();
    }

    private void initViews() {
        passwordView = findViewById(R.id.view_password);
        passwordView.getCloseImageView().setOnClickListener(this::onCloseClick);
        passwordView.getForgetTextView().setOnClickListener(this::onForgetClick);

        passwordView.getPswView().setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                                                                   @Override
                                                                   public void onTextChanged(String psw) {
                                                                       // Verification starts once six characters are
                                                                       // entered. The progress dialog shown here is
                                                                       // dismissed in onVerifyResult.
                                                                       if (passwordView.getPassword().length() == 6) {
                                                                           try {
                                                                               getDialogManager().showProgressDialog(context, "加载中...");
                                                                               checkPassword(EncryptUtils.encrypt(passwordView.getPassword()));
                                                                           } catch (Exception e) {
                                                                               e.printStackTrace();
                                                                           }
                                                                       }
                                                                   }

                                                                   @Override
                                                                   public void onInputFinish(String psw) {

                                                                   }
                                                               }
        );
    }

    /**
     * Reports failure to the callback before closing.
     */
    private void onCloseClick(View view) {
        notifyCallback(false);
        finish();
    }

    /**
     * Sends the user to phone verification when the cached user has a bound phone, otherwise to
     * phone binding. With no cached user, only a toast is shown.
     */
    private void onForgetClick(View view) {
        if (UserModel.get().getCacheLoginUserInfo() == null) {
            toast("无当前登录用户信息.");
            return;
        }
        if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
            VerifyPhoneActivity.start(this, true);
        } else {
            Intent intent = new Intent(this, BinderPhoneActivity.class);
            startActivity(intent);
        }
    }


    /**
     * bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed. The
     * two-argument subscriber receives either the result text or the error.
     */
    public void checkPassword(String encryptedPassword) {
        UserModel.get().verifyPaymentPassword(encryptedPassword)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onVerifyResult);
    }

    /**
     * On error, the message is shown and the dialog stays open with the callback untouched, so the
     * user can retry. On success, the callback gets true before the event or toast, and then the
     * activity finishes.
     */
    private void onVerifyResult(String data, Throwable throwable) throws Exception {
        getDialogManager().dismissDialog();
        if (throwable != null) {
            toast(throwable.getMessage());
            return;
        }
        notifyCallback(true);
        if (fromGoldPackage) {
            EventBus.getDefault().post(new PasswordEvent().setPassword(EncryptUtils.encrypt(passwordView.getPassword())));
        } else {
            toast(data);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the callback then learns that nothing was verified.
        super.onBackPressed();
        notifyCallback(false);
    }

    private void notifyCallback(boolean result) {
        if (callback != null) {
            callback.call(result);
            callback = null;
        }
    }

    public static void setInputCallback(PasswordCallbacks.ResultCallback callback) {
        PassWordActivityDialog.callback = callback;
    }
}
