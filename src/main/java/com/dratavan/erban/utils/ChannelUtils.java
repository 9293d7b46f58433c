/*
 * Reads the CHANNEL string from the application's manifest meta-data through PackageManager.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel the app was published through, from the manifest's CHANNEL meta-data.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data, no CHANNEL key, a value that is not a string, or a failed package
            // lookup all end in an empty string.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
