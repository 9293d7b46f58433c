/*
 * Binds a layout by passing the binding component and the root view straight to RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityCreateTeamMessageBinding extends RootBinding {

    public ActivityCreateTeamMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
