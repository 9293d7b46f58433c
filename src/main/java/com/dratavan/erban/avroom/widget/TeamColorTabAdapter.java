/*
 * Builds a two-team tab selector for a tab navigator, where each team title turns its own colour
 * when selected, over a rounded white indicator. getCount and getTitleView read the titles list
 * set in the constructor. Taps are forwarded by index to the optional listener. getIndicator gives
 * one centred highlight view.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.decoration.view.widgets.BadgeScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.MagicIndicatorUtils;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class TeamColorTabAdapter extends NavigatorAdapter {


    /**
     * The index in this list is the team index the listener receives: 0 is the first title and 1
     * is the second.
     */
    private List<String> titles = new ArrayList<>();

    private OnTeamTabSelectListener listener;

    public TeamColorTabAdapter() {
        titles.add("红方");
        titles.add("蓝方");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        BadgeScaleTransitionPagerTitleView simplePagerTitleView = new BadgeScaleTransitionPagerTitleView(context);
        // Every title is white when not selected; only the selected colour depends on the index.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));

        // Index 1 gets the blue-toned colour; every other index, including 0, gets the pink-toned
        // one.
        if (i == 1) {
            simplePagerTitleView.setSelectedColor(Color.parseColor("#6F90FF"));
        } else {
            simplePagerTitleView.setSelectedColor(Color.parseColor("#FF95B9"));
        }

        simplePagerTitleView.setMinScale(1);
        simplePagerTitleView.setTextSize(12);
        simplePagerTitleView.setText(titles.get(i));
        // Each view's click handler captures its own index.
        simplePagerTitleView.setOnClickListener(view -> notifyItemSelected(i, view));
        return simplePagerTitleView;
    }

    private void notifyItemSelected(int i, View view) {
        // A click with no listener set is ignored.
        if (listener != null) {
            listener.onItemSelect(i);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // The height and corner radius go through dip2px, so they follow screen density; a 23 dp
        // radius on a 32 dp line gives rounded ends.
        indicator.setLineHeight(MagicIndicatorUtils.dip2px(context, 32));
        indicator.setLineWidth(2.1311658E09F);
        indicator.setRoundRadius(MagicIndicatorUtils.dip2px(context, 23));
        indicator.setColors(Color.parseColor("#FFFFFF"));

        // MATCH_PARENT with centre gravity puts the highlight in the middle of the navigator.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        indicator.setLayoutParams(layoutParams);
        return indicator;
    }

    public void setOnItemSelectListener(OnTeamTabSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTeamTabSelectListener {

        void onItemSelect(int index);
    }

}
