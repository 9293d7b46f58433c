/*
 * Both entry points only write an info line to the Android log under one tag; nothing is sent or
 * stored.
 */
package com.dratavan.xchat_android_core.statistic;

import android.util.Log;

/**
 * Sends the app's statistics logs. The log service is not reached from here: each log goes to
 * the device log.
 */
public class StatisticManager {
    private static final String TAG = "StatisticManager";
    private static final StatisticManager INSTANCE = new StatisticManager();

    public static StatisticManager Instance() {
        return INSTANCE;
    }

    /** Counts one event (a StatisticsProtocol.Event name) with its label. */
    public void onEvent(String event, String label) {
        Log.i(TAG, event + " " + label);
    }

    public void sendAliyunLog(LogFactory log) {
        // Prints the map's toString, e.g. {level=verbose, topic=audio_log, event=audio_channel}
        // for a log built from LogProtocol's names.
        Log.i(TAG, log.getFields().toString());
    }
}
