/*
 * Drives the room screen under Robolectric against the local test backend and checks what the
 * members panel, the ranking panel and the top-three strip show. Every test first calls enter,
 * which logs in, launches the room from a plain host activity and waits for its title, leaving the
 * controller and activity in fields that panel, the polling checks and tearDown then read. Checks
 * poll through await while the main looper runs, reading either adapter data or laid-out rows. The
 * third test swaps RxJava's computation and io schedulers through RxJavaPlugins, which tearDown
 * resets so later tests get the normal schedulers again.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.fragment.CharmListFragment;
import com.dratavan.erban.avroom.fragment.CharmRankFragment;
import com.dratavan.erban.avroom.fragment.HomePartyUserListFragment;
import com.dratavan.erban.avroom.helper.RoomContributeRankHelper;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class RoomRankTest {

    /**
     * Set by enter and taken down in tearDown, so every test enters a room before anything else.
     */
    private ActivityController<AVRoomActivity> controller;
    private AVRoomActivity room;

    /** Leaves the room, as the other tests expect no room entered. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theMembersOfASeededRoomComePageByPageNoblesFirstAndATapOpensTheUserCard() throws Exception {
        // Tapping the online count opens the members panel; its first page is checked as nine
        // nicks read from the adapter's data, so rows not yet laid out still count.
        enter("13800000001", 90001);
        room.findViewById(R.id.tv_online_num).performClick();
        RecyclerView list = panel(HomePartyUserListFragment.class).getView().findViewById(R.id.recycler_view);
        await(() -> nicks(list).equals("星果小助手,阿月,夜行者,晚风,小鹿,阿树,糖糖,木木,橙子"));

        // Drags the list's parent up from y 400 to 100 to load the next page, whose member must be
        // appended after the last nick of the first page.
        drag((View) list.getParent(), 400, 100);
        await(() -> nicks(list).endsWith("橙子,七七"));

        // Position 2 is the hidden noble; tapping it must leave no dialog, and the check holds
        // only because no dialog was shown earlier in this test.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull("a hidden noble opens no card", ShadowDialog.getLatestDialog());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        // The card fills its nick asynchronously, so this wait comes before its item rows are
        // read.
        await(() -> "晚风".equals(text(card.findViewById(R.id.tv_user_card_nick))));
        ViewGroup rows = card.findViewById(R.id.ll_user_card_items);
        assertEquals("举报", text(rows.getChildAt(1)));
        // Tapping the first item row must both dismiss the card and start UserInfoActivity, seen
        // as the room's next started intent.
        rows.getChildAt(0).performClick();
        assertTrue(!card.isShowing());
        assertEquals(UserInfoActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRankingSwitchesBetweenDayAndWeekAndWealthAndCharm() throws Exception {
        enter("13800000001", 90002);
        // Tapping the top strip opens the ranking panel; idling the looper lets its child page
        // fragments be created before page searches them by dataType.
        room.findViewById(R.id.ll_room_rank_top).performClick();
        CharmListFragment ranking = panel(CharmListFragment.class);
        ShadowLooper.idleMainLooper();
        View day = page(ranking, "day");
        // Rows read as "nick value" from laid-out views; the day page starts on the wealth list.
        await(() -> rows(day).equals("神秘人 1314,小鹿 600,星果小助手 520"));

        // The charm toggle lives inside the day page and swaps its list in place, so the same page
        // view is polled again.
        find(day, "魅力榜").performClick();
        await(() -> rows(day).equals("晚风 1834,星果小助手 600"));

        // The week tab is found anywhere in the panel; after idling, the week page is a separate
        // CharmRankFragment with its own list.
        find(ranking.getView(), "周榜").performClick();
        ShadowLooper.idleMainLooper();
        View week = page(ranking, "week");
        await(() -> rows(week).equals("神秘人 1314,小鹿 600,星果小助手 520,阿树 66"));
    }

    @Test
    public void theTopThreeChangeAfterGiftsAtTheNextMinuteThatReachesTheServer() throws Exception {
        // A TestScheduler as the computation scheduler freezes the top-three refresh timer, so a
        // refresh runs only when clock is advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        enter("13800000203", 90001);
        ViewGroup top = room.findViewById(R.id.ll_room_rank_top);
        // Before any gift the strip shows one entry, counted by shown from child 1 on.
        await(() -> shown(top) == 1);

        // Gives gift 3 in room 90001 to user 90002; thirty seconds of main-looper time must not
        // change the strip, since the refresh waits on the frozen clock.
        sendGift(90001, 90002, 3);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, shown(top));
        List<Throwable> unhandled = new ArrayList<>();
        // Collects any error that reaches RxJava's global handler, and runs io work on the calling
        // thread so the refresh and its failure happen inside advanceTimeBy.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        String backend = System.getProperty(BackendServer.BASE_URL_PROPERTY);
        // Points the base URL away from the test server so the next refresh fails; that failure
        // must be handled, with no error collected, and the strip must keep its one entry.
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        ShadowLooper.idleMainLooper();
        assertEquals(new ArrayList<Throwable>(), unhandled);
        assertEquals(1, shown(top));

        // With the server back, the next minute's refresh fetches the post-gift ranking and the
        // strip shows two entries.
        System.setProperty(BackendServer.BASE_URL_PROPERTY, backend);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        await(() -> shown(top) == 2);
    }

    @Test
    public void aHiddenNobleStandsInTheTopThreeAsNobleHide() throws Exception {
        enter("13800000001", 90002);
        List<List<String>> updates = new ArrayList<>();
        // The helper starts fetching when created and reports each top three as a list of strings;
        // release after the first update stops further reports.
        RoomContributeRankHelper helper = new RoomContributeRankHelper(updates::add);
        await(() -> !updates.isEmpty());
        helper.release();

        // In room 90002 the first slot is a hidden noble: the helper reports the marker
        // noble_hide, an empty second field and the avatar served by the backend.
        assertEquals("noble_hide", updates.get(0).get(0));
        assertEquals("", updates.get(0).get(1));
        assertTrue(updates.get(0).get(2).endsWith("/static/avatar_90001.png"));
    }

    private void enter(String phone, long roomUid) throws Exception {
        // start is also called by sendGift, where its return value serves as the base URL.
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Sets a fixed ANDROID_ID and grants RECORD_AUDIO in the shadow application before logging
        // in, so the room sees both already in place.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        login(phone);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start sends the room intent from the host; the controller is built from that captured
        // intent, so the room gets the same extras a real launch would.
        AVRoomActivity.start(home, roomUid);
        controller = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        room = controller.get();
        // The room counts as entered once its title has text.
        await(() -> ((TextView) room.findViewById(R.id.tv_room_title)).length() > 0);
    }

    private <T extends Fragment> T panel(Class<T> type) {
        // Idles first so pending fragment transactions, such as a panel just opened by a click,
        // are committed before the list is read; no match fails the test.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View page(CharmListFragment ranking, String dataType) {
        for (Fragment fragment : ranking.getChildFragmentManager().getFragments()) {
            // Pages are told apart by their dataType argument, "day" or "week"; a page whose view
            // is not created yet returns null.
            if (fragment instanceof CharmRankFragment && dataType.equals(fragment.getArguments().getString("dataType"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + dataType + " page");
    }

    /** Sends a gift as the logged-in user, as the room's gift dialog does. */
    private static void sendGift(long roomUid, long targetUid, int giftId) throws Exception {
        // Authenticates with the logged-in uid and ticket as headers and gives one of the gift;
        // the reply body must contain a 200 code and is also the failure message.
        Request request = new Request.Builder().url(BackendServer.start() + "/gift/send")
                .header("pub_uid", String.valueOf(AuthModel.get().getCurrentUid())).header("pub_ticket", AuthModel.get().getTicket())
                .post(new FormBody.Builder().add("roomUid", String.valueOf(roomUid)).add("targetUids", String.valueOf(targetUid))
                        .add("giftId", String.valueOf(giftId)).add("giftNum", "1").build()).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    private static String nicks(RecyclerView list) {
        StringBuilder nicks = new StringBuilder();
        for (Object member : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each adapter item is cast to OnlineChatMember; nicks are joined by commas with no
            // spaces.
            nicks.append(nicks.length() > 0 ? "," : "").append(((OnlineChatMember) member).nick);
        }
        return nicks.toString();
    }

    private static String rows(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without tv_nick are skipped, and only rows currently laid out are read.
            if (row.findViewById(R.id.tv_nick) != null) {
                rows.append(rows.length() > 0 ? "," : "").append(text(row.findViewById(R.id.tv_nick))).append(' ')
                        .append(text(row.findViewById(R.id.tv_value)));
            }
        }
        return rows.toString();
    }

    private static int shown(ViewGroup top) {
        int shown = 0;
        // Child 0 is never counted: with three children and the last two visible, the result is 2.
        for (int i = 1; i < top.getChildCount(); i++) {
            shown += top.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private static View find(View view, String text) {
        // Depth-first search in child order for a TextView whose whole text equals the string;
        // returns the first match or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Drags the view from one height to another and lets go, as a finger would. */
    private static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        // For 400 to 100 the points are 400, 250, 100 and 100: a down, two moves, then the up
        // where the last move ended.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are 16 ms apart from one down time at a fixed x of 100; each is recycled once
            // dispatched.
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

}
