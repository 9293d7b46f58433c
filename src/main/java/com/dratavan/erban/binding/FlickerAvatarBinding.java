/*
 * Holds three CircleImageView references that a subclass finds in its layout, so callers can reach
 * the avatars by field once the layout is bound. It adds no variables or binding logic.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_flicker_avatar that its screen uses.
 */
public abstract class FlickerAvatarBinding extends ViewDataBinding {

    public final com.dratavan.erban.common.widget.CircleImageView firstAvatar;
    public final com.dratavan.erban.common.widget.CircleImageView secondAvatar;
    public final com.dratavan.erban.common.widget.CircleImageView thirdAvatar;

    protected FlickerAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dratavan.erban.common.widget.CircleImageView firstAvatar
        , com.dratavan.erban.common.widget.CircleImageView secondAvatar
        , com.dratavan.erban.common.widget.CircleImageView thirdAvatar) {
        // The subclass supplies the views, and this constructor only stores them after
        // ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
    }
}
