/*
 * Wraps an AlertDialog with a tip, Cancel, and an Open button. Open starts CommonWebViewActivity
 * on the noble page URL from UriProvider, then calls the optional listener. The dialog is built
 * once in the constructor, and show() displays it.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

/**
 * Asks to become a noble: "open" shows the noble page, where the ranks are bought, and tells the
 * listener (if any).
 */
public class OpenNobleDialog {

    private final AlertDialog dialog;

    /** @param level the rank asked for, 0 for any; @param type where the dialog is opened from */
    public OpenNobleDialog(Context context, int level, int type, View.OnClickListener onOpen) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.room_open_noble_tip)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.room_open_noble, (d, which) -> {
                    // The page is started before the listener runs, so whatever the listener does
                    // happens after the web screen has been requested.
                    CommonWebViewActivity.start(context, UriProvider.getNoble());
                    if (onOpen != null) {
                        // The listener receives null as its view, because it is called from the
                        // dialog button and not from a view click.
                        onOpen.onClick(null);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
