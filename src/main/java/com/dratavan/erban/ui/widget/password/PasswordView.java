/*
 * A vertical layout that inflates its own children from layout_password_view in the constructor.
 * Each getter looks its view up again by id with findViewById, so it returns null if the layout
 * has no view with that id.
 */
package com.dratavan.erban.ui.widget.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * The payment-password entry: a close button, the six-digit field and "forget password".
 */
public class PasswordView extends LinearLayout {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_password_view, this);
    }

    public ImageView getCloseImageView() {
        return findViewById(R.id.iv_close);
    }

    public TextView getForgetTextView() {
        return findViewById(R.id.tv_forget);
    }

    public GridPasswordView getPswView() {
        return findViewById(R.id.psw_view);
    }

    /**
     * Returns the grid field's current text, which can be shorter than six digits before the entry
     * is finished.
     */
    public String getPassword() {
        return getPswView().getPassWord();
    }
}
