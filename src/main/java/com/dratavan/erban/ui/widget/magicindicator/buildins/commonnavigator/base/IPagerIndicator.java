/*
 * The indicator a CommonNavigator draws under its titles: it gets the pager callbacks and, after
 * each layout, every title's bounds.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under a CommonNavigator's titles: given where the titles are, it follows the pager.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
