/*
 * Wraps a native audio library, loaded when the class initializes, behind the AudioEngine API. The
 * constructor fills in the caller's AudioConfig with app and device details, then initializes and
 * starts the native engine. It also starts a worker HandlerThread and a network listener that
 * forwards status changes to native code. Channel join and leave, local mute and role changes run
 * as tasks on the worker thread, which update isInChannel and the static currRole; most other
 * calls go straight to native methods. Native code calls the private static callbacks, which pass
 * events to the static handler; doDestroy clears that handler before it shuts the worker and the
 * native engine down.
 */
package com.evveza.wy.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.evveza.wy.WJMediaEngine;
import com.evveza.wy.audio.constant.AECMode;
import com.evveza.wy.audio.constant.AudioRecordQuality;
import com.evveza.wy.audio.constant.AudioRole;
import com.evveza.wy.audio.entity.AudioConfig;
import com.evveza.wy.audio.entity.AudioVolumeInfo;
import com.evveza.wy.device.DeviceId;
import com.evveza.wy.device.RadioVersionUtils;
import com.evveza.wy.log.LogLevel;
import com.evveza.wy.log.LogManager;
import com.evveza.wy.net.NetworkDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioEngineImpl extends AudioEngine {

    private static final String TAG = "AudioEngineImpl";
    /**
     * Channel id from the most recent joinChannel call, stored on the calling thread before the
     * join task runs.
     */
    private volatile long channel;
    /**
     * Set true only by a join task whose enterChannel succeeded, and false at the end of a leave
     * task; setRole tasks read it on the same worker thread.
     */
    private volatile boolean isInChannel = false;

    /**
     * Static so the native role callbacks can write it; worker tasks and native callback threads
     * both write it, hence volatile.
     */
    private volatile static AudioRole currRole;
    /**
     * True after startFilePlay succeeds, false after stopAudioMixing or the native end-of-file
     * callback; this class only logs it.
     */
    private volatile static boolean isFilePlaying;
    /**
     * Static so the static native callbacks can reach it; the constructor sets it, so a newer
     * instance replaces it for all, and doDestroy sets it to null, which is why every use checks
     * for null.
     */
    private static AudioEngineHandler handler;
    private Context context;
    private AudioConfig audioConfig;
    private Handler workerHandler;
    private HandlerThread workerThread;
    private NetworkDetector networkDetector;
    /**
     * Raised just before a task is posted to the worker and lowered when that task finishes its
     * normal run.
     */
    private AtomicInteger taskCount = new AtomicInteger(0);
    /**
     * Caller's uid from joinChannel; onUserMuteAudio reports it.
     */
    private long uid;

    static {
        // A load failure is logged and swallowed, so the class still loads; later native calls
        // then throw UnsatisfiedLinkError, which DoLog catches and answers by writing to logcat.
        try {
            System.loadLibrary("wymedia");
        } catch (Throwable throwable) {
            Log.e(TAG, "Can not load library libwymedia.so");
            throwable.printStackTrace();
        }
    }

    /**
     * Writes into the passed AudioConfig in place, and every field must be set before
     * initMediaEngine, which receives that object.
     */
    AudioEngineImpl(Context context, String appId, AudioConfig audioConfig, AudioEngineHandler handler) {
        this.context = context;
        this.audioConfig = audioConfig;
        currRole = AudioRole.NO_ROLE;
        isFilePlaying = false;
        // Falls back to a folder in the app cache; with cache dir /x/cache, logDir becomes
        // /x/cache/WJMediaLog, and LogManager gets the same path below.
        if (TextUtils.isEmpty(this.audioConfig.logDir)) {
            this.audioConfig.logDir = context.getCacheDir() + File.separator + "WJMediaLog";
        }
        this.audioConfig.appId = appId;
        DeviceId deviceId = new DeviceId(context);
        this.audioConfig.deviceID = deviceId.getDeviceUuid().toString();
        this.audioConfig.packageName = context.getPackageName();

        // For manufacturer M and model X1 this gives "M X1"; on API level 30 the os field is
        // "Android API 30".
        this.audioConfig.devices = Build.MANUFACTURER + " " + Build.MODEL;
        this.audioConfig.os = "Android API " + Build.VERSION.SDK_INT;
        isFilePlaying = false;

        // The emulator flag is derived only from whether the radio version is empty.
        this.audioConfig.isEmulator = RadioVersionUtils.isRadioVersionEmpty();

        this.audioConfig.configCacheDir = context.getCacheDir().getAbsolutePath();

        LogManager.getInstance().setAppId(appId);

        LogManager.getInstance().setLogDir(audioConfig.logDir);


        initMediaEngine(context, this.audioConfig);

        // The field is static, so this assignment goes through the instance but is seen by all
        // instances and by every native callback.
        this.handler = handler;

        // The thread must be started before getLooper, which waits until the looper exists; the
        // Handler then queues tasks in posting order.
        workerThread = new HandlerThread("worker thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        // The native side receives the enum's ordinal, so reordering NetWorkStatus would change
        // the numbers it sees.
        networkDetector = new NetworkDetector(context);
        networkDetector.setListener(new NetworkDetector.NetworkStatusListener() {
            @Override
            public void onNetworkStatus(NetworkDetector.NetWorkStatus status) {
                networkChange(status.ordinal());
            }
        });

        // Started right after initMediaEngine, so the engine runs before any channel is joined.
        startAudioEngine();

        Logi(TAG, " Android wyMediaSDK Version:" + WJMediaEngine.getVersion() + ", Constructor Over");
    }

    @Override
    void doDestroy() {
        // The handler is cleared first, so native callbacks that arrive during teardown are
        // dropped; pending worker tasks are removed, the native engine is stopped, and join waits
        // for the worker thread to end before destroyMediaEngine runs.
        Logi(TAG, " doDestroy");
        handler = null;

        networkDetector.stop();

        workerThread.quit();
        workerHandler.removeCallbacksAndMessages(null);

        try {
            stopAudioEngine();
            workerThread.join();
            destroyMediaEngine();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAudioProfile(int profile, int scenario) {
    }

    @Override
    public void joinChannel(long channel, final long uid, final String extUid) {
        Logi(TAG, " joinChannel:" + channel + " uid:" + uid);

        this.uid = uid;
        this.channel = channel;
        LogManager.getInstance().setTimestamp(uid);
        taskCount.incrementAndGet();
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (enterChannel(channel, uid, extUid)) {
                    isInChannel = true;
                    if (handler != null) handler.onJoinChannelSuccess(channel, uid, 0);
                } else {
                    Loge(TAG, "LOGIN_JOIN_CHANNEL_ERROR code:1001");
                    if (handler != null) handler.onError(1001);
                }
                taskCount.decrementAndGet();
            }
        });
    }

    @Override
    public void leaveChannel() {
        Logi(TAG, " leaveChannel");
        taskCount.incrementAndGet();
        workerHandler.post(new Runnable() {
            @Override
            public void run() {

                exitChannel();
                if (handler != null) handler.onLeaveChannel();
                // Cleared only after exitChannel and the callback, so a setRole posted later sees
                // false. The role goes too, which ends a running lost-ratio loop.
                isInChannel = false;
                currRole = AudioRole.NO_ROLE;
                taskCount.decrementAndGet();
            }
        });

    }

    @Override
    public void closeCdn() {
        closeCdnStream();
    }

    @Override
    public void openCdn(String ip, long port, String userSig) {
        openCdnStream(ip, port, userSig);
    }

    @Override
    public void muteLocalAudioStream(final boolean mute) {
        Logi(TAG, " muteLocalAudioStream:" + mute);
        taskCount.incrementAndGet();
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                sendAudioStream(!mute);
                if (handler != null) handler.onUserMuteAudio(uid, mute);
                taskCount.decrementAndGet();
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        Logi(TAG, " muteAllRemoteAudioStreams:" + mute);
        if (mute) {
            keepAudioSilence();
            stopPlay();
        } else {
            startPlay();
        }
    }

    @Override
    public void enableAudioVolumeIndication(final int interval, int smooth) {
        setVadInterval(interval);
        reportAudioVolumeIndication(interval);
    }

    @Override
    public void setEnergyVadFlag(boolean flag) {
        enableEnergyVAD(flag);
    }

    @Override
    public void setParams(String cloudParams, String audioParams) {
        setHideParams(cloudParams, audioParams);
    }

    @Override
    public boolean setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return setLoudSpeaker(defaultToSpeaker);
    }

    @Override
    public void setDriveMode(int mode) {
        setDriveModeNative(mode);
    }

    @Override
    public boolean setDenioseLevel(int level) {
        return setDenioseLevelNative(level);
    }

    @Override
    public void setAECMode(AECMode mode) {
        if (mode == AECMode.MODE_HARDWARE && !checkPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
            Loge(TAG, "AUDIO_setAECMode_PERMISSION_ERROR code:9");
            if (handler != null) handler.onError(9);
        } else {
            setAECModeNative(mode.getValue());
        }
    }

    @Override
    public boolean setAudioEncodeBitRate(int kbit) {
        return setAudioEncodeBitRateNative(kbit);
    }

    @Override
    public int getAudioEncodeBitRate() {
        return getAudioEncodeBitRateNative();
    }

    @Override
    public int startAudioMixing(String filePath) {
        Logi(TAG, " startAudioMixing, isFilePlaying:" + isFilePlaying);
        if (filePath == null || filePath.isEmpty() || !startFilePlay(filePath)) return -1;
        isFilePlaying = true;
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        Logi(TAG, " stopAudioMixing, isFilePlaying:" + isFilePlaying);
        stopFilePlay();
        isFilePlaying = false;
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        // The native call gives no result, so this and the resume and volume methods below return
        // 0 unconditionally.
        pauseFilePlay();
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        resumeFilePlay();
        return 0;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        setFilePlayerVolume(volume);
        return 0;
    }

    @Override
    public long getAudioMixingDuration() {
        return getFilePlayTotalDuration();
    }

    @Override
    public long getAudioMixingCurrentPosition() {
        return getFilePlayCurrentDuration();
    }

    @Override
    public long setAudioMixingPosition(long pos) {
        return seek(pos);
    }

    @Override
    public void setAudioMixingVAD(boolean enable) {
        enableMusicVAD(enable);
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        // The native boolean becomes 0 on success and -1 on failure; adjustSpeakerVolume maps its
        // result the same way.
        if (setVirtualMicVolume(volume)) {
            return 0;
        }

        return -1;
    }

    @Override
    public int adjustSpeakerVolume(int volume) {
        if (setVirtualSpeakerVolume(volume)) {
            return 0;
        }

        return -1;
    }

    @Override
    public void setRole(AudioRole role) {
        Logi(TAG, " setRole:" + role + ", currRole:" + currRole);
        if (role == AudioRole.CLIENT_ROLE_BROADCASTER && !checkPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
            Loge(TAG, "AUDIO_RECORD_AUDIO_PERMISSION_ERROR code:4");
            if (handler != null)
                handler.onError(4);
        } else {
            taskCount.incrementAndGet();
            workerHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isInChannel) {
                        Logi(TAG, " setRole:" + role + ", currRole:" + currRole + ", isInChannel:" + isInChannel);
                        if (handler != null) handler.onError(5);
                        return;
                    }
                    if (changeRole(role.getValue()) != 0) {
                        Loge(TAG, "AUDIO_CHANGE_ROLE_ERROR code:3");
                        if (handler != null) handler.onError(3);
                        return;
                    } else {
                        AudioRole oldRole = currRole;
                        if (handler != null) handler.onClientRoleChanged(currRole, role);
                        currRole = role;
                        // Starts the 5-second lost-ratio loop, unless one is already running, and
                        // it stops by itself once currRole is no longer broadcaster.
                        if (currRole == AudioRole.CLIENT_ROLE_BROADCASTER && oldRole != AudioRole.CLIENT_ROLE_BROADCASTER) {
                            reportLostRatio();
                        }
                        Logi(TAG, " setRole Over,currRole:" + currRole);
                    }
                    taskCount.decrementAndGet();
                }
            });
        }
    }

    @Override
    public boolean startAudioRecording(String filePath, AudioRecordQuality quality) {
        // The quality enum reaches native code as its getValue number.
        return startAudioRecorder(filePath, quality.getValue());
    }

    @Override
    public boolean stopAudioRecording() {
       return stopAudioRecorder();
    }

    /**
     * When the native logger is not linked, every level falls back to Log.e.
     */
    public static void DoLog(int level, final String logStr) {
        try {
            nativeLog(level, logStr);
        } catch (UnsatisfiedLinkError error) {
            Log.e(TAG, logStr);
        }
    }

    public static void Logi(String tag, String logStr) {
        // The tag and message are joined by one space, so Logi("A", " x") logs "A  x"; the other
        // three wrappers differ only in level.
        DoLog(LogLevel.level_info.getValue(), tag + ' ' + logStr);
    }

    public static void Loge(String tag, String logStr) {
        DoLog(LogLevel.level_error.getValue(), tag + ' ' + logStr);
    }

    public static void Logd(String tag, String logStr) {
        DoLog(LogLevel.level_debug.getValue(), tag + ' ' + logStr);
    }

    public static void Logw(String tag, String logStr) {
        DoLog(LogLevel.level_warn.getValue(), tag + ' ' + logStr);
    }

    /**
     * Checks each permission against this process's pid and uid and stops at the first one not
     * granted; an empty array returns true.
     */
    private boolean checkPermission(String[] perms) {
        for (int i = 0; i < perms.length; i++) {
            int rs = context.checkPermission(perms[i], android.os.Process.myPid(), android.os.Process.myUid());
            if (rs != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads per-uid volumes, reports them, then posts itself again after interval ms; the loop has
     * no stop test of its own and ends only when doDestroy removes the worker's pending callbacks.
     */
    private void reportAudioVolumeIndication(final int interval) {
        AudioVolumeInfo[] infos = getUidVolumes();
        if (handler != null) {
            handler.onAudioVolumeIndication(infos);
        }
        workerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportAudioVolumeIndication(interval);
            }
        }, interval);
    }

    private void startPlay() {
        Logi(TAG, " startPlay");
        if (!startAudioPlay()) {
            Loge(TAG, " AUDIO_PLAY_ERROR code:2");
            if (handler != null) handler.onError(2);
        }
    }

    private void stopPlay() {
        Logi(TAG, " stopPlay");
        stopAudioPlay();
    }

    private void reportLostRatio() {
        // Index 0 is the uplink loss and index 1 the downlink loss; the larger is truncated to
        // int, so 2.7 and 1.2 report 2.
        float[] lostRatio = getLostRatio();
        Log.d(TAG, " lostRatio-> up lost ratio:" + lostRatio[0] + "  down lost ratio:" + lostRatio[1]);
        if (handler != null) {
            int value = (int) Math.max(lostRatio[0], lostRatio[1]);
            handler.onLastmileQuality(value);
        }

        // Repeats every 5000 ms, and only while currRole is still broadcaster when the delayed
        // task runs.
        workerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currRole == AudioRole.CLIENT_ROLE_BROADCASTER) {
                    reportLostRatio();
                }
            }
        }, 5 * 1000);
    }

    // The following static callbacks are invoked from native code.

    private static void OnCaptureVolumeData(int volume) {
        if (handler != null) handler.OnCaptureVolumeData(volume);
    }

    private static void OnClientRoleChg(int pre, int cur) {
        // The native side sends role ordinals, which index AudioRole.values(); currRole is updated
        // before the handler hears of the change.
        AudioRole oldRole = AudioRole.values()[pre];
        AudioRole newRole = AudioRole.values()[cur];

        currRole = newRole;
        if (handler != null) handler.onClientRoleChanged(oldRole, newRole);
        Logi(TAG, " OnClientRoleChg, preRole :" + oldRole+ ",  newRole :" + newRole);
    }

    private static void OnKickedToAudience() {
        // Acts only when the current role is broadcaster; it then sets audience, which also ends
        // the lost-ratio loop, and calls OnKickedToAudience before onClientRoleChanged.
        Logi(TAG, " OnKickedToAudience, preRole :" + currRole + ",  newRole :" + AudioRole.CLIENT_ROLE_AUDIENCE);
        if (currRole == AudioRole.CLIENT_ROLE_BROADCASTER) {
            currRole = AudioRole.CLIENT_ROLE_AUDIENCE;
            if (handler != null) {
                handler.OnKickedToAudience();
                handler.onClientRoleChanged(AudioRole.CLIENT_ROLE_BROADCASTER, currRole);
            }
        }
    }

    private static void OnMicUniqueIDUpdate(String id) {
        Logi(TAG, " OnMicUniqueIDUpdate:" + id);
        if (handler != null) handler.OnMicUniqueIDUpdate(id);
    }

    private static void onReceivePhoneCall(boolean isComing) {
        if (handler != null) {
            handler.onReceivePhoneCall(isComing);
        }
    }

    // Transfer status codes below 4 are reported as errors starting at 2000.
    private static void transferStatus(long uid, long code) {
        // For example, code 3 is reported as error 2003, while code 4 or more is only logged.
        Loge(TAG, " transferStatus code:" + code);
        if (handler != null && code < 4L) {
            handler.onError((int) (code + 2000L));
        }
    }

    private static void onAudioRenderError(int code) {
        Loge(TAG, " AUDIO_PLAY_ERROR code:2");
        if (handler != null) handler.onError(2);
    }

    private static void onAudioCaptureError(int code) {
        Loge(TAG, " AUDIO_CAPTURE_ERROR code:1");
        if (handler != null) handler.onError(1);
    }

    private static void onAudioPlayEnd() {
        // Clears the flag when native playback of the mixing file reaches its end, so
        // isFilePlaying matches stopAudioMixing.
        isFilePlaying = false;
        if (handler != null) handler.onAudioMixingFinished();
    }

    private static void onBeKicked(int code, String kickReason) {
        if (handler != null) {
            handler.onBeKicked(code, kickReason);
        }
    }

    private static void onUpLoadLog(final int type, final long time, final long msgId, final String token) {

        // The upload runs on a new thread so the native caller is not blocked, and the result goes
        // back to native code with msgId so it can be matched to its request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogManager.getInstance().uploadLogs(type, time, token, new LogManager.ResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        reportUpload(code, msg, msgId);
                    }
                });
            }
        }).start();
    }

    private static void onReceiveAudioEnhancedMessage(ArrayList<Byte[]> array) {
        // Each boxed Byte[] becomes a primitive byte[] of the same length and order, and the list
        // keeps the input order; nothing is converted when there is no handler.
        if (handler != null) {
            List<byte[]> list = new ArrayList<>();
            for(Byte[] bt:array) {
                byte[] bytes = new byte[bt.length];
                for (int i=0;i<bt.length;i++) {
                    bytes[i] = bt[i];
                }
                list.add(bytes);
            }
            handler.onReceiveAudioEnhancedMessage(list);
        }

    }

    /**
     * The native methods are all static and get no instance reference, so every instance drives
     * the same native entry points.
     */
    private static native void nativeLog(int level, String msg);

    private static native void initMediaEngine(Context context, AudioConfig audioConfig);

    private static native void startAudioEngine();

    private static native void stopAudioEngine();

    private static native void destroyMediaEngine();

    private static native void networkChange(int type);

    private static native boolean enterChannel(long channel, long uid, String extUid);

    private static native void exitChannel();

    private static native int changeRole(int role);

    private static native void closeCdnStream();

    private static native void openCdnStream(String ip, long port, String userSig);

    private static native boolean startFilePlay(String filePath);

    private static native boolean setFilePlayerMode(int mode);

    private static native void setFilePlayerVolume(int volume);

    private static native void pauseFilePlay();

    private static native void resumeFilePlay();

    private static native void stopFilePlay();

    private static native long getFilePlayTotalDuration();

    private static native long getFilePlayCurrentDuration();

    private static native long seek(long pos);

    private static native boolean startAudioPlay();

    private static native void stopAudioPlay();

    private static native void sendAudioStream(boolean sending);

    private static native void keepAudioSilence();

    private static native void reportUpload(int code, String msg, long msgId);

    private static native void setHideParams(String cloud_params, String ext);

    private static native void setAECModeNative(int value);

    private static native boolean setLoudSpeaker(boolean enable);

    private static native void setDriveModeNative(int mode);

    private static native boolean setDenioseLevelNative(int level);

    private static native void setVadInterval(int interval);

    private static native void enableEnergyVAD(boolean enable);

    private static native void enableMusicVAD(boolean enable);

    private static native AudioVolumeInfo[] getUidVolumes();

    private static native boolean setAudioEncodeBitRateNative(int kbit);

    private static native int getAudioEncodeBitRateNative();

    private static native boolean setVirtualMicVolume(int vol);

    private static native boolean setVirtualSpeakerVolume(int vol);

    private static native float[] getLostRatio();

    private static native boolean startAudioRecorder(String filePath, int value);

    private static native boolean stopAudioRecorder();
}
