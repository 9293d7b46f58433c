/*
 * Only a holder for the ResultCallback interface, which reports the outcome of a password entry as
 * one boolean.
 */
package com.dratavan.erban.ui.widget.password;

/**
 * Answers of the payment-password entry.
 */
public class PasswordCallbacks {

    /** True once the server accepted the password, false when the entry was left. */
    public interface ResultCallback {
        void call(boolean result);
    }
}
