/*
 * Keeps the Context and the in-room flag given to the constructor in final fields, fixed for the
 * object's lifetime.
 */
package com.dratavan.erban.ui.gift.callback;

import android.content.Context;

/**
 * What the gift dialog's buttons do, for the context it is opened in (in a room or not).
 */
public class OnGiftDialogBtnClickListenerWrapper {
    private final Context context;
    private final boolean inRoom;

    public OnGiftDialogBtnClickListenerWrapper(Context context, boolean inRoom) {
        this.context = context;
        this.inRoom = inRoom;
    }
}
