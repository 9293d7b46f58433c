/*
 * Covers the daily sign-in offered by the main screen, and the password screens that switch teen
 * mode on and off, against the backend started before each test. The sign-in test lets
 * MainActivity pop the sign-in dialog and signs in. It then reads the reward state back through
 * SignInModel and runs the repeat sign-in, rule popup and make-up sign-in paths in that order,
 * since each step relies on the server state left by the one before. The teen test walks from
 * settings to the mode screen and drives the password screen through type and text.
 */
package com.dratavan.erban.more;

import static com.dratavan.Waits.login;
import static com.dratavan.erban.ui.login.OneKeyLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.radish.signin.supplement.SupplementSignDialog;
import com.dratavan.erban.radish.signin.view.RuleDialog;
import com.dratavan.erban.radish.signin.view.SignInDialog;
import com.dratavan.erban.ui.patriarch.PatriarchModeActivity;
import com.dratavan.erban.ui.patriarch.PatriarchPwdActivity;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.erban.utils.SeparatedEditText;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_core.radish.signin.bean.SignAllRewardVoInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInAndTeenModeTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }


    @Test
    public void theMainScreenOffersTodaysSignInWhichWorksOnceAndAMissedDayCanBeMadeUp() throws Exception {
        login("13800000501"); // seeded on day 3 of the cycle
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The dialog appears only after the main screen's own request returns, so it is polled for
        // rather than read at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100金币", ((TextView) dialog.findViewById(R.id.tv_tips_seven)).getText().toString());
        assertEquals("ID6660201瓜分50元币!", ((TextView) dialog.findViewById(R.id.tv_notice)).getText().toString());

        dialog.findViewById(R.id.tv_sign_in_op).performClick();
        // Waits for both the dismissal and the success toast, since either alone could still be
        // pending.
        await(() -> !dialog.isShowing() && "签到成功".equals(ShadowToast.getTextOfLatestToast()));

        List<SignAllRewardVoInfo> rewards = new ArrayList<>();
        // A new model reads the state back from the server instead of trusting what the dialog
        // held.
        new SignInModel().getSignAllReward().subscribe(r -> rewards.add(r));
        await(() -> !rewards.isEmpty());
        assertTrue(rewards.get(0).isTodaySign());
        // Index 2 is the third day of the seven, matching the seeded day 3, and it is now marked
        // received.
        assertEquals(1, rewards.get(0).getSignSevenRewardList().get(2).getIsReceive());
        // This dialog is built from data that already records today's sign-in. Clicking sign-in
        // closes it, shows a toast and starts the sign-in web page, whose URL travels as the url
        // extra.
        SignInDialog again = new SignInDialog(main, rewards.get(0));
        again.show();
        again.findViewById(R.id.tv_sign_in_op).performClick();
        await(() -> !again.isShowing());
        assertEquals("今天已经签到过了，去任务中心看看吧", ShadowToast.getTextOfLatestToast());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(UriProvider.JAVA_WEB_URL + "/modules/day-sign-in/day-sign-in.html", page.getStringExtra("url"));
        RuleDialog rule = new RuleDialog(main);
        rule.show();
        assertEquals(UriProvider.JAVA_WEB_URL + "/modules/rule/rule-popup.html",
                shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl());

        List<Object> results = new ArrayList<>();
        SignInModel model = new SignInModel();
        // The first make-up for day 1 succeeds, and its reward number feeds the success dialog
        // checked next.
        model.supplementSign(1).subscribe(r -> results.add(r));
        await(() -> results.size() == 1);
        SupplementSignDialog.showSupplementSuccess(main, null, ((SignInfo) results.get(0)).getRewardNum());
        assertEquals("获得 10金币", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_content)).getText().toString());
        // Repeating day 1 and trying day 3 both fail; error messages are collected as strings, and
        // contains is used because the order of arrival is not fixed.
        model.supplementSign(1).subscribe(r -> results.add(r), e -> results.add(e.getMessage()));
        model.supplementSign(3).subscribe(r -> results.add(r), e -> results.add(e.getMessage()));
        await(() -> results.size() == 3);
        assertTrue(results.contains("这一天已经签到过了"));
        assertTrue(results.contains("只能补签本轮之前的日子"));
        // Tears down the main screen here, as this class has no @After.
        controller.pause().stop().destroy();
    }

    @Test
    public void teenModeTurnsOnWithTwoMatchingPasswordsAndOffOnlyWithTheRightOne() throws Exception {
        login("13800000502");
        // Fetches the user so the login cache is filled, because the mode screens read the mode
        // flag from that cache.
        UserModel.get().getUserInfoFromServer(AuthModel.get().getCurrentUid()).subscribe();
        await(() -> UserModel.get().getCacheLoginUserInfo() != null);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((android.view.View) setting.findViewById(R.id.tv_patriarch_mode_ispoen).getParent()).performClick();
        PatriarchModeActivity mode = Robolectric.buildActivity(PatriarchModeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("星果青少年模式-未开启", text(mode, R.id.tv_mode_state));
        mode.findViewById(R.id.tv_switch_mode).performClick();
        // The same intent is reused below for the on and off flows; which flow runs depends on the
        // mode state when the screen is created.
        Intent pwdPage = shadowOf(mode).getNextStartedActivity();

        Activity on = Robolectric.buildActivity(PatriarchPwdActivity.class, pwdPage).setup().get();
        // The first code asks for repetition; a mismatched second code is refused with a toast; a
        // third entry that matches the first completes the flow and turns the mode on.
        type(on, "1234");
        assertEquals("再次输入密码", text(on, R.id.tv_title));
        type(on, "5678");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(on, "1234");
        await(on::isFinishing);
        assertTrue(UserModel.get().getCacheLoginUserInfo().isParentMode());

        // A wrong code is refused and the screen stays open; the code set earlier finishes it and
        // clears the flag.
        Activity off = Robolectric.buildActivity(PatriarchPwdActivity.class, pwdPage).setup().get();
        type(off, "0000");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(off.isFinishing());
        type(off, "1234");
        await(off::isFinishing);
        assertFalse(UserModel.get().getCacheLoginUserInfo().isParentMode());
    }

    private static void type(Activity activity, String password) {
        ((SeparatedEditText) activity.findViewById(R.id.et_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
