/*
 * Holds the views of the audience's game result layout: the game name, the winner's avatar, nick
 * and follow text, and a loser container with its own avatar, nick and follow text. It has no
 * bindable variables, so screen code sets every image and text on these views itself.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of layout_game_result_audience that its screen uses.
 */
public abstract class GameResultAudienceBinding extends ViewDataBinding {

    public final android.widget.TextView tvGameName;
    public final android.widget.ImageView ivWinnerAvatar;
    public final android.widget.TextView tvWinnerNick;
    public final android.widget.TextView tvFollowWinner;
    public final android.widget.LinearLayout layoutLoser;
    public final android.widget.ImageView ivLoserAvatar;
    public final android.widget.TextView tvLoserNick;
    public final android.widget.TextView tvFollowLoser;

    /**
     * The eight views arrive in field order. Five are TextView and two are ImageView, so the
     * caller's argument order alone decides which view each field holds; a mix-up compiles without
     * error.
     */
    protected GameResultAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvGameName
        , android.widget.ImageView ivWinnerAvatar
        , android.widget.TextView tvWinnerNick
        , android.widget.TextView tvFollowWinner
        , android.widget.LinearLayout layoutLoser
        , android.widget.ImageView ivLoserAvatar
        , android.widget.TextView tvLoserNick
        , android.widget.TextView tvFollowLoser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameName = tvGameName;
        this.ivWinnerAvatar = ivWinnerAvatar;
        this.tvWinnerNick = tvWinnerNick;
        this.tvFollowWinner = tvFollowWinner;
        this.layoutLoser = layoutLoser;
        this.ivLoserAvatar = ivLoserAvatar;
        this.tvLoserNick = tvLoserNick;
        this.tvFollowLoser = tvFollowLoser;
    }
}
