/*
 * Holds four views of the playing layout: the game name, two avatars and a watch text. It has no
 * bindable variables, so screen code sets their content directly.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_playing that its screen uses.
 */
public abstract class GamePlayingBinding extends ViewDataBinding {

    public final android.widget.TextView tvGameName;
    public final android.widget.ImageView ivBoyAvatar;
    public final android.widget.ImageView ivGirlAvatar;
    public final android.widget.TextView tvWatchGame;

    /**
     * Arguments must come in field order. Two ImageView and two TextView parameters share types,
     * so swapping them would compile but wire the wrong views.
     */
    protected GamePlayingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvGameName
        , android.widget.ImageView ivBoyAvatar
        , android.widget.ImageView ivGirlAvatar
        , android.widget.TextView tvWatchGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameName = tvGameName;
        this.ivBoyAvatar = ivBoyAvatar;
        this.ivGirlAvatar = ivGirlAvatar;
        this.tvWatchGame = tvWatchGame;
    }
}
