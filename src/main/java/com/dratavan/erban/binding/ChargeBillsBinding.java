/*
 * Abstract base with no view fields of its own; subclasses pass the component, root and local
 * field count straight to ViewDataBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The binding of activity_bills as its screen knows it: the screen uses none of its views.
 */
public abstract class ChargeBillsBinding extends ViewDataBinding {

    protected ChargeBillsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
