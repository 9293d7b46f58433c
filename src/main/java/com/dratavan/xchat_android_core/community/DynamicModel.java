/*
 * Singleton with two read-only calls to the post endpoints: a user's post list by uid and a single
 * post by dynamicId. Both build the Retrofit interface through RxNet and apply
 * RxHelper.singleMainResult, which turns the ServiceResult envelope into the bare post data.
 * Neither call keeps any state between requests.
 */
package com.dratavan.xchat_android_core.community;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Users' posts ("dynamics") on the server.
 */
public class DynamicModel {
    private static final DynamicModel INSTANCE = new DynamicModel();

    public static DynamicModel get() {
        return INSTANCE;
    }

    /** A user's posts, newest first. */
    public Single<List<WorldDynamicBean>> getUserDynamics(long uid) {
        return RxNet.create(Api.class).getUserDynamics(uid).compose(RxHelper.singleMainResult());
    }

    public Single<WorldDynamicBean> getDynamicDetail(long dynamicId) {
        // dynamicId travels as a query parameter of a GET, and the answer parses into one
        // WorldDynamicBean.
        return RxNet.create(Api.class).getDynamicDetail(dynamicId).compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @GET("dynamic/user/list")
        Single<ServiceResult<List<WorldDynamicBean>>> getUserDynamics(@Query("uid") long uid);

        @GET("dynamic/detail")
        Single<ServiceResult<WorldDynamicBean>> getDynamicDetail(@Query("dynamicId") long dynamicId);
    }
}
