/*
 * Keeps eight views as public final fields, each assigned once in the constructor from arguments
 * that a subclass supplies in a fixed order; there are no variables or bind logic.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of activity_patriarch_mode that its screen uses.
 */
public abstract class PatriarchModeBinding extends ViewDataBinding {

    public final android.widget.ImageView ivModeState;
    public final android.widget.TextView tvModeState;
    public final android.widget.TextView tvTip1;
    public final android.widget.TextView tvTip2;
    public final android.widget.TextView tvTip3;
    public final android.widget.TextView tvTip4;
    public final android.widget.TextView tvSwitchMode;
    public final android.widget.TextView tvAdultRule;

    /**
     * The seven TextView parameters share one type, so the compiler cannot catch a swapped pair. A
     * subclass must pass tvModeState, then tvTip1 to tvTip4, then tvSwitchMode and tvAdultRule, in
     * exactly this order.
     */
    protected PatriarchModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivModeState
        , android.widget.TextView tvModeState
        , android.widget.TextView tvTip1
        , android.widget.TextView tvTip2
        , android.widget.TextView tvTip3
        , android.widget.TextView tvTip4
        , android.widget.TextView tvSwitchMode
        , android.widget.TextView tvAdultRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivModeState = ivModeState;
        this.tvModeState = tvModeState;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvTip4 = tvTip4;
        this.tvSwitchMode = tvSwitchMode;
        this.tvAdultRule = tvAdultRule;
    }
}
