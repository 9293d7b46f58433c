/*
 * Exercises the screens a logged-in user reaches through UserNavigator: settings with its log-out
 * button, the nick editor, and the report screen. Each test starts the screen from a plain home
 * activity and builds it from the intent that start recorded, so the navigator's extras drive the
 * screen. Outcomes are read from finishing state, the result code and the latest toast. For the
 * nick they are also read from a fresh fetch from the server.
 */
package com.dratavan.erban.user;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.binding.AccountSettingBinding;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.erban.ui.user.ReportActivity;
import com.dratavan.erban.ui.user.UserInfoModifyActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    private AppCompatActivity home;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        login("13800000002");
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theSettingsScreenOpensAndItsLogOutButtonLogsOut() throws Exception {
        UserNavigator.startSetting(home);
        Activity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The binding is recovered from the layout's root, the first child of the content frame;
        // titleBar's second child holds the title text.
        AccountSettingBinding binding = DataBindingUtil.getBinding(((ViewGroup) setting.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("设置", ((TextView) binding.titleBar.getChildAt(1)).getText().toString());
        assertEquals("退出登录", binding.ninthTextButton.getText().toString());
        // Log-out is checked without waiting: login state, the MainActivity start and finishing
        // are all set once performClick returns.
        binding.ninthTextButton.performClick();
        assertFalse(AuthModel.get().isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aSavedNickIsKeptAtTheServerAndEndsTheScreenOk() throws Exception {
        // A new account, so the seeded users keep their nicks.
        login("13800000009");
        // commitNow attaches the fragment at once, so the edit screen can be started from it; the
        // start is still recorded on home's shadow.
        Fragment me = new Fragment();
        home.getSupportFragmentManager().beginTransaction().add(me, "me").commitNow();
        UserNavigator.startUserInfoModify(me, 1, AuthModel.get().getCurrentUid());
        Activity modify = Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EditText nick = modify.findViewById(R.id.et_nick);
        // Waiting for the new account's current nick shows the screen has loaded before the field
        // is edited.
        await(() -> "星果用户0009".equals(nick.getText().toString()));

        nick.setText(" 晚安 ");
        modify.findViewById(R.id.tv_save).performClick();
        await(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        List<String> nicks = new ArrayList<>();
        // A fresh fetch, not the cache, shows the nick was stored at the server, and its padding
        // spaces are gone by then.
        UserModel.get().getUserInfoFromServer(AuthModel.get().getCurrentUid()).subscribe(userInfo -> nicks.add(userInfo.getNick()));
        await(() -> !nicks.isEmpty());
        assertEquals("晚安", nicks.get(0));
    }

    @Test
    public void anEmptyNickIsRefusedWithTheServersMessage() throws Exception {
        Fragment me = new Fragment();
        home.getSupportFragmentManager().beginTransaction().add(me, "me").commitNow();
        // A blank nick is submitted for uid 90002; the screen must show the server's refusal and
        // stay open.
        UserNavigator.startUserInfoModify(me, 1, 90002);
        Activity modify = Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        ((EditText) modify.findViewById(R.id.et_nick)).setText("  ");
        modify.findViewById(R.id.tv_save).performClick();
        await(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void aReportIsSentAndTheScreenCloses() throws Exception {
        // The report screen is opened for uid 90001 with type FATEMATCH, and submit is tapped with
        // no other input.
        UserNavigator.startReport(home, 90001, "FATEMATCH");
        Activity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        report.findViewById(R.id.tv_submit).performClick();
        await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }


}
