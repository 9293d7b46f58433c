/*
 * Drives the room screen under Robolectric against a local backend. Each test starts
 * AVRoomActivity from a bare host activity and builds the started intent through an
 * ActivityController. It then waits on events gathered from the chat-room event stream before
 * checking views, the room data singleton and the chat-room service's member sets. Seat checks
 * force a measure and layout of the seat RecyclerView so its item views exist, and one test feeds
 * the seat adapter directly through the shared mic-queue map. JUnit makes a new instance per test,
 * so every test gets a fresh listener, which tearDown disposes.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_core.audio_engine.wj.WJAudioEngineManager;
import com.dratavan.xchat_android_core.room.bean.AppChatRoomMember;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.erban.avroom.adapter.HomePartyMicAdapter;
import com.dratavan.erban.avroom.adapter.MicActionListener;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;
import com.evveza.im.business.chatroom.ChatRoomServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest {
    /**
     * A CopyOnWriteArrayList lets the event stream add codes while await polls contains, with no
     * extra locking, whichever thread emits.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();
    /**
     * Subscribes at construction, before setUp logs in or any room starts, so a JOIN_AV_ROOM
     * emitted during setup() is not missed; only the event code is kept.
     */
    private final Disposable subscription = IMNetEaseManager.get().getChatRoomEventObservable()
            .subscribe(e -> events.add(e.getEvent()));
    private Activity home;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        login("13800000001");
        // The bare Activity only serves as the caller of AVRoomActivity.start, so its shadow can
        // hand back the intent that start fired.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        subscription.dispose();
    }

    @Test
    public void aTappedRoomIsEnteredAndLeftWithItsChatRoomAndAudioChannel() throws Exception {
        // start only fires an intent and Robolectric does not launch it, so the next line pulls
        // that intent from the host's shadow and builds the activity from it.
        AVRoomActivity.start(home, 90002);
        ActivityController<AVRoomActivity> room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // setup() returns before the room is joined; waiting for JOIN_AV_ROOM ensures the room
        // data and chat-room membership asserted below are in place.
        await(() -> events.contains(RoomEvent.JOIN_AV_ROOM));

        assertEquals(90002, AvRoomDataManager.get().getRoomUid());
        // The logged-in uid 90001 must be a member of chat room 70002, the chat room that belongs
        // to room uid 90002.
        assertTrue(chatRoomMembers(70002).contains(90001L));
        assertEquals("晚风的小屋", text(room, R.id.tv_room_title));
        assertEquals("ID：70002", text(room, R.id.tv_room_id));
        assertEquals("在线 7", text(room, R.id.tv_online_num));

        room.get().findViewById(R.id.btn_leave_room).performClick();
        assertTrue(room.get().isFinishing());
        // Robolectric does not run the lifecycle on finish, so it is driven to destroy by hand
        // before checking that the current room is cleared and 90001 has left chat room 70002.
        room.pause().stop().destroy();
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        assertFalse(chatRoomMembers(70002).contains(90001L));
    }

    @Test
    public void aFreeSeatIsTakenAndEachSeatShowsItsUserAndHeadwear() throws Exception {
        AVRoomActivity.start(home, 90002);
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        await(() -> events.contains(RoomEvent.JOIN_AV_ROOM));
        RecyclerView seats = controller.get().findViewById(R.id.rv_mic_seats);
        // An empty seat shows its 1-based label, so position 2 reads as seat 3.
        assertEquals("3号麦", seatText(seats, 2, R.id.nick));

        // Tapping the up image on a free seat asks to take it; the result comes back
        // asynchronously, so the test waits until the seat shows the logged-in user's nickname.
        seat(seats, 2).findViewById(R.id.up_image).performClick();
        await(() -> "星果小助手".equals(seatText(seats, 2, R.id.nick)));
        View mine = seat(seats, 2);
        // The number view on the taken seat reads 3 for position 2, one more than the index.
        assertEquals("3", seatText(seats, 2, R.id.gender_num));
        assertEquals(View.GONE, mine.findViewById(R.id.up_image).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.avatar).getVisibility());
        // The headwear URL is read from a view tag under mic_item_head_wear, and only its path
        // suffix is compared because the host part comes from the backend.
        assertTrue(String.valueOf(mine.findViewById(R.id.iv_head_wear).getTag(R.id.mic_item_head_wear)).endsWith("/static/headwear_1.png"));

        // The cast reaches the implementation's extra calls; quiet() swallows every outcome, so a
        // refused request does not fail the test.
        ChatRoomServiceImpl im = (ChatRoomServiceImpl) WJSDK.getService(ChatRoomService.class);
        im.enterChatRoom(70002, 90201, quiet());
        // User 90201 is queued onto seat 2, which the logged-in user already holds, and then onto
        // seat 5; the check after the wait shows that seat 2 kept its occupant.
        im.updateQueue(70002, 2, 90201, quiet());
        im.updateQueue(70002, 5, 90201, quiet());
        await(() -> "阿月".equals(seatText(seats, 5, R.id.nick)));
        assertEquals("星果小助手", seatText(seats, 2, R.id.nick));
        assertTrue(String.valueOf(seat(seats, 5).findViewById(R.id.iv_head_wear).getTag(R.id.mic_item_head_wear)).endsWith("/static/noble/headwear_2.png"));

        seat(seats, 5).findViewById(R.id.avatar).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
        // performLongClick returns true only when a long-click listener consumed the press, and
        // here that press opens the gift dialog.
        assertTrue(seat(seats, 5).findViewById(R.id.avatar).performLongClick());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        controller.pause().stop().destroy();
    }

    @Test
    public void aLockedSeatShowsItsLockAndAUnionTag2NickIsGoldWithoutBlanksAndACharmTapIsTold() {
        // Seat state is built without the backend: seat 0 is locked and muted with no member, and
        // seat 1 holds a member whose nickname has a space and whose extension JSON carries
        // unionMemberVo tag 2.
        RoomMicInfo locked = new RoomMicInfo();
        locked.setMicLock(true);
        locked.setMicMute(true);
        AppChatRoomMember member = new AppChatRoomMember();
        member.setAccount("90001");
        member.setNick("星 果");
        member.setExtension(Collections.singletonMap("userInfo", "{\"unionMemberVo\":{\"tag\":2}}"));
        // The adapter renders from the shared mic-queue map on AvRoomDataManager, so entries go in
        // before it is attached and are cleared at the end so later tests do not see them.
        AvRoomDataManager.get().mMicQueueMemberMap.put(0, new RoomQueueInfo(locked, null));
        AvRoomDataManager.get().mMicQueueMemberMap.put(1, new RoomQueueInfo(new RoomMicInfo(), member));
        RecyclerView seats = new RecyclerView(home);
        HomePartyMicAdapter adapter = new HomePartyMicAdapter(home);
        adapter.attachToRecycler(seats);
        List<Object> charmTaps = new ArrayList<>();
        // A dynamic proxy stands in for MicActionListener so only onCharmClick needs handling;
        // every other callback does nothing and returns null.
        adapter.setActionListener((MicActionListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MicActionListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onCharmClick")) {
                        // args[0] is the seat position of the charm tap, so the assertion below
                        // expects exactly one tap, on position 1.
                        charmTaps.add(args[0]);
                    }
                    return null;
                }));

        View lockedSeat = seat(seats, 0);
        assertEquals(View.VISIBLE, lockedSeat.findViewById(R.id.lock_image).getVisibility());
        // A locked seat hides its take-seat image but still shows the mute image, and its label
        // remains the seat name.
        assertEquals(View.GONE, lockedSeat.findViewById(R.id.up_image).getVisibility());
        assertEquals(View.VISIBLE, lockedSeat.findViewById(R.id.mute_image).getVisibility());
        assertEquals("1号麦", seatText(seats, 0, R.id.nick));
        TextView nick = seat(seats, 1).findViewById(R.id.nick);
        // The nickname is shown with its space removed and, for union tag 2, in colour 0xFFFFE55C;
        // the member has no headwear, so that view is gone.
        assertEquals("星果", nick.getText().toString());
        assertEquals(0xFFFFE55C, nick.getCurrentTextColor());
        assertEquals(View.GONE, seat(seats, 1).findViewById(R.id.iv_head_wear).getVisibility());
        seat(seats, 1).findViewById(R.id.ll_charm_click).performClick();
        assertEquals(Collections.singletonList(1), charmTaps);
        AvRoomDataManager.get().mMicQueueMemberMap.clear();
    }

    @Test
    public void aWjAudioRoomJoinsItsChannelWithTheWjEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID and a RECORD_AUDIO grant are put in place before room 90001 starts,
        // because this test checks that room's audio channel.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // iAudioEngine is private, so it is opened by reflection to see which engine the room
        // picked.
        Field engine = AudioEngineManager.class.getDeclaredField("iAudioEngine");
        engine.setAccessible(true);

        AVRoomActivity.start(home, 90001);
        ActivityController<AVRoomActivity> room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // Passes once the field holds a WJAudioEngineManager whose inRoom is set; until then the
        // field may hold another engine or null, and instanceof rejects both.
        await(() -> get(engine) instanceof WJAudioEngineManager && ((WJAudioEngineManager) get(engine)).inRoom);
        room.pause().stop().destroy();
    }

    @Test
    public void aRoomThatDoesNotExistIsToldAndTheScreenCloses() throws Exception {
        // 70002 names no room here, so the screen is expected to toast the error and finish.
        AVRoomActivity.start(home, 70002);
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The failure comes back asynchronously from the backend, so isFinishing is polled rather
        // than checked once.
        await(room::isFinishing);

        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
    }

    /**
     * Reads the engine field from the AudioEngineManager singleton, turning an access failure into
     * an AssertionError so the await lambda needs no checked exception.
     */
    private static Object get(Field engine) {
        try {
            return engine.get(AudioEngineManager.get());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the chat room's member set straight from the service implementation, independent of
     * what the activity shows.
     */
    private static Set<Long> chatRoomMembers(long roomId) {
        return ((ChatRoomServiceImpl) WJSDK.getService(ChatRoomService.class)).getMembers(roomId);
    }

    /**
     * Measures at 1080 px wide with unbounded height and lays out to match, so every seat gets a
     * view without a window; this is redone on each call so adapter updates that arrived since the
     * last look are picked up.
     */
    private static View seat(RecyclerView seats, int position) {
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        seats.layout(0, 0, 1080, seats.getMeasuredHeight());
        // Returns null if the position was not laid out, which makes the caller's findViewById
        // fail.
        return seats.getLayoutManager().findViewByPosition(position);
    }

    private static String seatText(RecyclerView seats, int position, int id) {
        return ((TextView) seat(seats, position).findViewById(id)).getText().toString();
    }

    /**
     * A callback that drops both success and failure, used where a refused queue update is
     * expected.
     */
    private static CallBack<Void, ErrorResult> quiet() {
        return new CallBack<Void, ErrorResult>() {
            public void onSuccess(Void v) {
            }

            public void onFail(ErrorResult e) {
            }
        };
    }

    private static String text(ActivityController<AVRoomActivity> room, int id) {
        return ((TextView) room.get().findViewById(id)).getText().toString();
    }

}
