/*
 * A Dialog that only passes the chosen theme resource to the platform constructor.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog of the app's dialog themes. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
