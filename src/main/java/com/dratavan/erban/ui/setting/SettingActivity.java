/*
 * The binding sends clicks from the layout's views to onClick, which tells them apart by identity.
 * One logs out and restarts MainActivity, another opens PatriarchModeActivity, and the rest do
 * nothing.
 */
package com.dratavan.erban.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.binding.AccountSettingBinding;
import com.dratavan.erban.ui.patriarch.PatriarchModeActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The account and settings screen. Its log-out button forgets the account and goes back to the
 * main screen, which logs in again.
 */
public class SettingActivity extends RxAppCompatActivity implements View.OnClickListener {

    private AccountSettingBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.titleBar.setTitle(getString(R.string.user_setting_title));
        binding.titleBar.setLeftClickListener(v -> finish());
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ninthTextButton) {
            AuthModel.get().logout();
            // logout runs first, so the main screen starts after the account is forgotten.
            // CLEAR_TOP removes any activities above an existing MainActivity, and NEW_TASK is
            // added along with it.
            MainActivity.start(this, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            // Closes this screen as well.
            finish();
        } else if (v == binding.ninthRow) {
            startActivity(new Intent(this, PatriarchModeActivity.class));
        }
    }
}
