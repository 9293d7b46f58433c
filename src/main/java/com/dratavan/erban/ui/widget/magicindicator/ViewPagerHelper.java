/*
 * Connects a ViewPager to a MagicIndicator by adding a listener that passes all three page-change
 * callbacks straight through.
 */
package com.dratavan.erban.ui.widget.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Hands a pager's scroll and selection to an indicator.
 */
public class ViewPagerHelper {

    /**
     * Each call adds another listener and none is ever removed, so binding the same pair twice
     * delivers every event to the indicator twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
