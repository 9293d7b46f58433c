/*
 * The contract between MagicIndicator and the view it shows: attach and detach calls from
 * setNavigator, plus the three pager callbacks forwarded unchanged.
 */
package com.dratavan.erban.ui.widget.magicindicator.abs;

/**
 * What a MagicIndicator shows: told when it is put into or taken out of the indicator, and of the
 * pager's scroll and selection.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
