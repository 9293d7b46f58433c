package com.chad.library.adapter.base.loadmore;

/**
 * Stands in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the look of the load-more row,
 * which this stand-in does not draw.
 */
public abstract class LoadMoreView {
}
