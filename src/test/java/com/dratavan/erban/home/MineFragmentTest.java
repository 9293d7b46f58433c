/*
 * Drives the profile tab fragment under Robolectric after calling BackendServer.start, for a
 * logged-in seeded account or for no login at all. Each test logs in by phone number, then show
 * attaches the fragment for a given uid to a bare AppCompatActivity host and returns its data
 * binding. Tests poll with await until the asynchronous loads reach the bound views, then assert
 * on view text, clicks, the next started Intent, the clipboard and the latest toast. setUp builds
 * a fresh host for every test and tearDown destroys it, so no fragment outlives its test.
 */
package com.dratavan.erban.home;

import static com.dratavan.Waits.login;
import static com.dratavan.erban.ui.login.OneKeyLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.binding.ProfileBinding;
import com.dratavan.erban.home.fragment.MineFragment;
import com.dratavan.erban.ui.relation.FansListActivity;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Kept next to host so tearDown can destroy the same activity that setUp created.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Started before the host exists, so any request issued during the test has a server to
        // answer it.
        BackendServer.start();
        // setup() takes the host through create, start and resume, so it can accept a fragment
        // committed right away in show.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void theMeTabShowsTheUsersProfileCountsAndWallets() throws Exception {
        // Login comes before show, so the fragment loads as this seeded user from its first
        // request.
        login("13800000001");
        ProfileBinding me = show(90001);
        // Waits on the nickname and on both wallet figures together, so the profile and the wallet
        // values have all been rendered before any assertion reads them.
        await(() -> me.tvNick.getText().length() > 0 && "520".equals(me.radishAmountText.getText().toString())
                && "1280.5".equals(me.goldNumText.getText().toString()));

        assertEquals("星果小助手", me.tvNick.getText().toString());
        assertEquals("ID:6660001", me.tvErbanId.getText().toString());
        assertEquals("白羊座", me.tvConstellation.getText().toString());
        assertEquals("1", me.tvFollowNum.getText().toString());
        assertEquals("1", me.tvFansNum.getText().toString());
        // The diamond balance keeps its two decimals as the server gave them, while gold shows
        // one.
        assertEquals("36.25", me.diamondNumText.getText().toString());
        assertEquals(View.VISIBLE, me.ivNobleBadge.getVisibility());
        assertEquals(View.VISIBLE, me.ivOfficial.getVisibility());
        assertEquals(View.GONE, me.ivNewUser.getVisibility());
        assertEquals(View.VISIBLE, me.llUnionType.getVisibility());
    }

    @Test
    public void eachEntryOpensItsTarget() throws Exception {
        login("13800000001");
        ProfileBinding me = show(90001);
        // Several entries read the cached login user when clicked, so the loop waits until that
        // cache is filled.
        await(() -> me.tvNick.getText().length() > 0 && UserModel.get().getCacheLoginUserInfo() != null);
        String web = CommonWebViewActivity.class.getName();
        // Each row holds the clicked view id, the expected target activity class name and, for web
        // entries, the URL the page must load; null means only the class is checked.
        Object[][] entries = {
                {R.id.iv_head_portrait, "com.dratavan.erban.ui.user.UserInfoActivity", null},
                {R.id.tv_nick, "com.dratavan.erban.ui.user.UserInfoActivity", null},
                {R.id.iv_edit, "com.dratavan.erban.ui.user.UserInfoModifyActivity", null},
                {R.id.tv_follow_num, FansListActivity.class.getName(), null},
                {R.id.tv_fans_num_title, FansListActivity.class.getName(), null},
                {R.id.userinfo_gift, "com.dratavan.erban.bills.activities.BillGiftIncomeGroupActivity", null},
                {R.id.userinfo_vip, web, UriProvider.getNoble()},
                {R.id.userinfo_custom_setting, "com.dratavan.erban.decoration.view.DecorationStoreActivity", null},
                {R.id.userinfo_common_setting, "com.dratavan.erban.ui.setting.SettingActivity", null},
                {R.id.userinfo_level, web, UriProvider.getUserLevelUrl()},
                {R.id.userinfo_family, web, UriProvider.getFamilyIndexUrl()},
                {R.id.userinfo_union, web, UriProvider.myUnionUrl()},
                {R.id.userinfo_about, "com.dratavan.erban.ui.user.AboutActivity", null},
                {R.id.userinfo_common_approve, web, UriProvider.getTutuRealNamePage()},
                {R.id.ll_gold, "com.dratavan.erban.ui.pay.ChargeActivity", null},
                {R.id.ll_radish_diamond, web, UriProvider.getSilverUrl()},
                // Bound phone, no payment password yet: verify the phone first.
                {R.id.ll_diamond, VerifyPhoneActivity.class.getName(), null},
                {R.id.ll_union_type, web, UriProvider.myUnionUrl()},
        };
        // getNextStartedActivity pops the recorded intent, so each iteration reads only the intent
        // its own click produced.
        for (Object[] entry : entries) {
            me.getRoot().findViewById((Integer) entry[0]).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            // The resource entry name is the failure message, so a mismatch names the view that
            // opened the wrong screen.
            assertEquals(host.getResources().getResourceEntryName((Integer) entry[0]), entry[1], started.getComponent().getClassName());
            if (entry[2] != null) {
                // The web activity is built from the captured intent, and its WebView's last
                // loaded URL shows that the intent carried the right page.
                WebView page = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get().findViewById(R.id.web_view);
                assertEquals(entry[2], shadowOf(page).getLastLoadedUrl());
            }
        }

        me.getRoot().findViewById(R.id.iv_copy_erban_id).performClick();
        // Drains the main looper so the clipboard write and the toast posted by the copy click
        // have both run.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6660001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The follow count entry opens the list activity; the seeded user follows exactly one
        // account, 90002, which matches the count of 1 asserted in the first test.
        me.tvFollowNum.performClick();
        ListView follows = Robolectric.buildActivity(FansListActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get().findViewById(R.id.list_view);
        await(() -> follows.getCount() == 1);
        assertEquals(90002, ((com.dratavan.xchat_android_core.user.bean.UserInfo) follows.getItemAtPosition(0)).getUid());
    }

    @Test
    public void withdrawVerifiesThePhoneAndSetsThePaymentPasswordBeforeItOpens() throws Exception {
        // The second seeded account has a bound phone but no payment password, so withdraw must
        // route through phone verification first.
        login("13800000002");
        ProfileBinding me = show(90002);
        await(() -> UserModel.get().getCacheLoginUserInfo() != null);
        me.diamondLayout.performClick();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        EditText phone = verify.findViewById(R.id.et_phone);
        EditText password = verify.findViewById(R.id.et_password);

        // A phone that differs from the bound one is refused with a toast, and the screen stays
        // open.
        phone.setText("13800000001");
        password.setText("123456");
        verify.findViewById(R.id.btn_confirm).performClick();
        await(() -> "手机号与绑定的不一致".equals(ShadowToast.getTextOfLatestToast()));

        // The password field still holds the text typed earlier; only the phone is corrected.
        phone.setText("13800000002");
        verify.findViewById(R.id.btn_confirm).performClick();
        await(verify::isFinishing);
        // After verification succeeds, the same click goes straight to the withdraw screen.
        me.diamondLayout.performClick();
        assertEquals("com.dratavan.erban.ui.withdraw.ExchangeGoldWithDrawActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserTheServerCannotFindLeavesTheProfileBlank() throws Exception {
        login("13800000001");
        // Uid 99999 is not seeded. The wallet figures still arrive because they match those of the
        // logged-in user, so they serve as the signal that loading has finished.
        ProfileBinding me = show(99999);
        await(() -> "1280.5".equals(me.goldNumText.getText().toString()));
        // Runs any profile callbacks still queued behind the wallet update before the blank
        // profile is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", me.tvNick.getText().toString());
        me.tvErbanId.performClick();
        // With no profile loaded, clicking the ID copies nothing, and the clipboard keeps no
        // primary clip.
        assertNull(((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
    }

    @Test
    public void loggedOutTheTabShowsNoProfileEmptyWalletsAndWithdrawDoesNothing() throws Exception {
        ProfileBinding me = show(90001);
        // Nothing is expected to change, so there is no condition to poll. A fixed pause lets any
        // background reply arrive, and the idle then runs what it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", me.tvNick.getText().toString());
        assertEquals("0", me.goldNumText.getText().toString());
        assertEquals("0", me.radishAmountText.getText().toString());
        me.diamondLayout.performClick();
        // A null result means the withdraw click started no activity at all.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * commitNow attaches the fragment synchronously, the idle runs work posted during creation,
     * and DataBindingUtil.getBinding returns the binding bound to the fragment's root view.
     */
    private ProfileBinding show(long uid) {
        MineFragment fragment = MineFragment.newInstance(uid);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return android.databinding.DataBindingUtil.getBinding(fragment.getView());
    }


}
