/*
 * Constant strings passed to LogFactory.create as level, topic and event. Each nested interface
 * holds one kind, and its fields are implicitly public static final.
 */
package com.dratavan.xchat_android_core.statistic.protocol;

/**
 * Names of the statistics logs: level, topic and event.
 */
public interface LogProtocol {

    interface LogLevel {
        String LEVEL_VERBOSE = "verbose";
    }

    interface Topic {
        String TOPIC_AUDIO_LOG = "audio_log";
    }

    interface Event {
        String EVENT_AUDIO_CHANNEL = "audio_channel";
    }
}
