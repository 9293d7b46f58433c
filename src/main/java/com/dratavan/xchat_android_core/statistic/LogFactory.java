/*
 * Collects one log's fields in insertion order through chained append calls, starting with level,
 * topic and event; StatisticManager reads the map once it is built.
 */
package com.dratavan.xchat_android_core.statistic;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds one statistics log: its level, topic and event, and the fields appended to it.
 */
public class LogFactory {
    /**
     * LinkedHashMap keeps the order in which fields were added; appending a key that already
     * exists replaces its value in its first place.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    private LogFactory(String level, String topic, String event) {
        append("level", level).append("topic", topic).append("event", event);
    }

    public static LogFactory create(String level, String topic, String event) {
        return new LogFactory(level, topic, event);
    }

    public LogFactory append(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
