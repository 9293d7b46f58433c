/*
 * Carries no view references, only a bindable GameInfo. Whatever a subclass does in setGameInfo is
 * the only way this binding affects the layout.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_prepared that its screen uses, and its variables.
 */
public abstract class GamePreparedBinding extends ViewDataBinding {

    @Bindable
    protected com.dratavan.xchat_android_core.room.game.GameInfo mGameInfo;

    /**
     * Passes the local observable field count through unchanged; it takes no views because this
     * class exposes none.
     */
    protected GamePreparedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGameInfo(com.dratavan.xchat_android_core.room.game.GameInfo gameInfo);
}
