/*
 * Serializable Lombok @Data holder that both HomeModel's home banner call and its party banner
 * call return.
 */
package com.dratavan.xchat_android_core.family.bean;

import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The top of a page: its banners, the dating room's owner, the recommended rooms and the room-list
 * tabs.
 */
@Data
public class HomeBannerInfo implements Serializable {
    private long homeDatingRoomUid;
    private List<BannerInfo> topBanners;
    private List<HomeRoom> makeFriendRooms;
    private List<HomeTitleInfo> allVo;
}
