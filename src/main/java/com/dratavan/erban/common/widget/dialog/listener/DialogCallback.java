/*
 * Only onOk is required; onCancel defaults to doing nothing.
 */
package com.dratavan.erban.common.widget.dialog.listener;

/** The two answers of a confirm dialog. */
public interface DialogCallback {
    default void onCancel() {
    }

    void onOk();
}
