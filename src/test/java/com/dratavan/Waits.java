package com.dratavan;

import static org.junit.Assert.assertTrue;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waiting in tests, and logging in as a seeded user. */
public final class Waits {

    /** Lets real and looper time pass together, 10 ms a step, until the condition holds; 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !held; i++, held = condition.getAsBoolean()) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(held);
    }

    /** Logs in with the login stand-in's token for this phone, and waits until that login is done. */
    public static void login(String phone) throws Exception {
        Method token = OneKeyLoginManager.class.getDeclaredMethod("token", String.class);
        token.setAccessible(true);
        boolean[] done = {false};
        AuthModel.get().login((String) token.invoke(null, phone)).subscribe(userInfo -> done[0] = true);
        await(() -> done[0]);
    }
}
