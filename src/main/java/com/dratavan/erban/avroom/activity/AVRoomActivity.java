/*
 * The room screen, whose widgets are driven by shared room state. onCreate wires the buttons, then
 * asks AvRoomModel to enter the room by the uid extra. Only on success does showRoom fill the
 * header, the tip, the awards, the mic seats, the rank helper and the game view. Seats, menu and
 * sharing read the AvRoomDataManager singleton for the current room and its seats, and chat-room
 * QUEUE_CHANGE events redraw the seats. Subscriptions are tied to the activity's lifecycle, apart
 * from the exit in onDestroy, which also dismisses the tip and releases the rank helper.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.avroom.RoomMemberListHelper;
import com.dratavan.erban.avroom.adapter.HomePartyMicAdapter;
import com.dratavan.erban.avroom.adapter.MicActionListener;
import com.dratavan.erban.avroom.dialog.RoomOperationDialog;
import com.dratavan.erban.avroom.presenter.HomePartyPresenter;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.avroom.dialog.SelectPKModelDialog;
import com.dratavan.erban.avroom.widget.RoomMessageTipsPopup;
import com.dratavan.erban.svga.SvgaCacheManager;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import com.dratavan.xchat_android_core.room.bean.RoomHelper;
import com.dratavan.erban.avroom.fragment.CharmListFragment;
import com.dratavan.erban.avroom.fragment.HomePartyUserListFragment;
import com.dratavan.erban.avroom.helper.RoomContributeRankHelper;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.avroom.game.GameView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.game.GameEvent;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.bus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The room screen: enters the room it is started with (the room's owner uid), shows its title,
 * id and online count, and leaves the room when it closes. A room that can't be entered is told
 * in a toast and the screen closes.
 */
public class AVRoomActivity extends com.dratavan.erban.base.BaseMvpActivity {

    /**
     * Extra key for the owner uid. A missing extra reads as 0 in onCreate.
     */
    public static final String EXTRA_ROOM_UID = "roomUid";

    private TextView tvRoomTitle;
    private TextView tvRoomId;
    private TextView tvOnlineNum;
    private RoomContributeRankHelper rankHelper;
    private RoomMessageTipsPopup tips;

    /**
     * @param roomUid the room's uid, that is its owner's uid (RoomInfo.getUid()), not its room id
     */
    public static void start(Context context, long roomUid) {
        Intent intent = new Intent(context, AVRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_UID, roomUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_room);
        tvRoomTitle = findViewById(R.id.tv_room_title);
        tvRoomId = findViewById(R.id.tv_room_id);
        tvOnlineNum = findViewById(R.id.tv_online_num);
        // Leaving only finishes the screen. The room exit happens in onDestroy.
        findViewById(R.id.btn_leave_room).setOnClickListener(v -> finish());
        findViewById(R.id.tv_room_more).setOnClickListener(v -> showMenu());
        findViewById(R.id.tv_room_gift).setOnClickListener(v -> new GiftDialog(this).show());
        findViewById(R.id.tv_room_box).setOnClickListener(v -> com.dratavan.erban.treasure_box.activity.TreasureBoxActivity.start(this));
        findViewById(R.id.tv_room_honour_box).setOnClickListener(v -> com.dratavan.erban.treasure_box.activity.TreasureBoxHonourActivity.start(this));
        // Both panels cover the screen and are popped by back. See showPanel.
        tvOnlineNum.setOnClickListener(v -> showPanel(new HomePartyUserListFragment()));
        findViewById(R.id.ll_room_rank_top).setOnClickListener(v -> showPanel(CharmListFragment.newInstance()));

        // Entry starts after every click listener is set. bindToLifecycle drops the result if the
        // screen is already gone.
        AvRoomModel.get().enterRoom(getIntent().getLongExtra(EXTRA_ROOM_UID, 0))
                .compose(bindToLifecycle())
                .subscribe(this::showRoom, throwable -> {
                    // The screen closes right after the toast, so no room views are filled.
                    ToastUtil.show(throwable.getMessage());
                    finish();
                });
    }

    private void showRoom(RoomInfo roomInfo) {
        tvRoomTitle.setText(roomInfo.getTitle());
        tvRoomId.setText(getString(R.string.room_id_format, roomInfo.getRoomId()));
        tvOnlineNum.setText(getString(R.string.room_online_format, roomInfo.getOnlineNum()));
        showTipsAndAwards(roomInfo);
        showMicSeats();
        // The helper hands avatar addresses to showRankTop. It is kept in a field so that
        // onDestroy can release it.
        rankHelper = new RoomContributeRankHelper(this::showRankTop);
        GameView gameView = findViewById(R.id.game_view);
        // Closing only hides the view. A later game event, or the user going onto a mic, shows it
        // again.
        gameView.setCloseClick(v -> gameView.setVisibility(View.GONE));
        gameView.showSelectView();
        // The chooser follows this user's mic state; the panel comes back with the user on a mic or a game event.
        boolean[] onMic = {AvRoomDataManager.get().isOneselfOnMic()};
        // The one-element array lets the lambdas keep the last known mic state. The second filter
        // compares the old value with the new one while storing the new one, so only changes pass.
        // For example, off then on passes once, but on then on passes nothing.
        IMNetEaseManager.get().getChatRoomEventObservable().filter(event -> event.getEvent() == RoomEvent.QUEUE_CHANGE)
                .observeOn(AndroidSchedulers.mainThread()).filter(event -> onMic[0] != (onMic[0] = AvRoomDataManager.get().isOneselfOnMic()))
                .compose(bindToLifecycle()).subscribe(event -> {
                    gameView.showSelectView();
                    // Shown only when the user has just gone onto a mic. Going off only resets the
                    // chooser and leaves the visibility as it was.
                    if (onMic[0]) gameView.setVisibility(View.VISIBLE);
                }, Throwable::printStackTrace);
        // Every GameEvent this observable emits makes the game view visible, without reading the
        // event's contents.
        RxBus.get().toObservableSticky(GameEvent.class).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(event -> gameView.setVisibility(View.VISIBLE), Throwable::printStackTrace);
    }

    /** The eight mic seats, redrawn as they change: a tap on a free seat takes it, on an avatar opens the user's card; a long press on an avatar opens the gift dialog. */
    private void showMicSeats() {
        HomePartyMicAdapter micAdapter = new HomePartyMicAdapter(this);
        micAdapter.setActionListener(new MicActionListener() {
            @Override
            public void onUpMicClick(int micPosition) {
                // Asks to put the current user, with the uid as text, on the tapped seat. Each tap
                // makes a new presenter.
                new HomePartyPresenter().upMic(micPosition, String.valueOf(AuthModel.get().getCurrentUid()), false);
            }

            @Override
            public void onLockMicClick(int micPosition) {
            }

            @Override
            public void onAvatarClick(int micPosition) {
                // Uid of whoever sits on the tapped seat, read from the shared seat data at tap
                // time.
                long uid = seatUid(micPosition);
                // A card with page and report rows. fromRoom is true, so a report from it is
                // marked as made in a room, and one's own card has no report row.
                new UserInfoDialog(AVRoomActivity.this, uid, RoomMemberListHelper.createUserCardItems(AVRoomActivity.this, uid, true, true, true), true).show();
            }

            @Override
            public void onRoomInfoClick() {
            }

            @Override
            public void onCharmClick(int micPosition) {
            }
        });
        // A long press opens the gift dialog for the user on the pressed seat.
        micAdapter.setLongClickListener(micPosition -> new GiftDialog(this, seatUid(micPosition), true, false, false).show());
        micAdapter.attachToRecycler(findViewById(R.id.rv_mic_seats));
        // Any change to the seat queue redraws every seat. The event's details are not read.
        IMNetEaseManager.get().getChatRoomEventObservable().filter(event -> event.getEvent() == RoomEvent.QUEUE_CHANGE)
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(event -> micAdapter.notifyDataSetChanged(), Throwable::printStackTrace);
    }

    private static long seatUid(int micPosition) {
        // Expects a member on the seat: the queue info and its chat-room member are read without
        // checks. It is called only from taps and long presses on avatars.
        return AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition).mChatRoomMember.getUserId();
    }

    /** The more menu: its report entry reports the room, its gift-effect entry turns gift effects on or off, its PK entry opens the PK set-up. */
    private void showMenu() {
        // Passes the shared state's date-room flag for the current room to the dialog.
        RoomOperationDialog dialog = RoomOperationDialog.newInstance(this, AvRoomDataManager.get().isBindDateRoom());
        dialog.setOptionListener(new RoomOperationDialog.OptionListener() {
            @Override
            public void onReportClick() {
                // Reports the room by the uid that the shared state holds for it.
                UserNavigator.startReport(AVRoomActivity.this, AvRoomDataManager.get().getRoomUid(), "ROOM");
            }

            @Override
            public void onGiftEffectClick() {
                // Flips a public field on the shared singleton, so every reader of it sees the new
                // choice at once.
                AvRoomDataManager.get().mIsNeedGiftEffect = !AvRoomDataManager.get().mIsNeedGiftEffect;
            }

            @Override
            public void onShareClick() {
                showShare();
            }

            @Override
            public void onPkStart() {
                // The PK set-up is shown as a dialog fragment with no tag.
                SelectPKModelDialog.newInstance().show(getSupportFragmentManager(), null);
            }
        });
        dialog.show();
    }

    /** The share sheet: in-app friends pick a friend to invite; a platform shares the room and answers back. */
    private void showShare() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onSharePlatformClick(Platform platform) {
                // Reads the room from shared state at share time, not from the RoomInfo that
                // showRoom received.
                RoomInfo room = AvRoomDataManager.get().mCurrentRoomInfo;
                Platform.ShareParams params = new Platform.ShareParams();
                // Shared as a web page, with the room's title and a text built from its room id.
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle(room.getTitle());
                params.setText(getString(R.string.share_room_text, room.getRoomId()));
                platform.setPlatformActionListener(new PlatformActionListener() {
                    // Success and failure each show a toast. A cancel does nothing.
                    public void onComplete(Platform p, int action, java.util.HashMap<String, Object> res) { ToastUtil.show(getString(R.string.share_done)); }
                    public void onError(Platform p, int action, Throwable t) { ToastUtil.show(t.getMessage()); }
                    public void onCancel(Platform p, int action) { }
                });
                platform.share(params);
            }

            @Override
            public void onInAppSharingItemClick() {
                SelectFriendActivity.startForSharingRoom(AVRoomActivity.this);
            }
        });
        shareDialog.show();
    }

    /** The room helper's welcome as a tip over the more button; the charm ranking's first and second awards. */
    private void showTipsAndAwards(RoomInfo roomInfo) {
        RoomHelper helper = roomInfo.getRoomHelper();
        // All three must hold: a helper exists, its switch is exactly TRUE (so null counts as
        // off), and the welcome text is not empty.
        if (helper != null && Boolean.TRUE.equals(helper.getHelperSwitch()) && !TextUtils.isEmpty(helper.getWelcomingSpeech())) {
            // Kept in a field so that onDestroy can dismiss it.
            tips = new RoomMessageTipsPopup(this);
            tips.setTipsText(helper.getWelcomingSpeech());
            tips.showAndDismissLater(findViewById(R.id.tv_room_more));
        }
        // The awards' content is not read: any successful answer plays both animations.
        AvRoomModel.get().getRankingAwards().compose(bindToLifecycle()).subscribe(awards -> {
            SvgaCacheManager.getInstance().playFirstRankAward(findViewById(R.id.svga_first_award), this);
            SvgaCacheManager.getInstance().playSecondRankAward(findViewById(R.id.svga_second_award), this);
        }, Throwable::printStackTrace);
    }

    /** A room part over the room; back closes it. */
    private void showPanel(Fragment panel) {
        // Added over android.R.id.content, the window's content root, and put on the back stack so
        // that back removes it.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).addToBackStack(null).commit();
    }

    /** The avatars of the day's top three contributors; a hidden noble's is not shown. */
    private void showRankTop(List<String> avatars) {
        // Child 0 of the row is not an avatar. Children from 1 on show the avatars in order.
        ViewGroup top = findViewById(R.id.ll_room_rank_top);
        for (int i = 1; i < top.getChildCount(); i++) {
            // Child i shows avatar i-1. For example, with two avatars and four children, children
            // 1 and 2 are shown and child 3 is gone.
            top.getChildAt(i).setVisibility(i <= avatars.size() ? View.VISIBLE : View.GONE);
            if (i <= avatars.size()) {
                // The "noble_hide" marker loads a null avatar in place of an address.
                ImageLoader.loadAvatar("noble_hide".equals(avatars.get(i - 1)) ? null : avatars.get(i - 1), (ImageView) top.getChildAt(i));
            }
        }
    }

    /** Back from a dialog (a gift sent, a PK started): the room's PK, if one runs, is shown anew. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Asks only while a room is current, shown by a nonzero room uid.
        if (hasFocus && AvRoomDataManager.get().getRoomUid() != 0) {
            // Errors are ignored, and the PK views keep what they showed before.
            com.dratavan.xchat_android_core.room.pk2.Pk2Model.get().getPk(AvRoomDataManager.get().getRoomUid()).compose(bindToLifecycle()).subscribe(pk -> {
                // A team PK goes to the team view, and any other type goes to the person view.
                if (pk.getType() == com.dratavan.xchat_android_core.room.pk2.bean.PKEntity.Type.TYPE_TEAM) {
                    ((com.dratavan.erban.avroom.widget.TeamPKGatherView) findViewById(R.id.v_team_pk_gather)).updatePK(pk);
                } else {
                    ((com.dratavan.erban.avroom.widget.PersonPKGatherView) findViewById(R.id.v_person_pk_gather)).setupPk(pk);
                }
            }, e -> { });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tip and the rank helper exist only if showRoom ran, which a failed entry never
        // reaches.
        if (tips != null) {
            tips.dismiss(false);
        }
        if (rankHelper != null) {
            rankHelper.release();
        }
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            // This exit is not bound to the lifecycle, so it keeps running after the screen is
            // gone.
            AvRoomModel.get().exitRoom().subscribe(s -> {
            }, Throwable::printStackTrace);
        }
    }
}
