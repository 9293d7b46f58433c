/*
 * Calls `getUserInfoFromServer` against the local backend while no one is logged in. It checks
 * that the server's error code reaches `BeanObserver.onErrorMsg` as the server's message text, and
 * that no login user gets cached.
 */
package com.dratavan.xchat_android_core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.backend.BackendServer;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    @Test
    public void aServerErrorCodeReachesTheObserversErrorMessage() throws Exception {
        BackendServer.start();
        // Filled from `onErrorMsg`, which runs when the main looper is idled below.
        List<String> messages = new ArrayList<>();
        // Logged out, the server answers with its not-logged-in code instead of the user.
        UserModel.get().getUserInfoFromServer(90001).subscribe(new BeanObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                fail("loaded without a login");
            }

            @Override
            public void onErrorMsg(String msg) {
                messages.add(msg);
            }
        });
        // Pumps the main looper for up to 10 s; if no message arrived, `messages.get(0)` below
        // throws.
        long end = System.currentTimeMillis() + 10_000;
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals("请先登录", messages.get(0));
        // A failed fetch leaves the login-user cache empty.
        assertNull(UserModel.get().getCacheLoginUserInfo());
    }
}
