/*
 * Supplies a CommonNavigator with its number of titles, a view for each title and an optional
 * indicator.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base;

import android.content.Context;

/**
 * Gives a CommonNavigator its titles and its indicator.
 */
public abstract class NavigatorAdapter {

    /**
     * Read once on each attach; changing the count later has no effect until the navigator is
     * attached again.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null, in which case the navigator draws titles with no indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
