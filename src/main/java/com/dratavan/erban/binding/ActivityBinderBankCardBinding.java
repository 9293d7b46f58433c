/*
 * Binds a layout by passing the binding component and root view straight to RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityBinderBankCardBinding extends RootBinding {

    public ActivityBinderBankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
