/*
 * Wraps a layout's root view by passing the binding component and root unchanged to RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentAvRoomGameBinding extends RootBinding {

    public FragmentAvRoomGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
