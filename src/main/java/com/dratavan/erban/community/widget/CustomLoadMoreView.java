package com.dratavan.erban.community.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/** The app's look of a list's load-more row. */
public class CustomLoadMoreView extends LoadMoreView {
}
