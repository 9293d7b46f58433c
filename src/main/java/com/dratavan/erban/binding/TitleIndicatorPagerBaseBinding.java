/*
 * Abstract holder for a layout with a title bar, a tab indicator and a view pager; a concrete
 * binding passes them in by position.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public abstract class TitleIndicatorPagerBaseBinding extends ViewDataBinding {
    public final MagicIndicator indicator;
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    protected TitleIndicatorPagerBaseBinding(Object obj, View view, int i, TitleBar titleBar, MagicIndicator magicIndicator, ViewPager viewPager) {
        // The int is passed through to ViewDataBinding unchanged; the subclass passes 0.
        super(obj, view, i);
        this.titleBar = titleBar;
        this.indicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
