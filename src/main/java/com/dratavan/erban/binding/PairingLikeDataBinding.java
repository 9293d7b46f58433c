/*
 * Holds the refresh layout and the RecyclerView as final fields, fixed when a subclass passes them
 * to the constructor; there are no bindable variables.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of activity_pairing_like_data that its screen uses.
 */
public abstract class PairingLikeDataBinding extends ViewDataBinding {

    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * The views are stored exactly as given, with no null check.
     */
    protected PairingLikeDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
