/*
 * Keeps one Retrofit instance and rebuilds it, with a new OkHttp client, whenever UriProvider's
 * base address changes, so every service created afterwards points at the new address. Calls run
 * on the io scheduler and decode JSON with Gson. An interceptor adds the pub_uid and pub_ticket
 * headers to each request while the user is logged in.
 */
package com.dratavan.xchat_android_core.utils.net;

import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services the models call. Requests go to UriProvider's base address and
 * carry the logged-in account's uid and ticket.
 */
public class RxNet {

    private static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> service) {
        // Retrofit requires a base URL that ends in a slash before it will resolve relative paths
        // such as pk/current.
        String baseUrl = UriProvider.getBaseUrl() + "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        AuthModel auth = AuthModel.get();
                        if (auth.isLogin()) {
                            // Read when each request is sent, not when the client is built, so a
                            // login after the build still applies.
                            request.header("pub_uid", String.valueOf(auth.getCurrentUid()))
                                    .header("pub_ticket", auth.getTicket());
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
        }
        return retrofit.create(service);
    }
}
