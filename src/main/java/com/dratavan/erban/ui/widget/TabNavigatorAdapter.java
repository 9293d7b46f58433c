/*
 * Navigator adapter that builds one text title per tab, plus a single line indicator, for a pager
 * indicator. Titles take their color, scale and size from the adapter's fields when each title is
 * created. setMinScale and setTextSize therefore affect only titles built after they are called.
 * Title clicks go by index to an optional listener.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.tab.TabTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.MagicIndicatorUtils;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.indicators.LinePagerIndicator;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

public class TabNavigatorAdapter extends NavigatorAdapter {

    private Context context;
    private List<TabInfo> tabs;
    private OnTabClickListener listener;
    /**
     * Used directly as the indicator's bottom margin, raising the line from the bottom edge by
     * that many pixels.
     */
    private int bottomMargin;
    /**
     * Defaults applied to each new title: scale 1 and text size 15.
     */
    float minScale = 1f;
    int textSize = 15;

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    public void setMinScale(float scale){
        minScale = scale;
    }

    public void setTextSize(int size){
        textSize = size;
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero tabs, so no title is requested from it.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A new title view is built on every call. Colors come from the adapter's own context,
        // while the padding of 10 dp on each side uses the context passed in.
        TabTitleView tabTitleView = new TabTitleView(context,false);
        tabTitleView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_999999));
        tabTitleView.setSelectedColor(ContextCompat.getColor(this.context, R.color.color_333333));
        tabTitleView.setMinScale(minScale);
        tabTitleView.setTextSize(textSize);
        tabTitleView.setText(tabs.get(index).getName());
        int padding = MagicIndicatorUtils.dip2px(context, 10);
        tabTitleView.setPadding(padding, 0, padding, 0);
        // index is captured per title, so each title reports its own position; with no listener
        // set, the click does nothing.
        tabTitleView.setOnClickListener(view -> onTabClicked(index, view));
        return tabTitleView;
    }

    private void onTabClicked(int index, View view) {
        if (listener != null) {
            listener.onTabClick(index);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 12 dp width set below rather than a title's
        // width, 4 dp tall with 3 dp rounded corners.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(MagicIndicatorUtils.dip2px(this.context, 4));
        indicator.setRoundRadius(MagicIndicatorUtils.dip2px(this.context, 3));
        indicator.setLineWidth(MagicIndicatorUtils.dip2px(this.context, 12));
        indicator.setColors(context.getResources().getColor(R.color.app_main_color));
        // Start and end points use different curves, accelerate and decelerate with factor 2, so
        // the two ends of the line move at different rates during a swipe.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        indicatorParams.bottomMargin = bottomMargin;
        indicator.setLayoutParams(indicatorParams);
        return indicator;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
