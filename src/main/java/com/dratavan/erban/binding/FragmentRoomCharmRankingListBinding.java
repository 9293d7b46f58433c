/*
 * Passes the binding component and root view unchanged to RootBinding, adding no views, variables
 * or binding logic of its own.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentRoomCharmRankingListBinding extends RootBinding {

    public FragmentRoomCharmRankingListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
