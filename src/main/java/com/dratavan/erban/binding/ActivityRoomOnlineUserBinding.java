/*
 * Adds nothing to RootBinding: its constructor passes the binding component and root view straight
 * up.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityRoomOnlineUserBinding extends RootBinding {

    public ActivityRoomOnlineUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
