/*
 * Adds no views or state of its own; the constructor passes the component and root view straight
 * to RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogBottomGiftBinding extends RootBinding {

    public DialogBottomGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
