/*
 * Shows the about layout under a title bar whose title comes from bindings_me_about and whose back
 * arrow finishes the screen; nothing is loaded.
 */
package com.dratavan.erban.ui.user;

import android.os.Bundle;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * About the app: its name and what it is.
 */
public class AboutActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.bindings_me_about));
        titleBar.setLeftClickListener(v -> finish());
    }
}
