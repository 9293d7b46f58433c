/*
 * Holds the MagicIndicator and ViewPager that FragmentRoomCharmListBinding finds in its layout, so
 * screen code can reach both by field.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of fragment_room_charm_list that its screen uses.
 */
public abstract class FragmentCharmListBinding extends ViewDataBinding {

    public final com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator;
    public final android.support.v4.view.ViewPager viewPager;

    protected FragmentCharmListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator
        , android.support.v4.view.ViewPager viewPager) {
        // Both views come from the subclass's mapped slots and are stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
