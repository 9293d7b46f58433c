/*
 * One callback, onOk, for dialogs that offer a single action.
 */
package com.dratavan.erban.common.widget.dialog.listener;

/** The answer of a dialog with one action. */
public interface DialogOkListener {
    void onOk();
}
