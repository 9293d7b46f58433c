/*
 * Process-wide facade that forwards audio-room calls to one IAudioEngine implementation chosen at
 * runtime. Order matters: installContext stores the Context, then initRtcEngine builds either the
 * WJ engine or the Agora-based RtcEngineManager with it, and only after that do the channel, mute,
 * role and mixing calls reach an engine. Before initialization each forwarder does nothing: void
 * calls return, boolean queries return false (some also log an error), and int mixing calls return
 * 0. Calling initRtcEngine again replaces the engine reference and does not call leaveChannel on
 * the previous engine.
 */
package com.dratavan.xchat_android_core.audio_engine;

import android.content.Context;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.xchat_android_core.audio_engine.agora.RtcEngineManager;
import com.dratavan.xchat_android_core.audio_engine.wj.WJAudioConstant;
import com.dratavan.xchat_android_core.audio_engine.wj.WJAudioEngineManager;
import com.dratavan.xchat_android_core.user.UserModel;

public class AudioEngineManager {
    private static final String TAG = "AudioEngineManager";
    /**
     * Holder-class idiom: INSTANCE is created on first access to Helper, and class initialization
     * guarantees a single instance even with concurrent first calls to get().
     */
    private static final class Helper {
        private final static AudioEngineManager INSTANCE = new AudioEngineManager();
    }

    public static AudioEngineManager get() {
        return Helper.INSTANCE;
    }

    private AudioEngineManager() {

    }

    /**
     * Must run before initRtcEngine, since the engine constructors receive this field; a null
     * stored here is passed to them unchanged.
     */
    public void installContext(Context context) {
        this.context = context;
    }

    private Context context;
    private IAudioEngine iAudioEngine;

    /**
     * Builds a new engine on every call. A null engineType throws NullPointerException from the
     * switch.
     */
    public void initRtcEngine(EngineType engineType) {
        switch (engineType) {
            case TYPE_WJ:
                // When a cached login user exists, its erbanNo becomes
                // WJAudioConstant.BUSINESS_UID before the WJ engine is built; otherwise
                // BUSINESS_UID keeps whatever value it had.
                if(UserModel.get().getCacheLoginUserInfo()!=null){
                    WJAudioConstant.BUSINESS_UID = String.valueOf(UserModel.get().getCacheLoginUserInfo().getErbanNo());
                }
                iAudioEngine = new WJAudioEngineManager(context);
                break;
            case TYPE_AGORA:
            // Any type other than TYPE_WJ, including TYPE_AGORA, falls through to
            // RtcEngineManager.
            default:
                iAudioEngine = new RtcEngineManager(context);
                break;

        }
    }

    public void enterChannel(long channelId, long uid) {
        // Null guard used by every forwarder: calls made before initRtcEngine are dropped instead
        // of throwing.
        if (iAudioEngine == null) return;
        iAudioEngine.enterChannel(channelId, uid);
    }

    public void leaveChannel() {
        if (iAudioEngine == null) return;
        iAudioEngine.leaveChannel();
    }

    public void resetChannel() {
        if (iAudioEngine == null) return;
        iAudioEngine.resetChannel();
    }

    public void reEnterChannel(long channelId, long uid) {
        if (iAudioEngine == null) return;
        iAudioEngine.reEnterChannel(channelId, uid);
    }

    public void setRemoteMute(boolean mute) {
        if (iAudioEngine == null) return;
        iAudioEngine.setRemoteMute(mute);
    }

    /**
     * Returns false when uninitialized, so callers cannot tell "not muted" from "no engine"; the
     * log line marks the second case.
     */
    public boolean isRemoteMute() {
        if (iAudioEngine == null) {
            LogUtil.e(TAG, "isRemoteMute called before Audio engine init!!!!");
            return false;
        }
        return iAudioEngine.isRemoteMute();
    }

    /**
     * False both when no engine exists and when the engine rejects the role. BaseEngine defines
     * ROLE_BROADCASTER and ROLE_AUDIENCE for clientRole.
     */
    public boolean setRole(int clientRole) {
        return iAudioEngine != null && iAudioEngine.setRole(clientRole);
    }

    public boolean isAudienceRole() {
        if (iAudioEngine == null) {
            LogUtil.e(TAG, "isAudienceRole called before Audio engine init!!!!");
            return false;
        }
        return iAudioEngine.isAudienceRole();
    }

    public void setMute(boolean mute) {
        if (iAudioEngine == null) return;
        iAudioEngine.setMute(mute);
    }

    public boolean isMute() {
        if (iAudioEngine == null) {
            LogUtil.e(TAG, "isMute called before Audio engine init!!!!");
            return false;
        }
        return iAudioEngine.isMute();
    }

    /**
     * IAudioEngine gives delayStartPlay an empty default body, so an engine that does not override
     * it ignores this call.
     */
    public void delayStartPlay(long delayTime){
        if (iAudioEngine == null) return;
        iAudioEngine.delayStartPlay(delayTime);
    }

    public void switchLoopBack(boolean enabled) {
        if (iAudioEngine == null) {
            LogUtil.e(TAG, "switchLoopBack called before Audio engine init!!!!");
            return;
        }
        iAudioEngine.switchLoopBack(enabled);
    }

    public boolean isEnableLoopBack() {
        return iAudioEngine != null && iAudioEngine.isEnableLoopBack();
    }

    public void adjustAudioMixingVolume(int volume) {
        if (iAudioEngine == null) return;
        iAudioEngine.adjustAudioMixingVolume(volume);
    }

    public void adjustRecordingSignalVolume(int volume) {
        if (iAudioEngine == null) return;
        iAudioEngine.adjustRecordingSignalVolume(volume);
    }

    /**
     * Returns 0 without an engine and the engine's own result otherwise, so a 0 alone does not
     * show which case happened.
     */
    public int startAudioMixing(String path, boolean loopback, int cycle) {
        if (iAudioEngine == null) return 0;
        return iAudioEngine.startAudioMixing(path, loopback, cycle);
    }

    public int stopAudioMixing() {
        if (iAudioEngine == null) return 0;
        return iAudioEngine.stopAudioMixing();
    }

    public int resumeAudioMixing() {
        if (iAudioEngine == null) return 0;
        return iAudioEngine.resumeAudioMixing();
    }

    public int pauseAudioMixing() {
        if (iAudioEngine == null) return 0;
        return iAudioEngine.pauseAudioMixing();
    }

    public int getAudioMixingCurrentPosition() {
        if (iAudioEngine == null) return 0;
        return iAudioEngine.getAudioMixingCurrentPosition();
    }

    public int getAudioMixingDuration() {
        if (iAudioEngine == null) return 0;
        return iAudioEngine.getAudioMixingDuration();
    }

    public void setRemoteMute(long uid, boolean mute) {
        if (iAudioEngine == null) return;
        iAudioEngine.setRemoteMute(uid, mute);
    }

    /**
     * The interface names this parameter active; the value passed is whether the chat room is in
     * the foreground.
     */
    public void setChatRoomOnlineStatus(boolean isChatRoomForeground) {
        if (iAudioEngine == null) return;
        iAudioEngine.setChatRoomOnlineStatus(isChatRoomForeground);
    }

    public void setASMRMode(boolean enableASMR) {
        if (iAudioEngine == null) return;
        iAudioEngine.setASMRMode(enableASMR);
    }

}
