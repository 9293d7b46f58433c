/*
 * Base screen that keeps itself as context, creates its DialogManager only on first request and
 * wraps ToastUtil for toasts. onCreate calls setStatusBar right after the platform's own onCreate,
 * so an override runs before a subclass goes on to set its content view.
 */
package com.dratavan.erban.base;

import android.content.Context;
import android.os.Bundle;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.DialogManager;
import com.dratavan.erban.utils.WindowUtils;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * A screen with a dialog manager and toasts; {@link #context} is the screen itself.
 */
public class BaseActivity extends RxAppCompatActivity {

    protected Context context;
    /**
     * Made by getDialogManager on first use and reused after that.
     */
    private DialogManager dialogManager;
    /** The content view's title bar (id title_bar), once initTitleBar has run. */
    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setStatusBar();
    }

    /** Sets the status bar's look as the screen is created. */
    protected void setStatusBar() {
    }

    /** Whether the title bar reaches under a transparent status bar. */
    protected boolean needSteepStateBar() {
        return false;
    }

    /** The title bar's left button: closes the screen. */
    protected void onLeftClickListener() {
        finish();
    }

    /** Shows the title in the content view's title bar, whose left button closes the screen. */
    public void initTitleBar(String title) {
        // Needs a TitleBar with id title_bar in the content view; without one, findViewById
        // returns null and the next line throws NullPointerException.
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(title);
        // Calls finish directly, so overriding onLeftClickListener does not change this button.
        mTitleBar.setLeftClickListener(v -> finish());
    }

    /** Dark status bar icons over a light screen, or light ones. */
    public void StatusBarLightModes(boolean light) {
        WindowUtils.setStatusBarMode(this, light);
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
        }
        return dialogManager;
    }

    public void toast(String msg) {
        ToastUtil.show(msg);
    }
}
