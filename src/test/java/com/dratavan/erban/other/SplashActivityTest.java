/*
 * Launches SplashActivity under Robolectric with the backend started, covering the privacy dialog,
 * a stored splash with its countdown and link, and the relaunch on one channel. Tests read the
 * outcome from the latest dialog, shared preferences and the next started Intent. tearDown waits
 * and drains the main looper, so the init request each launch makes is answered within the test
 * that made it.
 */
package com.dratavan.erban.other;

import static com.dratavan.erban.ui.login.OneKeyLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.other.activity.SplashActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    /** Lets the launch's own init request answer within this test, not the next one. */
    @After
    public void tearDown() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static Intent nextStarted(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void privacyIsAskedUntilAcceptedAndWithNoStoredSplashTheMainScreenOpens() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Disagreeing finishes the splash without storing anything, so the next launch asks again.
        privacy.findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());

        splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Accepting stores false under the key, whose default is true, and opens the main screen.
        assertEquals(false, SharedPreferenceUtils.get("show_privacy_agreement", true));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aStoredSplashCountsDownAndItsLinkOpensTheMainScreenAndThePageItLinksTo() {
        // Presetting the flag skips the privacy dialog. init(true) stores a splash locally, and
        // the test waits for it before launching, so the launch finds a stored splash.
        SharedPreferenceUtils.put("show_privacy_agreement", false);
        boolean[] stored = new boolean[1];
        InitialModel.get().init(true).subscribe(info -> stored[0] = true);
        await(() -> stored[0]);

        SplashActivity splash = launch();
        TextView countdown = splash.findViewById(R.id.tv_time);
        // The countdown starts at 4, and one second of looper time moves it to 3 without starting
        // any screen.
        assertEquals("4", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("3", countdown.getText().toString());
        assertNull(nextStarted(splash));

        splash.findViewById(R.id.iv_activity).performClick();
        // Tapping the image opens the main screen, carrying the splash's link and type as extras;
        // MainActivity then opens the web page with the same url.
        Intent main = nextStarted(splash);
        assertEquals(InitialModel.get().getLocalSplashVo().getLink(), main.getStringExtra("url"));
        assertEquals(InitialModel.get().getLocalSplashVo().getType(), main.getIntExtra("type", 0));
        Intent page = shadowOf(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getStringExtra("url"), page.getStringExtra("url"));
    }

    @Test
    public void onTheQqChannelAcceptingRelaunchesTheApp() {
        // Puts CHANNEL set to "qq" into the app's meta-data before launch, so the splash sees that
        // channel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "qq");
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // 100 ms of looper time lets the posted relaunch run; the started activity is
        // SplashActivity itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(SplashActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
