/*
 * Loads the current room's online members in pages of PAGE_SIZE and keeps reordering local.
 * getOnLinePageMembers appends each later page to the caller's list. onMemberDownUpMic and
 * onUpdateMemberManager both use moved to shift one member. TYPE_NOBLE rows are never moved, and a
 * moved member lands right after the leading run of them or at the end.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The current room's online members from the server, page by page, and its nobles apart.
 */
public class HomePartyUserListModel {

    /**
     * Sent as pageSize with every member request.
     */
    static final int PAGE_SIZE = 6;

    /** The room's nobles, the highest rank first. */
    public Single<List<OnlineChatMember>> getRoomNobleUsers() {
        return RxNet.create(Api.class).getNobles(AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.singleMainResult());
    }

    /**
     * The list with this page of members: page 1 alone, a later page after the last list. An
     * empty page stays empty. withoutNobles leaves out the nobles (they come from
     * getRoomNobleUsers).
     */
    public Single<List<OnlineChatMember>> getOnLinePageMembers(int page, List<OnlineChatMember> lastData, boolean withoutNobles) {
        return RxNet.create(Api.class).getMembers(AvRoomDataManager.get().getRoomUid(), page, PAGE_SIZE, withoutNobles)
                .compose(RxHelper.singleMainResult())
                .map(members -> {
                    // lastData is copied, never changed. For example, a lastData of 6 and a page 2
                    // of 4 give a new list of 10 with the old 6 first.
                    if (page == 1 || members.isEmpty() || lastData == null) {
                        return members;
                    }
                    List<OnlineChatMember> list = new ArrayList<>(lastData);
                    list.addAll(members);
                    return list;
                });
    }

    /** The list with the member who went up on a mic put after the nobles, or who went down at the end. */
    public Single<List<OnlineChatMember>> onMemberDownUpMic(String account, boolean isUpMic, List<OnlineChatMember> data) {
        // fromCallable runs moved only when subscribed, on the subscribing thread, since no
        // scheduler is set.
        return Single.fromCallable(() -> moved(account, isUpMic, data));
    }

    /** The list with a new admin put after the nobles, or a former one at the end. */
    public Single<List<OnlineChatMember>> onUpdateMemberManager(String uid, boolean isAdmin, List<OnlineChatMember> data) {
        return Single.fromCallable(() -> moved(uid, isAdmin, data));
    }

    /**
     * Works on a copy, so data is never changed. Each non-noble entry whose uid as text equals
     * account is taken out and put back after the leading TYPE_NOBLE run, or at the end. For
     * example, [N1, N2, A, B, C] with C forward gives [N1, N2, C, A, B], and with A backward gives
     * [N1, N2, B, C, A]. No match answers an unchanged copy.
     */
    private static List<OnlineChatMember> moved(String account, boolean forward, List<OnlineChatMember> data) {
        List<OnlineChatMember> list = new ArrayList<>(data);
        for (OnlineChatMember member : data) {
            // Nobles are passed over even when their uid matches. The loop walks data, not list,
            // so removing from list does not disturb it.
            if (String.valueOf(member.uid).equals(account) && member.getItemType() != OnlineChatMember.TYPE_NOBLE) {
                list.remove(member);
                int nobles = 0;
                // Counted after the removal, so the moved member's old place never shifts the
                // insert index.
                while (nobles < list.size() && list.get(nobles).getItemType() == OnlineChatMember.TYPE_NOBLE) {
                    nobles++;
                }
                list.add(forward ? nobles : list.size(), member);
            }
        }
        return list;
    }

    /** Nothing is kept between requests: each page comes whole from the server. */
    public void resetData() {
    }

    private interface Api {
        @GET("room/online/nobles")
        Single<ServiceResult<List<OnlineChatMember>>> getNobles(@Query("roomUid") long roomUid);

        @GET("room/online/members")
        Single<ServiceResult<List<OnlineChatMember>>> getMembers(@Query("roomUid") long roomUid, @Query("page") int page,
                @Query("pageSize") int pageSize, @Query("withoutNobles") boolean withoutNobles);
    }
}
