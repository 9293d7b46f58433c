/*
 * Drives the room mini-game end to end under Robolectric against a local backend. The app's user
 * logs in through the auth model, while a second member gets a ticket over HTTP, joins the chat
 * room through the IM service and records every game attachment it receives. Each test opens the
 * room activity, has the second member set a status and send a game-select message, then clicks
 * through the invite, start and result. It checks both the screens and the sub kinds the second
 * member sees. setUp must run before enterRoom, and enterRoom before invite, visible or text,
 * because those read the room field.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.game.PlayGameActivity;
import com.dratavan.erban.avroom.presenter.HomePartyPresenter;
import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.GameAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.game.GameAttachInfo;
import com.dratavan.xchat_android_core.room.game.GameInfo;
import com.dratavan.xchat_android_core.room.game.GameModel;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.Observer;
import com.evveza.im.business.chatroom.ChatRoomMessageBuilder;
import com.evveza.im.business.chatroom.ChatRoomService;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The room's mini-game, played by the app's user (90001) against a second member (90002) in room 70001 (WJ audio). */
@RunWith(RobolectricTestRunner.class)
public class RoomGameTest {
    private static final long ROOM_ID = 70001;
    /**
     * One service instance acts for the second member in every call; each call names the member
     * uid 90002 explicitly, so the app's own session is not involved.
     */
    private final ChatRoomService im = WJSDK.getService(ChatRoomService.class);
    /** The game messages the second member receives, by sub kind. */
    private final List<Integer> received = new CopyOnWriteArrayList<>();
    /**
     * Ignores every message whose attachment is not a GameAttachment. For game messages it appends
     * the sub kind from getSecond and keeps the attachment. A copy-on-write list lets await poll
     * received while the observer appends, without a ConcurrentModificationException.
     */
    private final Observer<ChatRoomMessage> second = m -> {
        if (m.getAttachment() instanceof GameAttachment) {
            received.add(((GameAttachment) m.getAttachment()).getSecond());
            lastMessage = (GameAttachment) m.getAttachment();
        }
    };
    /**
     * Overwritten on every game message, so after awaiting a sub kind it holds that message or a
     * later one.
     */
    private GameAttachment lastMessage;
    /**
     * Sent as the pub_ticket header, together with pub_uid 90002, on every backend call made on
     * the second member's behalf.
     */
    private String secondTicket;
    /**
     * A plain activity used only as the launcher whose next started intent is used to build
     * AVRoomActivity.
     */
    private Activity home;
    /**
     * Stays null until enterRoom runs; tearDown skips the lifecycle calls in that case.
     */
    private ActivityController<AVRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before login and HTTP calls, which read its base URL from the
        // BackendServer.BASE_URL_PROPERTY system property.
        BackendServer.start();
        // The login result is ignored here; the next line polls isLogin until the asynchronous
        // login lands.
        AuthModel.get().login(token("13800000001")).subscribe();
        await(() -> AuthModel.get().isLogin());
        // Posts the token as a form to oneKeyLogin and reads data.ticket; a response without that
        // path throws, which fails setup.
        secondTicket = JsonParser.parseString(http(new Request.Builder().url(System.getProperty(BackendServer.BASE_URL_PROPERTY) + "/acc/oneKeyLogin")
                .post(new FormBody.Builder().add("token", token("13800000002")).build()).build()))
                .getAsJsonObject().getAsJsonObject("data").get("ticket").getAsString();
        // quiet() turns any IM failure into an AssertionError, so a failed entry or send stops the
        // test.
        im.enterChatRoom(ROOM_ID, 90002, quiet());
        // Registered with true here and removed with false in tearDown, so observers do not pile
        // up across tests.
        im.observeReceiveMessage(90002, second, true);
        // Fixes the secure ANDROID_ID so that every read of the device id returns the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        // Grants RECORD_AUDIO to the shadow application, so permission checks for it succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the second member stops observing and leaves the room.
        if (room != null) {
            room.pause().stop().destroy();
        }
        im.observeReceiveMessage(90002, second, false);
        im.exitChatRoom(ROOM_ID, 90002);
    }

    @Test
    public void aGameRunsFromAnInviteToItsResultWithASecondMember() throws Exception {
        // Follows the mute labels and state, the face picker and an explicit game-over JSON
        // through to the result shown in the room.
        PlayGameActivity game = playAgainstTheSecondMember();

        game.findViewById(R.id.tv_game_mute).performClick();
        assertTrue(AudioEngineManager.get().isMute());
        // Asserts the button's label after the first mute click.
        assertEquals("开麦", ((TextView) game.findViewById(R.id.tv_game_mute)).getText().toString());
        game.findViewById(R.id.tv_game_remote_mute).performClick();
        assertTrue(AudioEngineManager.get().isRemoteMute());
        game.findViewById(R.id.tv_game_mute).performClick();
        assertFalse(AudioEngineManager.get().isMute());
        // Waits for two faces, so that index 1 below is the second face.
        await(() -> ((android.view.ViewGroup) game.findViewById(R.id.ll_game_faces)).getChildCount() == 2);
        ((android.view.ViewGroup) game.findViewById(R.id.ll_game_faces)).getChildAt(1).performClick();
        // The face click must have produced a custom notification to account "90002" whose content
        // names the second face image.
        assertTrue(((MsgServiceImpl) NIMClient.getService(MsgService.class)).getCustomNotifications("90002").get(0).getContent().contains("game_face_2.png"));

        // The result names game 101, a non-draw, two users and 90001 as the only winner.
        game.gameOver("{\"gameId\":\"101\",\"resultType\":\"not_draw\",\"winners\":[{\"uid\":90001}],\"users\":[{\"uid\":90001},{\"uid\":90002}]}");
        // Both the GAME_RESULT message to the second member and a visible winner view in the room
        // must appear.
        await(() -> received.contains(GameModel.GAME_RESULT) && visible(R.id.iv_winner));
        assertTrue(game.isFinishing());
        assertEquals(90001, lastMessage.getGameInfo().getGameResultInfo().getWinners().get(0).getUid());
        // After the result, the room's game panel shows the game name wrapped in "- " and " -".
        await(() -> "- 五子棋 -".equals(text(R.id.tv_game_name)));
    }

    @Test
    public void aPlayerWhoLeavesTheGameLosesItToTheOther() throws Exception {
        PlayGameActivity game = playAgainstTheSecondMember();
        // Backing out of the game is the leaving move: the second member then receives a result
        // naming 90002 as winner.
        game.onBackPressed();
        await(() -> received.contains(GameModel.GAME_RESULT) && room.get().findViewById(R.id.iv_winner) != null);
        assertEquals(90002, lastMessage.getGameInfo().getGameResultInfo().getWinners().get(0).getUid());
        // The winner view exists but stays hidden for the user who left.
        assertFalse(visible(R.id.iv_winner));
    }

    @Test
    public void aGameChosenOnMicInvitesTheRoomAndCanBeCancelled() throws Exception {
        // The user enters off mic, so the off-mic tip shows. After closing the panel, going up to
        // seat 0 brings the game panel back with its start button and three games.
        enterRoom();
        assertTrue(visible(R.id.tv_off_mic_tip));
        room.get().findViewById(R.id.tv_close).performClick();
        assertFalse(visible(R.id.game_view));
        new HomePartyPresenter().upMic(0, "90001", false);
        await(() -> visible(R.id.game_view) && visible(R.id.tv_start_game) && ((android.support.v7.widget.RecyclerView) room.get().findViewById(R.id.rv_game)).getAdapter().getItemCount() == 3);

        room.get().findViewById(R.id.tv_start_game).performClick();
        // Starting sends GAME_SELECT, and its game id must be "101".
        await(() -> received.contains(GameModel.GAME_SELECT) && room.get().findViewById(R.id.tv_cancel) != null);
        assertEquals("101", lastMessage.getGameInfo().getGameInfo().getGameId());

        room.get().findViewById(R.id.tv_cancel).performClick();
        // Cancelling sends GAME_CANCEL, and the game list returns.
        await(() -> received.contains(GameModel.GAME_CANCEL) && room.get().findViewById(R.id.rv_game) != null);
    }

    @Test
    public void anOffMicUserWhoAcceptsTakesTheFirstFreeSeat() throws Exception {
        // With the second member already on seat 0, accepting must place the app's user on seat 1,
        // the first free seat after it.
        im.updateQueue(ROOM_ID, 0, 90002, quiet());
        enterRoom();
        room.get().findViewById(R.id.tv_close).performClick();
        invite();
        assertTrue(visible(R.id.game_view));

        room.get().findViewById(R.id.tv_accept).performClick();
        assertEquals(1, AvRoomDataManager.get().getMicPosition(90001));
        await(() -> received.contains(GameModel.GAME_START));
    }

    @Test
    public void aGameThatHasNotStartedCantBeJoined() throws Exception {
        enterRoom();
        // With status 2, unlike the 3 that invite() sets, asking for the game URL fails with the
        // message asserted below.
        secondMemberSets(2);
        String[] error = new String[1];
        // A one-element array lets both lambdas write the outcome. Success writes "joined", which
        // makes the assertion fail.
        GameModel.get().getGameUrl(ROOM_ID, "101", "wj", 0).subscribe(url -> error[0] = "joined", e -> error[0] = e.getMessage());
        await(() -> error[0] != null);
        assertEquals("游戏未开始", error[0]);
    }

    /** The second member, owner on mic -1, invites; the app's user, off mic, gets ready and plays. */
    private PlayGameActivity playAgainstTheSecondMember() throws Exception {
        // Puts the second member on seat -1. After accept the user must be on mic, then the second
        // member starts game 101 with type 0 over HTTP.
        im.updateQueue(ROOM_ID, -1, 90002, quiet());
        enterRoom();
        invite();
        assertEquals("立即准备", text(R.id.tv_accept));

        room.get().findViewById(R.id.tv_accept).performClick();
        assertTrue(AvRoomDataManager.get().isOneselfOnMic());
        await(() -> received.contains(GameModel.GAME_START));
        http(new Request.Builder().url(System.getProperty(BackendServer.BASE_URL_PROPERTY) + "/game/start")
                .header("pub_uid", "90002").header("pub_ticket", secondTicket)
                .post(new FormBody.Builder().add("roomId", "70001").add("gameId", "101").add("type", "0").build()).build());
        Intent[] started = new Intent[1];
        // Each poll pops one started intent, and any that is not PlayGameActivity is dropped. The
        // loop ends once the game screen's intent is seen.
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(PlayGameActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // The game URL must carry room 70001 and the app's user uid 90001.
        assertTrue(started[0].getStringExtra("url").contains("/modules/game/101.html?roomId=70001&uid=90001"));
        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, started[0]).setup().get();
        // The game screen counts as ready only once its view model holds the opponent's info.
        await(() -> targetLoaded(game));
        return game;
    }

    private void enterRoom() throws Exception {
        // The room is launched the same way the app does it, from home. Its started intent is then
        // turned into a controller that has already run setup.
        AVRoomActivity.start(home, 90001);
        room = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The rv_game view existing marks that the room layout has loaded.
        await(() -> room.get().findViewById(R.id.rv_game) != null);
    }

    /** The second member chooses 五子棋 and tells the room. */
    private void invite() throws Exception {
        // Sets status 3 first, then sends a GAME_SELECT attachment for game 101 on channel "wj" as
        // the second member. It then waits until the invite's accept button exists.
        secondMemberSets(3);
        GameInfo gameInfo = new GameInfo();
        gameInfo.setGameId("101");
        gameInfo.setGameName("五子棋");
        gameInfo.setGameChannel("wj");
        GameAttachInfo info = new GameAttachInfo();
        info.setGameInfo(gameInfo);
        GameAttachment attachment = new GameAttachment(GameModel.GAME, GameModel.GAME_SELECT);
        attachment.setGameInfo(info);
        im.sendMessage(90002, ChatRoomMessageBuilder.createCustomMessage(ROOM_ID, attachment), quiet());
        await(() -> room.get().findViewById(R.id.tv_accept) != null);
    }

    private void secondMemberSets(int status) throws Exception {
        // Posted as the second member about uid 90001; the status int is sent as a string, and
        // room is always "true".
        http(new Request.Builder().url(System.getProperty(BackendServer.BASE_URL_PROPERTY) + "/game/status")
                .header("pub_uid", "90002").header("pub_ticket", secondTicket)
                .post(new FormBody.Builder().add("uid", "90001").add("status", "" + status).add("gameId", "101")
                        .add("gameName", "五子棋").add("room", "true").build()).build());
    }

    private static boolean targetLoaded(PlayGameActivity game) {
        try {
            // Reads the private viewModel field by reflection; any reflective failure becomes an
            // AssertionError instead of a false poll result.
            java.lang.reflect.Field field = PlayGameActivity.class.getDeclaredField("viewModel");
            field.setAccessible(true);
            return ((com.dratavan.erban.avroom.game.GameViewModel) field.get(game)).targetUserInfo.get() != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean visible(int id) {
        // False both when the view is absent and when it is not VISIBLE; it reads room, so
        // enterRoom must have run.
        View view = room.get().findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        // Returns null for an absent view and throws ClassCastException for a view that is not a
        // TextView.
        View view = room.get().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String http(Request request) throws Exception {
        // A blocking call that returns the body text whatever the status code.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static String token(String phone) throws Exception {
        // Calls the private static token(String) method of OneKeyLoginManager by reflection, with
        // a null receiver.
        Method token = OneKeyLoginManager.class.getDeclaredMethod("token", String.class);
        token.setAccessible(true);
        return (String) token.invoke(null, phone);
    }

    private static CallBack<Void, ErrorResult> quiet() {
        // A new callback on each call; success does nothing and failure throws with the IM error
        // message.
        return new CallBack<Void, ErrorResult>() {
            public void onSuccess(Void v) {
            }

            public void onFail(ErrorResult e) {
                throw new AssertionError(e.getErrorMsg());
            }
        };
    }

}
