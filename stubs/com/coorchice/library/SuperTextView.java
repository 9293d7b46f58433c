/*
 * Outlines itself once given a non-zero stroke colour, with width and corners fixed; unlike the
 * library, nothing else can be styled.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stands in for CoorChice's SuperTextView (com.github.chenBingX:SuperTextView, not served): a text
 * view with drawn corners, fill and stroke. Here a plain text view that draws its stroke (1dp)
 * once a stroke colour is set.
 */
public class SuperTextView extends TextView {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokePaint.getColor() != 0) {
            float half = strokePaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, getHeight() / 2f, getHeight() / 2f, strokePaint);
        }
    }
}
