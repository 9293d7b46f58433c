package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for SmartRefreshLayout 1.0's OnRefreshLoadmoreListener (com.scwang.smartrefresh, not
 * served): told of a refresh, and when the list, scrolled to its end, is pulled up far enough.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
