/*
 * Keeps at most one open dialog per manager: every show method builds its dialog and passes it to
 * show(), which first dismisses and forgets whatever the field held. dismissDialog clears the
 * field even when nothing was showing. Two callback types are in play: methods naming the listener
 * package's DialogCallback can report cancel as well as OK, while those using the bare name get
 * the nested interface, which only has onOk.
 */
package com.dratavan.erban.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.dratavan.erban.common.widget.dialog.listener.DialogCallback;
import com.dratavan.erban.common.widget.dialog.listener.DialogOkListener;

/**
 * Shows one dialog at a time for a screen: a progress dialog or a message with its buttons.
 */
public class DialogManager {

    private final Context context;
    private Dialog dialog;

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Uses the context passed here rather than the constructor's one, and cannot be cancelled by
     * back or an outside touch, so it stays until dismissDialog or the next show.
     */
    public void showProgressDialog(Context context, String message) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(false);
        show(progress);
    }

    /** A message with an action and a cancel button. */
    public void showActionDialog(String message, CharSequence action, DialogOkListener listener) {
        // listener must be non-null; it is called only for the action button.
        show(new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(action, (d, which) -> listener.onOk())
                .setNegativeButton("取消", null).create());
    }

    public void showConfirmDialog(String message, boolean cancelable, com.dratavan.erban.common.widget.dialog.listener.DialogCallback callback) {
        AlertDialog confirm = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", (d, which) -> callback.onOk())
                .setNegativeButton("取消", (d, which) -> callback.onCancel()).create();
        // Cancelling by back or an outside touch closes the dialog without calling onCancel, which
        // only the negative button triggers.
        confirm.setCancelable(cancelable);
        show(confirm);
    }

    public void showOkDialog(String message, String ok, DialogOkListener listener) {
        show(new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(ok, (d, which) -> listener.onOk()).create());
    }

    /** A message with an OK button, which calls back. */
    public void showMessageDialog(String message, DialogCallback callback) {
        show(new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", (d, which) -> callback.onOk()).create());
    }

    public void showOkDialog(CharSequence message) {
        show(new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).create());
    }

    /** A message with an OK and a cancel button, which call back. */
    public void showOkCancelDialog(String message, String ok, String cancel, boolean cancelable,
            com.dratavan.erban.common.widget.dialog.listener.DialogCallback callback) {
        AlertDialog okCancel = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(ok, (d, which) -> callback.onOk())
                .setNegativeButton(cancel, (d, which) -> callback.onCancel()).create();
        okCancel.setCancelable(cancelable);
        show(okCancel);
    }

    /** A message with an OK and a cancel button; only OK calls back. */
    public void showOkCancelDialog(CharSequence message, CharSequence ok, CharSequence cancel, DialogCallback callback) {
        show(new AlertDialog.Builder(context).setMessage(message).setPositiveButton(ok, (d, which) -> callback.onOk())
                .setNegativeButton(cancel, null).create());
    }

    /** A dialog showing the view. */
    public void showCustomViewDialog(View view) {
        show(new AlertDialog.Builder(context).setView(view).create());
    }

    public void dismissDialog() {
        // The isShowing check skips dialogs the user has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void show(Dialog next) {
        // Dismissing first matters: replacing the field first would leave the old dialog open with
        // no reference to close it.
        dismissDialog();
        dialog = next;
        dialog.show();
    }

    /** The OK of a message dialog. */
    public interface DialogCallback {
        /**
         * Shadows the imported listener DialogCallback inside this class, so unqualified uses here
         * mean this one.
         */
        void onOk();
    }
}
