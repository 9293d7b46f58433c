/*
 * Shows a room's game flow as a series of pages inside one container, driven by GameEvent and
 * ChangeGameEvent objects taken from the RxBus. initView subscribes to both on the main thread.
 * dispatchGameEvent maps each event type to a show method. Every show method inflates a fresh
 * layout, binds it with data binding and wires its buttons. It then hands the page to
 * showContentView, which replaces the previous page and records it in currentView. Button handlers
 * mostly send a game status update through GameModel and send a follow-up message only after it
 * succeeds. The prepared page is the exception: it moves on by itself once a game URL arrives.
 */
package com.dratavan.erban.avroom.game;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.BR;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.presenter.HomePartyPresenter;
import com.dratavan.erban.avroom.widget.GalleryLayoutManager;
import com.dratavan.erban.avroom.widget.GalleryScaleTransformer;
import com.dratavan.erban.binding.GameInviteOtherBinding;
import com.dratavan.erban.binding.GameInviteSelfBinding;
import com.dratavan.erban.binding.GamePlayingBinding;
import com.dratavan.erban.binding.GamePreparedBinding;
import com.dratavan.erban.binding.GameResultAudienceBinding;
import com.dratavan.erban.binding.GameResultBinding;
import com.dratavan.erban.binding.GameSelectBinding;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.room.game.ChangeGameEvent;
import com.dratavan.xchat_android_core.room.game.GameEvent;
import com.dratavan.xchat_android_core.room.game.GameInfo;
import com.dratavan.xchat_android_core.room.game.GameModel;
import com.dratavan.xchat_android_core.room.game.GameResultInfo;
import com.dratavan.xchat_android_core.room.game.GameUrlInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.bus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏状态展示View, 可设置关闭按钮点击事件
 *
 */
public class GameView extends FrameLayout {
    /**
     * The constructor's context. It is used for the lifecycle binding of the prepared-page timer
     * and for the Activity cast in onInviteFriendClick.
     */
    private Context context;
    private FrameLayout playContainer;
    private TextView closeView;
    private GameSelectBinding gameSelectBinding;
    private GameInviteOtherBinding inviteOtherBinding;

    /**
     * Set to true only by showInviteSelfView; every other page resets it to false when it is
     * built.
     */
    private boolean inviteSelf;

    /**
     * Both subscriptions are made once, in initView from the constructor, and disposed in
     * onDetachedFromWindow.
     */
    private Disposable gameEventDisposable;
    private Disposable changeGameDisposable;
    /**
     * The page most recently placed in playContainer by showContentView. dispatchGameEvent and
     * onChangeGameEvent also store the view returned by the show method they call.
     */
    private View currentView;

    /**
     * Constructor used for XML inflation; all setup, including the event subscriptions, happens
     * immediately in initView.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates the shell layout into this view, finds the page container and the close button,
     * then subscribes to both event types. Handlers run on the main thread because they replace
     * child views.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_game_view, this);
        playContainer = findViewById(R.id.play_container);
        closeView = findViewById(R.id.tv_close);
        gameEventDisposable = RxBus.get().toObservableSticky(GameEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(gameEvent -> {
            onGameEvent(gameEvent);
        });

        changeGameDisposable = RxBus.get().toObservableSticky(ChangeGameEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::onChangeGameEvent);
    }

    /**
     * Any ChangeGameEvent, whatever its content, brings back the game selection page.
     */
    private void onChangeGameEvent(ChangeGameEvent changeGameEvent) throws Exception {
        currentView = showSelectView();
    }

    /**
     * Delegates to dispatchGameEvent; it is declared to throw so it fits the RxJava Consumer
     * signature.
     */
    private void onGameEvent(GameEvent gameEvent) throws Exception {
        dispatchGameEvent(gameEvent);
    }

    /**
     * Disposes both bus subscriptions so that events posted after detaching no longer reach this
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != gameEventDisposable) {
            gameEventDisposable.dispose();
        }

        if (null != changeGameDisposable) {
            changeGameDisposable.dispose();
        }
    }

    /**
     * The close button belongs to the shell layout, not to a page, so this listener stays in place
     * while pages are swapped inside playContainer.
     */
    public void setCloseClick(OnClickListener onClickListener) {
        closeView.setOnClickListener(onClickListener);
    }

    /**
     * Type 1 shows the accept/refuse page, 2 the selection page, 5 the prepared page that fetches
     * a game URL, 6 a result page and 7 the page with a cancel button. Any other type leaves the
     * current page unchanged.
     */
    private void dispatchGameEvent(GameEvent gameEvent) {
        switch (gameEvent.getType()) {
            case 1:
                currentView = showInviteOtherView(gameEvent.getGameInfo());
                break;
            case 2:
                currentView = showSelectView();
                break;
            case 5:
                currentView = showPreparedView(gameEvent.getGameInfo());
                break;
            case 7:
                currentView = showInviteSelfView(gameEvent.getGameInfo());
                break;
            case 6:
                // Users on a mic get the result page with change-game and another-round actions;
                // everyone else gets the audience version with winner and loser follow buttons.
                if (AvRoomDataManager.get().isOneselfOnMic()) {
                    currentView = showResultView(gameEvent.getResultInfo());
                } else {
                    // 四麦不展示结果页面
                    currentView = showAudienceResultView(gameEvent.getResultInfo());
                }
                break;

        }
    }

    /**
     * 观看游戏状态页面
     */
    private View showPlayingView(GameInfo gameInfo) {
        // Watch page, reached only from onGameUrlReady for users who were off mic. It stores
        // gameInfo in GameModel and shows the game name plus the avatars on mic positions -1 and
        // 0. Its watch button fetches a watch URL and opens PlayGameActivity.
        View view = inflate(getContext(), R.layout.layout_game_playing, null);
        inviteSelf = false;

        if (gameInfo == null || currentView == view) return view;

        //刷新本地GameInfo,和游戏信息
        GameModel.get().setGameInfo(gameInfo);

        GamePlayingBinding gamePlayingBinding = DataBindingUtil.bind(view);
        gamePlayingBinding.tvGameName.setText(gameInfo.getGameName());

        // A missing queue entry or member leaves that avatar slot as laid out.
        RoomQueueInfo boyInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(
                -1);
        if (null != boyInfo && null != boyInfo.mChatRoomMember) {
            ImageLoader.loadAvatar(getContext(), boyInfo.mChatRoomMember.getAvatar(), gamePlayingBinding.ivBoyAvatar);
        }

        RoomQueueInfo girlInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0);
        if (null != girlInfo && null != girlInfo.mChatRoomMember) {
            ImageLoader.loadAvatar(getContext(), girlInfo.mChatRoomMember.getAvatar(), gamePlayingBinding.ivGirlAvatar);
        }

        gamePlayingBinding.tvWatchGame.setOnClickListener(v -> {
            watchGame(gameInfo, v);
        });

        showContentView(view);

        return null;
    }

    /**
     * Requests a watch URL for this room, game and channel and opens the game page with it; the
     * clicked view is not used.
     */
    private void watchGame(GameInfo gameInfo,View view) {
        GameModel.get()
                .getWatchGameUrl(AvRoomDataManager.get().getRoomId(), gameInfo.getGameId(),
                        gameInfo.getGameChannel())
                .subscribe(this::startPlayGame);
    }

    /**
     * Passes 0L as the third argument, the same value onGameUrlReady passes.
     */
    private void startPlayGame(GameUrlInfo gameUrlInfo) throws Exception {
                PlayGameActivity.start(getContext(), gameUrlInfo.getUrl(), 0L);
    }

    /**
     * 游戏结果页面
     */
    private View showResultView(GameResultInfo.ResultBean resultInfo) {
        // Result page for a user on a mic. A not_draw result must carry at least one winner and a
        // draw at least two users, because those entries are read by index.
        View view = inflate(getContext(), R.layout.layout_game_result, null);
        inviteSelf = false;

        if (resultInfo == null || currentView == view) return view;

        GameResultBinding gameResultBinding = DataBindingUtil.bind(view);

        // This first game lookup only fills the title. The second lookup below wires the buttons,
        // so change-game and another-round do nothing until that second request returns.
        GameModel.get()
                .getGameInfoById(resultInfo.getGameId())
                .subscribe(gameInfo -> {
                    setResultTitle(gameResultBinding, gameInfo);
                });

        //是否平局
        if ("not_draw".equals(resultInfo.getResultType())) {
            // The cached profile avatar is shown at once and then replaced by the one loaded
            // through loadUserAvatar for the current uid.
            UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
            ImageLoader.loadAvatar(getContext(), userInfo.getAvatar(), gameResultBinding.ivSelfAvatar);
            loadUserAvatar(AuthModel.get().getCurrentUid(), gameResultBinding.ivSelfAvatar);

            //判断是否是你获胜.
            if (resultInfo.getWinners().get(0).getUid() == AuthModel.get().getCurrentUid()) {
                // The winner badge appears only when the first listed winner is the local user;
                // later winners are not checked.
                gameResultBinding.ivWinner.setVisibility(VISIBLE);
            }
        }
        //平局
        else if ("draw".equals(resultInfo.getResultType())) {
            // A draw hides the single-avatar layout and shows users 0 and 1. A result type other
            // than not_draw or draw leaves the layout as inflated.
            gameResultBinding.layoutNotDraw.setVisibility(GONE);
            loadUserAvatar(resultInfo.getUsers().get(0).getUid(), gameResultBinding.ivDrawAvatarFirst);
            loadUserAvatar(resultInfo.getUsers().get(1).getUid(), gameResultBinding.ivDrawAvatarSecond);
        }

        GameModel.get()
                .getGameInfoById(resultInfo.getGameId())
                .subscribe(gameInfo -> {
                    bindResultActions(gameResultBinding, gameInfo);
                });

        showContentView(view);
        return view;
    }

    /**
     * Wraps the name in dashes, e.g. a game named Chess shows as "- Chess -".
     */
    private static void setResultTitle(GameResultBinding gameResultBinding, GameInfo gameInfo) throws Exception {
        gameResultBinding.tvGameName.setText("- " + gameInfo.getGameName() + " -");
    }

    /**
     * Listeners are attached only once the game info is known, because each click needs the game
     * id and name.
     */
    private static void bindResultActions(GameResultBinding gameResultBinding, GameInfo gameInfo) throws Exception {
        //继续换个游戏
        gameResultBinding.tvChangeGame.setOnClickListener(v -> onChangeGameClick(gameInfo, v));

        //再来一局
        gameResultBinding.tvAnotherRound.setOnClickListener(v -> onAnotherRoundClick(gameInfo, v));
    }

    /**
     * Logs the click, sends status 2 for the room owner's uid and this game, and sends the
     * cancel-prepare message only after the server answers. Status 2 is the same value
     * dispatchGameEvent maps to the selection page.
     */
    private static void onChangeGameClick(GameInfo gameInfo, View v) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_gameover_changegame_click, "换个游戏");
        GameModel.get().updateGameStatus(AvRoomDataManager.get().getRoomUid(),
                2, gameInfo.getGameId(), gameInfo.getGameName()).subscribe(s -> {
            cancelPrepareForChange(s);
        });
    }

    /**
     * Runs only after the status update emits; the response string is ignored.
     */
    private static void cancelPrepareForChange(String s) throws Exception {
        GameModel.get().sendCancelPrepare();
    }

    /**
     * Sends status 3 and, once it emits, ends game selection for this game through selectGameEnd.
     * The pool join is started at the same time rather than after the update, and only when
     * cannAddPool allows it.
     */
    private static void onAnotherRoundClick(GameInfo gameInfo, View v) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_gameover_anotherround_click, "再来一局");
        GameModel.get().updateGameStatus(AvRoomDataManager.get().getRoomUid(),
                3,
                gameInfo.getGameId(), gameInfo.getGameName()).subscribe(s -> {
            onAnotherRoundUpdated(gameInfo, s);
        });

        if (GameModel.get().cannAddPool()) {
            GameModel.get().addPool(gameInfo.getGameId()).subscribe();
        }
    }

    /**
     * Runs after the status 3 update emits; the response string is ignored.
     */
    private static void onAnotherRoundUpdated(GameInfo gameInfo, String s) throws Exception {
        GameModel.get().selectGameEnd(gameInfo);
    }

    /**
     * 游戏结果页面 四麦
     */
    private View showAudienceResultView(GameResultInfo.ResultBean resultInfo) {
        // Result page for users not on a mic. The local user's cached avatar fills the winner slot
        // first and is replaced when the winner's profile loads in setWinnerInfo.
        View view = inflate(getContext(), R.layout.layout_game_result_audience, null);
        inviteSelf = false;

        if (resultInfo == null || currentView == view) return view;

        GameResultAudienceBinding gameResultAudienceBinding = DataBindingUtil.bind(view);

        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        ImageLoader.loadAvatar(getContext(), userInfo.getAvatar(), gameResultAudienceBinding.ivWinnerAvatar);

        GameModel.get()
                .getGameInfoById(resultInfo.getGameId())
                .subscribe(gameInfo -> {
                    setAudienceTitle(gameResultAudienceBinding, gameInfo);
                });

        // Both uids start at 0. For a not_draw result loserUid stays 0 and the loser layout is
        // hidden.
        long winnerUid = 0;
        long loserUid = 0;
        //是否平局
        if ("not_draw".equals(resultInfo.getResultType())) {
            // Only the first winner is shown.
            winnerUid = resultInfo.getWinners().get(0).getUid();
            gameResultAudienceBinding.layoutLoser.setVisibility(GONE);
        } else {
            // Every result type other than not_draw, not just draw, takes users 0 and 1 as winner
            // and loser, so users must hold two entries here.
            winnerUid = resultInfo.getUsers().get(0).getUid();
            loserUid = resultInfo.getUsers().get(1).getUid();

            // Profile and praise state are requested independently, and each callback touches only
            // its own views, so they may finish in any order.
            UserModel.get()
                    .getUserInfo(loserUid)
                    .subscribe(loser -> {
                        setLoserInfo(gameResultAudienceBinding, loser);
                    });
            PraiseModel.get()
                    .isPraised(loserUid)
                    .subscribe(aBoolean -> {
                        hideLoserFollowIfPraised(gameResultAudienceBinding, aBoolean);

                    });
        }

        UserModel.get()
                .getUserInfo(winnerUid)
                .subscribe(winner -> {
                    setWinnerInfo(gameResultAudienceBinding, winner);
                });
        PraiseModel.get()
                .isPraised(winnerUid)
                .subscribe(aBoolean -> {
                    hideWinnerFollowIfPraised(gameResultAudienceBinding, aBoolean);
                });

        // Copied into effectively final locals so the click lambdas can capture them.
        long finalWinnerUid = winnerUid;
        gameResultAudienceBinding.tvFollowWinner.setOnClickListener(v -> onFollowWinnerClick(finalWinnerUid, gameResultAudienceBinding, v));

        long finalLoserUid = loserUid;
        gameResultAudienceBinding.tvFollowLoser.setOnClickListener(v -> onFollowLoserClick(finalLoserUid, gameResultAudienceBinding, v));

        showContentView(view);
        return view;
    }

    private static void setAudienceTitle(GameResultAudienceBinding gameResultAudienceBinding, GameInfo gameInfo) throws Exception {
        gameResultAudienceBinding.tvGameName.setText("- " + gameInfo.getGameName() + " -");
    }

    /**
     * Gender 1 gets the male icon at the right of the nick; any other value gets the female icon.
     */
    private void setWinnerInfo(GameResultAudienceBinding gameResultAudienceBinding, UserInfo userInfo) throws Exception {
        gameResultAudienceBinding.tvWinnerNick.setText(userInfo.getNick());
        gameResultAudienceBinding.tvWinnerNick.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                userInfo.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female, 0);
        ImageLoader.loadAvatar(getContext(), userInfo.getAvatar(), gameResultAudienceBinding.ivWinnerAvatar);
    }

    /**
     * INVISIBLE rather than GONE, so the button keeps its space in the row. The button stays
     * visible when the loser is not yet praised.
     */
    private static void hideLoserFollowIfPraised(GameResultAudienceBinding gameResultAudienceBinding, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            gameResultAudienceBinding.tvFollowLoser.setVisibility(INVISIBLE);
        }
    }

    private void setLoserInfo(GameResultAudienceBinding gameResultAudienceBinding, UserInfo userInfo) throws Exception {
        gameResultAudienceBinding.tvLoserNick.setText(userInfo.getNick());
        gameResultAudienceBinding.tvLoserNick.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                userInfo.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female, 0);
        ImageLoader.loadAvatar(getContext(), userInfo.getAvatar(), gameResultAudienceBinding.ivLoserAvatar);
    }

    private static void hideWinnerFollowIfPraised(GameResultAudienceBinding gameResultAudienceBinding, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            gameResultAudienceBinding.tvFollowWinner.setVisibility(INVISIBLE);
        }
    }

    /**
     * Logs the click, asks PraiseModel to praise the winner with flag true, and hides the button
     * only once that request emits.
     */
    private static void onFollowWinnerClick(long finalWinnerUid, GameResultAudienceBinding gameResultAudienceBinding, View v) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_gameover_follow_click, "关注按钮");
        PraiseModel.get().praise(finalWinnerUid, true)
                .subscribe(s -> {
                    hideWinnerFollowAfterPraise(gameResultAudienceBinding, s);
                });
    }

    private static void hideWinnerFollowAfterPraise(GameResultAudienceBinding gameResultAudienceBinding, String s) throws Exception {
        gameResultAudienceBinding.tvFollowWinner.setVisibility(INVISIBLE);
    }

    /**
     * Same flow as onFollowWinnerClick, applied to the loser uid and the loser's button.
     */
    private static void onFollowLoserClick(long finalLoserUid, GameResultAudienceBinding gameResultAudienceBinding, View v) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_gameover_follow_click, "关注按钮");
        PraiseModel.get().praise(finalLoserUid, true)
                .subscribe(s -> {
                    hideLoserFollowAfterPraise(gameResultAudienceBinding, s);
                });
    }

    private static void hideLoserFollowAfterPraise(GameResultAudienceBinding gameResultAudienceBinding, String s) throws Exception {
        gameResultAudienceBinding.tvFollowLoser.setVisibility(INVISIBLE);
    }

    /**
     * 游戏选择器页面
     */
    public View showSelectView() {
        // Game selection page, public so the host can show it directly. With no current room info
        // it returns the inflated view without binding or showing it.
        View view = inflate(getContext(), R.layout.layout_game_select, null);
        inviteSelf = false;

        if (AvRoomDataManager.get().mCurrentRoomInfo == null || currentView == view) return view;

        // Binds the container child rather than the root of the inflated page.
        gameSelectBinding = DataBindingUtil.bind(view.findViewById(R.id.container));

        // Horizontal gallery attached at position 0, with GalleryScaleTransformer applied to its
        // items.
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        layoutManager.attach(gameSelectBinding.rvGame, 0);
        layoutManager.setItemTransformer(new GalleryScaleTransformer());

        GameAdapter adapter = new GameAdapter(R.layout.item_room_game, BR.gameInfo);
        // Tapping an item only scrolls the gallery to it. The highlighted item follows the layout
        // manager's selection listener, which is set in bindGameList.
        adapter.setOnItemClickListener((ad, v, pos) -> onGameItemClick(ad, v, pos));
        gameSelectBinding.rvGame.setAdapter(adapter);

        // The list is fetched for the room owner's uid.
        GameModel.get()
                .getGameList(AvRoomDataManager.get().getRoomUid())
                .subscribe(list -> {
                    bindGameList(layoutManager, adapter, list);
                });

        // Start reads the layout manager's current position, so it uses whichever item the gallery
        // settled on, not the adapter's selected position.
        gameSelectBinding.tvStartGame.setOnClickListener(v -> onStartGameClick(adapter, layoutManager, v));

        // Only the room owner sees the invite button, but its listener is attached for everyone.
        if (!AvRoomDataManager.get().isRoomOwner()) {
            gameSelectBinding.tvInviteFriend.setVisibility(GONE);
        }

        gameSelectBinding.tvInviteFriend.setOnClickListener(v -> onInviteFriendClick(v));

        // Off-mic users get a tip in place of the start button.
        if (AvRoomDataManager.get().isOneselfOnMic()) {
            gameSelectBinding.tvStartGame.setVisibility(VISIBLE);
            gameSelectBinding.tvOffMicTip.setVisibility(GONE);
        } else {
            gameSelectBinding.tvOffMicTip.setVisibility(VISIBLE);
            gameSelectBinding.tvStartGame.setVisibility(GONE);
        }

        showContentView(view);
        return view;
    }

    private void onGameItemClick(BaseQuickAdapter ad, View v, int pos) {
        gameSelectBinding.rvGame.smoothScrollToPosition(pos);
    }

    /**
     * Keeps the adapter's highlighted item in step with the gallery position.
     */
    private static void onGalleryItemSelected(GameAdapter adapter, RecyclerView recyclerView, View item, int position) {
        adapter.setSelectedPosition(position);
    }

    /**
     * The selection listener is registered only once data arrives; the raw list then replaces the
     * adapter data through setNewData.
     */
    private static void bindGameList(GalleryLayoutManager layoutManager, GameAdapter adapter, List list) throws Exception {
        layoutManager.setOnItemSelectedListener((recyclerView, item, position) -> onGalleryItemSelected(adapter, recyclerView, item, position));

        adapter.setNewData(list);
    }

    /**
     * An empty or missing list makes the button a no-op, which also keeps getItem from being
     * called with no data.
     */
    private static void onStartGameClick(GameAdapter adapter, GalleryLayoutManager layoutManager, View v) {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            return;
        }

        GameInfo selectedGameInfo = adapter.getItem(layoutManager.getCurrentPosition());
        // Status 3 followed by selectGameEnd, the same sequence as another round on the result
        // page, with the pool join started alongside.
        GameModel.get().updateGameStatus(AvRoomDataManager.get().getRoomUid(),
                3,
                selectedGameInfo.getGameId(), selectedGameInfo.getGameName()).subscribe(s -> {
            selectGameEndAfterUpdate(selectedGameInfo, s);
        });

        if (GameModel.get().cannAddPool()) {
            GameModel.get().addPool(selectedGameInfo.getGameId()).subscribe();
        }
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.roomcp_gamechose_ready_click, "麦上用户发起按钮");
    }

    private static void selectGameEndAfterUpdate(GameInfo selectedGameInfo, String s) throws Exception {
        GameModel.get().selectGameEnd(selectedGameInfo);
    }

    /**
     * Casts the constructor context to Activity, so the invite button needs this view to be
     * created with an Activity context.
     */
    private void onInviteFriendClick(View v) {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.roomcp_gamechose_invitation_click, "邀请好友按钮");
        SelectFriendActivity.startForSharingRoom((Activity) context);
    }

    /**
     * Accept/refuse page. It stores gameInfo in GameModel and keeps its binding in
     * inviteOtherBinding.
     */
    private View showInviteOtherView(GameInfo gameInfo) {
        View view = inflate(getContext(), R.layout.layout_game_invite_other, null);
        inviteSelf = false;

        if (gameInfo == null || currentView == view) return view;

        //刷新本地GameInfo,和游戏信息
        GameModel.get().setGameInfo(gameInfo);

        inviteOtherBinding = DataBindingUtil.bind(view);
        inviteOtherBinding.setGameInfo(gameInfo);
        // Off-mic users see a single ready button; on-mic users get both accept and refuse.
        if (!AvRoomDataManager.get().isOneselfOnMic()) {
            inviteOtherBinding.tvAccept.setText("立即准备");
            inviteOtherBinding.tvRefuse.setVisibility(GONE);
        } else {
            inviteOtherBinding.tvAccept.setText("接受");
            inviteOtherBinding.tvRefuse.setVisibility(VISIBLE);
        }

        inviteOtherBinding.tvAccept.setOnClickListener(v -> onAcceptClick(gameInfo, v));

        inviteOtherBinding.tvRefuse.setOnClickListener(v -> onRefuseClick(gameInfo, v));

        showContentView(view);
        return view;
    }

    /**
     * Super admins are stopped with a toast before anything else. On-mic users start the game flow
     * at once; off-mic users first try to take a free mic.
     */
    private void onAcceptClick(GameInfo gameInfo, View v) {
        if (SuperAdminUtil.isSuperAdmin()){
            ToastUtil.show("超管不能操作");
            return;
        }
        // Queue entry at the free mic position; a null entry means there is no usable position.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(
                AvRoomDataManager.get().findFreePosition());
        if (AvRoomDataManager.get().isOneselfOnMic()) {
            StatisticManager.Instance().onEvent(
                    StatisticsProtocol.Event.roomcp_gamechose_invitation_click, "麦上用户接受按钮");
            StatisticManager.Instance().onEvent(
                    StatisticsProtocol.Event.roomcp_gamematching_accept_click, "游戏等待面板-麦上用户接受按钮");
            startGameFlow(gameInfo);
        } else {
            // Going up on mic is tried only when findFreePosition() finds a mic and that mic is
            // not locked. With no free mic the user stays off mic and gets the on-mic toast.
            boolean canUpMic = roomQueueInfo != null
                    && (roomQueueInfo.mRoomMicInfo == null || !roomQueueInfo.mRoomMicInfo.isMicLock());
            if (canUpMic) {
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.roomcp_gamematching_ready_click, "麦下用户准备按钮");
                // findFreePosition is called again here. startGameFlow is called right after
                // upMic, with nothing from upMic checked.
                new HomePartyPresenter().upMic(AvRoomDataManager.get().findFreePosition(),
                        "" + AuthModel.get().getCurrentUid(), false);
                startGameFlow(gameInfo);
            } else {
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.roomcp_gamematching_ready_click, "麦下用户准备按钮");
                ToastUtil.show("上麦才能玩游戏哦");
            }
        }
    }

    /**
     * Only users on a mic can refuse. The pool removal and the status 2 update are started
     * independently, and cancel-prepare is sent after the update emits.
     */
    private static void onRefuseClick(GameInfo gameInfo, View v) {
        if (AvRoomDataManager.get().isOneselfOnMic()) {
            StatisticManager.Instance().onEvent(
                    StatisticsProtocol.Event.roomcp_gamematching_refuse_click, "麦上用户拒绝按钮");
            GameModel.get().removePool(gameInfo.getGameId()).subscribe();
            GameModel.get().updateGameStatus(AvRoomDataManager.get().getRoomUid(),
                    2, gameInfo.getGameId(), gameInfo.getGameName()).subscribe(
                    s -> {
                        cancelPrepareAfterRefuse(s);
                    });
        } else {
            ToastUtil.show("上麦才能玩游戏哦");
        }

    }

    private static void cancelPrepareAfterRefuse(String s) throws Exception {
        GameModel.get().sendCancelPrepare();
    }

    /**
     * Leaves the game's pool, then sends status 5 and sends the game start message only after that
     * update emits. Status 5 is the value dispatchGameEvent maps to the prepared page.
     */
    private void startGameFlow(GameInfo gameInfo) {
        GameModel.get().removePool(gameInfo.getGameId()).subscribe();
        GameModel.get()
                .updateGameStatus(AvRoomDataManager.get().getRoomUid(), 5,
                        gameInfo.getGameId(), gameInfo.getGameName())
                .subscribe(s -> {
                    sendGameStart(gameInfo, s);
                });
    }

    private static void sendGameStart(GameInfo gameInfo, String s) throws Exception {
        GameModel.get().sendGameStartMsg(gameInfo);
    }

    /**
     * Prepared page. After a 2 second delay it fetches a play or watch URL and then moves on
     * without another event.
     */
    private View showPreparedView(GameInfo gameInfo) {
        View view = inflate(getContext(), R.layout.layout_game_prepared, null);
        inviteSelf = false;

        if (gameInfo == null || currentView == view) return view;

        //刷新本地GameInfo,和游戏信息
        GameModel.get().setGameInfo(gameInfo);

        GamePreparedBinding binding = DataBindingUtil.bind(view);
        binding.setGameInfo(gameInfo);
        // The mic state is captured now. A user who goes on or off mic during the delay still gets
        // the URL type chosen here.
        boolean onMic = AvRoomDataManager.get().isOneselfOnMic();
        // The delay runs before any request; flatMap then switches to whichever URL request
        // fetchGameUrl picks.
        Single.timer(2, TimeUnit.SECONDS)
                .compose(RxHelper.bindContext(context))
                .flatMap((Function<Long, SingleSource<GameUrlInfo>>) tick -> {
                    return fetchGameUrl(onMic, gameInfo, tick);
                })
                .subscribe(gameUrlInfo -> {
                    onGameUrlReady(onMic, gameInfo, gameUrlInfo);
                });
        showContentView(view);
        return view;
    }

    /**
     * On mic it asks for a play URL, passing 0 as the last argument; off mic it asks for a watch
     * URL. The timer tick is ignored.
     */
    private static SingleSource<GameUrlInfo> fetchGameUrl(boolean onMic, GameInfo gameInfo, Long tick) throws Exception {
        return onMic ? GameModel.get()
                .getGameUrl(AvRoomDataManager.get().getRoomId(), gameInfo.getGameId(),
                        gameInfo.getGameChannel(), 0)
                : GameModel.get()
                .getWatchGameUrl(AvRoomDataManager.get().getRoomId(), gameInfo.getGameId(),
                        gameInfo.getGameChannel());
    }

    /**
     * On mic it leaves the pool, opens PlayGameActivity and resets this view to the selection
     * page. Off mic it shows the watch page, and the view that call returns is not used.
     */
    private void onGameUrlReady(boolean onMic, GameInfo gameInfo, GameUrlInfo gameUrlInfo) throws Exception {
        if (onMic) {
            GameModel.get().removePool(gameInfo.getGameId()).subscribe();
            PlayGameActivity.start(getContext(), gameUrlInfo.getUrl(), 0);

            showSelectView();
        } else {
            showPlayingView(gameInfo);
        }
    }

    /**
     * Page with a single cancel button; it is the only page that sets inviteSelf.
     */
    private View showInviteSelfView(GameInfo gameInfo) {
        View view = inflate(getContext(), R.layout.layout_game_invite_self, null);
        inviteSelf = true;

        if (gameInfo == null || currentView == view) return view;

        //刷新本地GameInfo,和游戏信息
        GameModel.get().setGameInfo(gameInfo);

        GameInviteSelfBinding gameInviteSelfBinding = DataBindingUtil.bind(view);
        gameInviteSelfBinding.setGameInfo(gameInfo);

        gameInviteSelfBinding.tvCancel.setOnClickListener(v -> onChangeSelfClick(gameInfo, v));
        showContentView(view);
        return view;
    }

    /**
     * Sends status 2 and, once it emits, cancel-prepare. The pool removal below starts at the same
     * time and does not wait for it.
     */
    private static void onChangeSelfClick(GameInfo gameInfo, View v) {
        GameModel.get().updateGameStatus(AvRoomDataManager.get().getRoomUid(),
                2, gameInfo.getGameId(), gameInfo.getGameName()).subscribe(s -> {
            cancelPrepareAfterSelfChange(s);
        });
        GameModel.get().removePool(gameInfo.getGameId()).subscribe();
    }

    private static void cancelPrepareAfterSelfChange(String s) throws Exception {
        GameModel.get().sendCancelPrepare();
    }

    /**
     * 加载头像
     */
    private void loadUserAvatar(long userId, ImageView imageView) {
        // Fetches the profile for userId and puts its avatar into imageView when it arrives; until
        // then the image stays as laid out.
        UserModel.get()
                .getUserInfo(userId)
                .subscribe(userInfo -> {
                    setAvatarImage(imageView, userInfo);
                });
    }

    private void setAvatarImage(ImageView imageView, UserInfo userInfo) throws Exception {
        ImageLoader.loadAvatar(getContext(), userInfo.getAvatar(), imageView);
    }

    /**
     * Shared by the show methods. It makes the container visible, drops the previous page and adds
     * the new one, so only one page is shown at a time, then records it in currentView.
     */
    private void showContentView(View view) {
        playContainer.setVisibility(View.VISIBLE);
        playContainer.removeAllViews();
        playContainer.addView(view);
        currentView = view;
    }
}
