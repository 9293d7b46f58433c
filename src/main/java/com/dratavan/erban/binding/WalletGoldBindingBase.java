/*
 * Keeps final references to the gold wallet layout's views, set once by the subclass constructor,
 * plus one bindable WalletInfo. Callers hand a WalletInfo to the abstract setWalletInfo, which
 * leaves storing it in mWalletInfo and updating the views to the subclass; the base class reads no
 * field of it. Until the setter runs, mWalletInfo stays null.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

/**
 * Holds the gold wallet page views; the subclass writes the three amounts of mWalletInfo into
 * goldNumText, nobleGoldNumText and chargeGoldNumText.
 */
public abstract class WalletGoldBindingBase extends ViewDataBinding {
    public final android.view.View bgWalletGoldList;
    public final android.widget.Button btnWallGoldCharge;
    public final android.view.View ivWallGoldBg;
    public final android.widget.ImageView ivWalletQuestion;
    public final android.widget.TextView goldNumText;
    public final android.widget.TextView tvWallGoldRemainAfter;
    public final android.widget.TextView tvWallGoldRemainBefore;
    public final android.widget.TextView tvWalletGoldNoble;
    public final android.widget.TextView nobleGoldNumText;
    public final android.widget.TextView tvWalletGoldNormal;
    public final android.widget.TextView chargeGoldNumText;
    public final android.view.View viewWalletGoldLine;
    @Bindable
    protected WalletInfo mWalletInfo;
    protected WalletGoldBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgWalletGoldList
        , android.widget.Button btnWallGoldCharge
        , android.view.View ivWallGoldBg
        , android.widget.ImageView ivWalletQuestion
        , android.widget.TextView goldNumText
        , android.widget.TextView tvWallGoldRemainAfter
        , android.widget.TextView tvWallGoldRemainBefore
        , android.widget.TextView tvWalletGoldNoble
        , android.widget.TextView nobleGoldNumText
        , android.widget.TextView tvWalletGoldNormal
        , android.widget.TextView chargeGoldNumText
        , android.view.View viewWalletGoldLine
        ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgWalletGoldList = bgWalletGoldList;
        this.btnWallGoldCharge = btnWallGoldCharge;
        this.ivWallGoldBg = ivWallGoldBg;
        this.ivWalletQuestion = ivWalletQuestion;
        this.goldNumText = goldNumText;
        this.tvWallGoldRemainAfter = tvWallGoldRemainAfter;
        this.tvWallGoldRemainBefore = tvWallGoldRemainBefore;
        this.tvWalletGoldNoble = tvWalletGoldNoble;
        this.nobleGoldNumText = nobleGoldNumText;
        this.tvWalletGoldNormal = tvWalletGoldNormal;
        this.chargeGoldNumText = chargeGoldNumText;
        this.viewWalletGoldLine = viewWalletGoldLine;
    }

    public abstract void setWalletInfo(WalletInfo walletInfo);
}
