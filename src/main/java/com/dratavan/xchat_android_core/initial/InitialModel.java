/*
 * Requests the start configuration from client/init and, when asked, keeps its splash in shared
 * preferences as Gson JSON under one key. getLocalSplashVo reads that key back. A splash saved by
 * one launch's init is therefore what the next launch gets, before its own request has answered.
 */
package com.dratavan.xchat_android_core.initial;

import android.text.TextUtils;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;
import com.google.gson.Gson;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * Fetches the start configuration. Its splash is stored, so the next launch shows it before any
 * request returns.
 */
public class InitialModel {
    private static final InitialModel INSTANCE = new InitialModel();

    /**
     * Preference key that init writes and getLocalSplashVo reads; renaming it loses any splash
     * already stored.
     */
    private static final String KEY_SPLASH = "local_splash_vo";

    public static InitialModel get() {
        return INSTANCE;
    }

    /**
     * @param saveSplash whether the answer's splash replaces the stored one (none clears it)
     */
    public Single<InitInfo> init(boolean saveSplash) {
        return RxNet.create(Api.class).init()
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(initInfo -> {
                    // With saveSplash false the stored splash is left exactly as it was, whatever
                    // the answer holds.
                    if (saveSplash) {
                        // A missing splash writes an empty string, which getLocalSplashVo turns
                        // into null, so an answer without a splash clears an older one.
                        SharedPreferenceUtils.put(KEY_SPLASH, initInfo.getSplashVo() == null
                                ? "" : new Gson().toJson(initInfo.getSplashVo()));
                    }
                });
    }

    /**
     * The splash stored by an earlier init, or null.
     */
    public SplashComponent getLocalSplashVo() {
        String json = (String) SharedPreferenceUtils.get(KEY_SPLASH, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SplashComponent.class);
    }

    private interface Api {
        @GET("client/init")
        Single<ServiceResult<InitInfo>> init();
    }
}
