/*
 * Keeps one process-wide audio engine: create builds an AudioEngineImpl on the first call, and
 * destroy releases it through doDestroy and clears the reference. The static setters write into
 * the one shared AudioConfig that create hands to the implementation, so call them before create
 * if the values must be in place when the engine is built. The instance methods are implemented by
 * the subclass.
 */
package com.evveza.wy.audio;

import android.content.Context;

import com.evveza.wy.audio.constant.AECMode;
import com.evveza.wy.audio.constant.AudioRecordQuality;
import com.evveza.wy.audio.constant.AudioRole;
import com.evveza.wy.audio.entity.AudioConfig;

public abstract class AudioEngine {

    private static AudioEngine mInstance = null;

    /**
     * Synchronized on the class, so concurrent first calls build only one engine. Later calls
     * return the existing instance and ignore their context, appid and handler arguments.
     */
    public static synchronized AudioEngine create(Context context,String appid, AudioEngineHandler audioEngineHandler) throws Exception {
        if (mInstance == null) {
            // config is declared below this method, but static fields are set when the class
            // loads, so it is already non-null here.
            mInstance = new AudioEngineImpl(context, appid, config, audioEngineHandler);
        }
        return mInstance;
    }

    /**
     * 配置选项
     */
    private static AudioConfig config = AudioConfig.defaultConfig();

    /**
     * 销毁引擎，释放资源。
     */
    public static synchronized void destroy() {
        // Calling destroy with no engine does nothing. After a destroy, the next create builds a
        // fresh instance.
        if (mInstance != null) {
            mInstance.doDestroy();
            mInstance = null;
        }
    }

    /**
     * 设置是否开启调试模式
     *
     * @param isDebug: true 开启 false 关闭
     */
    public static void setDebugMode(boolean isDebug) {
        // All of these static setters change the shared config, not a particular engine instance.
        config.DebugMode = isDebug;
    }

    /**
     * 设置sdk开发模式
     *
     * @param isDevelopMode: true 开启 false 关闭
     */
    public static void setDevelopMode(boolean isDevelopMode) {
        config.developMode = isDevelopMode;
    }

    /**
     * 设置驱动模式
     *
     * @param mode 驱动模式
     */
    public abstract void setDriveMode(int mode);

    public abstract long setAudioMixingPosition(long pos);

    public abstract void setAudioMixingVAD(boolean enable);

    /**
     * This method does nothing here; only a subclass override gives it an effect.
     */
    public void setChannelProfile(int profile){

    }

    /**
     * 设置信令连接的ip
     *
     * @param ip ip
     */
    public static void setSignalIp(String ip) {
        config.signalIp = ip;
    }

    /**
     * 设置信令连接的端口
     *
     * @param port 端口
     */
    public static void setSignalPort(int port) {
        config.signalPort = port;
    }

    /**
     * Like setChannelProfile, this method has no body here and only takes effect if a subclass
     * overrides it.
     */
    public void setAudioProfile(int profile,int bit){

    }

    /**
     * 设置log目录设置
     */
    public static void setLogFileDir(String logFileDir) {
        config.logDir = logFileDir;
    }


    /**
     * @param freq     sample rate in hz
     * @param channels 1 mono, 2 stereo
     */
    public static void setRecordingAudioFrameParameters(int freq, int channels) {
        // Neither value is checked here. For example, 48000 and 2 request 48 kHz stereo.
        config.sampleRate = freq;
        config.channels = channels;
    }

    public abstract void setParams(String cloudParams, String audioParams);

    public abstract void setRole(AudioRole role);

    public abstract void enableAudioVolumeIndication(int interval, int smooth);

    public abstract void setEnergyVadFlag(boolean flag);

    public abstract boolean setAudioEncodeBitRate(int bit);

    public abstract int getAudioEncodeBitRate();

    public abstract int startAudioMixing(String filePath);

    public abstract int stopAudioMixing();

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract long getAudioMixingDuration();

    public abstract long getAudioMixingCurrentPosition();

    public abstract boolean startAudioRecording(String filePath, AudioRecordQuality quality);

    public abstract boolean stopAudioRecording();

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustSpeakerVolume(int volume);

    public abstract void joinChannel(long channelId, long uid, String token);

    public abstract void leaveChannel();

    public abstract void muteLocalAudioStream(boolean mute);

    public abstract void muteAllRemoteAudioStreams(boolean mute);

    public abstract void openCdn(String channelName,long channelId ,String placeId);

    public abstract void closeCdn();

    /**
     * Package-private. It is called only by destroy, before the singleton reference is cleared.
     */
    abstract void doDestroy();

    /**
     * 设置回声消除模式
     */
    public abstract void setAECMode(AECMode mode);

    /***
     * 设置降噪等级
     */
    public abstract boolean setDenioseLevel(int denioseLevel);

    /**
     * 音频输出到扬声器
     */
    public abstract boolean setDefaultAudioRoutetoSpeakerphone(boolean enable);


}
