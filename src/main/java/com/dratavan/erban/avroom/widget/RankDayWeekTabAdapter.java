/*
 * Builds a two-tab day/week selector for a tab navigator, with styled title views and a rounded
 * white indicator behind the selected tab. getCount and getTitleView are driven by the titles list
 * filled in the constructor. Each title view's click reports its position to the optional
 * listener. getIndicator gives the navigator one highlight view, sized in dp and centred within
 * its parent.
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
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class RankDayWeekTabAdapter extends NavigatorAdapter {


    /**
     * Order is fixed, so index 0 is the first title added and index 1 the second, as reported to
     * the listener.
     */
    private List<String> titles = new ArrayList<>();

    private OnRankTabSelectListener listener;

    public RankDayWeekTabAdapter() {
        titles.add("日榜");
        titles.add("周榜");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        BadgeScaleTransitionPagerTitleView simplePagerTitleView = new BadgeScaleTransitionPagerTitleView(context);
        // Unselected titles are white and the selected one takes the app main colour, so it stands
        // out against the white indicator drawn behind it.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_main_color));
        simplePagerTitleView.setMinScale(1);
        simplePagerTitleView.setTextSize(12);
        simplePagerTitleView.setText(titles.get(i));
        simplePagerTitleView.setOnClickListener(view -> notifyItemSelected(i, view));
        return simplePagerTitleView;
    }

    private void notifyItemSelected(int i, View view) {
        // Taps made before a listener is set are not queued.
        if (listener != null) {
            listener.onItemSelect(i);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // The sizes pass through dip2px so they follow screen density; for example 48 dp becomes
        // about 144 px at density 3.
        indicator.setLineHeight(UIUtil.dip2px(context, 20));
        indicator.setLineWidth(UIUtil.dip2px(context, 48));
        // An 18 dp radius on a 20 dp tall line rounds the ends into a pill shape.
        indicator.setRoundRadius(UIUtil.dip2px(context, 18));
        indicator.setColors(Color.parseColor("#FFFFFF"));

        // MATCH_PARENT with centre gravity places the indicator within the navigator's whole area.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        indicator.setLayoutParams(layoutParams);
        return indicator;
    }

    public void setOnItemSelectListener(OnRankTabSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRankTabSelectListener {

        void onItemSelect(int index);
    }

}
