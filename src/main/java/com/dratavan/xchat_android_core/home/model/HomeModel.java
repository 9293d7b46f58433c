/*
 * Singleton whose six calls each map to one GET endpoint and unwrap the ServiceResult envelope
 * through RxHelper.singleMainResult. The home and party banner calls hit different paths but parse
 * into the same HomeBannerInfo type. The tab room list is the only call that takes a parameter. No
 * state is kept between calls.
 */
package com.dratavan.xchat_android_core.home.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.HomeBannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.PartyWinData;
import com.dratavan.xchat_android_core.user.bean.HomeRoomListInfo;
import com.dratavan.xchat_android_core.user.bean.KoulieItemInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The data of the home and party pages: banners, promoted rooms, champions, tab room lists and
 * voice cards. Each answer arrives on the main thread.
 */
public class HomeModel {
    private static final HomeModel INSTANCE = new HomeModel();

    public static HomeModel get() {
        return INSTANCE;
    }

    /** The home page's top: banners, the dating room and the recommended rooms. */
    public Single<HomeBannerInfo> getQxBannerInfo() {
        return RxNet.create(Api.class).getHomeBanner().compose(RxHelper.singleMainResult());
    }

    /** The users whose rooms are pushed to the home page's chat list. */
    public Single<List<HomeRoomListInfo>> pushRoomToIndexList() {
        // Only reads: a GET on home/pushRoom/list that returns HomeRoomListInfo rows.
        return RxNet.create(Api.class).getPushRooms().compose(RxHelper.singleMainResult());
    }

    /** This week's star and the room rank's champions. */
    public Single<PartyWinData> getPartyWin() {
        return RxNet.create(Api.class).getPartyWin().compose(RxHelper.singleMainResult());
    }

    /** The party page's top: banners and the room-list tabs. */
    public Single<HomeBannerInfo> getMakeFriendPageBanner() {
        return RxNet.create(Api.class).getPartyBanner().compose(RxHelper.singleMainResult());
    }

    public Single<List<HomeRoom>> getRoomListByTab(int tabId) {
        // tabId is sent as a query parameter, and each row parses into a HomeRoom, so it keeps the
        // thumbnail and the PK marker.
        return RxNet.create(Api.class).getTabRooms(tabId).compose(RxHelper.singleMainResult());
    }

    public Single<List<KoulieItemInfo>> getKoulieList() {
        // KoulieItemInfo rows come from home/koulie/list, with no parameters.
        return RxNet.create(Api.class).getKoulieList().compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @GET("home/banner")
        Single<ServiceResult<HomeBannerInfo>> getHomeBanner();

        @GET("home/pushRoom/list")
        Single<ServiceResult<List<HomeRoomListInfo>>> getPushRooms();

        @GET("home/party/win")
        Single<ServiceResult<PartyWinData>> getPartyWin();

        @GET("home/party/banner")
        Single<ServiceResult<HomeBannerInfo>> getPartyBanner();

        @GET("home/tab/rooms")
        Single<ServiceResult<List<HomeRoom>>> getTabRooms(@Query("tabId") int tabId);

        @GET("home/koulie/list")
        Single<ServiceResult<List<KoulieItemInfo>>> getKoulieList();
    }
}
