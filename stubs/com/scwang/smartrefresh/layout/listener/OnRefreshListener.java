package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for SmartRefreshLayout 1.x's OnRefreshListener (com.scwang.smartrefresh, not served):
 * told when the user pulls the list down far enough, or a refresh is started in code.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
