/*
 * Keeps a list screen's RecyclerView and SwipeRefreshLayout as final references that a subclass
 * fixes once in its constructor, next to a list view model that layout expressions can read.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.erban.base.BaseListViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected BaseListViewModel mViewModel;

  protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
