/*
 * Covers the share sheet reached from a voice room, and several standalone widgets: the input
 * dialog, the level-up screen, the tab navigator adapter and the flicker avatar view. The room
 * test enters through enter, which starts the backend and logs in only when needed. It opens the
 * share dialog through the room's more menu with openShare, and observes platform shares through
 * the static Platform.SHARED list. Widget tests host their subject in a bare Activity and drive
 * time with the main looper and frames. The avatar test also installs an RxJava TestScheduler as
 * the computation scheduler and resets it at the end.
 */
package com.dratavan.erban.more;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import com.dratavan.erban.ui.widget.FlickerAvatarView;
import com.dratavan.erban.ui.widget.InputDialog;
import com.dratavan.erban.ui.widget.LevelUpDialog;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.erban.ui.widget.TabNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.tab.TabTitleView;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.Platform;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ShareAndDialogsTest {

    @Test
    public void theRoomIsSharedToEachPlatformAndInAppFriendsPickAFriend() throws Exception {
        // The room uid equals the uid enter logs in as, so the user enters their own room.
        AVRoomActivity room = enter(90301);
        int[] targets = {R.id.tv_weixin, R.id.tv_weixinpy, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_qq_game};
        // Platform.SHARED is static and outlives single tests, so it is cleared to count only the
        // five shares made below.
        Platform.SHARED.clear();
        for (int target : targets) {
            // A fresh dialog is needed on every pass, because each platform click dismisses the
            // dialog, as asserted two lines down.
            ShareDialog share = openShare(room);
            share.findViewById(target).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(share.isShowing());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        List<String> names = new ArrayList<>();
        for (Platform.ShareParams p : Platform.SHARED) {
            names.add(p.platform);
            // Every recorded share carries the current room's title.
            assertEquals(AvRoomDataManager.get().mCurrentRoomInfo.getTitle(), p.title);
        }
        // The order follows targets. Both tv_qq and tv_qq_game record the QQ platform, which is
        // why QQ appears twice.
        assertEquals("[Wechat, WechatMoments, QQ, QZone, QQ]", names.toString());

        // The in-app entry starts the friend picker instead of sharing to a platform.
        openShare(room).findViewById(R.id.tv_erban).performClick();
        assertEquals(SelectFriendActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        ShareDialog share = openShare(room);
        share.findViewById(R.id.tv_cancel).performClick();
        assertFalse(share.isShowing());
        // Neither the in-app entry nor cancel added a share, so the count is still the five from
        // the loop.
        assertEquals(5, Platform.SHARED.size());
    }

    @Test
    public void shareType4HidesInAppAndQqAndRefusesInApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog share = new ShareDialog(activity);
        List<String> reached = new ArrayList<>();
        share.setShareListener(new ShareDialog.ShareListener() {
            public void onSharePlatformClick(Platform p) { reached.add(p.getName()); }
            public void onInAppSharingItemClick() { reached.add("app"); }
        });
        // Type 4 is set before show, and the assertions below confirm that it hides both tv_erban
        // and tv_qq.
        share.setShareType(4);
        share.show();
        assertEquals(View.GONE, share.findViewById(R.id.tv_erban).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.tv_qq).getVisibility());
        // performClick fires even on a GONE view, so the refusal path is reached directly: it
        // shows a toast and the listener records nothing.
        share.findViewById(R.id.tv_erban).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该内容不能分享给蜜萌好友", ShadowToast.getTextOfLatestToast());
        assertTrue(reached.isEmpty());
    }

    @Test
    public void theInputDialogHandsOnTrimmedTextOrEmptyAndKeepsTextForEmptyPrefill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        InputDialog dialog = new InputDialog(activity, got::add);
        // The later empty prefill does not clear the earlier text, so confirm hands on that text
        // with its surrounding spaces trimmed.
        dialog.setInputText("  阿星 ");
        dialog.setInputText("");
        dialog.show();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirm also dismisses the dialog.
        assertFalse(dialog.isShowing());
        InputDialog empty = new InputDialog(activity, got::add);
        empty.show();
        empty.findViewById(R.id.btn_confirm).performClick();
        // A dialog that was never given a prefill hands on an empty string, which appears as the
        // second element.
        assertEquals("[阿星, ]", got.toString());
    }

    @Test
    public void theLevelUpNoticeShowsTheNameAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // LevelUpDialog is an activity started through its static start; the test rebuilds it from
        // the captured intent to read the name it was given.
        LevelUpDialog.start(activity, "骑士", false);
        LevelUpDialog notice = Robolectric.buildActivity(LevelUpDialog.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("骑士", ((TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        notice.findViewById(R.id.btn_close).performClick();
        assertTrue(notice.isFinishing());

        // Built with no intent extras, the screen leaves the name text empty instead of failing.
        LevelUpDialog noName = Robolectric.buildActivity(LevelUpDialog.class).setup().get();
        assertEquals("", ((TextView) noName.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theTabNavigatorShowsTheTabNamesAndHandsTapsToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(activity, Arrays.asList(new TabInfo(1, "个人PK"), new TabInfo(2, "团队PK")), 0);
        adapter.setMinScale(0.8f);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(adapter);
        MagicIndicator indicator = new MagicIndicator(activity);
        indicator.setNavigator(navigator);
        activity.setContentView(indicator);
        ShadowLooper.idleMainLooper();
        // getTitleView builds the view for index 1, whose text comes from the second TabInfo.
        TabTitleView second = (TabTitleView) adapter.getTitleView(activity, 1);
        assertEquals("团队PK", second.getText().toString());
        // This first click happens before any listener is set and must not throw; only the click
        // after registration is recorded, giving [1].
        second.performClick();
        List<Integer> taps = new ArrayList<>();
        adapter.setOnTabClickListener(taps::add);
        second.performClick();
        assertEquals("[1]", taps.toString());
        // A null tab list yields a count of 0.
        assertEquals(0, new TabNavigatorAdapter(activity, null, 0).getCount());
    }

    @Test
    public void theFlickerAvatarsShrinkAndRegrowInTurnEveryFiveSeconds() {
        TestScheduler clock = new TestScheduler();
        // Installed before the view is built, so the view's timer runs on the test clock and fires
        // only when advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlickerAvatarView flicker = new FlickerAvatarView(activity, null);
        activity.setContentView(flicker);
        ShadowLooper.idleMainLooper();
        // With the Choreographer paused, animation frames advance only through the looper steps in
        // frames.
        ShadowChoreographer.setPaused(true);
        View first = flicker.findViewById(R.id.first_avatar);
        View third = flicker.findViewById(R.id.third_avatar);

        // One 5-second tick starts the cycle. By 400 ms the first avatar has shrunk while the
        // third is still at 1; by 1400 ms the third is shrinking; by 2900 ms both are back at full
        // size.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        frames(400);
        assertTrue(first.getScaleX() < 1);
        assertEquals(1f, third.getScaleX(), 0f);
        frames(1000);
        assertTrue(third.getScaleX() < 1);
        frames(1500);
        assertEquals(1f, first.getScaleX(), 0f);
        assertEquals(1f, third.getScaleY(), 0f);

        // Replacing the content detaches the view, so a further tick leaves the first avatar at
        // scale 1.
        activity.setContentView(new View(activity));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        frames(400);
        assertEquals(1f, first.getScaleX(), 0f);
        // Restores the default schedulers, so later tests in the same run do not inherit the test
        // clock.
        RxJavaPlugins.reset();
    }

    /** Runs the main looper's animation frames over this many milliseconds. */
    private static void frames(int millis) {
        // Advances in 10 ms slices; for example, 400 ms runs 40 slices.
        for (int i = 0; i < millis; i += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The more button opens a dialog whose option list is searched by label. Only children
     * currently laid out in the RecyclerView are checked, and the dialog that appears afterwards
     * is returned as the share dialog.
     */
    private static ShareDialog openShare(AVRoomActivity room) {
        room.findViewById(R.id.tv_room_more).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_opt_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if ("分享房间".equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                item.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }

    /** Logs in as 阿星 (90301) and enters the room. */
    private static AVRoomActivity enter(long roomUid) throws Exception {
        BackendServer.start();
        // Login is skipped when 90301 is already current, so repeated enter calls in one run log
        // in only once.
        if (AuthModel.get().getCurrentUid() != 90301) {
            login("13800000301");
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AVRoomActivity.start(home, roomUid);
        // AVRoomActivity.start only records an intent on home; the room is built from that intent.
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the room data manager reports the requested room, so the more menu and room
        // title are ready.
        await(() -> AvRoomDataManager.get().getRoomUid() == roomUid);
        ShadowLooper.idleMainLooper();
        return room;
    }

}
