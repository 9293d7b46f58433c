/*
 * Declares the views that a subclass binds for an editing layout: two text fields, their counters,
 * a title bar and a confirm button. It also declares a click listener that subclasses store and
 * apply.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.base.TitleBar;

/**
 * Holds the room title and description editor views.
 */
public abstract class EditTitleDescBaseBinding extends ViewDataBinding {
    public final EditText etDesc;
    public final EditText etTitle;
    public final TitleBar titleBar;
    public final TextView tvConfirm;
    public final TextView tvDescCount;
    public final TextView tvTitleCount;
    /**
     * Left for subclasses to hold the listener given to the abstract setClickListener.
     */
    protected View.OnClickListener clickListener;

    protected EditTitleDescBaseBinding(Object obj, View view, int i, EditText etDesc, EditText etTitle, TitleBar titleBar, TextView tvConfirm, TextView tvDescCount, TextView tvTitleCount) {
        // The object, view and count go unchanged to ViewDataBinding before the view fields are
        // stored.
        super(obj, view, i);
        this.etDesc = etDesc;
        this.etTitle = etTitle;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvDescCount = tvDescCount;
        this.tvTitleCount = tvTitleCount;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
