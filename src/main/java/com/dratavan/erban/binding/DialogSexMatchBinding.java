/*
 * Wraps a layout's root view by passing the binding component and root unchanged to RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogSexMatchBinding extends RootBinding {

    public DialogSexMatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
