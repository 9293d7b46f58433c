/*
 * Shows the current room's online members in a four-column grid, loaded page by page through
 * HomePartyUserListPresenter. Pull-to-refresh and initiate() call reload(), which resets page to
 * 1, clears the adapter list and requests. Load-more requests the page the last success left in
 * the field. The presenter answers through the IHomePartyUserListView callbacks, which store the
 * page, update the adapter data and finish the refresh or load-more indicator. A second callback
 * can put a separate member list at the top of the grid. Mic and manager changes from the adapter
 * go back to the presenter with the current page, but only while the fragment is resumed.
 */
package com.dratavan.erban.avroom.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomMemberListHelper;
import com.dratavan.erban.avroom.adapter.OnlineUserAdapter;
import com.dratavan.erban.avroom.presenter.HomePartyUserListPresenter;
import com.dratavan.erban.avroom.view.IHomePartyUserListView;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.erban.avroom.widget.UserCardItem;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.Iterator;
import java.util.List;

@BindPresenter(value = HomePartyUserListPresenter.class)
public class HomePartyUserListFragment extends BaseMvpFragment<IHomePartyUserListView, HomePartyUserListPresenter>
        implements BaseQuickAdapter.OnItemClickListener, OnlineUserAdapter.OnRoomMemberChangeListener, IHomePartyUserListView {
    private RecyclerView recyclerView;
    private OnlineUserAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: reload sets it to 1, and each non-empty success stores the reported
     * page and then adds one.
     */
    private int page = 1;
    /**
     * Only read by onAllMuteSelected; nothing here sets it, so it starts false.
     */
    private boolean refreshAllowed = false;

    public HomePartyUserListFragment() {
    }

    @Override
    public void onDestroy() {
        // The adapter is created in initiate(), so it can be null if the views were never set up;
        // it is released before the base class tears down.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.common_refresh_recycler_view;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // With no network the spinner is closed at once instead of waiting for a reply
                // that will not come; the same check guards load-more below.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    HomePartyUserListFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                reload();
            }

            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    HomePartyUserListFragment.this.refreshLayout.finishLoadmore();
                    return;
                }
                // Asks for the page stored in the field, which a successful reply has already
                // moved past the last page received.
                requestPage();
            }
        });
    }

    @Override
    public void initiate() {
        // Four columns, so a span size of 4 fills a whole row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new OnlineUserAdapter(mContext, true);
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSizeForPosition(gridLayoutManager, position));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnRoomMemberChangeListener(this);
        reload();
    }

    private int getSpanSizeForPosition(GridLayoutManager gridLayoutManager, int position) {
        List<OnlineChatMember> onlineChatMembers = adapter.getData();
        // An empty list gives the full row of 4; otherwise each item supplies its own span, e.g.
        // an item with span 1 takes a quarter of the row.
        if (CollectionUtils.isEmpty(onlineChatMembers)) return 4;
        return onlineChatMembers.get(position).getSpanSize();
    }

    public void reload() {
        page = 1;
        // The list is cleared before the request because requestPage hands this same live list to
        // the presenter.
        adapter.getData().clear();
        requestPage();
    }

    private void requestPage() {
        // Passes the adapter's live data list, or null before initiate() has created the adapter.
        getMvpPresenter().requestChatMembers(page, adapter == null ? null : adapter.getData());
    }

    @Override
    public void onRequestChatMemberByPageSuccess(List<OnlineChatMember> chatMembers, int page) {
        // The page reported by the presenter replaces the local one, so the reply decides where
        // paging continues.
        this.page = page;
        if (!CollectionUtils.isEmpty(chatMembers)) {
            if (this.page == 1) {
                final List<OnlineChatMember> chatMemberList = adapter.getData();

                if (CollectionUtils.isEmpty(chatMemberList)) {
                    adapter.setNewData(chatMembers);
                } else {
                    // 有额外的数据
                    OnlineChatMember onlineChatMember = chatMemberList.get(chatMemberList.size() - 1);
                    // When the current list ends in an item of type 1, the page-1 members are
                    // appended after the existing items; otherwise the reply replaces the list.
                    if (onlineChatMember != null && onlineChatMember.getItemType() == 1) {
                        chatMemberList.addAll(chatMembers);
                        adapter.setNewData(chatMemberList);
                    } else {
                        adapter.setNewData(chatMembers);
                    }

                }
                this.refreshLayout.finishRefresh();
            } else {
                // For later pages the adapter is given the reply as its whole data set, not
                // appended to the current list.
                adapter.setNewData(chatMembers);
                this.refreshLayout.finishLoadmore(0);
            }
            // Example: a non-empty reply for page 1 leaves page at 2, so the next load-more asks
            // for page 2.
            this.page++;
        } else {
            // An empty reply stops only the indicator that matches the page; the list and the page
            // counter are left unchanged.
            if (page == 1) {
                this.refreshLayout.finishRefresh();
            } else {
                this.refreshLayout.finishLoadmore(0);
            }
        }
    }

    @Override
    public void onRequestNobleMemberSuccess(List<OnlineChatMember> chatMembers) {
        if (CollectionUtils.isEmpty(chatMembers)) {
            return;
        }
        if (this.adapter != null) {
            List<OnlineChatMember> chatMemberList = adapter.getData();
            // With fewer than four items on screen, the new list simply replaces everything.
            if (CollectionUtils.isEmpty(chatMemberList) || chatMemberList.size() < 4) {
                this.adapter.setNewData(chatMembers);
                return;
            }
            // Removes the leading run of type-1 items and stops at the first null or other item,
            // so older entries of that kind do not pile up above the new ones.
            Iterator<OnlineChatMember> iterator = chatMemberList.iterator();
            while (iterator.hasNext()) {
                OnlineChatMember chatMember = iterator.next();
                if (chatMember != null && chatMember.getItemType() == 1) {
                    iterator.remove();
                } else {
                    break;
                }
            }
            // The new members are inserted at index 0, above the remaining list.
            chatMemberList.addAll(0, chatMembers);
            this.adapter.setNewData(chatMemberList);
        }
    }

    @Override
    public void onRequestChatMemberByPageFail(String error, int page) {
        com.orhanobut.logger.Logger.i("获取到数据失败,page=" + page);
        // Keeping the failed page means the next load-more asks for the same page again.
        this.page = page;
        if (page == 1) {
            this.refreshLayout.finishRefresh();
        } else {
            this.refreshLayout.finishLoadmore(0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing while there is no current room, but the statistic event below is still
        // recorded.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            List<OnlineChatMember> onlineChatMembers = this.adapter.getData();
            if (CollectionUtils.isEmpty(onlineChatMembers)) return;
            OnlineChatMember onlineChatMember = onlineChatMembers.get(position);
            ChatRoomMember chatRoomMember = onlineChatMember.chatRoomMember;
            // An item with no chat member and uid 0 is a placeholder slot, not a real user.
            if (chatRoomMember == null && onlineChatMember.uid == 0) {
                // A logged-in user who already has noble info gets a toast instead of the dialog.
                if (UserModel.get().getCacheLoginUserInfo() != null && UserModel.get().getCacheLoginUserInfo().getNobleInfo() != null) {
                    toast(R.string.already_noble);
                    return;
                }
                // Placeholders of item type 5 ignore taps.
                if (onlineChatMember.getItemType() == 5) return;
                OpenNobleDialog openNobleDialog = new OpenNobleDialog(mContext, 0, 0, null);
                openNobleDialog.show();
            } else {
                // Members flagged to hide on entry do not open a card, whether the flag comes from
                // nobleUsers or from the member's "enterHide" resource as Boolean true or the
                // string "1".
                if (onlineChatMember.nobleUsers != null && onlineChatMember.nobleUsers.isNobleEnterHide()) {
                    return;
                }
                Object object = NobleUtil.getResource("enterHide", onlineChatMember.chatRoomMember);

                if ((object instanceof Boolean && (boolean) object) || ((object instanceof String) && ((String) object).equals("1"))) {
                    return;
                }
                long uid;
                // The uid comes from the chat member's user info when both exist; otherwise the
                // item's own uid field is used.
                UserInfo userInfo = NobleUtil.getUserInfo("userInfo", onlineChatMember.chatRoomMember);
                if (chatRoomMember != null && userInfo != null) {
                    uid = userInfo.getUid();
                } else {
                    uid = onlineChatMember.uid;
                }
                List<UserCardItem> userCardItems = RoomMemberListHelper.createUserCardItems(getActivity(), uid, true, true, true);
                // The static source on GiftDialog is set before the user card is shown.
                GiftDialog.source = "房间";
                UserInfoDialog userInfoDialog = new UserInfoDialog(mContext, uid, userCardItems, true);
                userInfoDialog.show();
            }
        }
        // Logged for every tap, whichever branch ran above.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_ONLINE_VIP,
                "房间_在线列表_贵族专属位置");
    }

    @Override
    public void onMemberMicChanged(String account, boolean isUpMic, List<OnlineChatMember> chatMembers) {
        // Changes that arrive while the fragment is not resumed are dropped, not queued.
        if (!isResumed()) return;
        getMvpPresenter().onMemberMicChanged(account, isUpMic, chatMembers, page);

    }

    @Override
    public void onMemberEnter(String account, List<OnlineChatMember> datas) {

    }

    @Override
    public void onMemberManagerChanged(String account, boolean setManager, List<OnlineChatMember> datas) {
        if (!isResumed()) return;
        getMvpPresenter().onMemberManagerChanged(account, datas, setManager, page);
    }

    @Override
    public void onMemberExit(String account, List<OnlineChatMember> datas) {

    }

    @Override
    public void onAllMuteSelected() {
        if (!isResumed()) return;
        // A reload happens only when the fragment is resumed and refreshAllowed is true.
        if (!isRefreshAllowed()) {
            return;
        }
        reload();
    }

    public boolean isRefreshAllowed() {
        return refreshAllowed;
    }
}
