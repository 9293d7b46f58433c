/*
 * Supplies the navigator with one colour-fading title per string and a single-colour line
 * indicator, and the page count is the number of titles. Taps are not wired to a pager here; they
 * are reported by index to the one listener set on the adapter.
 */
package com.dratavan.erban.bills.widget;

import android.content.Context;

import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionTitleView;
import com.dratavan.erban.ui.widget.magicindicator.indicators.LinePagerIndicator;

/**
 * The titles over a bills pager (by default the gold gift and crystal gift pages); a tap on one
 * tells the listener its index.
 */
public class BillTitleAdapter extends NavigatorAdapter {

    private final String[] titles;
    private OnItemSelectedListener listener;

    public BillTitleAdapter() {
        // With no arguments the two default titles are used, giving a count of 2.
        this("元币礼物", "水晶礼物");
    }

    public BillTitleAdapter(String... titles) {
        this.titles = titles;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionTitleView title = new ColorTransitionTitleView(context);
        title.setText(titles[index]);
        title.setNormalColor(0xFF999999);
        title.setSelectedColor(0xFF333333);
        // The index is captured for each view, and a listener must be set before any tap, since it
        // is called without a null check.
        title.setOnClickListener(v -> listener.onItemSelected(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(0xFFFFB300);
        return indicator;
    }
}
