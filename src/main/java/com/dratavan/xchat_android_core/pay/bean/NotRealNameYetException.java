/*
 * A checked exception carrying the server's message for answer code 2105.
 */
package com.dratavan.xchat_android_core.pay.bean;

/** The server's answer that the account must pass real-name verification first. */
public class NotRealNameYetException extends Exception {
    public static final int CODE = 2105;

    public NotRealNameYetException(String message) {
        super(message);
    }
}
