/*
 * Keeps the close button and name text as final fields set once by the constructor, plus the
 * bindable mIsExper flag, whose setter a subclass must supply.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of dialog_level_up that its screen uses, and its variables.
 */
public abstract class LevelUpDialogBinding extends ViewDataBinding {

    public final android.widget.ImageView btnClose;
    public final android.widget.TextView tvName;
    @Bindable
    protected boolean mIsExper;

    protected LevelUpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tvName = tvName;
    }

    public abstract void setIsExper(boolean isExper);
}
