/*
 * Adds scaling and typeface changes to the colour-changing tab title. onSelected restores scale 1
 * and applies the chosen typeface; onDeselected applies minScale and the default typeface.
 * minScale starts at 1, so titles do not shrink until setMinScale is called.
 */
package com.dratavan.erban.ui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;

import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionTitleView;

/**
 * A tab title at full size while its page is selected and shrunk to the minimum scale otherwise;
 * with boldSelected, the selected title is bold.
 */
public class TabTitleView extends ColorTransitionTitleView {

    private final boolean boldSelected;
    private float minScale = 1f;

    public TabTitleView(Context context, boolean boldSelected) {
        super(context);
        this.boldSelected = boldSelected;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        // Applies the new scale at once through the deselected path, with 0 and 0 as index and
        // count. The next onSelected call brings the current tab back to full size.
        onDeselected(0, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
        setTypeface(boldSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(minScale);
        setScaleY(minScale);
        setTypeface(Typeface.DEFAULT);
    }
}
