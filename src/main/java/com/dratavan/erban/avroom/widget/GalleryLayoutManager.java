/*
 * A LinearLayoutManager that keeps one item centred. attach installs it with a LinearSnapHelper,
 * so scrolling settles with an item in the middle, and with a scroll listener that reports that
 * item once scrolling stops on a new position. Every layout pass and scroll step calls
 * transformItems, which hands each visible child to the transformer with its distance from the
 * centre. onLayoutChildren pads the recycler so the end items can reach the middle, and
 * smoothScrollToPosition aims at the centre too.
 */
package com.dratavan.erban.avroom.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays a RecyclerView's items out in a row (or column) that settles with one item in the middle,
 * the selected one; each item is handed to the transformer with its distance from the middle in
 * item sizes (0 in the middle, 1 one item away).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Set in attach; onLayoutChildren changes its padding, so attach must run before the first
     * layout.
     */
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * The position last reported as selected. attach sets it to the starting position, so settling
     * there reports nothing.
     */
    private int currentPosition;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Lays out this recycler view's items, with the item at selectedPosition in the middle. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        currentPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        // With clipping to padding off, items lying in the padding that onLayoutChildren adds are
        // drawn beside the middle one instead of being cut off.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                View middle = snapHelper.findSnapView(GalleryLayoutManager.this);
                // Fires only when scrolling has stopped, a child sits at the snap point and it
                // differs from the last selection, so a fling that settles back on the same item
                // reports nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && middle != null && getPosition(middle) != currentPosition) {
                    currentPosition = getPosition(middle);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(recyclerView, middle, currentPosition);
                    }
                }
            }
        });
        // currentPosition already holds this position, so the starting item is not reported to the
        // listener.
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() > 0) {
            // Padding of half the free room lets the first and last items reach the middle.
            View first = getChildAt(0);
            // All items are taken to be the first child's size. In a 1080-pixel-wide list with
            // 300-pixel items, 780 is free, giving 390 of padding on each side, which lets either
            // end item sit in the middle.
            int free = getOrientation() == HORIZONTAL ? getWidth() - getDecoratedMeasuredWidth(first) : getHeight() - getDecoratedMeasuredHeight(first);
            // Clamped at 0 for an item larger than the view, since padding can't be negative.
            int pad = Math.max(0, free / 2);
            // Padding is only reset when it differs, because setPadding requests another layout,
            // which runs this method again.
            if (getOrientation() == HORIZONTAL && recyclerView.getPaddingLeft() != pad) {
                recyclerView.setPadding(pad, 0, pad, 0);
            } else if (getOrientation() == VERTICAL && recyclerView.getPaddingTop() != pad) {
                recyclerView.setPadding(0, pad, 0, pad);
            }
        }
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Runs after the base class has moved the children, so the fractions match what is drawn
        // this frame.
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    /** Scrolls until the item at this position is in the middle. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance that brings the item's centre onto the box's centre: with a
                // box of 0 to 1080 and the item at 900 to 1200, 540 − 1050 = −510, so the item
                // moves 510 pixels back.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            boolean horizontal = getOrientation() == HORIZONTAL;
            // Signed distance of the child's centre from the viewport's centre: negative before
            // the middle, positive after.
            float offset = horizontal
                    ? (getDecoratedLeft(item) + getDecoratedRight(item)) / 2f - getWidth() / 2f
                    : (getDecoratedTop(item) + getDecoratedBottom(item)) / 2f - getHeight() / 2f;
            float size = horizontal ? getDecoratedMeasuredWidth(item) : getDecoratedMeasuredHeight(item);
            // Divided by the item's own size, so a 300-pixel item centred 450 pixels right of the
            // middle gives 1.5. A zero-size item gets 0 instead of an infinite or NaN fraction.
            itemTransformer.transformItem(this, item, size == 0 ? 0 : offset / size);
        }
    }
}
