/*
 * Runs the home screen: pulling down the refresh layout calls loadHomeData, which merges two
 * HomeModel requests. One fills the top banner strip and the friend-room list from the banner
 * info. The other seeds the mic-chat list and starts a three-second rotation through it.
 * autoRefresh starts the same refresh from code: on setup, on login events from EventBus, from the
 * empty view's retry, and whenever the fragment becomes foreground. refreshDisposable and
 * micChatDisposable each hold the one running load or rotation, and starting a new one disposes
 * the old one first.
 */
package com.dratavan.erban.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.binding.HomeRoomBinding;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.home.activity.KoulieListActivity;
import com.dratavan.erban.home.activity.MakeFriendActivity;
import com.dratavan.erban.home.adapter.MicChatAdapter;
import com.dratavan.erban.home.adapter.RoomLinearAdapter;
import com.dratavan.erban.home.adapter.TopBannerAdapter;
import com.dratavan.erban.home.view.ColorPointHintView;
import com.dratavan.erban.home.view.RoomListCallback;
import com.dratavan.erban.ui.widget.PlaceholderView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.family.bean.HomeBannerInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.model.HomeModel;
import com.dratavan.xchat_android_core.user.bean.HomeRoomListInfo;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@LayoutRes(R.layout.fragment_main_home)
public class MainHomeFragment
        extends BaseBindingFragment<HomeRoomBinding>
        implements View.OnClickListener {
    public static final String TAG = "i";

    /**
     * Subscription of the in-flight merged load; loadHomeData disposes it before starting another,
     * so only one load at a time can update the views.
     */
    private Disposable refreshDisposable;
    /**
     * Interval subscription that rotates the mic-chat list; it is replaced every time a new room
     * list arrives.
     */
    private Disposable micChatDisposable;

    private RoomLinearAdapter roomAdapter;
    private MicChatAdapter micChatAdapter;

    private RoomListCallback callback;
    /**
     * Last banner info received; the v_cp click reads its dating room uid, and it stays null until
     * the first successful load.
     */
    private HomeBannerInfo bannerInfo;
    private PlaceholderView placeholderView;
    /**
     * Index into the full room list of the item shown at the top of the mic-chat list; each tick
     * moves it back by one and wraps to the end.
     */
    private int micChatIndex;

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initiate() {
        // Needed for onLoginEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //房间推荐列表
        roomAdapter = new RoomLinearAdapter(mContext);
        mBinding.roomList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.roomList.setAdapter(roomAdapter);

        //房间推荐列表空页面
        placeholderView = new PlaceholderView(mContext);
        placeholderView.setEmptyHint("暂无房间，去找人聊聊天吧~");
        // Retry goes through autoRefresh, so the layout shows its header and calls
        // onRefreshRequested rather than loading silently.
        placeholderView.setRefreshListener(this::autoRefresh);
        roomAdapter.setEmptyView(placeholderView);

        //聊天连麦列表
        micChatAdapter = new MicChatAdapter();
        mBinding.micChatList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.micChatList.setAdapter(micChatAdapter);
        // Only pull-down refresh is used; the lists are not paged.
        mBinding.refreshLayout.setEnableLoadMore(false);

        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // The first load goes through the refresh layout so the spinner shows, and
        // finishRefreshing closes it when the load ends.
        autoRefresh();
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadHomeData();
    }

    private void autoRefresh() {
        // Guards calls from EventBus or visibility callbacks that arrive while the binding is not
        // set.
        if (mBinding != null && mBinding.refreshLayout != null) {
            // A delay of 0 starts the refresh at once, which fires the OnRefreshListener and so
            // loadHomeData.
            mBinding.refreshLayout.autoRefresh(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        autoRefresh();
    }

    @Override
    public void onSetListener() {
        super.onSetListener();

        mBinding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 情侣空间
            case R.id.v_cp:
                // A uid of zero or below counts as no room open, and so does a click before any
                // banner info has loaded.
                if (bannerInfo == null || bannerInfo.getHomeDatingRoomUid() <= 0) {
                    toast("房间还未开启哦，稍后再来吧~");
                    return;
                }

                AVRoomActivity.start(mContext, bannerInfo.getHomeDatingRoomUid());
                break;

            // 交友人生
            case R.id.v_friend:
                KoulieListActivity.start(mContext);
                break;

            // 聊天连麦
            case R.id.v_mic_chat_more:
                MakeFriendActivity.start(mContext);
                break;

            // 交友房刷新
            case R.id.v_room_more:
                // The callback is optional and set through setCallback; without it this click does
                // nothing.
                if (callback != null) {
                    callback.refresh();
                }
                break;
        }
    }

    /**
     * 保证只同时存在一次首页数据加载
     */
    private synchronized void loadHomeData() {
        // doFinally also runs when a subscription is disposed, so cancelling the old load still
        // ends its refresh state.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }

        long uid = AuthModel.get().getCurrentUid();

        //因为不用登录才能看到此页面，此时可能未登录
        Flowable<?> request;
        if (uid == 0L) {
            // With no logged-in user nothing is requested; the stream just fails, and doFinally
            // still closes the spinner.
            request = Flowable.error(new Exception("未登录"));
        } else {
            // Both Singles are mapped to Boolean and turn errors into false, so one failing branch
            // does not end the merge early. The merged stream completes only after both finish. A
            // banner failure also switches the placeholder to its error state, while a mic-chat
            // failure changes no view. bindUntilEvent stops both branches once the fragment is
            // destroyed.
            request = Single.merge(

                    //置顶公告
                    HomeModel.get().getQxBannerInfo()
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .doOnSuccess(this::onBannerInfoLoaded)
                            .doOnError(this::onLoadError)
                            .map(MainHomeFragment::isValidBanner)
                            .onErrorReturnItem(false),

                    //聊天连麦列表
                    HomeModel.get().pushRoomToIndexList()
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .doOnSuccess(this::startMicChatRotation)
                            .map(MainHomeFragment::isValidRoomList)
                            .onErrorReturnItem(false)
            );
        }

        // doFinally runs on completion, error or dispose, so every path ends the refresh
        // animation.
        refreshDisposable = request
                .doFinally(this::finishRefreshing)
                .subscribe();
    }

    private void onLoadError(Throwable e) throws Exception {
        showError();
    }

    /**
     * The value is not inspected; the map only gives both branches the Boolean type that merge
     * needs.
     */
    private static Boolean isValidBanner(HomeBannerInfo info) throws Exception {
        //认为都是有效的
        return true;
    }

    private static Boolean isValidRoomList(List roomList) throws Exception {
        //认为都是有效的
        return true;
    }

    private void finishRefreshing() throws Exception {
        if (mBinding != null && mBinding.refreshLayout != null) {
            mBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Caches the info for clicks, then builds a new banner adapter with a 16dp margin, 3000 ms per
     * page and a 500 ms animation. A null or empty banner list hides the strip instead. The
     * friend-room list is replaced in either case, and the placeholder is put in status 1, where
     * showError uses 2.
     */
    private void onBannerInfoLoaded(HomeBannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;

        //公告标题栏
        List<BannerInfo> banners = bannerInfo.getTopBanners();
        if (banners != null && banners.size() > 0) {
            mBinding.topBanner.setVisibility(View.VISIBLE);
            mBinding.topBanner.setHintView(new ColorPointHintView(mContext));
            TopBannerAdapter topBannerAdapter = new TopBannerAdapter(banners, mContext);
            topBannerAdapter.setItemMargin(ScreenUtil.dip2px(16.0F));
            topBannerAdapter.setMode(1);
            mBinding.topBanner.setAdapter(topBannerAdapter);
            mBinding.topBanner.setPlayDelay(3000);
            mBinding.topBanner.setAnimationDurtion(500);
            topBannerAdapter.notifyDataSetChanged();
        } else {
            mBinding.topBanner.setVisibility(View.GONE);
        }

        //交友房间列表
        List<HomeRoom> rooms = bannerInfo.getMakeFriendRooms();
        placeholderView.setStatus(1);
        roomAdapter.setNewData(rooms);
    }

    private void showError() {
        placeholderView.setStatus(2);
    }

    private void startMicChatRotation(List<HomeRoomListInfo> rooms) {
        if (micChatDisposable != null && !micChatDisposable.isDisposed()) {
            micChatDisposable.dispose();
            micChatDisposable = null;
        }

        if (rooms == null || rooms.size() == 0) {
            mBinding.micChatList.setVisibility(View.GONE);
            return;
        }

        this.mBinding.micChatList.setVisibility(View.VISIBLE);

        //初始列表->周期性轮换
        micChatIndex = Math.max(0, rooms.size() - 3);
        List<HomeRoomListInfo> initialRooms = new ArrayList<>(rooms.subList(micChatIndex, rooms.size()));
        micChatAdapter.setNewData(initialRooms);

        //轮换
        micChatDisposable = Observable.interval(3L, 3L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> rotateMicChat(rooms, tick));
    }

    /**
     * Each tick drops the bottom item and puts the item before the current top at the head. With 5
     * rooms and index 2, [2,3,4] becomes [1,2,3], then [0,1,2], and then index -1 wraps to 4,
     * giving [4,0,1]. While the fragment is not in the foreground, ticks are skipped and the index
     * does not move.
     */
    private void rotateMicChat(List<HomeRoomListInfo> rooms, Long tick) throws Exception {
        if (!isForeground()) {
            return;
        }

        //移掉尾元素
        micChatAdapter.remove(micChatAdapter.getData().size() - 1);

        //添加至头部
        micChatIndex--;
        if (micChatIndex < 0) {
            micChatIndex = rooms.size() - 1;
        }
        micChatAdapter.addData(0, rooms.get(micChatIndex));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads whenever the fragment is shown again after being hidden among sibling fragments.
        if (isForeground()) {
            autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers the pager path of becoming visible, just as onHiddenChanged covers show and hide.
        if (isForeground()) {
            autoRefresh();
        }
    }

    public void setCallback(RoomListCallback callback) {
        this.callback = callback;
    }

}
