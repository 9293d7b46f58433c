/*
 * Exercises the live PK panels in the room. setUp routes RxJava's computation scheduler to a
 * TestScheduler, logs in as the owner and opens its room. startPk creates a PK through the room
 * model, sends one gift and prompts the room to show it. Tests then move virtual time to tick the
 * countdown and end the PK, checking the big, mini and result panels. tearDown cancels any PK
 * still open so the next test starts with none, and resets the RxJava plugins.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.pk2.Pk2Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The room's live PK panels (owner 90002 in its own room 90002, room id 70002; it has gold for three gifts). */
@RunWith(RobolectricTestRunner.class)
public class PkLiveTest {
    /**
     * Virtual time moves only through advanceTimeBy and triggerActions, so countdowns run exactly
     * as far as a test asks.
     */
    private final TestScheduler clock = new TestScheduler();
    private AVRoomActivity room;

    @Before
    public void setUp() throws Exception {
        // Set before the room starts, because a computation timer created before the hook would
        // run on real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        BackendServer.start();
        login("13800000002");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AVRoomActivity.start(home, 90002);
        room = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> AvRoomDataManager.get().getRoomUid() == 90002);
    }

    @After
    public void tearDown() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // Finds the room's current PK and cancels it by its session; done is set on success or
        // error, so a room with no PK does not hang tearDown.
        Pk2Model.get().getPk(90002).flatMap(pk -> Pk2Model.get().cancelPk(90002, pk.getPkSession()))
                .subscribe(x -> done.set(true), e -> done.set(true));
        await(done::get);
        // Puts back the real computation scheduler for other test classes.
        RxJavaPlugins.reset();
    }

    /** Starts a PK, sends a gift to 90001 and lets the room show it (as on coming back from a dialog). */
    private View startPk(int type, int panel) throws Exception {
        AtomicBoolean started = new AtomicBoolean();
        // type picks the panel: 1 leads to the person PK views, anything else to the team ones, as
        // the return line below shows.
        AvRoomModel.get().startPk(90002, "谁最红", 70002, type, 1, "90001,90002", "90001", "90002")
                .subscribe(r -> started.set(r.isSuccess()));
        await(started::get);
        AtomicBoolean sent = new AtomicBoolean();
        // One gift 1 to 90001 yields the score of 10 that the tests check.
        GiftModel.get().sendGift(1, Arrays.asList(90001L), 1).subscribe(w -> sent.set(true));
        await(sent::get);
        room.onWindowFocusChanged(true);
        // Each poll fires actions already due without moving time, so the first countdown tick
        // runs as soon as the panel schedules it.
        await(() -> {
            clock.triggerActions(); // the countdown's first tick shows the big panel
            return room.findViewById(panel).isShown();
        });
        // Returns the gather view that holds the big, mini and result panels, not the big panel
        // itself.
        return room.findViewById(type == 1 ? R.id.v_person_pk_gather : R.id.v_team_pk_gather);
    }

    @Test
    public void aPersonalPkShowsCountdownScoresAndContributorsThenItsResult() throws Exception {
        View gather = startPk(1, R.id.v_person_pk);
        View big = gather.findViewById(R.id.v_person_pk);
        // Countdown text is mm:ss with minutes 00 or 01, depending on where the first tick lands.
        assertTrue(((TextView) big.findViewById(R.id.tv_countdown)).getText().toString().matches("0[01]:\\d\\d"));
        RecyclerView rows = big.findViewById(R.id.rv_user);
        // measure(0, 0) passes UNSPECIFIED specs and the layout bounds leave room, so the view
        // holder for position 0 exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows 10 from the gift in startPk and one fan avatar for its sender.
        assertEquals("10", ((TextView) first.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.v_fans)).getChildCount());

        // Retracting swaps the big panel for the mini one, and tapping the mini panel brings the
        // big one back.
        big.findViewById(R.id.iv_retract).performClick();
        assertTrue(gather.findViewById(R.id.v_mini_person_pk).isShown());
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper has run
        gather.findViewById(R.id.v_mini_person_pk).performClick();
        assertTrue(big.isShown());

        // Sixty virtual seconds run out the countdown, and the gather view's resultLoaded flag
        // marks that the result data arrived.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        await(() -> ((com.dratavan.erban.avroom.widget.PersonPKGatherView) gather).resultLoaded);
        clock.advanceTimeBy(3, TimeUnit.SECONDS); // the win animation never loads: the result shows
        ShadowLooper.idleMainLooper();
        assertTrue(gather.findViewById(R.id.v_person_pk_result).isShown());
        gather.findViewById(R.id.iv_close).performClick();
        assertTrue(!gather.findViewById(R.id.v_person_pk_result).isShown());
    }

    @Test
    public void cancelWaitsForTheConfirmation() throws Exception {
        View gather = startPk(1, R.id.v_person_pk);
        gather.findViewById(R.id.iv_cancel_pk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(gather.findViewById(R.id.v_person_pk).isShown());

        gather.findViewById(R.id.iv_cancel_pk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the panel hides and getPk ends in error, meaning the backend holds no
        // PK; tearDown's cancel then also takes its error path.
        await(() -> !gather.findViewById(R.id.v_person_pk).isShown());
        AtomicBoolean none = new AtomicBoolean();
        Pk2Model.get().getPk(90002).subscribe(pk -> { }, e -> none.set(true));
        await(none::get);
    }

    @Test
    public void aTeamPkShowsItsScoreboardMiniPanelAndResult() throws Exception {
        View gather = startPk(2, R.id.v_team_pk);
        View board = gather.findViewById(R.id.v_team_pk).findViewById(R.id.contentView);
        // The one gift to 90001 counts 10 for red, and blue stays at 0.
        assertEquals("10", ((TextView) board.findViewById(R.id.tv_red_value)).getText().toString());
        assertEquals("0", ((TextView) board.findViewById(R.id.tv_blue_value)).getText().toString());
        ((ViewGroup) board.findViewById(R.id.v_red_fans)).getChildAt(0).findViewById(R.id.iv_face).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.dratavan.erban.ui.widget.UserInfoDialog);

        // In a team PK the retract control sits on the gather view, and it leaves the mini team
        // panel showing.
        gather.findViewById(R.id.iv_retract).performClick();
        assertTrue(gather.findViewById(R.id.v_mini_team_pk).isShown());

        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        await(() -> ((com.dratavan.erban.avroom.widget.TeamPKGatherView) gather).resultLoaded);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(gather.findViewById(R.id.v_team_pk_result).isShown());
    }

}
