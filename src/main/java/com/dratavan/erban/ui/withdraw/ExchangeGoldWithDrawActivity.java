/*
 * Hosts two fragments behind one radio group. Every checked change builds a new fragment instance
 * and synchronously replaces the content area with it.
 */
package com.dratavan.erban.ui.withdraw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.withdraw.fragment.ExchangeGoldFragment;
import com.dratavan.erban.ui.withdraw.fragment.WithDrawFragment;

/**
 * The Me tab's diamonds: withdraw them as money, or exchange them for gold, one tab each.
 */
public class ExchangeGoldWithDrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_gold_withdraw);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.wallet_title));
        titleBar.setLeftClickListener(v -> finish());
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        // Any id other than rb_exchange shows the withdraw tab.
        tabs.setOnCheckedChangeListener((group, checkedId) -> show(checkedId == R.id.rb_exchange
                ? ExchangeGoldFragment.newInstance() : WithDrawFragment.newInstance()));
        // Checking only after the listener is set is what shows the first fragment. Checking a
        // button that is already checked fires no change, so this order matters.
        tabs.check(R.id.rb_withdraw);
    }

    private void show(Fragment fragment) {
        // commitNow applies the replacement before it returns, so the old fragment is gone before
        // the next tab change.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
    }
}
