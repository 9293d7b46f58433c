/*
 * Exposes the cancel text view and a bindable GameInfo. The concrete subclass finds the view in
 * the inflated layout and implements setGameInfo, which stores the value and schedules a rebind.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_invite_self that its screen uses, and its variables.
 */
public abstract class GameInviteSelfBinding extends ViewDataBinding {

    public final android.widget.TextView tvCancel;
    @Bindable
    protected com.dratavan.xchat_android_core.room.game.GameInfo mGameInfo;

    /**
     * The view is stored in a final field, so it cannot be rewired after construction.
     */
    protected GameInviteSelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
    }

    public abstract void setGameInfo(com.dratavan.xchat_android_core.room.game.GameInfo gameInfo);
}
