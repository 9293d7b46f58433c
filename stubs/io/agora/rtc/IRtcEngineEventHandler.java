package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK's event handler base (the SDK is not served): the callbacks the
 * app overrides, each doing nothing by default, and the stats types they carry.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * Only uid and volume; the SDK's also has a voice-activity flag.
     */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /**
     * Empty here; the SDK's carries the call's statistics, such as duration, bytes and users.
     */
    public static class RtcStats {
    }

    /**
     * Only uid; the SDK's also reports quality and delays.
     */
    public static class RemoteAudioStats {
        public int uid;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onActiveSpeaker(int uid) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onAudioMixingFinished() {
    }

    public void onFirstLocalAudioFramePublished(int elapsed) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }
}
