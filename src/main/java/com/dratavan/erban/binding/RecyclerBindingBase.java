/*
 * Abstract holder for a binding whose only exposed view is a RecyclerView; the subclass resolves
 * the view and passes it to the constructor, which keeps it in a final field.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerView;
    protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
