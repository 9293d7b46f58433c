/*
 * Fetches the version configuration from version/get as a raw JsonObject. On success it stores
 * that object's JSON text in shared preferences under version_config. The stored copy changes only
 * when a load succeeds, so a failed request keeps the previous one.
 */
package com.dratavan.xchat_android_core.market_verify;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The version configuration of the app stores (whether this version is under market review and
 * the latest version), as the server last gave it.
 */
public class MarketVerifyModel {
    private static final MarketVerifyModel INSTANCE = new MarketVerifyModel();

    /**
     * Preference key for the JSON text of the last configuration that loaded successfully.
     */
    private static final String KEY_VERSION_CONFIG = "version_config";

    public static MarketVerifyModel get() {
        return INSTANCE;
    }

    public Single<JsonObject> loadVersionConfigFromServer() {
        return RxNet.create(Api.class).getVersionConfig()
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(config -> SharedPreferenceUtils.put(KEY_VERSION_CONFIG, config.toString()));
    }

    private interface Api {
        @GET("version/get")
        Single<ServiceResult<JsonObject>> getVersionConfig();
    }
}
