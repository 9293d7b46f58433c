/*
 * Adds no behaviour of its own, only a constructor that passes the context and span count to
 * GridLayoutManager.
 */
package com.dratavan.erban.ui.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that, inside a wrapping parent, takes the height of all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
