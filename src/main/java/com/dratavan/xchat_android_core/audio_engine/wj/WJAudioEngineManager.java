/*
 * Adapts a voice-channel audio SDK to BaseEngine: entering a channel creates the engine lazily and
 * joins, the mute, role and music-mixing calls forward to it, and leaving or resetting destroys it
 * and restores default flags. SDK callbacks land in AudioHandler, which either posts room events
 * directly or sends join-success, join-failure and volume reports as Messages to RtcEngineHandler.
 * RtcEngineHandler then marks the room entered, shows a failure toast, or turns speaking uids into
 * mic positions and emits a room event. Both handlers reach the manager only through weak
 * references. isServerKicked and isChatRoomInChannel drive rejoining: an offline timeout sets the
 * kick flag and rejoins at once if the chat room is online, otherwise a later
 * setChatRoomOnlineStatus(true) rejoins with the stored channel, uid and role.
 */
package com.dratavan.xchat_android_core.audio_engine.wj;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;
import com.evveza.wy.WJMediaEngine;
import com.evveza.wy.audio.AudioEngine;
import com.evveza.wy.audio.AudioEngineHandler;
import com.evveza.wy.audio.constant.AudioRole;
import com.evveza.wy.audio.entity.AudioVolumeInfo;
import com.dratavan.xchat_android_core.audio_engine.BaseEngine;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description : 网络语音引擎
 */

public class WJAudioEngineManager extends BaseEngine {

    public static final String TAG = "WJAudioEngineManager";
    /**
     * Set by initRtcEngine to a "log" folder under the external cache directory and handed to both
     * the SDK and the engine.
     */
    private String logfileDir;
    private AudioEngineHandler audioEngineHandler;
    private AudioEngine mAudioEngine;
    /**
     * Last role reported by onClientRoleChanged; it is reapplied after every automatic rejoin and
     * reset to NO_ROLE on leave or reset.
     */
    private AudioRole curRole;

    /**
     * Set by an offline timeout; cleared by a join success or by the rejoin in
     * setChatRoomOnlineStatus.
     */
    private boolean isServerKicked = false;
    /**
     * Holds the last status given to setChatRoomOnlineStatus; onOfflineTimeOut reads it to decide
     * whether to rejoin immediately.
     */
    private boolean isChatRoomInChannel = false;
    /**
     * Serves only as a monitor for isServerKicked and isChatRoomInChannel; its integer value is
     * never read.
     */
    private final AtomicInteger lock = new AtomicInteger(0);
    /**
     * Created with the no-argument Handler constructor, so messages run on the Looper of the
     * thread that constructs the manager.
     */
    private Handler handler = new RtcEngineHandler(this);

    public WJAudioEngineManager(Context context) {
        super(context);
        Log.e(TAG, "WJAudioEngineManager: "+ WJMediaEngine.getVersion() );
        isAudienceRole = true;
    }

    /**
     * Safe to call repeatedly: the log dir and app id are set on each call, but the callback
     * handler and engine are built only when null, so a second enterChannel reuses the live
     * engine. A creation failure is rethrown unchecked, so callers never continue with a
     * half-built engine.
     */
    private void initRtcEngine() {
        WJAudioConstant.LOG_DIR = logfileDir = context.getExternalCacheDir() + File.separator + "log";
        WJSDK.setMediaLogDir(WJAudioConstant.LOG_DIR);
        WJSDK.setMediaAppId(WJAudioConstant.APPID);

        if (audioEngineHandler == null) {
            audioEngineHandler = new AudioHandler(this);
        }
        if (mAudioEngine == null) {
            try {
                //具体参数设置参看API文档
                AudioEngine.setRecordingAudioFrameParameters(44100, 2);
                AudioEngine.setLogFileDir(logfileDir);
                AudioEngine.setDebugMode(false);
                mAudioEngine = WJMediaEngine.createAudioEngine(context, WJAudioConstant.APPID, audioEngineHandler);
            } catch (Exception e) {
                throw new RuntimeException("NEED TO check  sdk init fatal error" + Log.getStackTraceString(e));
            }
            // These settings run only right after creation, so every new engine gets them exactly
            // once.
            mAudioEngine.setDefaultAudioRoutetoSpeakerphone(true);
            // Turns on the volume reports that reach AudioHandler.onAudioVolumeIndication and feed
            // the speaking-position event.
            mAudioEngine.enableAudioVolumeIndication(400, 0);
            mAudioEngine.setAudioMixingVAD(true);
            mAudioEngine.setEnergyVadFlag(true);
        }
    }

    /**
     * Full teardown: mixing is stopped while the engine still exists, the engine is destroyed and
     * both references dropped so the next enterChannel builds fresh ones, then flags return to
     * defaults. The flags reset even when no engine existed; isServerKicked, isChatRoomInChannel,
     * channelId and uid are left untouched.
     */
    @Override
    public void resetChannel() {
        if (mAudioEngine != null) {
            stopAudioMixing();
            mAudioEngine.leaveChannel();
            AudioEngine.destroy();
            mAudioEngine = null;
        }

        if (audioEngineHandler != null) {
            audioEngineHandler = null;
        }

        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = true;
        curRole = AudioRole.NO_ROLE;
    }

    /**
     * Relies on enterChannel's lazy setup, so the channel is joined on a newly created engine and
     * handler.
     */
    @Override
    public void reEnterChannel(long channel, long uId) {
        resetChannel();
        enterChannel(channel, uId);
    }

    /**
     * joinChannel only sends the request; inRoom turns true later when the success message is
     * handled, and channelId and uid are stored by onJoinChannelSuccess, not here.
     */
    @Override
    public void enterChannel(long channel, long uId) {
        initRtcEngine();
        if (mAudioEngine == null)
            return;
        mAudioEngine.joinChannel(channel, uId, WJAudioConstant.BUSINESS_UID);
    }

    /**
     * Unlike resetChannel, the engine is destroyed through WJMediaEngine even when the reference
     * is already null; the resulting state matches resetChannel.
     */
    @Override
    public void leaveChannel() {
        Log.e(TAG, "leaveChannel~~~" );
        stopAudioMixing();
        if (mAudioEngine != null)
            mAudioEngine.leaveChannel();

        WJMediaEngine.destroyAudioEngine();
        mAudioEngine = null;

        if (audioEngineHandler != null) {
            audioEngineHandler = null;
        }

        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = true;
        curRole = AudioRole.NO_ROLE;
    }

    /**
     * isAudienceRole follows the argument even when no engine exists, and any value other than
     * ROLE_AUDIENCE makes it false. curRole is not set here; it changes only when the SDK reports
     * the switch.
     */
    @Override
    public boolean setRole(int role) {
        // 1: broadcaster, 2: audience
        if (role == ROLE_BROADCASTER) {
            if (mAudioEngine != null) {
                mAudioEngine.setRole(AudioRole.CLIENT_ROLE_BROADCASTER);
            }
        } else if (role == ROLE_AUDIENCE) {
            if (mAudioEngine != null) {
                mAudioEngine.setRole(AudioRole.CLIENT_ROLE_AUDIENCE);
            }
        }

        isAudienceRole = role == ROLE_AUDIENCE;
        return true;
    }

    /**
     * Without an engine the call is dropped and isRemoteMute keeps its old value.
     */
    @Override
    public void setRemoteMute(boolean isMute) {
        if (mAudioEngine == null)
            return;
        mAudioEngine.muteAllRemoteAudioStreams(isMute);
        isRemoteMute = isMute;
    }

    @Override
    public void setRemoteMute(long uid, boolean mute) {
    }

    /**
     * Like setRemoteMute, the flag changes only when an engine exists to receive the call.
     */
    @Override
    public void setMute(boolean isMute) {
        if (mAudioEngine == null) {
            return;
        }
        this.isMute = isMute;
        mAudioEngine.muteLocalAudioStream(isMute);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (mAudioEngine == null)
            return;
        mAudioEngine.adjustAudioMixingVolume(volume);
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        if (mAudioEngine == null)
            return;
        mAudioEngine.adjustRecordingSignalVolume(volume);
    }

    /**
     * Returns -1 without an engine; isMusicPlaying changes only on a 0 result, so a failed resume
     * leaves it as it was. The three mixing methods below follow the same pattern.
     */
    @Override
    public int resumeAudioMixing() {
        int resume = -1;
        if (mAudioEngine != null) {
            resume = mAudioEngine.resumeAudioMixing();
        }
        if (resume == 0) {
            isMusicPlaying = true;
        }
        return resume;
    }

    @Override
    public int pauseAudioMixing() {
        int pause = -1;
        if (mAudioEngine != null) {
            pause = mAudioEngine.pauseAudioMixing();
        }
        if (pause == 0) {
            isMusicPlaying = false;
        }
        return pause;
    }

    @Override
    public int startAudioMixing(String path, boolean loopback, int cycle) {
        int start = -1;
        if (mAudioEngine != null) {
            start = mAudioEngine.startAudioMixing(path);
        }
        if (start == 0) {
            isMusicPlaying = true;
        }
        return start;
    }

    @Override
    public int stopAudioMixing() {
        int stop = -1;
        if (mAudioEngine != null) {
            stop = mAudioEngine.stopAudioMixing();
        }
        if (stop == 0) {
            isMusicPlaying = false;
        }

        return stop;
    }

    /**
     * Returns 0 when there is no engine, which callers cannot tell apart from a position of zero.
     */
    @Override
    public int getAudioMixingCurrentPosition() {
        if (mAudioEngine == null)
            return 0;
        return (int) mAudioEngine.getAudioMixingCurrentPosition();
    }

    @Override
    public int getAudioMixingDuration() {
        if (mAudioEngine == null)
            return 0;
        return (int) mAudioEngine.getAudioMixingDuration();
    }

    /**
     * Rejoins only when status is true and a kick was recorded, using channelId and uid from the
     * last join success and curRole from the last role change. With no engine the method returns
     * before recording the status.
     */
    @Override
    public void setChatRoomOnlineStatus(boolean status) {
        if (status && isServerKicked) {
            if (mAudioEngine == null) {
                return;
            }
            // rejoin the audio channel after a server kick once the chat room is back online
            mAudioEngine.joinChannel(channelId, uid, WJAudioConstant.BUSINESS_UID);
            mAudioEngine.setRole(curRole);
            // Cleared right after the rejoin request; onJoinChannelSuccess clears it again once
            // the join completes.
            synchronized (lock) {
                isServerKicked = false;
            }
        }
        synchronized (lock) {
            isChatRoomInChannel = status;
        }
    }

    /**
     * setASMRMode(true) sends noise-suppression level 0 and bit rate 192000; false restores 75 and
     * 128000. Nothing happens without an engine.
     */
    @Override
    public void setASMRMode(boolean value) {
        if (mAudioEngine == null)
            return;
        mAudioEngine.setDenioseLevel(value ? 0 : 75);
        mAudioEngine.setAudioEncodeBitRate(value ? 192000 : 128000);
    }

    @Override
    public boolean isEnableLoopBack() {
        return false;
    }


    /**
     * Receives SDK callbacks on the SDK's threads. The weak reference keeps it from holding the
     * manager alive, and each callback returns quietly once the manager is gone.
     */
    private static class AudioHandler extends AudioEngineHandler {

        private WeakReference<WJAudioEngineManager> mReference;
        private boolean isEnter;

        AudioHandler(WJAudioEngineManager service) {
            mReference = new WeakReference<>(service);
            isEnter = false;
        }

        @Override
        public void onError(int code) {
            // Only error 1001 is forwarded, as a join failure carrying the code; every other code
            // is dropped.
            if (code == 1001) {
                WJAudioEngineManager service = mReference.get();
                if (service == null)
                    return;
                Message msg = service.handler.obtainMessage();
                msg.what = WJAudioConstant.MESSAGE_ENTER_CHANNEL_FAIL;
                // The code is boxed to Integer here and unboxed by the (int) cast in
                // handleMessage.
                msg.obj = code;
                service.handler.sendMessage(msg);
            }
        }

        @Override
        public void onJoinChannelSuccess(long channelId, long uid, int elapsed) {
            super.onJoinChannelSuccess(channelId, uid, elapsed);
            WJAudioEngineManager service = mReference.get();
            if (service != null) {
                Message msg = service.handler.obtainMessage();
                msg.what = WJAudioConstant.MESSAGE_ENTER_CHANNEL_SUCCESS;
                service.handler.sendMessage(msg);
                // Stores the channel and uid later used by automatic rejoins and by
                // updateMicToken.
                service.isServerKicked = false;
                service.channelId = channelId;
                service.uid = uid;
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            // Posts event 26 only for values strictly between 50 and 100: 75 posts, while 50 and
            // 100 do not.
            if (100 > quality && quality > 50) {
                IMNetEaseManager.postRoomEvent(new RoomEvent()
                        .setEvent(26));
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            // Posted on every connection loss without touching any manager state.
            IMNetEaseManager.postRoomEvent(new RoomEvent()
                    .setEvent(27));
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] infos) {
            super.onAudioVolumeIndication(infos);
            WJAudioEngineManager service = mReference.get();
            if (service != null) {
                Message msg = service.handler.obtainMessage();
                msg.what = WJAudioConstant.MESSAGE_AUDIO_VOLUME_INDICATION;
                // The array is passed straight to the handler thread, which maps it to mic
                // positions.
                msg.obj = infos;
                service.handler.sendMessage(msg);
            }
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            // isMusicPlaying is not changed here; only the room event reports the end of mixing.
            IMNetEaseManager.postRoomEvent(new RoomEvent()
                    .setEvent(28));
        }

        @Override
        public void onClientRoleChanged(AudioRole oldRole, AudioRole newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            WJAudioEngineManager service = mReference.get();
            if (service == null)
                return;
            // Recorded so rejoins in setChatRoomOnlineStatus and onOfflineTimeOut can restore the
            // same role.
            service.curRole = newRole;
        }

        @Override
        public void onOfflineTimeOut(long channelId, long uid) {
            super.onOfflineTimeOut(channelId, uid);
            Log.e(TAG, "onOfflineTimeOut~~~" );
            WJAudioEngineManager service = mReference.get();
            if (service == null)
                return;
            // Marked as kicked first, so if the chat room is offline the next
            // setChatRoomOnlineStatus(true) performs the rejoin.
            synchronized (service.lock) {
                service.isServerKicked = true;
            }
            // rejoin right away if the chat room is still connected
            if (service.isChatRoomInChannel) {
                if (service.mAudioEngine == null)
                    return;
                // Rejoins with the stored channelId but the uid from this callback, then reapplies
                // the last known role.
                service.mAudioEngine.joinChannel(service.channelId, uid, WJAudioConstant.BUSINESS_UID);
                service.mAudioEngine.setRole(service.curRole);
            }
        }

        @Override
        public void OnMicUniqueIDUpdate(String micId) {
            super.OnMicUniqueIDUpdate(micId);
            Log.e(TAG, "OnMicUniqueIDUpdate~~~" );
            WJAudioEngineManager service = mReference.get();
            if (service == null){
                return;
            }
            // Sends the new mic id for the current channel to the chat room service; the outcome
            // is only logged, with no retry.
            WJSDK.getService(ChatRoomService.class)
                    .updateMicToken(service.channelId, micId, new CallBack<Void, ErrorResult>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.e(TAG, "updateMicToken~ onSuccess~~");
                        }

                        @Override
                        public void onFail(ErrorResult errorResult) {
                            Log.e(TAG, "updateMicToken~ onFail~~ :" + errorResult.getErrorMsg());
                        }
                    });
        }

    }

    /**
     * Applies the messages from AudioHandler on the manager's Looper thread, where state changes
     * and toasts happen.
     */
    private static class RtcEngineHandler extends Handler {

        private WeakReference<WJAudioEngineManager> mReference;

        RtcEngineHandler(WJAudioEngineManager service) {
            mReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WJAudioEngineManager service = mReference.get();
            if (service == null)
                return;
            if (msg.what == WJAudioConstant.MESSAGE_ENTER_CHANNEL_SUCCESS) {
                service.inRoom = true;
            } else if (msg.what == WJAudioConstant.MESSAGE_ENTER_CHANNEL_FAIL) {
                // Unboxes the Integer put in msg.obj by AudioHandler.onError.
                int code = (int) msg.obj;
                LogUtil.e(TAG, "WJAudio onLoginCompletion: code: " + code);
                ToastUtil.show("进房失败 code： + " + code + "，请退出房间重新进入");
            } else if (msg.what == WJAudioConstant.MESSAGE_AUDIO_VOLUME_INDICATION) {
                AudioVolumeInfo[] infos = (AudioVolumeInfo[]) msg.obj;
                // With no current room the previous position list is left untouched and no event
                // is sent.
                if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
                    return;
                }
                // The list is cleared before rebuilding, so an empty or null report leaves it
                // empty but posts no event.
                if (service.speakQueueMembersPosition.size() > 0) {
                    service.speakQueueMembersPosition.clear();
                }
                if (infos == null || infos.length == 0) {
                    return;
                }
                for (AudioVolumeInfo info : infos) {
                    int position = AvRoomDataManager.get().getMicPosition(info.getUid());
                    // Uids not on a mic give Integer.MIN_VALUE and are skipped: reports for uids
                    // on mic 2 and off-mic yield [2].
                    if (position != Integer.MIN_VALUE) {
                        service.speakQueueMembersPosition.add(position);
                    }
                }
                // Event 13 carries the mic positions of everyone in the latest volume report.
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(13)
                        .setMicPositionList(service.speakQueueMembersPosition));
            }
        }
    }
}
