/*
 * Abstract holder that exposes a RecyclerView and a SwipeRefreshLayout as public final fields.
 * They are set once from the views a subclass passes in, after the binding component, root and
 * local field count have gone to ViewDataBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SwipeListBindingBase extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    protected SwipeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
