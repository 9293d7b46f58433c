/*
 * Wraps a row view and returns its binding on demand instead of storing it.
 */
package com.dratavan.erban.bindadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A row holder whose row is a data-binding layout.
 */
public class BindingViewHolder extends BaseViewHolder {

    public BindingViewHolder(View view) {
        super(view);
    }

    public ViewDataBinding getBinding() {
        // The binding is looked up on each call and is null if the view was never bound;
        // BaseAdapter binds the view when it creates holders.
        return DataBindingUtil.getBinding(itemView);
    }
}
