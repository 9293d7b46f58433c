package com.dratavan.billing;

import java.util.function.Consumer;

/**
 * Stands in for the payment provider (its cashier in the app and its server): an order handed to
 * {@link #pay} always comes back unpaid. Only a test's own call, {@link #payLastOrder()}, pays an
 * order; the provider then tells the app's server, as its payment notice would.
 */
public final class Billing {

    /** The cashier's answer. */
    public interface Callback {
        void onResult(boolean paid);
    }

    private static String lastOrder;
    private static Consumer<String> notice;

    private Billing() {
    }

    /** Takes an order (the server's order id) to the cashier. */
    public static void pay(String orderId, Callback callback) {
        lastOrder = orderId;
        callback.onResult(false);
    }

    /** Where the payment notices go: the app's server. */
    public static void setNoticeListener(Consumer<String> listener) {
        notice = listener;
    }

    /** For tests only: the order last taken to the cashier is paid, and the server is told. */
    public static void payLastOrder() {
        notice.accept(lastOrder);
    }
}
