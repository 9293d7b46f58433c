/*
 * Lists users who liked the current user as cards, loaded page by page from PairingModel into
 * PairingLikeListAdapter under a pull-to-refresh layout. Liking back or dismissing a card sends a
 * request whose reply decides which dialog shows and whether the card slides off and is removed.
 * Voice clips play through the shared AudioPlayerManager, with the adapter's playing position
 * marking one card. While open, the screen makes the who-likes-me NIM session the active chat,
 * clears its unread count on each received message and posts the count on the event bus, all
 * undone in onDestroy.
 */
package com.dratavan.erban.pairing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.player.AudioPlayListener;
import com.dratavan.erban.audio.player.AudioPlayerManager;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.binding.PairingLikeDataBinding;
import com.dratavan.erban.common.widget.dialog.listener.DialogCallback;
import com.dratavan.erban.pairing.adapter.PairingLikeListAdapter;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pairing.PairingModel;
import com.dratavan.xchat_android_core.pairing.bean.PairingLikeMeCardInfo;
import com.dratavan.xchat_android_core.pairing.bean.PairingLikeTotalInfo;
import com.dratavan.xchat_android_core.settings.bean.SysAccount;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.event.WhoLikeMeUnReadSumEvent;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@LayoutRes(R.layout.activity_pairing_like_data)
public class PairingLikeDataActivity extends BaseBindingActivity<PairingLikeDataBinding> implements View.OnClickListener,
        PairingLikeListAdapter.PairingLikeActionListener {
    private TextView messageNumView;
    private List<PairingLikeMeCardInfo> cardList;
    private PairingLikeListAdapter adapter;
    /**
     * 1-based number of the last page requested; load-more increments it before the request,
     * refresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    private View emptyView;
    private ViewStub emptyViewStub;
    private Disposable disposable;

    /**
     * Default session account, replaced in initChatAccount when the cached system account carries
     * one.
     */
    private String whoLikeMeUid = "10521630";
    private int totalCount;

    /**
     * Ten card backgrounds, shuffled in place for each loaded page; Arrays.asList gives a
     * fixed-size list, which shuffle can still reorder.
     */
    private final List<Integer> cardResIds = Arrays.asList(
            R.mipmap.bg_pairing_lkie_card1,
            R.mipmap.bg_pairing_lkie_card2,
            R.mipmap.bg_pairing_lkie_card3,
            R.mipmap.bg_pairing_lkie_card4,
            R.mipmap.bg_pairing_lkie_card5,
            R.mipmap.bg_pairing_lkie_card6,
            R.mipmap.bg_pairing_lkie_card7,
            R.mipmap.bg_pairing_lkie_card8,
            R.mipmap.bg_pairing_lkie_card9,
            R.mipmap.bg_pairing_lkie_card10
            );

    public static void start(Context context){
        context.startActivity(new Intent(context, PairingLikeDataActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest list request is held here; like and unlike requests are added to
        // mCompositeDisposable instead.
        if(disposable != null) {
            disposable.dispose();
        }
        AudioPlayerManager.getInstance().stop();
        // The unread count is posted while the chatting account is still set and the message
        // observer still registered.
        postUnreadSum();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        observeMessages(false);
    }

    @Override
    protected void init() {
        initTitleBar(R.string.pairing_who_like_me);

        initList();

        initExtra();

        observeMessages(true);
        initChatAccount();
    }

    private void initList() {
        cardList = new ArrayList<>();
        adapter = new PairingLikeListAdapter(cardList);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_pairing_like_header, null, false);
        messageNumView = (TextView) headerView.findViewById(R.id.tv_room_message_num);
        adapter.addHeaderView(headerView);

        // This local view shadows the emptyView field; the field gets the view inflated from the
        // stub inside it, created once and wired to onEmptyClick.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_notice_empty_view, null);
        TextView noDataTv = (TextView) emptyView.findViewById(R.id.no_data_text);
        noDataTv.setText("还没有人喜欢你噢~");
        noDataTv.setTextColor(getResources().getColor(R.color.white));
        emptyViewStub = (ViewStub) emptyView.findViewById(R.id.view_stud);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        if (this.emptyView == null) {
            this.emptyView = emptyViewStub.inflate();
            this.emptyView.setOnClickListener(this::onEmptyClick);
        }
        adapter.setActionListener(this);

        mBinding.refreshLayout.autoRefresh();
        mBinding.refreshLayout.autoLoadmore();
        mBinding.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Pre-increments the field so the request and the field agree; loadMatchList rolls
                // it back if that page fails.
                loadMatchList(++page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMatchList(page, pageSize);
            }
        });
    }

    private void onEmptyClick(View v) {
        // Posts the event for other subscribers, then closes this screen.
        EventBus.getDefault().post(new PairingLikeEmptyClickEvent());
        finish();
    }

    @Override
    public void initTitleBar(String title) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            // needSteepStateBar always returns true here, so the title bar is immersive on API 19
            // and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && needSteepStateBar()) {
                mTitleBar.setImmersive(true);
            } else {
                mTitleBar.setImmersive(false);
            }
            mTitleBar.setTitle(title);
            // Transparent background with a white title and back arrow to sit on the screen's own
            // background.
            mTitleBar.setBackgroundColor(0);
            mTitleBar.setTitleColor(Color.WHITE);
            mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
            mTitleBar.setLeftClickListener(v -> onBackClick(v));
        }
    }

    private void onBackClick(View view) {
        onLeftClickListener();
    }

    /**
     * 消息相关
     */
    private void initChatAccount() {
        SysAccount account = DemoCache.readSysAccountInfo();
        // Keeps the default uid when no account is cached or its who-like-me uid is empty.
        if(account != null && !TextUtils.isEmpty(account.getWhoLikeMeUid())){
            this.whoLikeMeUid = account.getWhoLikeMeUid();
        }
        // Marks this P2P session as the one being viewed and zeroes its unread count as the screen
        // opens.
        NIMClient.getService(MsgService.class).setChattingAccount(whoLikeMeUid, SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).clearUnreadCount(whoLikeMeUid, SessionTypeEnum.P2P);
    }
    private void postUnreadSum() {
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(whoLikeMeUid, SessionTypeEnum.P2P);
        if(recent != null) {
            int unreadNum = recent.getUnreadCount();// 获取指定最近联系人的未读数。
            EventBus.getDefault().post(new WhoLikeMeUnReadSumEvent(unreadNum));
        }
    }
    // One object, so that the unregister removes the observer the register added.
    private final Observer<List<IMMessage>> messageObserver = list -> onMessageReceived(list);
    private void observeMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }
    private void onMessageReceived(List<IMMessage> list) {
        // Every received batch clears this session's unread count, whichever sender it came from,
        // and reposts the count.
        NIMClient.getService(MsgService.class).clearUnreadCount(whoLikeMeUid, SessionTypeEnum.P2P);
        postUnreadSum();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onAnimator(View v, int position, int action) {
        PairingLikeMeCardInfo assignUserInfo = adapter.getData().get(position);
        // Action 8 likes the card's user back via matchMsgLike; every other action value sends
        // matchMsgUnLike.
        if(action == 8) {
            //双方喜欢
            PairingModel
                    .get()
                    .matchMsgLike(assignUserInfo.getId())
                    .subscribe(new SingleObserver<ServiceResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(ServiceResult<String> result) {
                            // Only a successful reply shows the match dialog and removes the card;
                            // the two codes below each show a dialog and leave the card in place.
                            if (result.isSuccess()) {
                                showPairingSucceedDialog(assignUserInfo);
                                animateRemoveCard(v, position, action);
                            }
                            if(result.getCode() == PairingModel.NUMBER_OF_FINISHED) {//次数用完
                                getDialogManager().showOkDialog(result.getMessage());
                            }else if(result.getCode() == PairingModel.INFORMATION_NOT_COMPLETION) {//信息不完善
                                // Choosing the confirm button opens EditPairingDataActivity so the
                                // missing data can be filled in.
                                getDialogManager().showOkCancelDialog(result.getMessage(), "去完善", "放弃", true, new DialogCallback() {
                                    @Override
                                    public void onOk() {
                                        EditPairingDataActivity.start(PairingLikeDataActivity.this);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else {
            //取消
            PairingModel
                    .get()
                    .matchMsgUnLike(assignUserInfo.getId())
                    .subscribe(new SingleObserver<ServiceResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(ServiceResult<String> result) {
                            // Unlike removes the card on any reply, whatever its code; an error
                            // leaves the card in place.
                            animateRemoveCard(v, position, action);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    @Override
    public void onVoiceClick(View v, int position) {
        // A tap while any clip plays only stops it, even when another card was tapped; the next
        // tap starts that card's clip.
        if(AudioPlayerManager.getInstance().isPlaying()) {
            stopVoice();
            adapter.setPlayingPosition(-1);
        } else {
            adapter.setPlayingPosition(position);
            PairingLikeMeCardInfo info = adapter.getData().get(position);
            playVoice(info, position);
        }
        // Redraws every row so the play marker moves to the new position.
        adapter.notifyDataSetChanged();
    }


    private void loadMatchList(int page, int pageSize) {
        // The page parameter shadows the field: the checks below use the requested page, while the
        // rollback on failure changes the field.
        disposable = PairingModel.get().getMatchLikeList(page, pageSize).subscribe((listData, throwable) -> {
            // The refresh indicator is closed on every outcome, success or failure.
            mBinding.refreshLayout.finishRefresh(true);
            if (throwable != null) {
                // A failed load-more goes back a page, so the next one asks for it again.
                if (page > 1) {
                    this.page--;
                }
                adapter.loadMoreFail();
                return;
            }
            //没有更多了
            if (CollectionUtils.isEmpty(listData.getRows())) {
                // An empty first page clears the adapter so its empty view shows; an empty later
                // page only ends load-more.
                if (page == 1) {
                    adapter.setNewData(null);
                }
                adapter.loadMoreEnd();
                return;
            }
            // A short page ends paging: with pageSize 20, 7 rows disables load-more, while exactly
            // 20 keeps it on.
            if (listData.getRows().size() < pageSize) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadmore();
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true);
            }
            // The header shows the server's total, not the number of rows loaded; a total of 0
            // hides it.
            if(listData.getTotal() > 0) {
                totalCount = listData.getTotal();
                messageNumView.setVisibility(View.VISIBLE);
                messageNumView.setText(String.format(getString(R.string.like_count_message), totalCount));
            } else {
                messageNumView.setVisibility(View.GONE);
            }
            // A first page replaces the list; later pages append to it.
            if (page == 1) {
                adapter.getData().clear();
            }

            List<PairingLikeMeCardInfo> rows = listData.getRows();
            //生成随机卡片图
            Collections.shuffle(cardResIds);
            // Backgrounds repeat only past ten rows: row 0 and row 10 get the same shuffled entry,
            // since the index is taken modulo 10.
            for(int i = 0; i < rows.size(); i++) {
                PairingLikeMeCardInfo cardInfo = rows.get(i);
                cardInfo.setResourceId(cardResIds.get(i % cardResIds.size()));
            }

            adapter.addData(rows);
        });
    }

    private void showPairingSucceedDialog(PairingLikeMeCardInfo assignUserInfo) {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_pairing_succeed, null);
        ImageLoader.loadAvatarWithBorder(customView.getContext(), UserModel.get().getAvatar(), (ImageView) customView.findViewById(R.id.iv_cover1), (int)customView.getResources().getDimension(R.dimen.dp_1), Color.parseColor("#ffffff"));
        ImageLoader.loadAvatarWithBorder(customView.getContext(), assignUserInfo.getAvatar(), (ImageView) customView.findViewById(R.id.iv_cover2), (int)customView.getResources().getDimension(R.dimen.dp_1), Color.parseColor("#ffffff"));

        customView.findViewById(R.id.tv_star_chat).setOnClickListener(v -> startChat(assignUserInfo, v));
        customView.findViewById(R.id.iv_close).setOnClickListener(v -> closeDialog(v));
        getDialogManager().showCustomViewDialog(customView);
    }

    private void startChat(PairingLikeMeCardInfo assignUserInfo, View v) {
        // Opens a P2P chat keyed by the liked user's uid with the "mark" suffix appended, then
        // closes the match dialog.
        NimP2PMessageActivity.start(this, assignUserInfo.getLikeUid() + "mark");
        getDialogManager().dismissDialog();
    }

    private void closeDialog(View v) {
        getDialogManager().dismissDialog();
    }

    private void animateRemoveCard(View v, int position, int action) {
        // Action 4 slides the card left by its x plus width, and every other action slides it
        // right; for x 0 and width 1000 the target is -1000 or 1000, over 500 ms.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX", 0,
                4 == action ? -(v.getX() + v.getWidth()) : v.getX() + v.getWidth())
                .setDuration(500); //属性动画的一些设置等等
        //为动画添加Interpolator，使得动画更加流畅自然
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();

        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After the slide, the view is moved back to 0 in 10 ms so it sits in place when
                // it is rebound for another row.
                ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX",
                        4 == action ? -(v.getX() + v.getWidth()) : v.getX() + v.getWidth(), 0)
                        .setDuration(10);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.start();

                // Removes the item at the position captured when the action began, then redraws
                // every row.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void playVoice(PairingLikeMeCardInfo assignUserInfo, int position) {
        String voiceUrl = assignUserInfo.getVoiceControl();
        // With no voice URL, nothing is played.
        if(StringUtils.isEmpty(voiceUrl)) {
            return;
        }
        //播放语音
        AudioPlayerManager.getInstance().play(voiceUrl, new AudioPlayListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onError(String s) {
                onCompletion();
            }

            @Override
            public void onProgress(long duration) {
            }

            @Override
            public void onCompletion() {
                // Completion, or an error, clears the playing mark. The other callbacks leave it
                // in place.
                adapter.setPlayingPosition(-1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStop() {
            }
        });
    }

    /**
     * Stops whatever AudioPlayerManager is playing; the caller clears the adapter's playing mark.
     */
    public void stopVoice() {
        AudioPlayerManager.getInstance().stop();
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    private void initExtra() {

    }
}
