/*
 * Holds a RecyclerView of games plus the start, off-mic tip and invite texts. It has no bindable
 * variables, and nothing here attaches an adapter to rvGame, so the list stays empty until other
 * code sets one.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_select that its screen uses.
 */
public abstract class GameSelectBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView rvGame;
    public final android.widget.TextView tvStartGame;
    public final android.widget.TextView tvOffMicTip;
    public final android.widget.TextView tvInviteFriend;

    /**
     * Arguments follow field order, and the three TextView parameters are told apart only by
     * position.
     */
    protected GameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvGame
        , android.widget.TextView tvStartGame
        , android.widget.TextView tvOffMicTip
        , android.widget.TextView tvInviteFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGame = rvGame;
        this.tvStartGame = tvStartGame;
        this.tvOffMicTip = tvOffMicTip;
        this.tvInviteFriend = tvInviteFriend;
    }
}
