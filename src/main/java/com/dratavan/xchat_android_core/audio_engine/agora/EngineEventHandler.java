/*
 * Turns the Agora RTC engine's callbacks for a RtcEngineManager into app actions. Join, rejoin and
 * leave are logged to the statistics service, network and mixing events become RoomEvents posted
 * through IMNetEaseManager, and volume and mute reports are sent as Messages to the manager's
 * mRtcEngineHandler. The manager is reached through a weak reference, so once it is collected
 * these callbacks only log and post events. The first successful join on an instance also runs a
 * one-time room setup, guarded by isEnter.
 */
package com.dratavan.xchat_android_core.audio_engine.agora;

import android.os.Environment;
import android.os.Message;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_core.statistic.LogFactory;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.io.File;
import java.lang.ref.WeakReference;

public class EngineEventHandler extends IRtcEngineEventHandler {
    public static String TAG = "EngineEventHandler";
    /**
     * Weak so that the SDK, which holds this handler, does not keep the manager alive. Every
     * callback that needs the manager checks get() for null first.
     */
    private WeakReference<RtcEngineManager> mReference;
    /**
     * True until the first onJoinChannelSuccess on this instance. Volatile so a flip made on the
     * SDK callback thread is seen by other threads. The manager builds a new instance each time it
     * creates an engine, so the one-time setup runs once per engine.
     */
    private volatile boolean isEnter;

    EngineEventHandler(RtcEngineManager rtcEngineManager) {
        mReference = new WeakReference<>(rtcEngineManager);
        isEnter = true;
    }

    /**
     * Every error code is logged, but only 1107 is also shown to the user, and nothing is shown
     * once the manager is gone.
     */
    @Override
    public void onError(int err) {
        super.onError(err);
        Logger.t(TAG).d("onError" + err);
        final RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager == null) return;
        // 1107: unknown SDK error, the user has to re-enter the room
        if (err == 1107) {
            ToastUtil.show("发生未知错误，请退出房间重新进入");
        }
    }

    /**
     * The one-time setup runs in this order: announce the join unless the manager already counts
     * as in the room, start recording if requested, mark inRoom, then restart the current local
     * track if music was flagged as playing. A later join success on the same instance only logs.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.t(TAG).d("onJoinChannelSuccess" + channel + "uid:" + uid);

        // Type "1" marks a first join; onRejoinChannelSuccess sends "3" and onLeaveChannel sends
        // "2" under the same event.
        StatisticManager.Instance().sendAliyunLog(
                LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_AUDIO_LOG, LogProtocol.Event.EVENT_AUDIO_CHANNEL)
                        .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                        .append("type", "1")
                        .append("room_id", channel)
        );
        RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager == null) {
            return;
        }

        if (isEnter) {
            isEnter = false;
            if (!rtcEngineManager.inRoom) {
                IMNetEaseManager.get().notifyJoinAvRoom();
            }
            // Recording goes to <external storage>/<package name>/audio/<current millis>.aac, so
            // each join gets a new file name.
            if (rtcEngineManager.needRecord && null != rtcEngineManager.mRtcEngine) {
                rtcEngineManager.mRtcEngine.startAudioRecording(Environment.getExternalStorageDirectory() + File.separator
                        + BasicConfig.INSTANCE.getAppContext().getPackageName() + "/audio/" + System.currentTimeMillis() + ".aac", 0);
            }
            // Set after the notifyJoinAvRoom check, so the join is announced at most once while
            // the manager stays in the room; leaveChannel clears it again.
            rtcEngineManager.inRoom = true;
            // isMusicPlaying outlives the channel change. The track is restarted to play once
            // (cycle 1) with loopback off.
            if (rtcEngineManager.isMusicPlaying) {
                rtcEngineManager.startAudioMixing(PlayerModel.get().getCurrentLocalUri(), false, 1);

            }

        }

    }

    /**
     * A rejoin only logs and marks the manager in the room; it does not repeat the first-join
     * setup.
     */
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        StatisticManager.Instance().sendAliyunLog(
                LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_AUDIO_LOG, LogProtocol.Event.EVENT_AUDIO_CHANNEL)
                        .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                        .append("type", "3")
                        .append("room_id", channel)
        );
        RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager == null) {
            return;
        }
        rtcEngineManager.inRoom = true;

    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.t(TAG).d("onLeaveChannel");
        StatisticManager.Instance().sendAliyunLog(
                LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_AUDIO_LOG, LogProtocol.Event.EVENT_AUDIO_CHANNEL)
                        .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                        .append("type", "2")
        );
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
    }

    @Override
    public void onActiveSpeaker(int uid) {
        super.onActiveSpeaker(uid);

    }

    /**
     * Agora quality values grow as quality worsens, so any report numerically at or above
     * QUALITY_POOR posts the poor-network event; excellent and good reports post nothing.
     */
    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
        if (quality >= Constants.QUALITY_POOR) {
            // 26: poor network
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(26));
        }
    }

    @Override
    public void onConnectionInterrupted() {
        super.onConnectionInterrupted();

        // 27: connection interrupted
        IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(27));

    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(27));

    }

    /**
     * The speakers array goes in Message.obj so RtcEngineHandler handles it on its own thread
     * rather than on the SDK callback thread.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        final RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager != null) {
            Message message = rtcEngineManager.mRtcEngineHandler.obtainMessage();
            message.what = RtcEngineHandler.onAudioVolumeIndication;
            message.obj = speakers;
            rtcEngineManager.mRtcEngineHandler.sendMessage(message);
        }

    }

    /**
     * Only mute reports are forwarded; an unmute report does nothing here. The uid is boxed to an
     * Integer in Message.obj.
     */
    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        super.onUserMuteAudio(uid, muted);
        RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager != null && muted) {
            Message message = rtcEngineManager.mRtcEngineHandler.obtainMessage();
            message.what = RtcEngineHandler.onUserMuteAudio;
            message.obj = uid;
            rtcEngineManager.mRtcEngineHandler.sendMessage(message);
        }
    }

    /**
     * After becoming broadcaster, the stored isMute is pushed to the engine again so the local
     * stream matches the flag; other role changes do nothing.
     */
    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
        RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager != null && newRole == Constants.CLIENT_ROLE_BROADCASTER) {
            rtcEngineManager.setMute(rtcEngineManager.isMute);
        }

    }

    @Override
    public void onAudioMixingFinished() {
        super.onAudioMixingFinished();
        // 28: audio mixing finished
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(28));

    }

    @Override
    public void onFirstLocalAudioFramePublished(int elapsed) {
        super.onFirstLocalAudioFramePublished(elapsed);

    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        super.onFirstLocalAudioFrame(elapsed);

    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
    }

    /**
     * Each remote stats report re-applies the mic rule to that uid: an account on a mic is heard,
     * any other is muted. For example, a report for uid 555 while 555 holds no mic calls
     * setRemoteMute(555, true).
     */
    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        super.onRemoteAudioStats(stats);
        Logger.t(TAG).d("onRemoteAudioStats uid%d", stats.uid);


        final long uid = stats.uid;
        RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager == null) return;

        if (AvRoomDataManager.get().checkIsOnMicByAccount(uid + "")) {
            rtcEngineManager.setRemoteMute(uid, false);
        } else {
            rtcEngineManager.setRemoteMute(uid, true);
        }


    }


}
