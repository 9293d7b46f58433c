/*
 * Passes its binding component and root view unchanged to RootBinding and adds no fields,
 * variables or overrides of its own.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FrgMyDecorationCommonBinding extends RootBinding {

    public FrgMyDecorationCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
