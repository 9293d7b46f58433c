/*
 * Adds nothing to RootBinding: its constructor passes the binding component and root view straight
 * up.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityRoomAssistantSettingBinding extends RootBinding {

    public ActivityRoomAssistantSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
