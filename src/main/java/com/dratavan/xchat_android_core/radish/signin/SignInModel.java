/*
 * Sends the sign-in requests to the server. Each method asks RxNet.create for the Retrofit Api and
 * builds its request from it. sign answers the raw result on the main thread. The rewards and
 * make-up calls are composed with RxHelper.singleMainResult, which turns the ServiceResult into
 * its data.
 */
package com.dratavan.xchat_android_core.radish.signin;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.radish.signin.bean.SignAllRewardVoInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The logged-in user's daily sign-in at the server: the seven-day rewards, today's sign-in and
 * the make-up sign-in of a missed day.
 */
public class SignInModel implements ISignInModel {

    @Override
    public Single<ServiceResult> sign() {
        // The whole ServiceResult is kept so the caller can read the server's code and message.
        // The cast drops the SignInfo type parameter to match ISignInModel.
        return RxNet.create(Api.class).sign().map(result -> (ServiceResult) result)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The seven days' rewards and whether today is signed. */
    public Single<SignAllRewardVoInfo> getSignAllReward() {
        return RxNet.create(Api.class).getSignAllReward().compose(RxHelper.singleMainResult());
    }

    /** Signs in for a missed day (1 to 7) of this week. */
    public Single<SignInfo> supplementSign(int day) {
        // day goes out as the form field day; the answer is the signed day and its reward.
        return RxNet.create(Api.class).supplementSign(day).compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @POST("sign/in")
        Single<ServiceResult<SignInfo>> sign();

        @GET("sign/rewards")
        Single<ServiceResult<SignAllRewardVoInfo>> getSignAllReward();

        @FormUrlEncoded
        @POST("sign/supplement")
        Single<ServiceResult<SignInfo>> supplementSign(@Field("day") int day);
    }
}
