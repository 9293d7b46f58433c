package com.dratavan.xchat_android_core.audio_engine;

public interface IAudioEngine {
    void enterChannel(long channeId, long uid);

    void leaveChannel();

    void resetChannel();

    void reEnterChannel(long channelId, long mCurSceneId);

    void setRemoteMute(boolean isRemoteMute);

    boolean isRemoteMute();

    boolean setRole(int clientRole);

    boolean isAudienceRole();

    void setMute(boolean isMute);

    boolean isMute();

    /**
     * The default does nothing, so engines without delayed playback need not override it.
     */
    default void delayStartPlay(long delayTime){};

    void switchLoopBack(boolean enabled);

    boolean isEnableLoopBack();

    void adjustAudioMixingVolume(int i);

    void adjustRecordingSignalVolume(int i);

    /**
     * AudioEngineManager passes these arguments as path, loopback and replace, in that order.
     */
    int startAudioMixing(String voiceMusicPath, boolean b, int i);

    int stopAudioMixing();

    int resumeAudioMixing();

    int pauseAudioMixing();

    int getAudioMixingCurrentPosition();

    int getAudioMixingDuration();

    void setRemoteMute(long uid, boolean mute);

    void setChatRoomOnlineStatus(boolean active);

    void setASMRMode(boolean enable);
}
