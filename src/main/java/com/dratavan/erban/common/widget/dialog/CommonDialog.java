/*
 * Builds and shows a new AlertDialog on each call and keeps no reference to it, so the caller
 * cannot dismiss it later.
 */
package com.dratavan.erban.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dratavan.erban.common.widget.dialog.listener.DialogOkListener;

/**
 * A dialog around a content view, with an ok button and an optional cancel button.
 */
public class CommonDialog {

    private final Context context;

    public CommonDialog(Context context) {
        this.context = context;
    }

    /** Shows the content; the ok button closes the dialog, then tells the listener if any. */
    public void show(View content, String okText, String cancelText, boolean cancelable, DialogOkListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content).setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    // A null listener is allowed; the press then only closes the dialog.
                    if (listener != null) {
                        listener.onOk();
                    }
                });
        // Without cancel text no negative button is added; with one, its null listener only lets
        // the button close the dialog.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        builder.show();
    }
}
