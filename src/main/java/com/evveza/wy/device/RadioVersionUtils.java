/*
 * Reports whether the device returns an empty radio (baseband) version.
 */
package com.evveza.wy.device;

import android.os.Build;
import android.text.TextUtils;

/**
 * @describe 无线基带版本号utils
 */
public class RadioVersionUtils {

    public static boolean isRadioVersionEmpty() {
        return TextUtils.isEmpty(Build.getRadioVersion());
    }
}
