package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stands in for the NIM UIKit's TimeUtil (not served): a time in milliseconds as its day. */
public class TimeUtil {

    public static String getDateStringToDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(time));
    }
}
