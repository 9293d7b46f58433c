/*
 * Forwards the binding component and root view as they are to RootBinding, with no views or
 * variables added here.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentTeamListBinding extends RootBinding {

    public FragmentTeamListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
