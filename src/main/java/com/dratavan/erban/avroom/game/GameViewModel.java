/*
 * Backs a game panel in a voice room with bindable fields for the two players, mute state, praise
 * state and face images. The constructor snapshots the cached login user, the local mic state and
 * both mute flags, and starts loading the face image URLs. fetchTargetUser fills targetUserInfo,
 * which checkPraised needs and without which sendGameFace does nothing, so it has to succeed
 * before either is used. sendGameResult reports a finished game to the server and posts it into
 * the room chat, then raises a local event once the chat message has been sent.
 */
package com.dratavan.erban.avroom.game;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.evveza.im.business.chatroom.ChatRoomMessageBuilder;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;
import com.dratavan.erban.base.BaseViewModel;
import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.GameAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.game.GameAttachInfo;
import com.dratavan.xchat_android_core.room.game.GameEvent;
import com.dratavan.xchat_android_core.room.game.GameModel;
import com.dratavan.xchat_android_core.room.game.GameResultInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.bus.RxBus;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.Single;

import java.util.List;

public class GameViewModel extends BaseViewModel {

    /**
     * Starts as the cached login user and is replaced only when a loadCurrentUser request
     * succeeds.
     */
    public ObservableField<UserInfo> currentUserInfo = new ObservableField<>();
    public ObservableField<UserInfo> targetUserInfo = new ObservableField<>();

    public ObservableBoolean praised = new ObservableBoolean(false);

    /**
     * After construction, only the toggle methods below refresh mute and remoteMute from the audio
     * engine.
     */
    public ObservableBoolean mute = new ObservableBoolean(false);
    public ObservableBoolean remoteMute = new ObservableBoolean(false);
    public ObservableBoolean oneselfOnMic = new ObservableBoolean(false);

    public ObservableBoolean panelVisible = new ObservableBoolean(true);

    public ObservableBoolean faceVisible = new ObservableBoolean(true);

    /**
     * Filled by the constructor's getGameFace subscription; sendGameFace picks a URL from it by
     * position.
     */
    public ObservableArrayList<String> gameFaceUrls = new ObservableArrayList<>();

    public GameViewModel() {
        currentUserInfo.set(UserModel.get().getCacheLoginUserInfo());
        oneselfOnMic.set(AvRoomDataManager.get().isOneselfOnMic());
        mute.set(AudioEngineManager.get().isMute());
        remoteMute.set(AudioEngineManager.get().isRemoteMute());

        GameModel.get().getGameFace()
                .subscribe(this::addGameFaces);
    }

    /**
     * These listeners are built once when the field is initialized, so a layout can bind them
     * directly as click handlers.
     */
    public View.OnClickListener onMuteClickListener = this::toggleMute;
    public View.OnClickListener onRemoteMuteClickListener = this::toggleRemoteMute;

    private void toggleMute(View view) {
        // Negates the engine's current value rather than the bound field, then reads the engine
        // back so the field shows whatever state the engine ended up in.
        AudioEngineManager.get().setMute(!AudioEngineManager.get().isMute());
        mute.set(AudioEngineManager.get().isMute());
    }

    private void toggleRemoteMute(View view) {
        AudioEngineManager.get().setRemoteMute(!AudioEngineManager.get().isRemoteMute());
        remoteMute.set(AudioEngineManager.get().isRemoteMute());

    }

    private void addGameFaces(List gameFaces) throws Exception {
        // Each emission is appended to the list, not swapped in.
        gameFaceUrls.addAll(gameFaces);
    }

    /**
     * The caller subscribes to the returned Single; doOnSuccess sets targetUserInfo before the
     * caller's own success handler runs, and nothing is set on failure.
     */
    public Single<UserInfo> fetchTargetUser(long targetUid) {
        return UserModel.get().getUserInfo(targetUid)
                .doOnSuccess(this::setTargetUser);
    }

    private void setTargetUser(UserInfo userInfo) throws Exception {
        targetUserInfo.set(userInfo);
    }

    public void loadCurrentUser(long uid) {
        // Subscribed here, so the result lands only in currentUserInfo and the caller gets nothing
        // back.
        UserModel.get().getUserInfo(uid)
                .subscribe(this::setCurrentUser);
    }

    private void setCurrentUser(UserInfo userInfo) throws Exception {
        currentUserInfo.set(userInfo);
    }

    /**
     * The status update and the result save are both subscribed without waiting for them, so the
     * chat message goes out whether or not either server call succeeds.
     */
    public void sendGameResult(String uId, String nick, RoomInfo roomInfo, GameResultInfo.ResultBean resultBean) {
        GameModel.get().updateGameStatus(AuthModel.get().getCurrentUid(), 1, "", "", false)
                .subscribe();
        GameModel.get().saveGameResult(uId, nick).subscribe();
        GameAttachment attachment = new GameAttachment(GameModel.GAME, GameModel.GAME_RESULT);
        GameAttachInfo gameAttachInfo = new GameAttachInfo();
        // The message carries the logged-in user's nick, not the nick argument, which only goes to
        // saveGameResult.
        gameAttachInfo.setNick(UserModel.get().getCacheLoginUserInfo().getNick());
        gameAttachInfo.setGameResultInfo(resultBean);
        attachment.setGameInfo(gameAttachInfo);
        // Addressed to the room of roomInfo, so roomInfo must not be null.
        ChatRoomMessage message = ChatRoomMessageBuilder.createCustomMessage(roomInfo.getRoomId(), attachment);
        IMNetEaseManager.get().sendChatRoomMessage(message, new CallBack<ChatRoomMessage>() {
            @Override
            public void onSuccess(ChatRoomMessage messages) {
                // Runs only after the send succeeds: it posts a type 6 GameEvent with the result
                // on RxBus, then passes the sent message to addMessagesImmediately; on failure
                // neither happens.
                RxBus.get().post(new GameEvent()
                        .setType(6)
                        .setResultInfo(resultBean));
                IMNetEaseManager.get().addMessagesImmediately(messages);
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    public void checkPraised() {
        // Needs targetUserInfo to be set already; the answer is stored in praised.
        PraiseModel.get().isPraised(targetUserInfo.get().getUid())
                .subscribe(this::setPraised);
    }

    private void setPraised(Boolean isPraised) throws Exception {
        praised.set(isPraised);
    }

    /**
     * 发送游戏中的表情
     *
     * @param position
     */
    public void sendGameFace(int position) {
        // Does nothing quietly if there is no target user or no faces are loaded yet; position
        // must be a valid index into gameFaceUrls.
        if (targetUserInfo.get() == null || CollectionUtils.isEmpty(gameFaceUrls)) {
            return;
        }
        CustomNotification notification = new CustomNotification();
        // Sent as a P2P custom notification to the target's uid as a string, with JSON content;
        // for example uid 1001 and position 0 give session "1001" and content {"faceUrl": first
        // URL}.
        notification.setSessionId(targetUserInfo.get().getUid() + "");
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("faceUrl", gameFaceUrls.get(position));
        notification.setContent(jsonObject.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
