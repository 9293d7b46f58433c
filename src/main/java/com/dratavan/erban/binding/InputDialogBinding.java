/*
 * Exposes an EditText and a confirm button with no bindable variables, so any reading of the text
 * or handling of the click happens in code outside this class.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of dialog_edit_text that its screen uses.
 */
public abstract class InputDialogBinding extends ViewDataBinding {

    public final android.widget.EditText etContent;
    public final android.widget.Button btnConfirm;

    /**
     * The two arguments follow field order.
     */
    protected InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.btnConfirm = btnConfirm;
    }
}
