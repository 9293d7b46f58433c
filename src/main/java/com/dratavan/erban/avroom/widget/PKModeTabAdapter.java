/*
 * Supplies a tab navigator with two fixed mode titles and reports taps to one optional listener.
 * The navigator asks getCount for the number of tabs, then calls getTitleView once per position.
 * Each title view's click handler reports its own index back through notifyItemSelected. No
 * indicator is supplied, so only the title colours show the selection.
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

public class PKModeTabAdapter extends NavigatorAdapter {

    /**
     * Filled once in the constructor; a title's position in this list is the index given to the
     * listener.
     */
    private List<String> titles = new ArrayList<>();

    private OnPKModeSelectListener listener;

    public PKModeTabAdapter() {
        titles.add("个人PK");
        titles.add("团队PK");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        // A new title view is built on every call, so styling changes here apply only to views the
        // navigator creates afterwards.
        BadgeScaleTransitionPagerTitleView simplePagerTitleView = new BadgeScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white_transparent_50));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
        simplePagerTitleView.setMinScale(1);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setText(titles.get(i));
        // i is captured per view, so tapping the second title always reports 1, whatever is
        // selected at the time.
        simplePagerTitleView.setOnClickListener(view -> notifyItemSelected(i, view));
        return simplePagerTitleView;
    }

    private void notifyItemSelected(int i, View view) {
        // With no listener set, taps are dropped; a listener set later only sees taps made after
        // that.
        if (listener != null) {
            listener.onItemSelect(i);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator; the selection shows only through the normal and selected title
        // colours.
        return null;
    }

    public void setOnItemSelectListener(OnPKModeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPKModeSelectListener {

        void onItemSelect(int index);
    }

}
