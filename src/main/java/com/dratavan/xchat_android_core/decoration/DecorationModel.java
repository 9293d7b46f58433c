/*
 * Singleton that fetches the decoration store's list with a GET and hands back StoreItem rows,
 * unwrapped from the ServiceResult envelope by RxHelper.singleMainResult.
 */
package com.dratavan.xchat_android_core.decoration;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import java.util.List;

import io.reactivex.Single;
import lombok.Data;
import retrofit2.http.GET;

/**
 * The decoration store.
 */
public class DecorationModel {
    private static final DecorationModel INSTANCE = new DecorationModel();

    public static DecorationModel get() {
        return INSTANCE;
    }

    /** What the store sells. */
    public Single<List<StoreItem>> getStoreItems() {
        return RxNet.create(Api.class).getStore().compose(RxHelper.singleMainResult());
    }

    /** A decoration for sale: its price in gold for so many days. */
    @Data
    public static class StoreItem {
        private String name;
        private int price;
        private int days;
    }

    private interface Api {
        @GET("decoration/store")
        Single<ServiceResult<List<StoreItem>>> getStore();
    }
}
