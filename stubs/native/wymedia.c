/*
 * Stand-in for libwymedia.so, the native engine of the WJ media SDK behind the 41 private static
 * natives of com.evveza.wy.audio.AudioEngineImpl. The real library drives the audio device and
 * talks to the WJ signalling and media servers, neither of which can be had here. This one keeps
 * the engine's state (the config read from AudioConfig by field name, channel, uid, role, sending,
 * playback, a mixing file with a clock, volumes, bit rate, denoise, VAD, a recorder writing a WAV
 * file), answers from that state, writes the day's log (logDir/WJMedia_<yyyy-MM-dd>.log) and calls
 * the Java static callbacks back from its own engine thread, as the real one does. No audio (the
 * recorder writes silence: there is no microphone), no network.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

#define FN(name) JNICALL Java_com_evveza_wy_audio_AudioEngineImpl_##name
#define LOCK pthread_mutex_lock(&mu)
#define UNLOCK pthread_mutex_unlock(&mu)

enum { NO_ROLE, BROADCASTER, AUDIENCE };   /* AudioRole codes */
enum { NET_NONE = 0 };                     /* NetworkDetector.NetWorkStatus ordinals: none, mobile, wifi, other */

static struct {
    int inited, started, debug, sample_rate, channels, net;
    char app_id[128], log_dir[1024];
    int in_channel, role, sending, playing, silent, cdn, speaker, aec, drive;
    jlong channel, uid;
    int mix_on, mix_playing, mix_mode, mix_vol;     /* mixing file; its clock in ms */
    jlong mix_dur, mix_pos, mix_since;
    int mic_vol, spk_vol, bit_rate, denoise, vad_interval, energy_vad, music_vad, mic_seq, mic_pending;
    FILE *rec;
    jlong rec_since;
} s;
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER, log_mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
static pthread_t engine_thread;
static JavaVM *vm;
jboolean FN(stopAudioRecorder)(JNIEnv *env, jclass c);
static jclass impl; /* AudioEngineImpl: an attached thread can't FindClass the test sandbox's classes */

static jlong now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return (jlong) t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

static void log_line(int level, const char *msg) {
    static const char tags[] = "??VDIWEA"; /* android.util.Log priorities */
    char tag = level >= 2 && level <= 7 ? tags[level] : '?', path[1200], day[16];
    struct timespec t;
    struct tm tm;
    clock_gettime(CLOCK_REALTIME, &t);
    localtime_r(&t.tv_sec, &tm);
    strftime(day, sizeof day, "%Y-%m-%d", &tm);
    pthread_mutex_lock(&log_mu);
    fprintf(stderr, "%c/WJMedia: %s\n", tag, msg);
    if (s.log_dir[0]) {
        mkdir(s.log_dir, 0775);
        snprintf(path, sizeof path, "%s/WJMedia_%s.log", s.log_dir, day);
        FILE *f = fopen(path, "a");
        if (f) {
            fprintf(f, "%s %02d:%02d:%02d.%03ld %c %s\n", day, tm.tm_hour, tm.tm_min, tm.tm_sec, t.tv_nsec / 1000000, tag, msg);
            fclose(f);
        }
    }
    pthread_mutex_unlock(&log_mu);
}

#define LOGF(...) do { char m_[1400]; snprintf(m_, sizeof m_, __VA_ARGS__); log_line(4, m_); } while (0)

static jlong mix_position(void) {
    if (!s.mix_on) return 0;
    jlong p = s.mix_pos + (s.mix_playing ? now_ms() - s.mix_since : 0);
    return p < s.mix_dur ? p : s.mix_dur;
}

static uint32_t le32(const unsigned char *b) {
    return b[0] | b[1] << 8 | b[2] << 16 | (uint32_t) b[3] << 24;
}

static void put_le(unsigned char *b, uint32_t v, int n) {
    for (int i = 0; i < n; i++) b[i] = v >> (8 * i);
}

/* Duration in ms: a WAV from its header, any other file at 128 kbit/s; -1 when it can't be read. */
static jlong media_duration(const char *path) {
    FILE *f = fopen(path, "rb");
    unsigned char h[16];
    if (!f) return -1;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    rewind(f);
    jlong dur = size > 0 ? (jlong) size * 8 / 128 : -1;
    if (fread(h, 1, 12, f) == 12 && !memcmp(h, "RIFF", 4) && !memcmp(h + 8, "WAVE", 4)) {
        uint32_t byte_rate = 0;
        dur = -1;
        while (fread(h, 1, 8, f) == 8) {
            uint32_t n = le32(h + 4), skip = n + (n & 1);
            if (!memcmp(h, "data", 4)) {
                if (byte_rate) dur = (jlong) n * 1000 / byte_rate;
                break;
            }
            if (!memcmp(h, "fmt ", 4) && n >= 16) {
                if (fread(h, 1, 16, f) != 16) break;
                byte_rate = le32(h + 8);
                skip -= 16;
            }
            fseek(f, skip, SEEK_CUR);
        }
    }
    fclose(f);
    return dur;
}

static void wav_header(FILE *f, int rate, int channels, uint32_t bytes) {
    unsigned char h[44];
    memcpy(h, "RIFF", 4);
    put_le(h + 4, 36 + bytes, 4);
    memcpy(h + 8, "WAVEfmt ", 8);
    put_le(h + 16, 16, 4);
    put_le(h + 20, 1, 2);
    put_le(h + 22, channels, 2);
    put_le(h + 24, rate, 4);
    put_le(h + 28, rate * channels * 2, 4);
    put_le(h + 32, channels * 2, 2);
    put_le(h + 34, 16, 2);
    memcpy(h + 36, "data", 4);
    put_le(h + 40, bytes, 4);
    fseek(f, 0, SEEK_SET);
    fwrite(h, 1, sizeof h, f);
}

/* The engine thread: delivers what the servers and the player would (a new mic id, a mixing
 * file's end) through the Java static callbacks, with the lock released while in Java. */
static void *engine_loop(void *arg) {
    JNIEnv *env;
    (void) arg;
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, NULL);
    jmethodID play_end = (*env)->GetStaticMethodID(env, impl, "onAudioPlayEnd", "()V");
    jmethodID mic_id = (*env)->GetStaticMethodID(env, impl, "OnMicUniqueIDUpdate", "(Ljava/lang/String;)V");
    LOCK;
    while (s.started) {
        char id[96] = "";
        int ended = s.mix_on && s.mix_playing && mix_position() >= s.mix_dur;
        if (ended) s.mix_on = s.mix_playing = 0;
        if (s.mic_pending) {
            struct timespec t;
            clock_gettime(CLOCK_REALTIME, &t);
            s.mic_pending = 0;
            snprintf(id, sizeof id, "%lld_%lld_%d_%lld", (long long) s.channel, (long long) s.uid, ++s.mic_seq,
                     (long long) t.tv_sec * 1000 + t.tv_nsec / 1000000);
        }
        if (!ended && !id[0]) {
            struct timespec t;
            clock_gettime(CLOCK_REALTIME, &t);
            t.tv_nsec += 10 * 1000000;
            if (t.tv_nsec >= 1000000000) t.tv_sec++, t.tv_nsec -= 1000000000;
            pthread_cond_timedwait(&cv, &mu, &t);
            continue;
        }
        UNLOCK;
        if (id[0]) {
            jstring js = (*env)->NewStringUTF(env, id);
            (*env)->CallStaticVoidMethod(env, impl, mic_id, js);
            (*env)->DeleteLocalRef(env, js);
        }
        if (ended) (*env)->CallStaticVoidMethod(env, impl, play_end);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env);
        LOCK;
    }
    UNLOCK;
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void read_str(JNIEnv *env, jobject cfg, jclass cls, const char *name, char *buf, size_t len) {
    jstring v = (jstring) (*env)->GetObjectField(env, cfg, (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;"));
    buf[0] = 0;
    if (v) {
        const char *c = (*env)->GetStringUTFChars(env, v, NULL);
        snprintf(buf, len, "%s", c);
        (*env)->ReleaseStringUTFChars(env, v, c);
    }
}

#define INT_FIELD(name) (*env)->GetIntField(env, cfg, (*env)->GetFieldID(env, cls, name, "I"))
#define BOOL_FIELD(name) (*env)->GetBooleanField(env, cfg, (*env)->GetFieldID(env, cls, name, "Z"))

/* Natives that only keep a value; the range ones refuse one outside their range. */
#define SETTER(name, type, field) \
    void FN(name)(JNIEnv *env, jclass c, type v) { LOCK; s.field = v; UNLOCK; }
#define RANGE_SETTER(name, field, lo, hi) \
    jboolean FN(name)(JNIEnv *env, jclass c, jint v) { \
        if (v < (lo) || v > (hi)) return JNI_FALSE; \
        LOCK; s.field = v; UNLOCK; return JNI_TRUE; }

SETTER(sendAudioStream, jboolean, sending)
SETTER(setAECModeNative, jint, aec)
SETTER(setDriveModeNative, jint, drive)
SETTER(setVadInterval, jint, vad_interval)
SETTER(enableEnergyVAD, jboolean, energy_vad)
SETTER(enableMusicVAD, jboolean, music_vad)
RANGE_SETTER(setFilePlayerMode, mix_mode, 0, INT32_MAX)
RANGE_SETTER(setDenioseLevelNative, denoise, 0, 100)
RANGE_SETTER(setAudioEncodeBitRateNative, bit_rate, 1, INT32_MAX)
RANGE_SETTER(setVirtualMicVolume, mic_vol, 0, 400)
RANGE_SETTER(setVirtualSpeakerVolume, spk_vol, 0, 400)

void FN(closeCdnStream)(JNIEnv *env, jclass c) { LOCK; s.cdn = 0; UNLOCK; }
void FN(stopAudioPlay)(JNIEnv *env, jclass c) { LOCK; s.playing = 0; UNLOCK; }
void FN(keepAudioSilence)(JNIEnv *env, jclass c) { LOCK; s.silent = 1; UNLOCK; }

void FN(nativeLog)(JNIEnv *env, jclass c, jint level, jstring msg) {
    const char *m = (*env)->GetStringUTFChars(env, msg, NULL);
    log_line(level, m);
    (*env)->ReleaseStringUTFChars(env, msg, m);
}

void FN(initMediaEngine)(JNIEnv *env, jclass c, jobject context, jobject cfg) {
    jclass cls = (*env)->GetObjectClass(env, cfg);
    char device_id[80], package[160], devices[160], os[64], cache[512], ip[64];
    LOCK;
    pthread_mutex_lock(&log_mu);
    memset(&s, 0, sizeof s);
    read_str(env, cfg, cls, "logDir", s.log_dir, sizeof s.log_dir);
    pthread_mutex_unlock(&log_mu);
    (*env)->GetJavaVM(env, &vm);
    if (impl) (*env)->DeleteGlobalRef(env, impl);
    impl = (*env)->NewGlobalRef(env, c);
    read_str(env, cfg, cls, "appId", s.app_id, sizeof s.app_id);
    read_str(env, cfg, cls, "deviceID", device_id, sizeof device_id);
    read_str(env, cfg, cls, "packageName", package, sizeof package);
    read_str(env, cfg, cls, "devices", devices, sizeof devices);
    read_str(env, cfg, cls, "os", os, sizeof os);
    read_str(env, cfg, cls, "configCacheDir", cache, sizeof cache);
    read_str(env, cfg, cls, "signalIp", ip, sizeof ip);
    s.debug = BOOL_FIELD("DebugMode");
    s.sample_rate = INT_FIELD("sampleRate") > 0 ? INT_FIELD("sampleRate") : 48000;
    s.channels = INT_FIELD("channels") == 2 ? 2 : 1;
    s.net = -1;
    s.sending = 1;
    s.aec = -1;
    s.mix_vol = s.mic_vol = s.spk_vol = 100;
    s.inited = 1;
    LOGF("initMediaEngine appId:%s device:%s %s (%s) emulator:%d package:%s cache:%s signal:%s:%d debug:%d develop:%d %dHz x%d",
         s.app_id, device_id, devices, os, BOOL_FIELD("isEmulator"), package, cache, ip, INT_FIELD("signalPort"),
         s.debug, BOOL_FIELD("developMode"), s.sample_rate, s.channels);
    UNLOCK;
}

void FN(startAudioEngine)(JNIEnv *env, jclass c) {
    LOCK;
    if (s.inited && !s.started && pthread_create(&engine_thread, NULL, engine_loop, NULL) == 0) s.started = s.playing = 1;
    UNLOCK;
}

void FN(stopAudioEngine)(JNIEnv *env, jclass c) {
    LOCK;
    int was = s.started;
    s.started = s.playing = 0;
    pthread_cond_signal(&cv);
    UNLOCK;
    if (was) pthread_join(engine_thread, NULL);
}

void FN(destroyMediaEngine)(JNIEnv *env, jclass c) {
    FN(stopAudioEngine)(env, c);
    FN(stopAudioRecorder)(env, c);
    LOCK;
    if (impl) (*env)->DeleteGlobalRef(env, impl);
    impl = NULL;
    pthread_mutex_lock(&log_mu);
    memset(&s, 0, sizeof s);
    pthread_mutex_unlock(&log_mu);
    UNLOCK;
}

void FN(networkChange)(JNIEnv *env, jclass c, jint type) {
    LOCK;
    s.net = type;
    UNLOCK;
    LOGF("networkChange:%d", type);
}

/* Needs a started engine, an app id, a network and positive ids; the joiner starts with no role. */
jboolean FN(enterChannel)(JNIEnv *env, jclass c, jlong channel, jlong uid, jstring ext) {
    LOCK;
    int ok = s.started && s.app_id[0] && s.net != NET_NONE && channel > 0 && uid > 0;
    if (ok) {
        s.in_channel = 1;
        s.channel = channel;
        s.uid = uid;
        s.role = NO_ROLE;
    }
    UNLOCK;
    LOGF("enterChannel %lld uid:%lld -> %d", (long long) channel, (long long) uid, ok);
    return ok;
}

void FN(exitChannel)(JNIEnv *env, jclass c) {
    LOCK;
    s.in_channel = s.cdn = 0;
    s.role = NO_ROLE;
    UNLOCK;
}

/* 0 on success. Becoming broadcaster gets a new mic id, delivered by the engine thread. */
jint FN(changeRole)(JNIEnv *env, jclass c, jint role) {
    int r = 0;
    LOCK;
    if (!s.in_channel) r = -1;
    else if (role < NO_ROLE || role > AUDIENCE) r = -2;
    else {
        if (role == BROADCASTER && s.role != BROADCASTER) s.mic_pending = 1;
        s.role = role;
        pthread_cond_signal(&cv);
    }
    UNLOCK;
    return r;
}

void FN(openCdnStream)(JNIEnv *env, jclass c, jstring ip, jlong port, jstring sig) {
    LOCK;
    s.cdn = s.in_channel;
    UNLOCK;
}

jboolean FN(startFilePlay)(JNIEnv *env, jclass c, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    jlong dur = media_duration(p);
    LOGF("startFilePlay %s duration:%lld", p, (long long) dur);
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (dur <= 0) return JNI_FALSE;
    LOCK;
    s.mix_on = s.mix_playing = 1;
    s.mix_dur = dur;
    s.mix_pos = 0;
    s.mix_since = now_ms();
    UNLOCK;
    return JNI_TRUE;
}

void FN(setFilePlayerVolume)(JNIEnv *env, jclass c, jint vol) {
    LOCK;
    s.mix_vol = vol < 0 ? 0 : vol > 100 ? 100 : vol;
    UNLOCK;
}

void FN(pauseFilePlay)(JNIEnv *env, jclass c) {
    LOCK;
    if (s.mix_playing) s.mix_pos = mix_position(), s.mix_playing = 0;
    UNLOCK;
}

void FN(resumeFilePlay)(JNIEnv *env, jclass c) {
    LOCK;
    if (s.mix_on && !s.mix_playing) s.mix_playing = 1, s.mix_since = now_ms();
    UNLOCK;
}

void FN(stopFilePlay)(JNIEnv *env, jclass c) {
    LOCK;
    s.mix_on = s.mix_playing = 0;
    UNLOCK;
}

jlong FN(getFilePlayTotalDuration)(JNIEnv *env, jclass c) {
    LOCK;
    jlong d = s.mix_on ? s.mix_dur : 0;
    UNLOCK;
    return d;
}

jlong FN(getFilePlayCurrentDuration)(JNIEnv *env, jclass c) {
    LOCK;
    jlong p = mix_position();
    UNLOCK;
    return p;
}

jlong FN(seek)(JNIEnv *env, jclass c, jlong pos) {
    LOCK;
    if (s.mix_on) {
        s.mix_pos = pos = pos < 0 ? 0 : pos > s.mix_dur ? s.mix_dur : pos;
        s.mix_since = now_ms();
    } else pos = -1;
    UNLOCK;
    return pos;
}

jboolean FN(startAudioPlay)(JNIEnv *env, jclass c) {
    LOCK;
    if (s.started) s.playing = 1, s.silent = 0;
    jboolean ok = s.started;
    UNLOCK;
    return ok;
}

void FN(reportUpload)(JNIEnv *env, jclass c, jint code, jstring msg, jlong msg_id) {
    const char *m = (*env)->GetStringUTFChars(env, msg, NULL);
    LOGF("reportUpload msgId:%lld code:%d key:%s", (long long) msg_id, code, m);
    (*env)->ReleaseStringUTFChars(env, msg, m);
}

void FN(setHideParams)(JNIEnv *env, jclass c, jstring cloud, jstring ext) {
    const char *a = cloud ? (*env)->GetStringUTFChars(env, cloud, NULL) : NULL;
    const char *b = ext ? (*env)->GetStringUTFChars(env, ext, NULL) : NULL;
    LOGF("setHideParams cloud:%s audio:%s", a ? a : "", b ? b : "");
    if (a) (*env)->ReleaseStringUTFChars(env, cloud, a);
    if (b) (*env)->ReleaseStringUTFChars(env, ext, b);
}

jboolean FN(setLoudSpeaker)(JNIEnv *env, jclass c, jboolean enable) {
    LOCK;
    s.speaker = enable;
    UNLOCK;
    return JNI_TRUE;
}

/* The local uid while it sends as broadcaster, its volume (0-255) being the mixed music's, as
 * there is no microphone. With energy VAD on only a voiced uid is reported, and music counts as
 * voice only with music VAD on. No one else is in the channel: there is no network. */
jobjectArray FN(getUidVolumes)(JNIEnv *env, jclass c) {
    LOCK;
    int speaking = s.in_channel && s.role == BROADCASTER && s.sending;
    int volume = speaking && s.mix_on && s.mix_playing ? s.mix_vol * 255 / 100 : 0;
    int report = speaking && (!s.energy_vad || (s.music_vad && volume > 0));
    jlong uid = s.uid;
    UNLOCK;
    jclass info = (*env)->FindClass(env, "com/evveza/wy/audio/entity/AudioVolumeInfo");
    jobjectArray a = (*env)->NewObjectArray(env, report, info, NULL);
    if (report) {
        jobject o = (*env)->NewObject(env, info, (*env)->GetMethodID(env, info, "<init>", "(JI)V"), uid, volume);
        (*env)->SetObjectArrayElement(env, a, 0, o);
    }
    return a;
}

jint FN(getAudioEncodeBitRateNative)(JNIEnv *env, jclass c) {
    LOCK;
    jint r = s.bit_rate;
    UNLOCK;
    return r;
}

/* Up and down loss in percent: everything is lost in a channel without a network. */
jfloatArray FN(getLostRatio)(JNIEnv *env, jclass c) {
    LOCK;
    jfloat lost = s.in_channel && s.net == NET_NONE ? 100.f : 0.f, r[2] = {lost, lost};
    UNLOCK;
    jfloatArray a = (*env)->NewFloatArray(env, 2);
    (*env)->SetFloatArrayRegion(env, a, 0, 2, r);
    return a;
}

jboolean FN(startAudioRecorder)(JNIEnv *env, jclass c, jstring path, jint quality) {
    if (!path) return JNI_FALSE;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    LOCK;
    FILE *f = s.rec || !s.started || quality < 0 || quality > 2 ? NULL : fopen(p, "wb");
    if (f) {
        wav_header(f, s.sample_rate, s.channels, 0);
        s.rec = f;
        s.rec_since = now_ms();
    }
    UNLOCK;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return f != NULL;
}

/* Writes the recorded time as silence and closes the WAV. */
jboolean FN(stopAudioRecorder)(JNIEnv *env, jclass c) {
    static const char zeros[4096];
    LOCK;
    FILE *f = s.rec;
    if (f) {
        uint32_t bytes = (uint32_t) ((now_ms() - s.rec_since) * s.sample_rate / 1000) * s.channels * 2, left = bytes;
        while (left > 0) {
            uint32_t n = left < sizeof zeros ? left : sizeof zeros;
            left -= fwrite(zeros, 1, n, f) == n ? n : left;
        }
        wav_header(f, s.sample_rate, s.channels, bytes);
        fclose(f);
        s.rec = NULL;
    }
    UNLOCK;
    return f != NULL;
}
