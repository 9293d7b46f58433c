/*
 * Collects pieces in one SpannableStringBuilder, and each append returns the builder for chaining.
 * build returns that same builder rather than a copy, so later appends still change it.
 */
package com.dratavan.erban.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds a text from pieces, each optionally with a span over it.
 */
public class SpanBuilder {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanBuilder append(CharSequence piece) {
        text.append(piece);
        return this;
    }

    public SpanBuilder append(CharSequence piece, Object span) {
        int start = text.length();
        text.append(piece);
        // The span covers exactly the piece just appended: appending "ab" to "xyz" spans 3 to 5.
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
