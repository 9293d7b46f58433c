/*
 * Exposes a single ColorView from the item layout and no variables. The concrete subclass finds
 * the ColorView by id and passes it to the constructor.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of item_home_two_n that its screen uses.
 */
public abstract class HomeRoomItemBinding extends ViewDataBinding {

    public final com.dratavan.erban.ui.widget.ColorView colorView;

    protected HomeRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dratavan.erban.ui.widget.ColorView colorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
    }
}
