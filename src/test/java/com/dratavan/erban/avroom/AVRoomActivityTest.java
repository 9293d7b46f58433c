package com.dratavan.erban.avroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_core.audio_engine.wj.WJAudioEngineManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.evveza.im.WJSDK;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest {
    private final List<Integer> events = new CopyOnWriteArrayList<>();
    private final Disposable subscription = IMNetEaseManager.get().getChatRoomEventObservable()
            .subscribe(e -> events.add(e.getEvent()));
    private Activity home;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        Method token = OneKeyLoginManager.class.getDeclaredMethod("token", String.class);
        token.setAccessible(true);
        AuthModel.get().login((String) token.invoke(null, "13800000001")).subscribe();
        await(() -> AuthModel.get().isLogin());
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        subscription.dispose();
    }

    @Test
    public void aTappedRoomIsEnteredAndLeftWithItsChatRoomAndAudioChannel() throws Exception {
        AVRoomActivity.start(home, 90002);
        ActivityController<AVRoomActivity> room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        await(() -> events.contains(RoomEvent.JOIN_AV_ROOM));

        assertEquals(90002, AvRoomDataManager.get().getRoomUid());
        assertTrue(chatRoomMembers(70002).contains(90001L));
        assertEquals("晚风的小屋", text(room, R.id.tv_room_title));
        assertEquals("ID：70002", text(room, R.id.tv_room_id));
        assertEquals("在线 7", text(room, R.id.tv_online_num));

        room.get().findViewById(R.id.btn_leave_room).performClick();
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        assertFalse(chatRoomMembers(70002).contains(90001L));
    }

    @Test
    public void aWjAudioRoomJoinsItsChannelWithTheWjEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Field engine = AudioEngineManager.class.getDeclaredField("iAudioEngine");
        engine.setAccessible(true);

        AVRoomActivity.start(home, 90001);
        ActivityController<AVRoomActivity> room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        await(() -> get(engine) instanceof WJAudioEngineManager && ((WJAudioEngineManager) get(engine)).inRoom);
        room.pause().stop().destroy();
    }

    @Test
    public void aRoomThatDoesNotExistIsToldAndTheScreenCloses() throws Exception {
        AVRoomActivity.start(home, 70002);
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(room::isFinishing);

        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
    }

    private static Object get(Field engine) {
        try {
            return engine.get(AudioEngineManager.get());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Set<Long> chatRoomMembers(long roomId) {
        return ((ChatRoomServiceImpl) WJSDK.getService(ChatRoomService.class)).getMembers(roomId);
    }

    private static String text(ActivityController<AVRoomActivity> room, int id) {
        return ((TextView) room.get().findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }
}
