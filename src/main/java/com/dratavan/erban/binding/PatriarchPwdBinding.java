/*
 * Keeps five views, four TextViews and a SeparatedEditText, as public final fields set once from
 * constructor arguments, with no variables or bind logic.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of activity_patriarch_pwd that its screen uses.
 */
public abstract class PatriarchPwdBinding extends ViewDataBinding {

    public final android.widget.TextView tvNotice;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDesc;
    public final com.dratavan.erban.utils.SeparatedEditText etPassword;
    public final android.widget.TextView tvExtra;

    /**
     * The four TextView parameters are interchangeable to the compiler, so a subclass must keep
     * this order, with etPassword fourth and tvExtra last.
     */
    protected PatriarchPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvNotice
        , android.widget.TextView tvTitle
        , android.widget.TextView tvDesc
        , com.dratavan.erban.utils.SeparatedEditText etPassword
        , android.widget.TextView tvExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.etPassword = etPassword;
        this.tvExtra = tvExtra;
    }
}
