package com.dratavan.xchat_android_library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it. The track takes the
 * selected colour when on; it has a grey outline unless that is turned off; with the rate kept it
 * stays at a 2:1 width to height however it is laid out.
 */
public class IOSSwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private boolean noStrokeColor;
    private boolean keepRate;

    public IOSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            on = !on;
            invalidate();
        });
    }

    public void setNoStrokeColor(boolean noStrokeColor) {
        this.noStrokeColor = noStrokeColor;
        invalidate();
    }

    public void setmIsKeepRate(boolean keepRate) {
        this.keepRate = keepRate;
        requestLayout();
    }

    public int getSelectedColor() {
        return 0xFF4CD964;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (keepRate) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, getWidth(), h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? getSelectedColor() : Color.WHITE);
        canvas.drawRoundRect(track, radius, radius, paint);
        if (!on && !noStrokeColor) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            canvas.drawRoundRect(track, radius, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float cx = on ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
