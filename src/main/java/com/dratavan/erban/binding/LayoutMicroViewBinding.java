/*
 * Adds nothing to RootBinding: the binding component and root view pass straight through its
 * constructor.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutMicroViewBinding extends RootBinding {

    public LayoutMicroViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
