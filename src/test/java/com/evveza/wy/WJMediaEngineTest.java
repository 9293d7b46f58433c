/*
 * Drives the WJ media engine as the app does. Each handler callback becomes a string in a blocking
 * queue, which the tests read in order with a 5 s wait. `setUp` sets ANDROID_ID and creates the
 * engine, and `tearDown` destroys it, so each test starts from a new engine. One test walks join,
 * broadcaster role, mixing a 2 s WAV, a volume report, a seek near the end, the finish and leave.
 * The other checks the error codes reported without permission, without a joined channel, for a
 * missing file and after the network is lost.
 */
package com.evveza.wy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.evveza.wy.audio.AudioEngine;
import com.evveza.wy.audio.AudioEngineHandler;
import com.evveza.wy.audio.constant.AudioRole;
import com.evveza.wy.audio.entity.AudioVolumeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The media SDK as the app drives it, down to the libwymedia stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WJMediaEngineTest {
    /**
     * Thread-safe and blocking, because callbacks arrive on engine threads while `next` waits on
     * the test thread.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private Application app;
    private AudioEngine engine;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        engine = WJMediaEngine.createAudioEngine(app, "wyApp", new AudioEngineHandler() {
            @Override public void onJoinChannelSuccess(long channel, long uid, int elapsed) { events.add("join " + channel + " " + uid); }
            @Override public void onLeaveChannel() { events.add("leave"); }
            @Override public void onError(int code) { events.add("error " + code); }
            @Override public void onClientRoleChanged(AudioRole oldRole, AudioRole newRole) { events.add("role " + oldRole + ">" + newRole); }
            // Reports only whether the mic id begins with channel 7 and uid 42, joined by
            // underscores.
            @Override public void OnMicUniqueIDUpdate(String id) { events.add("mic " + id.startsWith("7_42_")); }
            @Override public void onAudioMixingFinished() { events.add("finished"); }
            @Override public void onAudioVolumeIndication(AudioVolumeInfo[] speakers) {
                for (AudioVolumeInfo speaker : speakers) events.add("volume " + speaker.getUid() + " " + speaker.getVolume());
            }
        });
    }

    @After
    public void tearDown() {
        WJMediaEngine.destroyAudioEngine();
    }

    /**
     * Waits up to 5 s and fails with "no callback" rather than returning null.
     */
    private String next() throws InterruptedException {
        String event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no callback", event);
        return event;
    }

    /** A 2 s, 8 kHz 8-bit mono WAV. */
    private File song() throws Exception {
        // A 44-byte RIFF/WAVE header: PCM format 1, one channel, 8000 Hz, byte rate 8000, block
        // align 1, 8 bits. The 16000 data bytes at 8000 bytes a second play for 2 s, which is the
        // 2000 ms asserted in the mixing test.
        int bytes = 16000;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(bytes);
        File file = new File(app.getCacheDir(), "song.wav");
        Files.write(file.toPath(), wav.array());
        return file;
    }

    @Test
    public void joinsSpeaksMixesAndLeaves() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        engine.setAudioMixingVAD(true);
        engine.setEnergyVadFlag(true);
        engine.joinChannel(7, 42, "1042");
        assertEquals("join 7 42", next());

        engine.setRole(AudioRole.CLIENT_ROLE_BROADCASTER);
        // Role change and mic id can arrive in either order, so they are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("role NO_ROLE>CLIENT_ROLE_BROADCASTER", "mic true")),
                new HashSet<>(Arrays.asList(next(), next())));

        assertEquals(0, engine.startAudioMixing(song().getPath()));
        assertEquals(2000, engine.getAudioMixingDuration());
        engine.adjustAudioMixingVolume(50);
        engine.enableAudioVolumeIndication(400, 0);
        // With mixing running, the first report names uid 42 at volume 127.
        assertEquals("volume 42 127", next());
        // The seek returns the position set; 1950 ms leaves 50 ms, so "finished" arrives soon
        // after.
        assertEquals(1950, engine.setAudioMixingPosition(1950));
        assertTrue(engine.getAudioMixingCurrentPosition() >= 1950);
        assertEquals("finished", next());

        engine.leaveChannel();
        assertEquals("leave", next());
    }

    @Test
    public void refusesWhatTheRulesForbid() throws Exception {
        // Without RECORD_AUDIO the broadcaster role is refused with error 4.
        engine.setRole(AudioRole.CLIENT_ROLE_BROADCASTER);
        assertEquals("error 4", next());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        engine.setRole(AudioRole.CLIENT_ROLE_BROADCASTER);
        // With the permission granted but no channel joined, the same call reports error 5.
        assertEquals("error 5", next());
        // A missing file is refused synchronously with -1 rather than through a callback.
        assertEquals(-1, engine.startAudioMixing(new File(app.getCacheDir(), "missing.mp3").getPath()));

        // The network goes away: the engine's detector tells the native side, and a join fails.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Every registered callback, the engine's own detector among them, hears that the network
        // was lost.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        engine.joinChannel(7, 42, "1042");
        // The join now reports error 1001 instead of a join event.
        assertEquals("error 1001", next());
    }
}
