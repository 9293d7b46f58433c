/*
 * Binds a layout by passing the binding component and root view straight to RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityHonourBoxPrizeBinding extends RootBinding {

    public ActivityHonourBoxPrizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
