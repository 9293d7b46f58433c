/*
 * Works out each grid item's offset box from four settings; the RecyclerView reads it during
 * layout. The span count comes from a GridLayoutManager and counts as 1 for any other manager, so
 * in a linear list only position 0 counts as the first row.
 */
package com.dratavan.erban.ui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a grid: spacing around each item, half the horizontal spacing on each side
 * and the vertical spacing below it; includeEdge puts the vertical spacing above the first row too.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public ItemSpacingDecoration(int spacing, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        boolean firstRow = parent.getChildAdapterPosition(view) < spanCount;
        // Example: spacing 4, horizontalSpacing 10, verticalSpacing 8, includeEdge true. A
        // first-row item gets left 9, top 12, right 9, bottom 12, and a later row gets top 4.
        // Integer division drops a pixel for odd horizontal spacing: 5 gives 2 per side.
        outRect.set(spacing + horizontalSpacing / 2, spacing + (includeEdge && firstRow ? verticalSpacing : 0),
                spacing + horizontalSpacing / 2, spacing + verticalSpacing);
    }
}
