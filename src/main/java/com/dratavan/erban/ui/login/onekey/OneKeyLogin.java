/*
 * Single.create turns the ShanYan callback into a single value, the token, and flatMap then
 * exchanges it for AuthModel's login result. Each subscription opens the login page again.
 */
package com.dratavan.erban.ui.login.onekey;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.Single;

/**
 * Logs in with this device's number: opens the ShanYan login page laid out by OneKeyLoginDialog
 * and exchanges its token at the server through AuthModel. Emits the logged-in user; ends in an
 * error when the page fails, is left, or the server refuses the token. Subscribe on the main
 * thread.
 */
public class OneKeyLogin {

    public static Single<UserInfo> login(Activity activity) {
        return Single.<String>create(emitter -> {
            OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
            // The layout is set before openLoginAuth so the page opens with it.
            manager.setAuthThemeConfig(OneKeyLoginDialog.createLoginDialog(activity));
            manager.openLoginAuth(activity, new OneKeyLoginListener() {
                @Override
                public void onToken(String token) {
                    // Completes the first stage; the token is used only as input to
                    // AuthModel.get().login.
                    emitter.onSuccess(token);
                }

                @Override
                public void onFail(int code, String message) {
                    // Only the message is kept; the failure code is not part of the error.
                    emitter.onError(new Exception(message));
                }
            });
        }).flatMap(token -> AuthModel.get().login(token));
    }
}
