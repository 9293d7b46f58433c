/*
 * Gives a tab navigator two fixed ranking-type titles, with no indicator. getCount reports the
 * list size, and getTitleView builds one styled view per position. A click handler on each view
 * passes its index to the listener, if one is set.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.decoration.view.widgets.BadgeScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankTypeTabAdapter extends NavigatorAdapter {

    /**
     * The constructor order defines the indexes: the first title is 0 and the second is 1.
     */
    private List<String> titles = new ArrayList<>();

    private OnRankTypeSelectListener listener;

    public RankTypeTabAdapter() {
        titles.add("土豪榜");
        titles.add("魅力榜");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        // A fresh title view is made per call; the colours are half-transparent white when idle
        // and white when selected.
        BadgeScaleTransitionPagerTitleView simplePagerTitleView = new BadgeScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white_transparent_50));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
        simplePagerTitleView.setMinScale(1);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setText(titles.get(i));
        // Each view keeps its own final index, so callers receive a stable position, not a view.
        simplePagerTitleView.setOnClickListener(view -> notifyItemSelected(i, view));
        return simplePagerTitleView;
    }

    private void notifyItemSelected(int i, View view) {
        // A missing listener makes the tap a no-op rather than an error.
        if (listener != null) {
            listener.onItemSelect(i);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator; only the title colour change marks the selected tab.
        return null;
    }

    public void setOnItemSelectListener(OnRankTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRankTypeSelectListener {

        void onItemSelect(int index);
    }

}
