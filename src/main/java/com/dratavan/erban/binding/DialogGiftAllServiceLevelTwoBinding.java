/*
 * Wraps a layout's root view by handing the binding component and root view unchanged to
 * RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogGiftAllServiceLevelTwoBinding extends RootBinding {

    public DialogGiftAllServiceLevelTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
