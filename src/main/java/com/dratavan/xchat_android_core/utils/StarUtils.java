/*
 * Maps a date to one of twelve names by month and day, using the device's default calendar and
 * time zone.
 */
package com.dratavan.xchat_android_core.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Star signs.
 */
public class StarUtils {

    /** The first day of each sign, month by month (the sign that starts in January is 水瓶座). */
    private static final int[] FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** The star sign of a birthday, or null without one. */
    public static String getConstellation(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        // Before the month's first day the sign is SIGNS[month], otherwise SIGNS[month + 1]; e.g.
        // 25 December is month 11 and 25 >= 22, giving index 12, which repeats index 0.
        return SIGNS[calendar.get(Calendar.DAY_OF_MONTH) < FIRST_DAYS[month] ? month : month + 1];
    }
}
