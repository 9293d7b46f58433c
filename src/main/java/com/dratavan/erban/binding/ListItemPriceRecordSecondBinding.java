/*
 * Declares no views or variables; the constructor hands its component and root unchanged to
 * RootBinding, nothing else.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ListItemPriceRecordSecondBinding extends RootBinding {

    public ListItemPriceRecordSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
