/*
 * Loads a room's online member list page by page for a view, with an extra noble member request on
 * the first page. The noble and page requests run at the same time, and nobleLoaded records
 * whether the noble list has arrived. If page 1 comes back before it, four empty placeholder
 * members are put in front of the page. Mic and admin changes run a model transform over the
 * caller's current list and report the result through the same page success callback. All
 * subscriptions share one CompositeDisposable, which onDestroyPresenter disposes after resetting
 * the model.
 */
package com.dratavan.erban.avroom.presenter;

import com.orhanobut.logger.Logger;
import com.dratavan.erban.avroom.view.IHomePartyUserListView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.room.model.HomePartyUserListModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 文件描述：请求房间的在线用户列表
 */
public class HomePartyUserListPresenter extends BaseMvpPresenter<IHomePartyUserListView> {

    private final HomePartyUserListModel userListModel = new HomePartyUserListModel();
    private CompositeDisposable disposables;
    /**
     * True only after the noble request for the current first load succeeds; set to false again on
     * every page 1 request and on destroy.
     */
    private boolean nobleLoaded;

    public HomePartyUserListPresenter() {
        disposables = new CompositeDisposable();
    }

    /**
     * 请求房间成员列表
     */
    public void requestChatMembers(int page, List<OnlineChatMember> lastData) {
        // Only page 1 starts the noble request and can get the placeholder padding.
        final boolean isFirstLoad = page == 1;
        if (isFirstLoad) {
            nobleLoaded = false;
            //请求贵族成员数据
            Disposable disposable = userListModel.getRoomNobleUsers()
                    .subscribe(this::onNobleUsersLoaded, HomePartyUserListPresenter::onNobleUsersError);
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
        //请求页面数据
        Disposable disposable = userListModel.getOnLinePageMembers(page, lastData, true)
                .subscribe(users -> onPageMembersLoaded(page, isFirstLoad, users),
                        error -> onPageMembersError(page, error));
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void onNobleUsersLoaded(List<OnlineChatMember> list) throws Exception {
        // Set before the view callback, so a page 1 result that arrives after this point is not
        // padded.
        nobleLoaded = true;
        Logger.i("getRoomNobleUsers success, memberSize=%d", list.size());
        if (getMvpView() != null) {
            getMvpView().onRequestNobleMemberSuccess(list);
        }
    }

    /**
     * Failure only logs; nobleLoaded stays false, so the page 1 result is still padded.
     */
    private static void onNobleUsersError(Throwable throwable) throws Exception {
        Logger.i("getRoomNobleUsers fail, error=%s", throwable.getMessage());
    }

    private void onPageMembersLoaded(int page, boolean isFirstLoad, List<OnlineChatMember> list) throws Exception {
        Logger.i("getOnLinePageMembers success, page=%1d memberSize=%2d", page, list.size());
        if (isFirstLoad && !nobleLoaded) {//在线用户第一页的时候,补全数量,防止乱跳
            // Example: the noble list has not arrived and page 1 returns 10 members, so the view
            // gets 14 with the first four empty; page 2 and later pages are never padded. The list
            // from the model is changed in place.
            List<OnlineChatMember> emptyMembers = OnlineChatMember.newEmptyList(4);
            list.addAll(0, emptyMembers);
        }
        if (getMvpView() != null) {
            getMvpView().onRequestChatMemberByPageSuccess(list, page);
        }
    }

    private void onPageMembersError(int page, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Logger.i("getOnLinePageMembers fail, page=%1d error=%s", page, throwable.getMessage());
        if (getMvpView() != null) {
            // The view gets the error message together with the page, so it can tell which load
            // failed.
            getMvpView().onRequestChatMemberByPageFail(throwable.getMessage(), page);
        }
    }

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        nobleLoaded = false;
        // Resets the model's data before the subscriptions are disposed and the field set to null.
        userListModel.resetData();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 成员下下麦位变化
     *
     * @param account  成员accid
     * @param isUpMic  是否上麦
     * @param lastData 上一次列表数据
     * @param page     指定页Page
     */
    public void onMemberMicChanged(String account, boolean isUpMic, List<OnlineChatMember> lastData, int page) {
        // The changed list goes back to the view as a success for the given page, the same as a
        // freshly loaded page.
        Disposable disposable = userListModel.onMemberDownUpMic(account, isUpMic, lastData)
                .subscribe(data -> onMicChangedPage(page, data));
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void onMicChangedPage(int page, List<OnlineChatMember> data) throws Exception {
        if (getMvpView() != null) {
            getMvpView().onRequestChatMemberByPageSuccess(data, page);
        }
    }

    /**
     * 管理员数据发生变化
     *
     * @param uid     uid
     * @param data    userList
     * @param isAdmin 是否是管理员
     * @param page    page
     */
    public void onMemberManagerChanged(String uid,
                                       List<OnlineChatMember> data,
                                       boolean isAdmin,
                                       int page) {
        // Like onMemberMicChanged, the updated list is reported to the view as a success for the
        // given page.
        Disposable disposable = userListModel.onUpdateMemberManager(uid, isAdmin, data)
                .subscribe(members -> onManagerChangedPage(page, members));
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void onManagerChangedPage(int page, List<OnlineChatMember> members) throws Exception {
        if (getMvpView() != null) {
            getMvpView().onRequestChatMemberByPageSuccess(members, page);
        }
    }
}
