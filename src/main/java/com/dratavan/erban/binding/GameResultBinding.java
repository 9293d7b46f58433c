/*
 * Holds the views of the game result layout: the game name, your own avatar, the winner image, a
 * not-draw container, two draw avatars, and texts for changing the game and playing another round.
 * It has no bindable variables, so screen code fills all of these views itself.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_result that its screen uses.
 */
public abstract class GameResultBinding extends ViewDataBinding {

    public final android.widget.TextView tvGameName;
    public final android.widget.ImageView ivSelfAvatar;
    public final android.widget.ImageView ivWinner;
    public final android.widget.LinearLayout layoutNotDraw;
    /**
     * This is the first of two draw avatars. Both are ImageView, so only the First/Second suffix
     * tells them apart.
     */
    public final android.widget.ImageView ivDrawAvatarFirst;
    public final android.widget.ImageView ivDrawAvatarSecond;
    public final android.widget.TextView tvChangeGame;
    public final android.widget.TextView tvAnotherRound;

    /**
     * Arguments map one-to-one onto the fields in order. With four ImageView and three TextView
     * parameters, a caller that passes them out of order still compiles but binds the wrong views.
     */
    protected GameResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvGameName
        , android.widget.ImageView ivSelfAvatar
        , android.widget.ImageView ivWinner
        , android.widget.LinearLayout layoutNotDraw
        , android.widget.ImageView ivDrawAvatarFirst
        , android.widget.ImageView ivDrawAvatarSecond
        , android.widget.TextView tvChangeGame
        , android.widget.TextView tvAnotherRound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameName = tvGameName;
        this.ivSelfAvatar = ivSelfAvatar;
        this.ivWinner = ivWinner;
        this.layoutNotDraw = layoutNotDraw;
        this.ivDrawAvatarFirst = ivDrawAvatarFirst;
        this.ivDrawAvatarSecond = ivDrawAvatarSecond;
        this.tvChangeGame = tvChangeGame;
        this.tvAnotherRound = tvAnotherRound;
    }
}
