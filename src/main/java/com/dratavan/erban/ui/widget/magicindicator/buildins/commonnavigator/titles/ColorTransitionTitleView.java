/*
 * A centred text tab title with 10 dp side padding that switches between two stored colours when
 * CommonNavigator selects or deselects it.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;

/**
 * A tab title in one colour while its page is selected and another otherwise.
 */
public class ColorTransitionTitleView extends android.support.v7.widget.AppCompatTextView implements IPagerTitleView {

    /**
     * Both colours default to 0, which is fully transparent, until their setters are called.
     */
    private int normalColor;
    private int selectedColor;

    public ColorTransitionTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Also applies the colour at once, so a title that has not yet been selected or deselected
     * already shows it.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    /**
     * Only stored; it shows at the next onSelected call.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * The colour switches at once on selection and does not blend during a swipe; the index and
     * count are not used.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
