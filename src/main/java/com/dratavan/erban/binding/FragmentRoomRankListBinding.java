/*
 * Hands the binding component and root view straight to RootBinding and declares nothing further,
 * so all behaviour comes from there.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentRoomRankListBinding extends RootBinding {

    public FragmentRoomRankListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
