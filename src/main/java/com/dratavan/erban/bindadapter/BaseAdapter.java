/*
 * Binds each row to a data-binding layout once, when its holder is created. On every bind it sets
 * the item as the one layout variable chosen by brVariableId.
 */
package com.dratavan.erban.bindadapter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A list adapter whose rows are data-binding layouts: each item is bound to the row's variable.
 */
public class BaseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private final int brVariableId;

    public BaseAdapter(int layoutResId, int brVariableId) {
        super(layoutResId);
        this.brVariableId = brVariableId;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Attaches the binding to the row view so that BindingViewHolder.getBinding can look it up
        // later.
        DataBindingUtil.bind(view);
        return new BindingViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convert((BindingViewHolder) helper, item);
    }

    protected void convert(BindingViewHolder helper, Object item) {
        helper.getBinding().setVariable(brVariableId, item);
        // Applies the change now rather than on the next frame, so a recycled row does not briefly
        // show its previous item.
        helper.getBinding().executePendingBindings();
    }
}
