/*
 * Tests the home and party tabs under Robolectric against the local test backend, hosting each
 * fragment in a bare AppCompatActivity created in setUp. show commits a fragment at once and
 * returns its view, and checks poll with await, which advances the main looper and fails after ten
 * seconds. text, find and await are package-visible and reused by KoulieListActivityTest. Touch
 * input comes from pull, and navigation is read as the host's next started intent.
 */
package com.dratavan.erban.home;

import static com.dratavan.Waits.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.home.fragment.MainHomeFragment;
import com.dratavan.erban.home.fragment.PartyListFragment;
import com.dratavan.erban.ui.user.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private AppCompatActivity host;

    @Before
    public void setUp() {
        BackendServer.start();
        // A new host for every test, so no fragment from an earlier test is attached.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }


    private View show(Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theHomeTabShowsTheSeededRoomsEntersATappedOneAndReloadsWhenPulled() throws Exception {
        login("13800000001");
        View home = show(new MainHomeFragment());
        RecyclerView rooms = home.findViewById(R.id.rv_room);
        RecyclerView micChat = home.findViewById(R.id.rv_mic_chat);
        // Both lists must show two laid-out rows once their loads finish.
        await(() -> rooms.getChildCount() == 2 && micChat.getChildCount() == 2);

        // The banner's pager is the roll view's first child; its adapter count is the number of
        // banners.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.roll_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("官方派对，快来一起嗨", text(micChat.getChildAt(0), R.id.tv_desc));
        assertEquals("星果小助手", text(rooms.getChildAt(0), R.id.tv_name));
        assertEquals("晚风", text(rooms.getChildAt(1), R.id.tv_name));
        assertEquals("1960", text(rooms.getChildAt(1), R.id.tv_fire_num));

        // Tapping the second room starts AVRoomActivity with that room's uid, 90002, as an extra.
        rooms.getChildAt(1).performClick();
        Intent entered = shadowOf(host).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), entered.getComponent().getClassName());
        assertEquals(90002, entered.getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));

        // Keeps the current data list so the reload is detected by a new list object, compared by
        // identity, since the content stays the same two rooms.
        List<?> shown = ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData();
        pull(home);
        await(() -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData() != shown);
        assertEquals(2, rooms.getAdapter().getItemCount());
    }

    @Test
    public void thePartyTabPreselectsTab99AndItsTitlesSwitchTheRoomLists() {
        View party = show(new PartyListFragment());
        ViewPager pager = party.findViewById(R.id.view_pager);
        // Without logging in, the pager starts on page 1 of 3; titles are read from each page
        // fragment's laid-out rows.
        await(() -> pager.getAdapter() != null && roomTitles(pager, 1).equals("星果官方派对,晚风的小屋"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());

        // Clicking a title in the indicator moves the pager to page 2, whose list holds one room.
        find((ViewGroup) party.findViewById(R.id.magic_indicator), "聊天").performClick();
        await(() -> roomTitles(pager, 2).equals("晚风的小屋"));
        assertEquals(2, pager.getCurrentItem());

        // The week star face opens UserInfoActivity for uid 90002.
        party.findViewById(R.id.iv_week_star_model_face).performClick();
        Intent user = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(90002, user.getLongExtra(UserInfoActivity.EXTRA_UID, 0));
    }

    @Test
    public void aFailedLoadShowsTheRetryNoteWhoseTapLoadsAgain() throws Exception {
        login("13800000001");
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        View home = show(new MainHomeFragment());
        RecyclerView rooms = home.findViewById(R.id.rv_room);
        // A retry tap counts once the whole failed load is over (a running refresh ignores it).
        await(() -> find(rooms, "加载失败，点击重试") != null && !find(home, "正在刷新...").isShown());

        // start is called again before the retry, which is clicked on the retry text's parent
        // view; the retried load must show the two rooms.
        BackendServer.start();
        ((View) find(rooms, "加载失败，点击重试").getParent()).performClick();
        await(() -> rooms.getChildCount() == 2 && find(rooms, "星果小助手") != null);
    }

    @Test
    public void loggedOutTheHomeTabShowsItsEmptyHint() {
        View home = show(new MainHomeFragment());
        // Logged out, one second of looper time passes; the adapter must stay empty and the empty
        // hint be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rooms = home.findViewById(R.id.rv_room);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().size());
        assertTrue(find(rooms, "暂无房间，去找人聊聊天吧~").isShown());
    }

    /** Drags the page down by 300 px and lets go, as a finger would. */
    private static void pull(View page) {
        long time = SystemClock.uptimeMillis();
        // From y 100 to 400: a down, moves at 250 and 400, and the up at 400.
        float[] ys = {100, 250, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, actions[i], 100, ys[i], 0);
            page.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static String roomTitles(ViewPager pager, int page) {
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // Until the page fragment's view exists and is a RecyclerView, an empty string is returned
        // so await keeps polling.
        if (!(fragment.getView() instanceof RecyclerView)) {
            return "";
        }
        RecyclerView list = (RecyclerView) fragment.getView();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(i > 0 ? "," : "").append(text(list.getChildAt(i), R.id.tv_room_title));
        }
        return titles.toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static TextView find(View view, String text) {
        // Depth-first in child order, returning the first TextView whose whole text matches, or
        // null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main thread run (its clock moving on) until done, for at most 10 s. */
    static void await(BooleanSupplier done) {
        // The deadline is in real time; each round advances the looper's clock 10 ms and sleeps 5
        // ms so background threads can deliver results, and a condition already met returns at
        // once.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
