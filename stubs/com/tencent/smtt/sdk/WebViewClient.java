package com.tencent.smtt.sdk;

/**
 * Stands in for Tencent X5's WebViewClient (com.tencent.smtt.sdk, not served): the system one, so
 * links load in the same web view.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
