/*
 * The binding exists from construction, before the dialog is created, and becomes the content view
 * in onCreate. closeDialog only dismisses.
 */
package com.dratavan.erban.treasure_box.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dratavan.xchat_android_library.annotation.LayoutRes;

/**
 * A dialog built from the data-binding layout its {@link LayoutRes} names; once the binding is
 * the content view, {@link #init()} and {@link #initView()} run (subclasses use either).
 */
public abstract class BaseBindingDialog<T extends ViewDataBinding> extends Dialog {

    protected T binding;

    public BaseBindingDialog(Context context) {
        super(context);
        // Made here, so a caller can fill its views before the dialog is first shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getClass().getAnnotation(LayoutRes.class).value(), null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Runs after setContentView, so both hooks find their views already in the dialog's
        // window.
        init();
        initView();
    }

    protected void init() {
    }

    protected void initView() {
    }

    public void closeDialog() {
        dismiss();
    }
}
