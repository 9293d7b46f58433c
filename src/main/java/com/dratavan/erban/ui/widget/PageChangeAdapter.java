/*
 * Implements every ViewPager page-change callback as a no-op, so subclasses override only the
 * callbacks they need.
 */
package com.dratavan.erban.ui.widget;

import android.support.v4.view.ViewPager;

/**
 * A pager listener that hears nothing until a subclass overrides what it needs.
 */
public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
