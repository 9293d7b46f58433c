/*
 * A layout binding with no fields of its own; both constructor arguments go directly to
 * RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ListItemDialogLuckybagBinding extends RootBinding {

    public ListItemDialogLuckybagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
