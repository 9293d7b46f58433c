/*
 * Polls a room's daily contribution ranking and passes up to three top avatars to a callback. The
 * constructor makes one request right away and then starts a one-minute interval that repeats it.
 * The timer and every request are kept in one CompositeDisposable. handleRankingResult checks the
 * response and turns the rankings into avatar strings. After release() the fields are null, so
 * later calls to requestRanking do nothing.
 */
package com.dratavan.erban.avroom.helper;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.model.RoomContributeListModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 文件描述：房间贡献榜助手
 * <p>
 * 默认1分钟执行一次
 */
public class RoomContributeRankHelper {

    private RoomContributeListModel rankModel;
    private RankingCallback listener;
    /**
     * Holds the interval timer and each request's subscription; release sets it to null, which is
     * why every add checks for null first.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public RoomContributeRankHelper(RankingCallback listener) {
        this.listener = listener;
        rankModel = new RoomContributeListModel();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        requestRanking();
        // The interval's first tick comes one period after subscription, so the immediate
        // requestRanking call covers the first minute.
        scheduleRefresh();

    }

    private void scheduleRefresh() {
        disposables.add(Observable.interval(1, TimeUnit.MINUTES)
                .subscribe(this::onRefreshTick));
    }

    private void onRefreshTick(Long aLong) throws Exception {
        requestRanking();
    }

    private void requestRanking() {
        // After release rankModel is null, so calls made after that return here.
        if (rankModel == null) return;
        Disposable disposable = rankModel.getSingleRoomRanking(1, "day")
                .subscribe(this::handleRankingResult, e -> Logger.d("getSingleRoomRanking fail, " + e.getMessage()));
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Every failed check below, like a failed request, logs and returns without calling the
     * listener, so the view keeps the last avatars it was given.
     */
    private void handleRankingResult(ServiceResult<RoomContributeDataInfo> serviceResult) throws Exception {
        //获取数据失败
        if (serviceResult == null || !serviceResult.isSuccess()) {
            Logger.d("getSingleRoomRanking fail, bad request.");
            return;
        }
        RoomContributeDataInfo roomContributeDataInfo = serviceResult.getData();
        if (roomContributeDataInfo == null) {
            Logger.d("getSingleRoomRanking fail, RoomContributeDataInfo is null.");
            return;
        }
        List<RoomContributeUserInfo> rankings = roomContributeDataInfo.getRankings();
        if (rankings == null || rankings.isEmpty()) {
            Logger.d("getSingleRoomRanking fail, List<RoomContributeUserInfo> is empty.");
            return;
        }
        // With 5 rankings only the first three are used, and with 2 rankings both are used; the
        // order follows the server's order.
        List<String> list;
        if (rankings.size() < 3) {
            list = new ArrayList<>(rankings.size());
            for (RoomContributeUserInfo info : rankings) {
                // A ranker with a non-empty avatar and isHide gets the "noble_hide" marker instead
                // of a URL; a hidden ranker with an empty avatar keeps the empty value.
                list.add(!TextUtils.isEmpty(info.getAvatar()) && info.isHide() ? "noble_hide" : info.getAvatar());
            }
        } else {
            list = new ArrayList<>(3);
            list.add(!TextUtils.isEmpty(rankings.get(0).getAvatar()) && rankings.get(0).isHide() ? "noble_hide" : rankings.get(0).getAvatar());
            list.add(!TextUtils.isEmpty(rankings.get(1).getAvatar()) && rankings.get(1).isHide() ? "noble_hide" : rankings.get(1).getAvatar());
            list.add(!TextUtils.isEmpty(rankings.get(2).getAvatar()) && rankings.get(2).isHide() ? "noble_hide" : rankings.get(2).getAvatar());
        }

        if (listener != null) {
            // listener is null after release, so a response that arrives late is dropped.
            listener.onUpdate(list);
        }
    }

    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        listener = null;
        rankModel = null;
    }

    public interface RankingCallback {

        /**
         * Receives one to three strings in rank order, each an avatar URL or the "noble_hide"
         * marker.
         */
        void onUpdate(List<String> avatarUrlList);
    }
}
