/*
 * Opens a URL passed in an Intent extra in a full-screen WebView under a TitleBar. start() is the
 * only place the extra is written and onCreate the only place it is read. Once the page has
 * loaded, the WebChromeClient copies its title into the bar, and the bar's left button closes the
 * screen.
 */
package com.dratavan.erban.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Shows a web page of the app (served under UriProvider's base address); the page's title becomes
 * the screen's title.
 */
public class CommonWebViewActivity extends RxAppCompatActivity {

    private static final String EXTRA_URL = "url";

    /**
     * Callers must go through start(), because onCreate reads the URL only from the "url" extra
     * that this method sets.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The bar shows no page title until the WebView reports one, and it changes again each
        // time a new page inside the view reports its own.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
