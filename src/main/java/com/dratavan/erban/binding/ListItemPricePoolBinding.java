/*
 * A layout binding with no fields of its own; both constructor arguments go directly to
 * RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ListItemPricePoolBinding extends RootBinding {

    public ListItemPricePoolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
