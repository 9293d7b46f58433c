/*
 * Adds nothing to RootBinding: the binding component and root view pass straight through its
 * constructor, unchanged.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MicPersonSubContributeFragmentBinding extends RootBinding {

    public MicPersonSubContributeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
