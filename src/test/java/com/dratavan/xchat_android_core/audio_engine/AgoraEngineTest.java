/*
 * Runs the audio engine manager through a whole session on the Agora engine: join, switch to
 * broadcaster, mix a silent file, then leave. Every room event from the chat-room observable is
 * collected into shared lists, and the `await` polls in the tests read those lists. The
 * `enterRoom` and `seat` helpers reset the singleton room state before each flow, and
 * `WJEngineTest` reuses them. The second test skips the manager and pushes a volume report
 * straight into the engine's handler, to check which speakers become mic positions.
 */
package com.dratavan.xchat_android_core.audio_engine;

import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.dratavan.xchat_android_core.audio_engine.agora.RtcEngineManager;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.AppChatRoomMember;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class AgoraEngineTest {
    /**
     * Copy-on-write because the subscriber adds from engine threads while the test thread iterates
     * the list inside `await`.
     */
    private final List<RoomEvent> events = new CopyOnWriteArrayList<>();
    /** The speaking positions of each event 13, copied as they come: the engine reuses its list. */
    private final List<List<Integer>> speaking = new CopyOnWriteArrayList<>();
    /**
     * Subscribing in a field initializer means each test instance starts collecting as soon as it
     * is built; `tearDown` disposes it.
     */
    private final Disposable subscription = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(e -> {
        events.add(e);
        if (e.getEvent() == 13) speaking.add(new ArrayList<>(e.getMicPositionList()));
    });

    /**
     * Writes into the current mic map, so `enterRoom` must run first: it swaps in a fresh map and
     * would drop any seat set before it.
     */
    static void seat(int position, long uid) {
        AppChatRoomMember member = new AppChatRoomMember();
        member.setAccount(String.valueOf(uid));
        AvRoomDataManager.get().mMicQueueMemberMap.put(position, new RoomQueueInfo(new RoomMicInfo(), member));
    }

    /**
     * Room info and the mic map live on the `AvRoomDataManager` singleton, so replacing both here
     * keeps one test's seats from leaking into the next.
     */
    static RoomInfo enterRoom(long owner, int type) {
        RoomInfo room = new RoomInfo();
        room.setUid(owner);
        room.setType(type);
        AvRoomDataManager.get().mCurrentRoomInfo = room;
        AvRoomDataManager.get().mMicQueueMemberMap = new SparseArray<>();
        return room;
    }

    @After
    public void tearDown() {
        // Leaving here as well means a test that fails mid-flow does not pass a joined channel on
        // the singleton manager to the next test.
        AudioEngineManager.get().leaveChannel();
        subscription.dispose();
    }

    @Test
    public void joinsSpeaksMixesAndLeaves() throws Exception {
        enterRoom(500, 3);
        seat(2, 1001);
        AudioEngineManager manager = AudioEngineManager.get();
        manager.initRtcEngine(EngineType.TYPE_AGORA);
        manager.enterChannel(500, 1001);
        await(() -> events.stream().anyMatch(e -> e.getEvent() == RoomEvent.JOIN_AV_ROOM));

        // Unmuted before the role changes: the role-change callback, on the engine's thread, sets the mute flag again.
        manager.setMute(false);
        // `setRole` returns true on success, and the audience check flips at once, without waiting
        // for a callback.
        assertTrue(manager.setRole(BaseEngine.ROLE_BROADCASTER));
        assertFalse(manager.isAudienceRole());
        // 64000 zero bytes are expected to last 4000 ms, which is 16 bytes per millisecond, the
        // same ratio as `WJEngineTest`'s 32000 bytes and 2000 ms.
        File song = File.createTempFile("song", ".mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[64000]);
        }
        // A return of 0 means mixing started.
        assertEquals(0, manager.startAudioMixing(song.getPath(), false, 1));
        assertEquals(4000, manager.getAudioMixingDuration());
        // Uid 1001 sits at position 2, so its speech is reported as the one-element list [2].
        await(() -> speaking.contains(Collections.singletonList(2)));
        await(() -> events.stream().anyMatch(e -> e.getEvent() == 28));

        // Leaving puts mute and the audience role back synchronously, since both are asserted
        // without `await`.
        manager.leaveChannel();
        assertTrue(manager.isMute());
        assertTrue(manager.isAudienceRole());
    }

    @Test
    public void speakingReportKeepsMicSeatsAndTheType2OwnerOnly() throws Exception {
        // Room type 2 owned by 1001, who also joins as 1001; only 3003 holds a seat, at position
        // 4.
        enterRoom(1001, 2);
        seat(4, 3003);
        RtcEngineManager engine = new RtcEngineManager(RuntimeEnvironment.getApplication());
        engine.enterChannel(1001, 1001);
        // `inRoom` turns true only once the join callback has run, so the volume report below is
        // not sent before the channel is entered.
        await(() -> engine.inRoom);
        // Uid 0 (the local user, here the owner) comes out as -1, 2002 holds no seat and is
        // dropped, and 3003 maps to seat 4, giving [-1, 4].
        engine.mEngineEventHandler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{
                speaker(0), speaker(2002), speaker(3003)}, 100);
        await(() -> speaking.contains(Arrays.asList(-1, 4)));
        engine.leaveChannel();
    }

    /**
     * Only uid and volume are filled; every speaker reports volume 100.
     */
    private static IRtcEngineEventHandler.AudioVolumeInfo speaker(int uid) {
        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
        info.uid = uid;
        info.volume = 100;
        return info;
    }
}
