/*
 * Shows a rules web page inside the bound layout's WebView, with a close view that dismisses the
 * dialog; all setup happens in initView.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.view.View;

import com.tencent.smtt.sdk.WebViewClient;
import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogRuleBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

@LayoutRes(value = R.layout.dialog_rule)
public class RuleDialog extends BaseBindingDialog<DialogRuleBinding> {

    public RuleDialog(Context context) {
        super(context);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected void initView() {
        binding.closeView.setOnClickListener(this::onCloseClicked);
        binding.webView.getSettings().setUseWideViewPort(true);
        // Fixing text zoom at 100 keeps the page text from following the system font scale.
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.setWebViewClient(new WebViewClient());
        // Appends app tokens to the existing user agent instead of replacing it, so the page still
        // gets the standard browser string.
        binding.webView.getSettings().setUserAgentString(
                binding.webView.getSettings().getUserAgentString() + " tutuAppAndroid erbanAppAndroid");
        binding.webView.loadUrl(UriProvider.JAVA_WEB_URL + "/modules/rule/rule-popup.html");
    }
}
