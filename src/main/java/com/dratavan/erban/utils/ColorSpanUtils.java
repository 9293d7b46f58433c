/*
 * Wraps a string in a SpannableString coloured from its first character to its last. The span is
 * exclusive at both ends, so text inserted at either edge later is not coloured.
 */
package com.dratavan.erban.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured text.
 */
public class ColorSpanUtils {

    public static CharSequence colorize(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
