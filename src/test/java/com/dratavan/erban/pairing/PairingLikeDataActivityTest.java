/*
 * Drives the list of cards from users who liked the current user, against the backend. open logs
 * in, builds the screen and waits for the first page. row scrolls a card into view and returns its
 * item view, offset by the adapter's header count. tap clicks a card button and waits for the list
 * to shrink. Dialog text is read through message, voice playback through ShadowMediaPlayer and
 * AudioPlayerManager, and unread counts through this test's EventBus subscriber. The local await
 * alternates 10 ms main-looper steps with short real sleeps, so both posted work and background
 * replies make progress.
 */
package com.dratavan.erban.pairing;

import static com.dratavan.Waits.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.player.AudioPlayerManager;
import com.dratavan.erban.pairing.adapter.PairingLikeListAdapter;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pairing.bean.PairingLikeMeCardInfo;
import com.dratavan.xchat_android_core.user.event.WhoLikeMeUnReadSumEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PairingLikeDataActivityTest {
    /**
     * IM account whose incoming messages the screen treats as like notifications.
     */
    private static final String WHO_LIKES_ME = "10521630";
    /**
     * Filled by onUnread, and only while this test is registered on the EventBus.
     */
    private final List<Integer> unreadEvents = new ArrayList<>();
    /**
     * Holds the open screen so tearDown can close it; a test that closes the screen itself sets
     * this to null so it is not closed twice.
     */
    private ActivityController<PairingLikeDataActivity> controller;
    private PairingLikeDataActivity screen;
    private RecyclerView list;
    private PairingLikeListAdapter adapter;

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onUnread(WhoLikeMeUnReadSumEvent event) {
        unreadEvents.add(event.getUnread());
    }

    @Test
    public void pageThroughTheLikesLikeOneBackIntoAChatDismissAnotherUntilTheLikesRunOut() throws Exception {
        open("13800000001", 90001, 20);
        // The header counts all 25 likes while only the first page of 20 is loaded.
        assertEquals("有25人喜欢了你", ((TextView) screen.findViewById(R.id.tv_room_message_num)).getText().toString());
        // Scrolling to card 19, the last loaded one, places the list at its end so the pull-up
        // loads the next page.
        row(19);
        pullUp(screen.findViewById(R.id.refresh_layout));
        await(() -> adapter.getData().size() == 25);

        // Liking card 1 removes it, leaving 24, and shows a dialog that offers a chat; the chat
        // opens a P2P screen for the liked user's account.
        String liked = tap(1, R.id.iv_like, 24);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_star_chat).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("91001mark", chat.getStringExtra("account"));
        // Dismissing another card leaves 23, and neither removed name is still listed.
        String dismissed = tap(1, R.id.iv_delete, 23);
        assertFalse(names().contains(liked) || names().contains(dismissed));

        // A third like succeeds, leaving 22; the fourth is refused with the daily-limit message,
        // and its card stays.
        tap(1, R.id.iv_like, 22);
        row(1).findViewById(R.id.iv_like).performClick();
        await(() -> "今天的喜欢次数已用完，明天再来吧".equals(message()));
        assertEquals(22, adapter.getData().size());
    }

    @Test
    public void likingBackWithIncompletePairingDataOffersToCompleteIt() throws Exception {
        // This account has one card and incomplete pairing data, so liking back is refused and the
        // dialog's positive button opens the editor; the card is kept.
        open("13800000002", 90002, 1);
        row(0).findViewById(R.id.iv_like).performClick();
        await(() -> "完善配对资料后才能喜欢TA哦".equals(message()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(EditPairingDataActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void aVoiceIntroPlaysAndAnyTapWhilePlayingStopsIt() throws Exception {
        // Registers a 6-second media file at the voice URL under the backend's base address, so
        // ShadowMediaPlayer can prepare card 90002's intro.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BackendServer.start() + "/voice/90002.wav"),
                new ShadowMediaPlayer.MediaInfo(6000, 0));
        open("13800000001", 90001, 20);
        assertEquals(90002, adapter.getData().get(0).getLikeUid());
        row(0).findViewById(R.id.iv_voice_status).performClick();
        // While playing, the icon switches to pause and the wave view shows; a second tap stops
        // playback and brings back the play icon.
        await(() -> AudioPlayerManager.getInstance().isPlaying() && icon(0) == R.drawable.ic_voice_bar_pause3);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.waveview).getVisibility());
        row(0).findViewById(R.id.iv_voice_status).performClick();
        await(() -> icon(0) == R.drawable.ic_voice_bar_play3);
        assertFalse(AudioPlayerManager.getInstance().isPlaying());
    }

    @Test
    public void theUnreadObserverFollowsTheImWhileOpenAndIsRemovedOnDestroy() throws Exception {
        // Registered before open, so events posted while the screen is created are captured too.
        EventBus.getDefault().register(this);
        open("13800000001", 90001, 20);
        MsgServiceImpl im = (MsgServiceImpl) NIMClient.getService(MsgService.class);
        im.receive(new IMMessage(WHO_LIKES_ME, MsgDirectionEnum.In, "有人喜欢了你", 1));
        await(() -> unreadEvents.size() == 1);
        // After destroy, the second message reaches the IM but not the screen. The IM still
        // reports one unread for the account, while every event captured carried 0.
        controller.pause().stop().destroy();
        controller = null;
        im.receive(new IMMessage(WHO_LIKES_ME, MsgDirectionEnum.In, "又有人喜欢了你", 2));
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        assertEquals(1, im.queryRecentContact(WHO_LIKES_ME, SessionTypeEnum.P2P).getUnreadCount());
        assertEquals("[0, 0]", unreadEvents.toString());
    }

    private void open(String phone, long uid, int rows) throws Exception {
        login(phone);
        controller = Robolectric.buildActivity(PairingLikeDataActivity.class).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.recycler_view);
        adapter = (PairingLikeListAdapter) list.getAdapter();
        // Waits until exactly the expected number of cards is loaded.
        await(() -> adapter.getData().size() == rows);
    }

    /** Taps a card's button and waits until its card is gone; gives the card's name. */
    private String tap(int index, int button, int left) {
        String name = adapter.getData().get(index).getName();
        row(index).findViewById(button).performClick();
        await(() -> adapter.getData().size() == left);
        return name;
    }

    private View row(int index) {
        // Adapter positions include header views, so the card index is shifted by the header count
        // before scrolling and looking up the holder.
        list.scrollToPosition(index + adapter.getHeaderLayoutCount());
        await(() -> list.findViewHolderForAdapterPosition(index + adapter.getHeaderLayoutCount()) != null);
        return list.findViewHolderForAdapterPosition(index + adapter.getHeaderLayoutCount()).itemView;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (PairingLikeMeCardInfo card : adapter.getData()) {
            names.add(card.getName());
        }
        return names;
    }

    private int icon(int index) {
        // Reports the drawable resource the icon was created from, which is how play and pause are
        // told apart.
        return shadowOf(((ImageView) row(index).findViewById(R.id.iv_voice_status)).getDrawable()).getCreatedFromResId();
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog exists or it has been dismissed, so await keeps polling
        // until a showing dialog carries the text.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Drags the list up by 300 px and lets go, as a finger would. */
    private static void pullUp(View layout) {
        long time = SystemClock.uptimeMillis();
        // Moving from 400 to 390 starts the drag, and moving on to 100 makes it 300 px in total
        // before the final UP releases it; the events are spaced 16 ms apart.
        float[] ys = {400, 390, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }


    private static void await(BooleanSupplier done) {
        // Up to 1000 rounds of 10 ms of looper time plus a 5 ms real sleep; if the condition is
        // still false afterwards, the final assertion fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a checked exception.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
