/*
 * Keeps final references to a close image and a com.tencent.smtt.sdk WebView, assigned once by the
 * subclass constructor; it has no bindable variables.
 */
package com.dratavan.erban.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of dialog_rule that its screen uses.
 */
public abstract class DialogRuleBinding extends ViewDataBinding {

    public final android.widget.ImageView closeView;
    public final com.tencent.smtt.sdk.WebView webView;

    protected DialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeView
        , com.tencent.smtt.sdk.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.webView = webView;
    }
}
