/*
 * Reuses the treasure box binding unchanged: the same fifteen slots, click wiring and dirty flags
 * apply to the root it is given.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The honour box's screen: the same views and bindings as the treasure box's.
 */
public class ActivityTreasureBoxHonourBinding extends ActivityTreasureBoxBinding {

    public ActivityTreasureBoxHonourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
