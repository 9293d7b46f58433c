/*
 * Binds its layout exactly as RootBinding does, adding no views, variables or steps of its own.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class UserInfoGiftListLayoutBinding extends RootBinding {

    public UserInfoGiftListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
