package io.agora.rtc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Agora RTC engine (the SDK and its cloud are not served, and there is no audio
 * device here): an in-memory engine that keeps the channel, role, mute and mixing state the app
 * sets, and calls the event handler back on its own thread as the SDK does. A mixing file plays
 * on a clock (its length taken as 128 kbit/s audio); volume reports list the local user (uid 0)
 * while it broadcasts unmuted music.
 */
public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, Object> parameters = new HashMap<>();
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localMuted;
    private boolean allRemoteMuted;
    private final Map<Integer, Boolean> remoteMuted = new HashMap<>();
    private int mixingVolume = 100;
    private int mixingDuration;
    private long mixingStarted;
    private int mixingPosition;
    private boolean mixing;
    private ScheduledFuture<?> mixingEnd;
    private ScheduledFuture<?> volumeReports;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || handler == null) throw new IllegalArgumentException("context, appId and handler are required");
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.thread.shutdownNow();
        instance = null;
    }

    /**
     * This method, the ones down to setVideoProfile and setLogFile return 0 and change nothing;
     * the SDK applies each setting.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (volumeReports != null) volumeReports.cancel(false);
        if (interval > 0) volumeReports = thread.scheduleAtFixedRate(this::reportVolumes, interval, interval, TimeUnit.MILLISECONDS);
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speaker) {
        return 0;
    }

    public int setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        return 0;
    }

    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    /**
     * Takes a JSON object of parameter names and values; anything else is refused with -2.
     */
    public int setParameters(String json) {
        try {
            JSONObject object = new JSONObject(json);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                parameters.put(key, object.get(key));
            }
            return 0;
        } catch (JSONException e) {
            return -2;
        }
    }

    public int setLogFile(String path) {
        return 0;
    }

    public synchronized int joinChannel(String token, String channelName, String info, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelName;
        this.uid = uid;
        // The token is not checked and no server is reached, and no other user ever joins. So
        // onUserJoined, onActiveSpeaker, onUserMuteAudio and the remote audio callbacks never
        // fire.
        thread.execute(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        stopAudioMixing();
        thread.execute(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        int old = this.role;
        this.role = role;
        if (old != role && channel != null) thread.execute(() -> handler.onClientRoleChanged(old, role));
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        remoteMuted.put(uid, muted);
        return 0;
    }

    /**
     * loopback, replace and cycle are ignored, so the file always plays once. In the SDK, cycle
     * sets how many times it plays, and filePath may also be an online URL.
     */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        File file = new File(filePath);
        if (!file.isFile()) return -1;
        stopAudioMixing();
        mixingDuration = (int) (file.length() * 8 / 128);
        mixingPosition = 0;
        resumeAudioMixing();
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (!mixing) return -1;
        mixingPosition = getAudioMixingCurrentPosition();
        mixing = false;
        mixingEnd.cancel(false);
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixing || mixingDuration == 0) return -1;
        mixing = true;
        mixingStarted = System.currentTimeMillis() - mixingPosition;
        mixingEnd = thread.schedule(() -> {
            synchronized (RtcEngine.this) {
                mixing = false;
                mixingDuration = 0;
            }
            handler.onAudioMixingFinished();
        }, mixingDuration - mixingPosition, TimeUnit.MILLISECONDS);
        return 0;
    }

    public synchronized int stopAudioMixing() {
        if (mixingEnd != null) mixingEnd.cancel(false);
        mixing = false;
        mixingDuration = 0;
        mixingPosition = 0;
        return 0;
    }

    public synchronized int getAudioMixingCurrentPosition() {
        if (!mixing) return mixingPosition;
        return (int) Math.min(mixingDuration, System.currentTimeMillis() - mixingStarted);
    }

    public synchronized int getAudioMixingDuration() {
        return mixingDuration;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -2;
        mixingVolume = volume;
        return 0;
    }

    /**
     * The volume is only range-checked; the SDK scales the recorded signal by it.
     */
    public synchronized int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -2;
        return 0;
    }

    /**
     * Only the parent folder is made and no file is written, unlike the SDK, which records the
     * call's audio to filePath.
     */
    public int startAudioRecording(String filePath, int quality) {
        return new File(filePath).getParentFile().mkdirs() || new File(filePath).getParentFile().isDirectory() ? 0 : -1;
    }

    private void reportVolumes() {
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers;
        synchronized (this) {
            if (channel == null) return;
            boolean speaking = role == Constants.CLIENT_ROLE_BROADCASTER && !localMuted && mixing;
            speakers = new IRtcEngineEventHandler.AudioVolumeInfo[speaking ? 1 : 0];
            if (speaking) {
                speakers[0] = new IRtcEngineEventHandler.AudioVolumeInfo();
                // The level comes from the mixing volume and is not measured as in the SDK: a
                // mixing volume of 50 gives 255 * 50 / 100 = 127.
                speakers[0].volume = 255 * mixingVolume / 100;
            }
        }
        handler.onAudioVolumeIndication(speakers, speakers.length == 0 ? 0 : speakers[0].volume);
    }
}
