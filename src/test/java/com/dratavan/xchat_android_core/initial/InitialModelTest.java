/*
 * Runs `InitialModel.init` against the local backend and checks that the splash in the server's
 * answer is stored for the next launch. Its picture and link come back as the server's base
 * address plus a path, with type 3.
 */
package com.dratavan.xchat_android_core.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InitialModelTest {

    @Test
    public void initStoresTheServersSplashForTheNextLaunch() throws Exception {
        String server = BackendServer.start();
        // A precondition: nothing is stored before `init`.
        assertNull(InitialModel.get().getLocalSplashVo());

        List<InitInfo> done = new ArrayList<>();
        InitialModel.get().init(true).subscribe(done::add, e -> fail(e.getMessage()));
        // Results are posted to the main looper, so it is idled inside the loop. The 10 s limit
        // ends the loop if no answer comes, and the asserts below then fail instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        SplashComponent splash = InitialModel.get().getLocalSplashVo();
        assertEquals(server + "/static/splash.png", splash.getPict());
        assertEquals(server + "/modules/activity/star.html", splash.getLink());
        assertEquals(3, splash.getType());
    }
}
