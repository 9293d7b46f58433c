/*
 * Draws five vertical bars whose heights follow a sine wave driven by the time since start().
 * startTime of -1 means stopped, and onDraw uses it to choose between a still frame and an
 * animating one. While running, each draw schedules the next on the animation timer.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A voice wave: bars that rise and fall after start() until stop().
 */
public class WaveView extends View {

    private static final int BARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A value below 0 means stopped; otherwise it holds the uptime in ms at which the wave
     * started.
     */
    private long startTime = -1;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        // A second start() while running is ignored, so the wave keeps its phase instead of
        // jumping back to the beginning.
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stop() {
        startTime = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is cut into nine equal slots, and bars fill the even ones; a 90 px view gives
        // 10 px bars at x = 0, 20, 40, 60 and 80.
        float width = getWidth() / (BARS * 2f - 1);
        // The phase advances one radian every 150 ms, and each bar is offset by its index; when
        // stopped the phase is 0, which still gives differing bar heights.
        float phase = startTime < 0 ? 0 : (SystemClock.uptimeMillis() - startTime) / 150f;
        for (int i = 0; i < BARS; i++) {
            // Heights range from 30% of the view's height, when the sine is 0, to 100%, when it is
            // ±1, and each bar is centred vertically.
            float height = getHeight() * (0.3f + 0.7f * Math.abs((float) Math.sin(phase + i)));
            canvas.drawRect(i * 2 * width, (getHeight() - height) / 2, i * 2 * width + width, (getHeight() + height) / 2, paint);
        }
        // Each frame asks for the next only while running, so after stop() the loop ends once the
        // still frame is drawn.
        if (startTime >= 0) {
            postInvalidateOnAnimation();
        }
    }
}
