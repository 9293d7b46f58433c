/*
 * Runs the same session as `AgoraEngineTest` on the WJ engine, reusing its static `enterRoom` and
 * `seat` helpers and collecting only event codes. The ANDROID_ID is set and RECORD_AUDIO is
 * granted before the engine is built, because `WJMediaEngineTest` shows that a broadcaster role
 * without the permission ends in an error callback.
 */
package com.dratavan.xchat_android_core.audio_engine;

import static com.dratavan.xchat_android_core.audio_engine.AgoraEngineTest.enterRoom;
import static com.dratavan.xchat_android_core.audio_engine.AgoraEngineTest.seat;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.dratavan.xchat_android_core.manager.IMNetEaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class WJEngineTest {

    @Test
    public void joinsSpeaksMixesAndLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The engine's device id is derived from ANDROID_ID, as `DeviceAndNetworkTest` shows.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<Integer> events = new CopyOnWriteArrayList<>();
        List<List<Integer>> speaking = new CopyOnWriteArrayList<>();
        Disposable subscription = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(e -> {
            events.add(e.getEvent());
            if (e.getEvent() == 13) speaking.add(new ArrayList<>(e.getMicPositionList()));
        });
        enterRoom(500, 3);
        // Uid 1001 at seat 1, so the speaking report below is [1].
        seat(1, 1001);
        File song = new File(app.getCacheDir(), "song.mp3");
        // 32000 bytes at 16 bytes per millisecond give the 2000 ms asserted below.
        Files.write(song.toPath(), new byte[32000]);

        AudioEngineManager manager = AudioEngineManager.get();
        manager.initRtcEngine(EngineType.TYPE_WJ);
        manager.enterChannel(500, 1001);
        assertTrue(manager.setRole(BaseEngine.ROLE_BROADCASTER));
        manager.setMute(false);
        assertFalse(manager.isAudienceRole());
        // Retried through `await` until it returns 0, so an early nonzero return does not fail the
        // test.
        await(() -> manager.startAudioMixing(song.getPath(), false, 1) == 0);
        assertEquals(2000, manager.getAudioMixingDuration());
        await(() -> speaking.contains(Collections.singletonList(1)));
        await(() -> events.contains(28));

        manager.leaveChannel();
        // Only the role is checked after leaving.
        assertTrue(manager.isAudienceRole());
        subscription.dispose();
    }
}
