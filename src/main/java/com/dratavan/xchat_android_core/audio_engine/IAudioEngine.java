/*
 * Contract each audio engine implements, covering channel entry and exit, mute and role state,
 * loopback, volumes, music mixing and chat-room status. Only delayStartPlay has a default body,
 * and it does nothing.
 */
package com.dratavan.xchat_android_core.audio_engine;

public interface IAudioEngine {
    void enterChannel(long channelId, long uid);

    void leaveChannel();

    void resetChannel();

    void reEnterChannel(long channelId, long uid);

    void setRemoteMute(boolean isRemoteMute);

    boolean isRemoteMute();

    /**
     * Returns whether the role change was accepted; AudioEngineManager passes this result straight
     * back to its caller.
     */
    boolean setRole(int clientRole);

    boolean isAudienceRole();

    void setMute(boolean isMute);

    boolean isMute();

    default void delayStartPlay(long delayTime){};

    void switchLoopBack(boolean enabled);

    boolean isEnableLoopBack();

    void adjustAudioMixingVolume(int volume);

    void adjustRecordingSignalVolume(int volume);

    /**
     * AudioEngineManager passes these arguments as path, loopback and cycle, in that order.
     */
    int startAudioMixing(String filePath, boolean loopback, int cycle);

    int stopAudioMixing();

    int resumeAudioMixing();

    int pauseAudioMixing();

    int getAudioMixingCurrentPosition();

    int getAudioMixingDuration();

    void setRemoteMute(long uid, boolean mute);

    void setChatRoomOnlineStatus(boolean active);

    void setASMRMode(boolean enable);
}
