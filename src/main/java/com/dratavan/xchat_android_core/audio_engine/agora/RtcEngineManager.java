/*
 * Wraps the Agora RtcEngine behind the BaseEngine interface. enterChannel creates and configures
 * the engine lazily, leaves any current channel and joins the room's channel; resetChannel and
 * leaveChannel destroy it, and leaveChannel also restores the default flags. The mute, role and
 * music flags inherited from BaseEngine are written here and read by EngineEventHandler and
 * RtcEngineHandler, which receive the SDK callbacks. Most methods do nothing or return -1 while no
 * engine exists.
 */
package com.dratavan.xchat_android_core.audio_engine.agora;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.audio_engine.BaseEngine;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.LogUtil;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.Locale;

public class RtcEngineManager extends BaseEngine {


    /**
     * Null before the first enterChannel and after resetChannel or leaveChannel; the methods below
     * check it before use.
     */
    public RtcEngine mRtcEngine;
    /**
     * Built on the thread that constructs the manager, whose Looper then runs the volume
     * processing.
     */
    public Handler mRtcEngineHandler = new RtcEngineHandler(this);
    public static String TAG = "RtcEngineManager";

    public EngineEventHandler mEngineEventHandler = new EngineEventHandler(this);
    private int currentRole;

    /**
     * A new manager starts in the audience role, locally muted and hearing remote users.
     */
    public RtcEngineManager(Context context) {
        super(context);
        isAudienceRole = true;
        isMute = true;
        isRemoteMute = false;
    }


    @Override
    public void enterChannel(long roomUid, long uid) {
        Logger.t(TAG).d("enterChannel channelId:%d", roomUid);
        // The engine and a new EngineEventHandler are created only when no engine exists, so the
        // first-join setup runs again after each reset or leave.
        if (mRtcEngine == null) {
            try {
                mEngineEventHandler = new EngineEventHandler(this);
                mRtcEngine = RtcEngine.create(BasicConfig.INSTANCE.getAppContext(),
                        Env.isDebug() ?
                                "YOUR_AGORA_DEBUG_APP_ID" : "YOUR_AGORA_RELEASE_APP_ID",
                        mEngineEventHandler);
            } catch (Exception e) {
                // A creation failure is rethrown with the SDK's stack trace, because every setup
                // call below needs a non-null engine.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

            if (mRtcEngineHandler == null) {
                mRtcEngineHandler = new RtcEngineHandler(this);
            }

            // live broadcasting
            mRtcEngine.setChannelProfile(1);

            // music standard profile, game streaming scenario
            mRtcEngine.setAudioProfile(2, 3);

            // Volume is reported every 600 ms with smoothing factor 3 and no voice-activity
            // detection; these reports feed the speaking-position list.
            mRtcEngine.enableAudioVolumeIndication(600, 3, false);

            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);


            mRtcEngine.setExternalVideoSource(true, false, true);

            mRtcEngine.setRecordingAudioFrameParameters(48000, 2, 2, 960);

            mRtcEngine.setVideoProfile(30, false);

            mRtcEngine.enableDualStreamMode(true);

            mRtcEngine.setParameters(String.format(Locale.US, "{\"che.audio.headset.monitoring\":true}"));

            mRtcEngine.setParameters(String.format(Locale.US, "{\"che.audio.enable.androidlowlatencymode\":true}"));




            // The SDK log is written to <external storage>/<package name>/log/agora-rtc.log.
            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + BasicConfig.INSTANCE.getAppContext().getPackageName() + "/log/agora-rtc.log"
            );
        }

        // Any running mix is stopped and the current channel left before joining, so calling this
        // while already in a channel switches channels. uid is stored before the join because the
        // volume handler maps speaker uid 0 to it.
        stopAudioMixing();
        mRtcEngine.leaveChannel();
        this.uid = uid;
        // No token and no extra info are passed; the uid is narrowed to int for the SDK call.
        mRtcEngine.joinChannel(null, String.valueOf(roomUid), null, (int) uid);
    }


    /**
     * Returns the SDK result; without an engine it returns -1 and leaves isMusicPlaying unchanged.
     */
    @Override
    public int stopAudioMixing() {
        Logger.t(TAG).d("stopAudioMixing ");
        if (mRtcEngine != null) {
            int result = mRtcEngine.stopAudioMixing();
            isMusicPlaying = false;
            return result;
        }
        return -1;
    }


    @Override
    public void resetChannel() {
        Logger.t(TAG).d("resetChannel ");
        if (mRtcEngine != null) {
            stopAudioMixing();
            mRtcEngine.leaveChannel();
            // The engine is destroyed and its reference dropped so the next enterChannel builds a
            // new one. isMute, inRoom and the other flags are kept.
            RtcEngine.destroy();
            mRtcEngine = null;
        }

        if (mRtcEngineHandler != null) {
            mRtcEngineHandler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * Re-applies the stored remote-mute and mute flags after joining, because an engine rebuilt
     * after resetChannel starts without them.
     */
    @Override
    public void reEnterChannel(long channelId, long uid) {
        LogUtil.print(TAG, "reJoinChannel");
        enterChannel(channelId, (int) uid);
        setRemoteMute(isRemoteMute);
        setMute(isMute);
    }


    /**
     * Unlike resetChannel, this also drops the event handler and restores the constructor
     * defaults, with needRecord and inRoom set false, so the next enterChannel starts a fresh
     * entry.
     */
    @Override
    public void leaveChannel() {
        Logger.t(TAG).d("leaveChannel ");
        if (mRtcEngine != null) {
            stopAudioMixing();
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;

        }

        if (mRtcEngineHandler != null) {
            mRtcEngineHandler.removeCallbacksAndMessages(null);
        }

        if (mEngineEventHandler != null) {
            mEngineEventHandler = null;
        }

        isMute = true;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = true;
        currentRole = Constants.CLIENT_ROLE_AUDIENCE;
    }


    @Override
    public void setChatRoomOnlineStatus(boolean online) {

    }


    /**
     * The stored flag changes only when the SDK returns 0, so a failed call leaves isRemoteMute as
     * it was; reEnterChannel reapplies this flag.
     */
    @Override
    public void setRemoteMute(boolean isRemoteMute) {
        Logger.t(TAG).d("setRemoteMute mute=" + isRemoteMute);
        if (mRtcEngine != null) {
            int result = mRtcEngine.muteAllRemoteAudioStreams(isRemoteMute);
            if (result == 0) {
                this.isRemoteMute = isRemoteMute;
            }

        }
    }


    @Override
    public void setASMRMode(boolean enabled) {

    }


    /**
     * Account 0 is ignored; RtcEngineHandler maps speaker uid 0 to the local uid before calling
     * this.
     */
    @Override
    public void setRemoteMute(long account, boolean isMute) {
        Logger.t(TAG).d("setRemoteMute uid:%s mute:%s", account, isMute);
        if (account == 0) return;
        if (mRtcEngine != null) {
            mRtcEngine.muteRemoteAudioStream((int) account, isMute);
        }

    }

    /**
     * Always returns true; isAudienceRole follows cRole only when an engine exists.
     */
    @Override
    public boolean setRole(int cRole) {
        Logger.t(TAG).d("setRole role=" + cRole + ",isAudienceRole:" + isAudienceRole);
        if (mRtcEngine != null) {
            mRtcEngine.setClientRole(cRole);
            isAudienceRole = cRole == Constants.CLIENT_ROLE_AUDIENCE;
        }

        return true;
    }

    /**
     * Without an engine the flag is left unchanged, so the stored value is what reEnterChannel
     * later applies.
     */
    @Override
    public void setMute(boolean mute) {
        Logger.t(TAG).d("setMute bool:" + mute);
        if (mRtcEngine == null) {
            return;
        }

        mRtcEngine.muteLocalAudioStream(mute);
        isMute = mute;
    }


    @Override
    public void adjustAudioMixingVolume(int volume) {
        Logger.t(TAG).d("adjustAudioMixingVolume" + volume);
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(volume);

        }
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        Logger.t(TAG).d("adjustRecordingSignalVolume volume=" + volume);
        if (mRtcEngine != null) {
            mRtcEngine.adjustRecordingSignalVolume(volume);

        }

    }

    /**
     * A position above 0 means a paused mix exists, so it is resumed; otherwise the current track
     * is started again to play once. isMusicPlaying is set in both branches, and the restart
     * branch returns 0.
     */
    @Override
    public int resumeAudioMixing() {
        Logger.t(TAG).d("resumeAudioMixing");
        int result = 0;
        if (mRtcEngine == null) return -1;
        if (mRtcEngine.getAudioMixingCurrentPosition() > 0) {
            result = mRtcEngine.resumeAudioMixing();
        } else {
            startAudioMixing(PlayerModel.get().getCurrent().getLocalUri(), false, 1);

        }
        isMusicPlaying = true;
        return result;
    }

    @Override
    public int pauseAudioMixing() {
        Logger.t(TAG).d("pauseAudioMixing");
        if (mRtcEngine == null) return -1;
        int result = mRtcEngine.pauseAudioMixing();
        isMusicPlaying = false;
        return result;

    }

    /**
     * Returns -1 when there is no engine, the path is empty or the SDK throws; any earlier mix is
     * stopped first. The SDK's replace argument is false, so microphone audio stays mixed with the
     * track.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        Logger.t(TAG).d("startAudioMixing filePath=" + filePath + " loopback=" + loopback + " cycle=" + cycle);
        if (mRtcEngine == null || TextUtils.isEmpty(filePath)) return -1;
        mRtcEngine.stopAudioMixing();
        int result = 0;
        try {
            result = mRtcEngine.startAudioMixing(filePath, loopback, false, cycle);
        } catch (Exception e) {
            return -1;
        }
        // Set only after the SDK call returns without throwing; EngineEventHandler reads it to
        // restart music after a join.
        isMusicPlaying = true;
        return result;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        if (mRtcEngine == null) return -1;
        int cur = mRtcEngine.getAudioMixingCurrentPosition();
        Logger.t(TAG).d("getAudioMixingCurrentPosition() returned: " + cur);
        return cur;
    }

    /**
     * Like getAudioMixingCurrentPosition, returns -1 when there is no engine.
     */
    @Override
    public int getAudioMixingDuration() {
        if (mRtcEngine == null) return -1;
        return mRtcEngine.getAudioMixingDuration();
    }

    @Override
    public boolean isEnableLoopBack() {
        return false;
    }
}
