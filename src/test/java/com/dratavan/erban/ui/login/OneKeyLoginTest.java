/*
 * Drives one-key login under Robolectric and checks a refused token. The first test sets a phone
 * number in a system property and starts MainActivity with extras. It then ticks the login
 * dialog's checkbox and taps its button, and waits until AuthModel and UserModel report the
 * account. The second test passes AuthModel a token and expects only an error. await is public and
 * static so other test classes import it.
 */
package com.dratavan.erban.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.MainActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    private Activity activity;

    @Before
    public void setUp() {
        BackendServer.start();
        // System properties are JVM-wide, so this is set before any screen is built and cleared in
        // tearDown to keep it out of later tests.
        System.setProperty("shanyan.phone", "13800000001");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("shanyan.phone");
    }

    @Test
    public void theMainScreenLogsInThisNumbersAccountAndKeepsItsExtras() {
        Intent extras = new Intent().putExtra("url", "http://127.0.0.1/a.html").putExtra("type", 3);
        MainActivity.start(activity, extras);
        Intent started = shadowOf(activity).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("http://127.0.0.1/a.html", main.getIntent().getStringExtra("url"));
        assertEquals(3, main.getIntent().getIntExtra("type", 0));
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(page, CheckBox.class, null).performClick();
        find(page, TextView.class, "本机号码一键登录").performClick();

        // Login state and the cached user info are awaited together, since the assertions below
        // read both.
        await(() -> AuthModel.get().isLogin() && UserModel.get().getCacheLoginUserInfo() != null);
        assertEquals(90001, AuthModel.get().getCurrentUid());
        assertEquals("星果小助手", UserModel.get().getCacheLoginUserInfo().getNick());
        assertEquals(6660001, UserModel.get().getCacheLoginUserInfo().getErbanNo());
    }

    @Test
    public void aRefusedTokenEndsInTheServersMessageAndNoLogin() {
        List<Throwable> errors = new ArrayList<>();
        // Any success value fails the test; errors go into the list that await polls.
        AuthModel.get().login("forged.token").subscribe(u -> fail(), errors::add);

        await(() -> !errors.isEmpty());
        assertEquals("一键登录校验失败，请重试", errors.get(0).getMessage());
        assertFalse(AuthModel.get().isLogin());
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type whose text
     * equals text, or any such view when text is null, and null if nothing matches. A non-null
     * text needs a TextView type, because the view is cast to TextView to read it.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls done for up to ten seconds, idling the main looper on each pass so results posted
     * there run, with a 5 ms sleep for background work. On timeout fail throws and ends the loop,
     * and an interrupt becomes an AssertionError so callers need no throws clause.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
