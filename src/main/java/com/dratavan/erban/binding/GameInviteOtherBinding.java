/*
 * Exposes the refuse and accept text views and a bindable GameInfo to screen code. A subclass
 * finds the views in the inflated layout and implements setGameInfo, which is the only way a
 * GameInfo reaches the layout.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_invite_other that its screen uses, and its variables.
 */
public abstract class GameInviteOtherBinding extends ViewDataBinding {

    public final android.widget.TextView tvRefuse;
    public final android.widget.TextView tvAccept;
    @Bindable
    protected com.dratavan.xchat_android_core.room.game.GameInfo mGameInfo;

    protected GameInviteOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRefuse
        , android.widget.TextView tvAccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRefuse = tvRefuse;
        this.tvAccept = tvAccept;
    }

    public abstract void setGameInfo(com.dratavan.xchat_android_core.room.game.GameInfo gameInfo);
}
