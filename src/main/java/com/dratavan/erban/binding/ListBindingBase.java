/*
 * Abstract base for a list screen's binding: it keeps the RecyclerView and SwipeRefreshLayout that
 * a subclass passes in, and a BaseListViewModel that subclasses set through setViewModel.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dratavan.erban.base.BaseListViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected BaseListViewModel mViewModel;
    protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setViewModel(BaseListViewModel viewModel);
}
