/*
 * Holds no view references or bindable state; construction only forwards the component and root to
 * RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ListItemJiaohuaPricePoolBinding extends RootBinding {

    public ListItemJiaohuaPricePoolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
