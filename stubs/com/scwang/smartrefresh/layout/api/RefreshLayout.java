package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, not served): the
 * pull-to-refresh container as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh after the delay, as if pulled; false when one is already running. */
    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh();
}
