/*
 * Shows the agreement layout and reports the user's choice. Each button dismisses the dialog, then
 * passes true for agree or false for disagree to the listener, if one is set.
 */
package com.dratavan.erban.other.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dratavan.erban.R;

/**
 * The privacy agreement, which the user accepts or declines.
 */
public class PrivacyDialog extends Dialog {
    private OnPrivacyListener onPrivacyListener;

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.tv_agree).setOnClickListener(v -> choose(true));
        findViewById(R.id.tv_disagree).setOnClickListener(v -> choose(false));
    }

    private void choose(boolean choose) {
        // The dialog is already dismissed when the listener runs. Closing it any other way, such
        // as with back, reports nothing to the listener.
        dismiss();
        if (onPrivacyListener != null) {
            onPrivacyListener.onFinish(choose);
        }
    }

    public void setOnPrivacyListener(OnPrivacyListener onPrivacyListener) {
        this.onPrivacyListener = onPrivacyListener;
    }

    public interface OnPrivacyListener {
        void onFinish(boolean choose);
    }
}
