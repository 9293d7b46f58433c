/*
 * Lets a bills screen send its current page back to the first row.
 */
package com.dratavan.erban.bills.view;

/**
 * A page of a bills screen that can go back to its top.
 */
public interface ScrollableFragment {
    void scrollToTop();
}
