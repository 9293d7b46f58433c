/*
 * A plain View with only the constructor used for XML inflation. It draws nothing of its own here.
 */
package com.dratavan.erban.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waveform line of a voice signature bar.
 */
public class VoiceLine extends View {

    public VoiceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
