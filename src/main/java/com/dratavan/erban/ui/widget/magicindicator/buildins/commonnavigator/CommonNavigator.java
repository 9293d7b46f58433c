/*
 * A pager navigator that builds its views in onAttachToMagicIndicator from a NavigatorAdapter. The
 * adapter gives a row of title views and an optional indicator drawn behind them. Settings such as
 * the adapter, adjust mode, paddings, divider and pivot are read only on attach, so they must be
 * set before setNavigator. After each layout the title bounds go to the indicator; page selection
 * updates the titles, the indicator and the scroll position. selectedIndex is kept even without
 * views, so the selection survives a rebuild.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dratavan.erban.ui.widget.magicindicator.abs.IPagerNavigator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles with an indicator under them, built from a NavigatorAdapter when it is put
 * into its MagicIndicator. The row scrolls sideways and keeps the selected title near the scroll
 * pivot; in adjust mode the titles share the width instead.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private NavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private Drawable titleDivider;
    /**
     * 0.5 keeps the selected title centred; 0 scrolls it toward the left edge.
     */
    private float scrollPivotX = 0.5f;
    /**
     * Null in adjust mode, where the row never scrolls, and scrollToSelected checks for this.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Kept across rebuilds; onAttachToMagicIndicator falls back to 0 when it is out of range for
     * the new title count.
     */
    private int selectedIndex;
    private NavigatorSelectedListener mNavigatorSelectedListener;

    /** Told of each page selected (also of the first one, when the navigator is attached). */
    public interface NavigatorSelectedListener {
        void navigatorSelected(int selectIndex);
    }

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setmNavigatorSelectedListener(NavigatorSelectedListener listener) {
        mNavigatorSelectedListener = listener;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    /** Drawn between two titles. */
    public void setTitleDivider(Drawable titleDivider) {
        this.titleDivider = titleDivider;
    }

    /** Where, as a fraction of the width, the selected title is scrolled to. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Removing the old views first lets a second attach rebuild everything from the current
        // adapter and settings.
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        if (titleDivider != null) {
            titleContainer.setDividerDrawable(titleDivider);
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        // With no adapter the row is empty and there is no indicator, but the views are still
        // built.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Titles must be Views as well as IPagerTitleView, because the row adds them here and
            // onPageSelected casts them back.
            View title = (View) adapter.getTitleView(getContext(), i);
            // In adjust mode each title gets weight 1 and zero width, so four titles in a 400 px
            // row are 100 px each; otherwise titles keep their own width.
            titleContainer.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // The indicator is added before the title row, so it is drawn underneath. Both sit at
            // the origin of content, so title bounds taken in the row line up with the indicator's
            // coordinates.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches content to at least the scroll view's width, so a short row
            // still fills the navigator.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Re-applies the kept selection to the new titles; with 3 titles and a kept index of 5,
        // page 0 is selected. The selected listener is told as well.
        onPageSelected(selectedIndex < count ? selectedIndex : 0);
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The views do not exist until attach, so layouts before then have nothing to report.
        if (titleContainer == null) {
            return;
        }
        // Bounds are rebuilt from the titles' real positions after every layout, so the indicator
        // follows changes in title size; each call hands over a new list.
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(bounds);
        }
        // Runs after each layout, because before then the titles have no positions and the scroll
        // target would be wrong.
        scrollToSelected();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored and the listener is told before the views check, so a selection made
        // before attach is both reported and kept.
        selectedIndex = position;
        if (mNavigatorSelectedListener != null) {
            mNavigatorSelectedListener.navigatorSelected(position);
        }
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every title is told its state, so exactly one is selected; a position past the last
            // title leaves all of them deselected.
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void scrollToSelected() {
        // Does nothing in adjust mode, before attach, or when the index has no title.
        if (scrollView == null || selectedIndex >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(selectedIndex);
        // The scroll position puts the title's centre at scrollPivotX of the visible width; a
        // title spanning 300 to 400 in a 400 px view with pivot 0.5 scrolls to 350 − 200 = 150.
        int center = (title.getLeft() + title.getRight()) / 2;
        scrollView.smoothScrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
    }
}
