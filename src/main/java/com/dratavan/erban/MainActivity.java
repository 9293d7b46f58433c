/*
 * Hosts three tab fragments in one container and starts follow-up flows when it is created.
 * onCreate wires the radio group so that each check calls showTab, then checks home, which builds
 * the home fragment at once. After a successful login, or straight away when already logged in,
 * showSignIn asks for the sign-in state. showTab hides every fragment the manager holds, then
 * shows or creates the one whose tag matches the tab, so a tab's fragment and state outlive tab
 * switches.
 */
package com.dratavan.erban;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dratavan.erban.home.fragment.MainHomeFragment;
import com.dratavan.erban.home.fragment.MineFragment;
import com.dratavan.erban.home.fragment.PartyListFragment;
import com.dratavan.erban.radish.signin.view.SignInDialog;
import com.dratavan.erban.ui.login.onekey.OneKeyLogin;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.QuickEntranceInfo;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The main screen. Started with extras (such as a splash link's "url" and "type"), it keeps them
 * in its intent, and a link to an outside H5 page (type 3) opens that page over it. A user who is
 * not logged in logs in with the one-key login first. It hosts the home, party and me tabs, each
 * kept alive and shown or hidden by its tag.
 */
public class MainActivity extends RxAppCompatActivity {
    /**
     * Tag of the me tab. The other two tabs use their fragments' own TAG constants.
     */
    private static final String TAG_ME = "me";

    public static void start(Context context) {
        // An empty intent carries no "type" extra, so onCreate opens no web page.
        start(context, new Intent());
    }

    public static void start(Context context, Intent extras) {
        // The copy keeps the caller's extras, plus any action or flags the caller set, before the
        // intent is pointed at this screen.
        Intent intent = new Intent(extras);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        // Registered before the first check, so that tabs.check(R.id.tab_home) below goes through
        // showTab and adds the home fragment.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        tabs.check(R.id.tab_home);
        if (!AuthModel.get().isLogin()) {
            // The sign-in check runs only after login succeeds. A failed login shows its message
            // and skips the sign-in dialog.
            OneKeyLogin.login(this)
                    .compose(bindToLifecycle())
                    .subscribe(userInfo -> showSignIn(), throwable -> ToastUtil.show(throwable.getMessage()));
        } else {
            showSignIn();
        }
        // Reads the extras kept in this screen's intent. A missing "type" reads as 0.
        if (getIntent().getIntExtra("type", 0) == QuickEntranceInfo.SKIP_TYP_H5) {
            CommonWebViewActivity.start(this, getIntent().getStringExtra("url"));
        }
    }

    /** Shows the daily sign-in dialog while today is not signed. */
    private void showSignIn() {
        // A failed request is dropped without a message, so the dialog simply does not appear.
        new SignInModel().getSignAllReward().compose(bindToLifecycle())
                .subscribe(info -> {
                    if (!info.isTodaySign()) {
                        new SignInDialog(this, info).show();
                    }
                }, throwable -> {
                });
    }

    private void showTab(int tabId) {
        // Any id other than party or me falls back to the home tag.
        String tag = tabId == R.id.tab_party ? PartyListFragment.TAG : tabId == R.id.tab_me ? TAG_ME : MainHomeFragment.TAG;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every fragment the manager holds, not only the tab fragments, before one of them
        // is shown.
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        // A tab opened before keeps its fragment and its state, and is only shown again.
        if (fragment != null) {
            transaction.show(fragment);
        } else if (tag.equals(TAG_ME)) {
            // The me fragment is built for the uid that is logged in when the tab is first opened.
            // Later switches reuse that fragment.
            transaction.add(R.id.main_container, MineFragment.newInstance(AuthModel.get().getCurrentUid()), tag);
        } else if (tag.equals(PartyListFragment.TAG)) {
            transaction.add(R.id.main_container, new PartyListFragment(), tag);
        } else {
            MainHomeFragment home = new MainHomeFragment();
            // "More" under the recommended rooms shows the party tab's room lists.
            home.setCallback(() -> ((RadioGroup) findViewById(R.id.main_tabs)).check(R.id.tab_party));
            transaction.add(R.id.main_container, home, tag);
        }
        // Commits synchronously, so the next findFragmentByTag sees the fragment. It allows state
        // loss, so a switch after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss();
    }
}
