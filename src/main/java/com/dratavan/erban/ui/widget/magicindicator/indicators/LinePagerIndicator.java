/*
 * A View drawn behind CommonNavigator's titles: a rounded bar at the bottom whose ends slide from
 * the current title's span to the next as the pager scrolls. Title bounds come from
 * onPositionDataProvide, and page and offset come from the pager callbacks. Each callback stores
 * its values and redraws. The bar's colour cycles through the colour list by page index.
 */
package com.dratavan.erban.ui.widget.magicindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line under the selected title that slides with the pager. MODE_EXACTLY draws it
 * lineWidth wide, centred under the title; the other modes draw it as wide as the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * Replaced by the navigator after each layout; drawing stops after the background while it is
     * empty.
     */
    private List<Rect> titleBounds = new ArrayList<>();
    /**
     * Empty until setColors is called, and until then only the background is drawn.
     */
    private List<Integer> colors = new ArrayList<>();
    private int bgColor;
    /**
     * Any value other than MODE_EXACTLY, including the default 0, makes the bar follow the title's
     * full width.
     */
    private int mode;
    private float roundRadius;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private int position;
    private float positionOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults to 3 dp in pixels, for example 9 px at density 3.
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** The line's colour on each page, taken in turn. */
    public void setColors(Integer... colors) {
        // With colours A and B, pages 0, 1 and 2 use A, B and A.
        this.colors = Arrays.asList(colors);
    }

    /** How the line's left end moves from one title to the next. */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    /** How the line's right end moves from one title to the next. */
    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** The colour behind the line. */
    public void setBGColors(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (titleBounds.isEmpty() || colors.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title, so on the last page next equals current and
        // the bar stays put whatever the offset.
        Rect current = titleBounds.get(Math.min(position, titleBounds.size() - 1));
        Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        // Each end moves on its own interpolator. With current spanning 0 to 100, next spanning
        // 100 to 220 and offset 0.5, linear ends give left 50 and right 160.
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * startInterpolator.getInterpolation(positionOffset);
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * endInterpolator.getInterpolation(positionOffset);
        // yOffset lifts the bar above the bottom edge, and the bar is lineHeight tall from there.
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        paint.setColor(colors.get(position % colors.size()));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float lineLeft(Rect title) {
        // In MODE_EXACTLY with lineWidth 20, a title centred at 50 gives a bar from 40 to 60.
        return mode == MODE_EXACTLY ? title.centerX() - lineWidth / 2 : title.left;
    }

    private float lineRight(Rect title) {
        return mode == MODE_EXACTLY ? title.centerX() + lineWidth / 2 : title.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // The offset is reset so the bar settles exactly under the selected title, even if no
        // final scroll callback arrives.
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }
}
