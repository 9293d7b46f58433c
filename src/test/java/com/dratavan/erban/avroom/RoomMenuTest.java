/*
 * Checks the room's "more" menu and nearby room features through AVRoomActivity under Robolectric,
 * against a local backend. enter logs in once with a fixed account, launches the room for a given
 * room uid and waits until the data manager reports that uid. openMenu clicks the more button and
 * takes the latest dialog; labels and click find entries by their text. A recording listener
 * replaces the dialog's listener, so each click shows which callback fired, if any.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.dialog.RoomOperationDialog;
import com.dratavan.erban.svga.SvgaCacheManager;
import com.dratavan.erban.ui.user.ReportActivity;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.MicMemberAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.pk2.Pk2Model;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RoomMenuTest {

    /**
     * Replaced by each enter; tests that enter twice destroy the first controller before entering
     * again.
     */
    private ActivityController<AVRoomActivity> room;
    /** The menu entry whose listener method was reached, by its label. */
    private final List<String> reached = new ArrayList<>();
    /**
     * Each callback appends its entry's label; clickEach clears the list before every click.
     */
    private final RoomOperationDialog.OptionListener recorder = new RoomOperationDialog.OptionListener() {
        @Override public void onLeaderboardClick() { reached.add("排行榜"); }
        @Override public void onEndGameClick() { reached.add("结束游戏"); }
        @Override public void onReportClick() { reached.add("举报"); }
        @Override public void onPushToHomeClick() { reached.add("推上首页"); }
        @Override public void onRedPacketClick() { reached.add("发红包"); }
        @Override public void onShareClick() { reached.add("分享房间"); }
        @Override public void onGiftEffectClick() { reached.add("关闭礼物特效"); }
        @Override public void onSettingClick() { reached.add("房间设置"); }
        @Override public void onPkStart() { reached.add("PK模式"); }
        @Override public void onLuckyMicClick() { reached.add("幸运麦"); }
    };

    @After
    public void tearDown() {
        room.pause().stop().destroy();
        // Resets RxJava plugins because one test swaps the computation scheduler for a
        // TestScheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void eachMenuEntryReachesItsTargetAndOnlyManagersStartAPk() throws Exception {
        // In room 90301 every listed entry, PK included, must reach its callback. In room 90302
        // the PK entry is refused with a toast and no callback.
        enter(90301);
        // A null refused entry means that every entry must reach its callback.
        clickEach(Arrays.asList("PK模式", "推上首页", "关闭礼物特效", "分享房间", "房间设置", "发红包", "幸运麦"), null);

        room.pause().stop().destroy();
        enter(90302);
        clickEach(Arrays.asList("PK模式", "举报", "关闭礼物特效", "推上首页", "分享房间", "排行榜", "发红包"), "PK模式");
        assertEquals("想玩PK玩法请联系房主/管理员哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whileAPkRunsItsEntryAnswersThatTheRoomIsInAPk() throws Exception {
        enter(90301);
        AtomicBoolean started = new AtomicBoolean();
        // started is set only when the response reports success.
        AvRoomModel.get().startPk(90301, "", 70301, 1, 1, "90002,90203", "", "").subscribe(r -> started.set(r.isSuccess()));
        await(started::get);
        room.get().onWindowFocusChanged(true); // back from the PK set-up
        // Waits until the data manager reports PK mode after the focus change.
        await(() -> AvRoomDataManager.get().isOpenPKMode());
        click(openMenu(), "PK模式");
        await(() -> "房间正在PK中".equals(ShadowToast.getTextOfLatestToast()));

        room.pause().stop().destroy();
        // Re-entering the same room must keep PK mode. Cancelling uses the session of the PK
        // fetched just before, chained by flatMap, and must end PK mode.
        enter(90301);
        assertTrue(AvRoomDataManager.get().isOpenPKMode());
        AtomicBoolean cancelled = new AtomicBoolean();
        Pk2Model.get().getPk(90301).flatMap(pk -> Pk2Model.get().cancelPk(90301, pk.getPkSession())).subscribe(s -> cancelled.set(true));
        await(cancelled::get);
        assertFalse(AvRoomDataManager.get().isOpenPKMode());
    }

    @Test
    public void theRoomIsReportedAndGiftEffectsTurnOffAndOnFromItsMenu() throws Exception {
        // In room 90002 the report entry opens ReportActivity with that room uid. The gift-effect
        // entry flips its label and the data manager's flag each time.
        enter(90002);
        click(openMenu(), "举报");
        Intent report = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(90002, report.getLongExtra(ReportActivity.EXTRA_UID, 0));

        click(openMenu(), "关闭礼物特效");
        assertFalse(AvRoomDataManager.get().mIsNeedGiftEffect);
        click(openMenu(), "开启礼物特效");
        assertTrue(AvRoomDataManager.get().mIsNeedGiftEffect);
    }

    @Test
    public void giftReceiversAreTheOthersOnMicAllOrSome() throws Exception {
        enter(90301);
        ChatRoomService im = WJSDK.getService(ChatRoomService.class);
        // Owner 90301 sits on seat -1, 90002 on seat 0 and 90001 on seat 3. The receivers shown
        // are the others, numbered seat plus one: seat 0 gives "1", seat 3 gives "4".
        im.enterChatRoom(70301, 90001, IGNORE);
        im.enterChatRoom(70301, 90002, IGNORE);
        im.updateQueue(70301, -1, 90301, IGNORE);
        im.updateQueue(70301, 0, 90002, IGNORE);
        im.updateQueue(70301, 3, 90001, IGNORE);

        room.get().findViewById(R.id.tv_room_gift).performClick();
        GiftDialog gift = (GiftDialog) ShadowDialog.getLatestDialog();
        RecyclerView receivers = gift.findViewById(R.id.rv_mic_members);
        MicMemberAdapter adapter = (MicMemberAdapter) receivers.getAdapter();
        // Runs pending main-thread work so that the adapter's children exist before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("1", text(receivers.getChildAt(0).findViewById(R.id.mic_number)));
        assertEquals("4", text(receivers.getChildAt(1).findViewById(R.id.mic_number)));
        assertEquals("[]", uids(adapter.getSelectedMembers()));

        gift.findViewById(R.id.tv_all_mic).performClick();
        // "All" selects both in seat order. Clicking 90002 drops it, leaving [90001]. Picking it
        // again so both are chosen gives select mode 0, the same as "all".
        assertEquals("[90002, 90001]", uids(adapter.getSelectedMembers()));
        receivers.getChildAt(0).performClick();
        assertEquals("[90001]", uids(adapter.getSelectedMembers()));
        receivers.getChildAt(0).performClick();
        assertEquals("picking the last one is all again", 0, adapter.getSelectMode());
        gift.findViewById(R.id.tv_all_mic).performClick();
        assertEquals("[]", uids(adapter.getSelectedMembers()));
        im.exitChatRoom(70301, 90001);
        im.exitChatRoom(70301, 90002);
    }

    @Test
    public void theHelpersWelcomeIsATipOverTheMoreButtonForFiveSecondsFromItsLastShow() throws Exception {
        // The test scheduler must be installed before enter, so the tip's timer advances only by
        // advanceTimeBy. It is still showing at 4 s and hidden at 5 s, once the main looper runs
        // the hide.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        enter(90301);
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("欢迎来到阿星的牌照房", text(tips.getContentView()));
        assertTrue(tips.isShowing());

        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(tips.isShowing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(tips.isShowing());
    }

    @Test
    public void theFirstAwardPlaysItsAnimationFromTheCacheOnceDecodedAndAPictureStandsInForAnAnimationThatIsNone() throws Exception {
        // In room 90302 the first award decodes to a running two-frame animation, and the second
        // award only needs some drawable.
        enter(90302);
        SVGAImageView first = room.get().findViewById(R.id.svga_first_award);
        await(() -> first.getDrawable() instanceof AnimationDrawable);
        assertEquals(2, ((AnimationDrawable) first.getDrawable()).getNumberOfFrames());
        assertTrue(((AnimationDrawable) first.getDrawable()).isRunning());
        SVGAImageView second = room.get().findViewById(R.id.svga_second_award);
        await(() -> second.getDrawable() != null);

        SVGAImageView again = new SVGAImageView(room.get(), null);
        // Loading the same effect again fills the view synchronously, from the cache.
        SvgaCacheManager.getInstance().loadEffect(again, AvRoomDataManager.get().rankingAwardList.get(0).getEffect(), room.get());
        assertTrue("played from the cache at once", again.getDrawable() instanceof AnimationDrawable);

        SVGAImageView notAnAnimation = new SVGAImageView(room.get(), null);
        // Gives the view a size for the picture load. start() is called again here and its return
        // value is used as the base URL for a PNG, which must yield a drawable that is not an
        // animation.
        notAnAnimation.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        SvgaCacheManager.getInstance().loadEffect(notAnAnimation, BackendServer.start() + "/static/avatar_90002.png", room.get());
        await(() -> notAnAnimation.getDrawable() != null);
        assertFalse(notAnAnimation.getDrawable() instanceof AnimationDrawable);
    }

    /**
     * The name notwithstanding, a failure still throws an AssertionError with the IM error
     * message.
     */
    private static final CallBack<Void, ErrorResult> IGNORE = new CallBack<Void, ErrorResult>() {
        @Override
        public void onSuccess(Void aVoid) {
        }

        @Override
        public void onFail(ErrorResult errorResult) {
            throw new AssertionError(errorResult.getErrorMsg());
        }
    };

    /** Opens the menu for each entry in turn: the menu shows these entries, the entry closes it and reaches its method (the refused one none). */
    private void clickEach(List<String> entries, String refused) {
        // Opens a fresh menu for each entry because each click closes it. Every time, the full
        // label list must match in order. The recorder is set after opening, so it replaces the
        // dialog's own listener.
        for (String entry : entries) {
            RoomOperationDialog menu = openMenu();
            assertEquals(entries, labels(menu));
            menu.setOptionListener(recorder);
            reached.clear();
            click(menu, entry);
            assertFalse(menu.isShowing());
            assertEquals(entry.equals(refused) ? Collections.emptyList() : Collections.singletonList(entry), reached);
        }
    }

    private RoomOperationDialog openMenu() {
        // Idles the main looper so the dialog is shown before the latest one is fetched.
        room.get().findViewById(R.id.tv_room_more).performClick();
        ShadowLooper.idleMainLooper();
        return (RoomOperationDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> labels(RoomOperationDialog menu) {
        // Collects labels from the list's laid-out children, in order.
        RecyclerView list = menu.findViewById(R.id.rv_opt_list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(text(list.getChildAt(i).findViewById(R.id.tv_name)));
        }
        return labels;
    }

    private static void click(RoomOperationDialog menu, String entry) {
        RecyclerView list = menu.findViewById(R.id.rv_opt_list);
        // An entry that is not shown gives index -1, no child and a NullPointerException.
        list.getChildAt(labels(menu).indexOf(entry)).performClick();
    }

    private static String uids(List<MicMemberInfo> members) {
        List<Long> uids = new ArrayList<>();
        for (MicMemberInfo member : members) {
            uids.add(member.getUid());
        }
        // List.toString gives forms like "[90002, 90001]", or "[]" for none.
        return uids.toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Logs in as 阿星 (90301), the owner of the permit room 90301, and enters the room. */
    private void enter(long roomUid) throws Exception {
        // Starts the backend on every call. Logs in only when the current uid is not already
        // 90301, so a second enter skips the login. Then it waits until the data manager's room
        // uid matches and idles the main looper.
        BackendServer.start();
        if (AuthModel.get().getCurrentUid() != 90301) {
            login("13800000301");
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AVRoomActivity.start(home, roomUid);
        room = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        await(() -> AvRoomDataManager.get().getRoomUid() == roomUid);
        ShadowLooper.idleMainLooper();
    }

}
