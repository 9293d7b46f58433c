package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for Tencent X5's WebView (com.tencent.smtt.sdk, not served): a web view. Here the
 * system WebView.
 */
public class WebView extends android.webkit.WebView {

    /**
     * X5's own WebView is a FrameLayout holding its engine; this one is the system view itself.
     */
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
