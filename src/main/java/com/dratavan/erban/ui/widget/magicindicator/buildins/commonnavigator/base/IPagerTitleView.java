/*
 * A title view in a CommonNavigator; on every selection each title gets one of these two calls.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base;

/**
 * A tab title of a CommonNavigator, told when its page is selected or left.
 */
public interface IPagerTitleView {

    /**
     * The index is this title's position in the row, and totalCount is the number of titles.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
