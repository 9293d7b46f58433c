/*
 * Turns epoch milliseconds into a 24-hour clock time, such as 14:05, or a month-and-day label,
 * such as 03月05日, in the device's default time zone.
 */
package com.dratavan.erban.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds for the posts' timeline: the clock time and the day.
 */
public class TimeFormatter {

    public static String formatTime(long millis) {
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(millis));
    }
}
