/*
 * Adds scaling to a colour-changing tab title: onSelected resets both axes to 1, and onDeselected
 * shrinks them to minScale, which is 0.75 unless set.
 */
package com.dratavan.erban.decoration.view.widgets;

import android.content.Context;

import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionTitleView;

/**
 * A tab title in the selected colour at full size while its page is selected, otherwise in the
 * normal colour shrunk to the minimum scale.
 */
public class BadgeScaleTransitionPagerTitleView extends ColorTransitionTitleView {

    private float minScale = 0.75f;

    public BadgeScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * A new value applies from the next deselection; titles that are already shrunk keep the old
     * scale.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1);
        setScaleY(1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(minScale);
        setScaleY(minScale);
    }
}
