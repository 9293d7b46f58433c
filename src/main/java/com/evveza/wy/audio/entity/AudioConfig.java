package com.evveza.wy.audio.entity;

/**
 * Engine configuration. The native engine reads these fields by name in initMediaEngine, so they
 * keep their names.
 */
public class AudioConfig {
    public boolean DebugMode;
    public boolean developMode;
    public String signalIp;
    public int signalPort;
    public String logDir;
    public int sampleRate;
    public int channels;

    public String appId;
    public String deviceID;
    public String packageName;
    public String devices;
    public String os;
    public boolean isEmulator;
    public String configCacheDir;

    public static AudioConfig defaultConfig() {
        AudioConfig config = new AudioConfig();
        config.sampleRate = 48000;
        config.channels = 1;
        return config;
    }
}
