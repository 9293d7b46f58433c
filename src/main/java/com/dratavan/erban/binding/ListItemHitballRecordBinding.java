/*
 * Declares no views or variables; the constructor hands its component and root unchanged to
 * RootBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ListItemHitballRecordBinding extends RootBinding {

    public ListItemHitballRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
