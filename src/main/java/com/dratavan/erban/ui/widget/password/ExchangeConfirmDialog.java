/*
 * A dialog fragment that holds a PasswordView. newInstance stores the diamond count in the
 * arguments, show keeps the callback in a field and opens the dialog, and onCreateView wires the
 * close button, the forgot-password link and the finished entry. When the field is complete, the
 * dialog dismisses itself and then hands the typed text to the callback.
 */
package com.dratavan.erban.ui.widget.password;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.withdraw.view.WithdrawCallback;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Takes the payment password for an exchange or a withdrawal: once six digits are in, the
 * callback gets them and the dialog closes.
 */
public class ExchangeConfirmDialog extends DialogFragment {

    /**
     * Held only in memory and set only by show(manager, callback). If the plain DialogFragment
     * show is used instead, it stays null, and a finished entry just closes the dialog.
     */
    private WithdrawCallback callback;

    /** The diamonds the exchange is for, shown as the title (none for 0). */
    public static ExchangeConfirmDialog newInstance(long diamonds) {
        ExchangeConfirmDialog dialog = new ExchangeConfirmDialog();
        Bundle args = new Bundle();
        args.putLong("diamonds", diamonds);
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager manager, WithdrawCallback callback) {
        this.callback = callback;
        show(manager, "ExchangeConfirmDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PasswordView view = (PasswordView) inflater.inflate(R.layout.dialog_password, container, false);
        long diamonds = getArguments().getLong("diamonds");
        // A zero or negative count leaves the dialog's default title.
        if (diamonds > 0) {
            getDialog().setTitle(getString(R.string.wallet_jewel, String.valueOf(diamonds)));
        }
        view.getCloseImageView().setOnClickListener(v -> dismiss());
        // Opens phone verification with true as its second argument, and the dialog stays open
        // underneath.
        view.getForgetTextView().setOnClickListener(v -> VerifyPhoneActivity.start(getActivity(), true));
        view.getPswView().setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                dismiss();
                if (callback != null) {
                    callback.onWithdrawRequest(psw);
                }
            }
        });
        return view;
    }
}
