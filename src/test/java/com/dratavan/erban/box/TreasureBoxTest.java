/*
 * Drives the treasure-box screens under Robolectric against the local test backend: buying keys,
 * opening one, ten or automatically, the record and honour screens, and the behaviour when the
 * server cannot be reached. open logs in and builds a box screen, waiting for its key count, and
 * build adds every controller to screens so tearDown can destroy them. Each test logs in as its
 * own account, so starting keys and gold differ between tests. Checks poll through a local await
 * that idles the main looper, and prizes sums the counts in the prize lines, so a ten-open counts
 * 10 even when prizes repeat.
 */
package com.dratavan.erban.box;

import static com.dratavan.Waits.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.treasure_box.activity.BoxPrizeRecordActivity;
import com.dratavan.erban.treasure_box.activity.TreasureBoxActivity;
import com.dratavan.erban.treasure_box.activity.TreasureBoxHonourActivity;
import com.dratavan.erban.treasure_box.service.OpenBoxService;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class TreasureBoxTest {

    /**
     * Every controller a test builds, the room included, destroyed in order by tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test; some tests later point the base URL away from it.
        BackendServer.start();
    }

    /** Closes the screens, so none still hears the box events of the next test. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void withNoKeysTheBuyDialogSellsThemThenOneAndTenOpenAndTheRecordsShowTheElevenPrizes() throws Exception {
        Activity box = open("13800000401", TreasureBoxActivity.class);
        // This account logs in with 1000 gold and no keys, so tapping open shows the buy dialog.
        assertEquals("the wallet loaded at log-in", "1000", text(box, R.id.tv_gold_num));
        box.findViewById(R.id.iv_open).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        ((EditText) buy.findViewById(R.id.et_key_num)).setText("11");
        buy.findViewById(R.id.btn_buy_key).performClick();
        // Eleven keys take the gold from 1000 to 780, so a key costs 20 here.
        await(() -> "11".equals(text(box, R.id.tv_key_num)) && "780".equals(text(box, R.id.tv_gold_num)));

        box.findViewById(R.id.iv_open).performClick();
        // A single open uses one key and its prize lines add up to 1.
        await(() -> "10".equals(text(box, R.id.tv_key_num)));
        assertEquals(1, prizes(box, R.id.prize_view));
        // With ten selected, one tap spends the remaining ten keys and the prize counts add up to
        // 10.
        box.findViewById(R.id.rb_open_ten).performClick();
        box.findViewById(R.id.iv_open).performClick();
        await(() -> "0".equals(text(box, R.id.tv_key_num)));
        assertEquals(10, prizes(box, R.id.prize_view));

        // The record screen is built from the intent the box started; its list must first appear
        // as the content's first child, then hold 11 prizes, 1 plus 10 from the two opens.
        box.findViewById(R.id.stv_record).performClick();
        Intent next = shadowOf(box).getNextStartedActivity();
        Activity records = Robolectric.buildActivity(BoxPrizeRecordActivity.class, next).setup().get();
        await(() -> ((ViewGroup) records.findViewById(android.R.id.content)).getChildAt(0) instanceof ViewGroup
                && prizes(records, android.R.id.content) == 11);
    }

    @Test
    public void tooFewKeysOfferTheMissingOnesAndOpenThemButTooLittleGoldBuysNone() throws Exception {
        Activity box = open("13800000402", TreasureBoxActivity.class);
        box.findViewById(R.id.rb_open_ten).performClick();
        box.findViewById(R.id.iv_open).performClick();
        // With ten chosen and too few keys, the dialog names the shortfall, here 7, so this
        // account holds 3 keys.
        Dialog shortage = ShadowDialog.getLatestDialog();
        assertEquals("锤子不足，还差 7 把，是否购买？", ((TextView) shortage.findViewById(R.id.tv_key_lack)).getText().toString());
        shortage.findViewById(R.id.btn_buy_key).performClick();
        // Buying the 7 opens all ten: keys go to 0 and gold to 60, which at 20 a key means the
        // account began with 200.
        await(() -> "0".equals(text(box, R.id.tv_key_num)) && "60".equals(text(box, R.id.tv_gold_num)));
        assertEquals(10, prizes(box, R.id.prize_view));

        box.findViewById(R.id.stv_buy).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        ((EditText) buy.findViewById(R.id.et_key_num)).setText("10");
        buy.findViewById(R.id.btn_buy_key).performClick();
        // Ten more keys would cost 200, more than the 60 left, so the purchase is refused with a
        // toast and neither count changes.
        await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(box, R.id.tv_key_num));
        assertEquals("60", text(box, R.id.tv_gold_num));
    }

    @Test
    public void autoOpenRunsUntilTheKeysRunOutAndThenIsRefused() throws Exception {
        Activity box = open("13800000403", TreasureBoxActivity.class);
        // Auto mode starts OpenBoxService rather than opening in the activity; the test builds
        // that service from the captured intent and starts it.
        box.findViewById(R.id.rb_auto).performClick();
        box.findViewById(R.id.iv_open).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<OpenBoxService> service = Robolectric.buildService(OpenBoxService.class, start).create().startCommand(0, 1);
        // The service opens until the keys are gone and then stops itself; it is destroyed before
        // the next tap.
        await(() -> "0".equals(text(box, R.id.tv_key_num)) && shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        // With no keys left, the tap only shows a toast and starts no new service.
        box.findViewById(R.id.iv_open).performClick();
        await(() -> "请先购买锤子".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() == null);
    }

    @Test
    public void withoutTheServerTheKeysFailWithATipAndARoomWalletShowsBeforeTheWalletLoads() throws Exception {
        login("13800000402");
        // Clearing the cached wallet makes the screen fetch it, and with the base URL pointed away
        // from the server that fetch fails and a toast reports it.
        PayModel.get().setCurrentWalletInfo(null);
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        String backend = System.getProperty(BackendServer.BASE_URL_PROPERTY);
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        try {
            Activity box = build(TreasureBoxActivity.class, null);
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            WalletInfo wallet = new WalletInfo();
            wallet.setGoldNum(500);
            // A room event carrying a 500-gold wallet updates the gold count although no wallet
            // load has succeeded; no error may reach RxJava's global handler.
            IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(37).setWalletInfo(wallet));
            assertEquals("500", text(box, R.id.tv_gold_num));
            assertEquals(new ArrayList<Throwable>(), unhandled);
        } finally {
            // Restores the base URL and the RxJava hooks even when an assertion fails.
            System.setProperty(BackendServer.BASE_URL_PROPERTY, backend);
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theHonourBoxOpensInTheRoom() throws Exception {
        login("13800000404");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Enters room 90002; the room's controller joins screens so tearDown destroys it too.
        AVRoomActivity.start(home, 90002);
        ActivityController<AVRoomActivity> room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        screens.add(room);
        // The honour box button is tapped only once the current room info has loaded.
        await(() -> AvRoomDataManager.get().mCurrentRoomInfo != null);
        room.get().findViewById(R.id.tv_room_honour_box).performClick();
        Activity box = build(TreasureBoxHonourActivity.class, shadowOf(room.get()).getNextStartedActivity());
        // This account holds 2 honour keys; one open leaves 1 and shows one prize.
        await(() -> "2".equals(text(box, R.id.tv_key_num)));
        box.findViewById(R.id.iv_open).performClick();
        await(() -> "1".equals(text(box, R.id.tv_key_num)));
        assertEquals(1, prizes(box, R.id.prize_view));
    }

    private Activity open(String phone, Class<? extends Activity> screen) throws Exception {
        login(phone);
        Activity box = build(screen, null);
        // The screen counts as loaded once the key count has text.
        await(() -> text(box, R.id.tv_key_num).length() > 0);
        return box;
    }

    private Activity build(Class<? extends Activity> screen, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The prizes shown: the counts of the lines ("name xN (value)"). */
    private static int prizes(Activity screen, int id) {
        ViewGroup lines = screen.findViewById(id);
        // On a record screen the lines sit in the content view's first child; for other ids the
        // view found holds them directly.
        if (id == android.R.id.content) {
            lines = (ViewGroup) lines.getChildAt(0);
        }
        int count = 0;
        for (int i = 0; i < lines.getChildCount(); i++) {
            String line = ((TextView) lines.getChildAt(i)).getText().toString();
            // The regex keeps only the digits after " x": "a x3 (20)" gives 3; a line without that
            // pattern makes parseInt throw.
            count += Integer.parseInt(line.replaceAll(".* x(\\d+) .*", "$1"));
        }
        return count;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }


    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds, each sleeping 10 ms of real time so background work can finish and
        // then running 10 ms of main-looper time, about 6 s before the final check fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }
}
