/*
 * Runs the room's mini-game through a singleton that subscribes to the chat room's message stream
 * as soon as it is built. Game messages carry a GameAttachment whose first number is GAME and
 * whose second number is the step. send builds such a message for the current room and, once the
 * IM confirms it, posts this user's own GameEvent on RxBus. onRoomMessage turns every incoming
 * game message into the matching GameEvent. Server calls for the list, status, play and watch
 * addresses, results and the matching pool go through a Retrofit Api, each answer unwrapped from
 * its ServiceResult.
 */
package com.dratavan.xchat_android_core.room.game;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.im.custom.bean.GameAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;
import com.dratavan.xchat_android_library.bus.RxBus;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.evveza.im.business.chatroom.ChatRoomMessageBuilder;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The room's mini-game: the games, their status at the server, the play and watch addresses,
 * the matching pool, and the game messages between the room's members (33/331 chosen, 332
 * started, 333 cancelled, 334 result), which reach the game panel as RxBus GameEvents.
 */
public class GameModel {
    /**
     * The first number of every game attachment; onRoomMessage ignores attachments with any other
     * first number.
     */
    public static final int GAME = 33;
    public static final int GAME_SELECT = 331;
    public static final int GAME_START = 332;
    public static final int GAME_CANCEL = 333;
    public static final int GAME_RESULT = 334;
    private static final GameModel INSTANCE = new GameModel();

    /**
     * Set only through setGameInfo and read only by sendCancelPrepare, so a cancel carries
     * whatever game was set last, or null if none was.
     */
    private GameInfo gameInfo;
    /** The game whose matching pool this user is in, null for none. */
    private String poolGameId;

    private GameModel() {
        // The subscription lasts as long as the singleton; onRoomMessage runs on whichever thread
        // the observable emits on.
        IMNetEaseManager.get().getChatRoomMessageObservable().subscribe(this::onRoomMessage);
    }

    public static GameModel get() {
        return INSTANCE;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /** Another member's game message: a chosen game is an invite (1) to this user. */
    private void onRoomMessage(ChatRoomMessage message) {
        if (!(message.getAttachment() instanceof GameAttachment) || ((GameAttachment) message.getAttachment()).getFirst() != GAME) {
            return;
        }
        GameAttachInfo info = ((GameAttachment) message.getAttachment()).getGameInfo();
        // Second number to event type: 331 gives 1, 332 gives 5, 333 gives 2, 334 gives 6 with the
        // result instead of the game. Any other number posts nothing.
        switch (((GameAttachment) message.getAttachment()).getSecond()) {
            case GAME_SELECT:
                RxBus.get().post(new GameEvent().setType(1).setGameInfo(info.getGameInfo()));
                break;
            case GAME_START:
                RxBus.get().post(new GameEvent().setType(5).setGameInfo(info.getGameInfo()));
                break;
            case GAME_CANCEL:
                RxBus.get().post(new GameEvent().setType(2).setGameInfo(info.getGameInfo()));
                break;
            case GAME_RESULT:
                // The result event carries only resultInfo; its gameInfo stays null.
                RxBus.get().post(new GameEvent().setType(6).setResultInfo(info.getGameResultInfo()));
                break;
        }
    }

    public Single<List<GameInfo>> getGameList(long roomUid) {
        return RxNet.create(Api.class).getGameList(roomUid).compose(RxHelper.singleMainResult());
    }

    public Single<GameInfo> getGameInfoById(String gameId) {
        return RxNet.create(Api.class).getGame(gameId).compose(RxHelper.singleMainResult());
    }

    public Single<List<String>> getGameFace() {
        return RxNet.create(Api.class).getGameFace().compose(RxHelper.singleMainResult());
    }

    /** The game status of the room with this uid: 1 over, 2 choosing, 3 chosen, 5 started. */
    public Single<String> updateGameStatus(long roomUid, int status, String gameId, String gameName) {
        // Delegates with room true, so the uid is read as the room's.
        return updateGameStatus(roomUid, status, gameId, gameName, true);
    }

    /** As above; with room false the uid is a player's, whose game gets the status. */
    public Single<String> updateGameStatus(long uid, int status, String gameId, String gameName, boolean room) {
        return RxNet.create(Api.class).updateGameStatus(uid, status, gameId, gameName, room)
                .compose(RxHelper.singleMainResult());
    }

    /** Joins the room's started game as a player; type 0 is the room game. */
    public Single<GameUrlInfo> getGameUrl(long roomId, String gameId, String channel, int type) {
        // type is sent as given; the answer's url is the address to play at.
        return RxNet.create(Api.class).startGame(roomId, gameId, channel, type).compose(RxHelper.singleMainResult());
    }

    public Single<GameUrlInfo> getWatchGameUrl(long roomId, String gameId, String channel) {
        return RxNet.create(Api.class).watchGame(roomId, gameId, channel).compose(RxHelper.singleMainResult());
    }

    /** Saves the result of this user's game: its winner, none on a draw. */
    public Single<String> saveGameResult(String winnerUid, String winnerNick) {
        return RxNet.create(Api.class).saveGameResult(winnerUid, winnerNick).compose(RxHelper.singleMainResult());
    }

    /**
     * True while poolGameId is null. addPool and removePool change the field when called, not when
     * the server answers, so a failed pool request still leaves it changed.
     */
    public boolean cannAddPool() {
        return poolGameId == null;
    }

    public Single<String> addPool(String gameId) {
        poolGameId = gameId;
        return RxNet.create(Api.class).pool(gameId, true).compose(RxHelper.singleMainResult());
    }

    public Single<String> removePool(String gameId) {
        // Cleared whatever gameId is passed, even one other than the pooled game.
        poolGameId = null;
        return RxNet.create(Api.class).pool(gameId, false).compose(RxHelper.singleMainResult());
    }

    /** Tells the room this user chose the game and waits for a player (7 here, 1 to the others). */
    public void selectGameEnd(GameInfo gameInfo) {
        // The own event is type 7 while the other members get type 1 through onRoomMessage.
        send(GAME_SELECT, gameInfo, new GameEvent().setType(7).setGameInfo(gameInfo));
    }

    /** Tells the room the game starts (5 everywhere). */
    public void sendGameStartMsg(GameInfo gameInfo) {
        send(GAME_START, gameInfo, new GameEvent().setType(5).setGameInfo(gameInfo));
    }

    /** Tells the room the chosen game is off: back to the chooser (2 everywhere). */
    public void sendCancelPrepare() {
        send(GAME_CANCEL, gameInfo, new GameEvent().setType(2).setGameInfo(gameInfo));
    }

    /**
     * Shared by the three senders. The attachment carries the login user's cached nick and the
     * given game. ownEvent is posted only after the IM reports success, and a failed send posts
     * nothing.
     */
    private void send(int second, GameInfo gameInfo, GameEvent ownEvent) {
        GameAttachment attachment = new GameAttachment(GAME, second);
        GameAttachInfo info = new GameAttachInfo();
        // The cached login user must be present here, as its nick is read without a check.
        info.setNick(UserModel.get().getCacheLoginUserInfo().getNick());
        info.setGameInfo(gameInfo);
        attachment.setGameInfo(info);
        // Addressed to the room id AvRoomDataManager holds at the moment of the call.
        IMNetEaseManager.get().sendChatRoomMessage(
                ChatRoomMessageBuilder.createCustomMessage(AvRoomDataManager.get().getRoomId(), attachment),
                new CallBack<ChatRoomMessage>() {
                    @Override
                    public void onSuccess(ChatRoomMessage message) {
                        RxBus.get().post(ownEvent);
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    private interface Api {
        @GET("game/list")
        Single<ServiceResult<List<GameInfo>>> getGameList(@Query("roomUid") long roomUid);

        @GET("game/get")
        Single<ServiceResult<GameInfo>> getGame(@Query("gameId") String gameId);

        @GET("game/faces")
        Single<ServiceResult<List<String>>> getGameFace();

        @FormUrlEncoded
        @POST("game/status")
        Single<ServiceResult<String>> updateGameStatus(@Field("uid") long uid, @Field("status") int status,
                                                       @Field("gameId") String gameId, @Field("gameName") String gameName,
                                                       @Field("room") boolean room);

        @FormUrlEncoded
        @POST("game/start")
        Single<ServiceResult<GameUrlInfo>> startGame(@Field("roomId") long roomId, @Field("gameId") String gameId,
                                                     @Field("channel") String channel, @Field("type") int type);

        @GET("game/watch")
        Single<ServiceResult<GameUrlInfo>> watchGame(@Query("roomId") long roomId, @Query("gameId") String gameId,
                                                     @Query("channel") String channel);

        @FormUrlEncoded
        @POST("game/result")
        Single<ServiceResult<String>> saveGameResult(@Field("winnerUid") String winnerUid, @Field("winnerNick") String winnerNick);

        /**
         * add true joins the game's pool, false leaves it.
         */
        @FormUrlEncoded
        @POST("game/pool")
        Single<ServiceResult<String>> pool(@Field("gameId") String gameId, @Field("add") boolean add);
    }
}
