/*
 * Walks the diamond exchange and withdrawal flows of ExchangeGoldWithDrawActivity against the
 * server. Each test logs in through the local login helper, which can also set a payment password
 * by verifying the phone. It then builds the screen and drives it with taps, text entry and dialog
 * buttons. Passwords go into the confirm dialog fragment the current tab adds. Each new screen is
 * followed by idling the main looper and building the next started activity. The last test runs
 * the password dialog alone and checks that the server's verdict decides the result.
 */
package com.dratavan.erban.wallet;

import static com.dratavan.erban.ui.login.OneKeyLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.bills.activities.WithdrawBillsActivity;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.password.PassWordActivityDialog;
import com.dratavan.erban.ui.withdraw.BinderAlipayActivity;
import com.dratavan.erban.ui.withdraw.ExchangeGoldWithDrawActivity;
import com.dratavan.erban.ui.withdraw.newbankcard.BinderBankCardActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExchangeWithdrawTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @Test
    public void exchangeChecksTheAmountAndTheServerExchangesAtItsRate() throws Exception {
        login("13800000101", "123456");
        // The wallet is loaded before the screen is built, so the balances shown are this
        // account's.
        await(() -> PayModel.get().getCurrentWalletInfo() != null);
        ExchangeGoldWithDrawActivity screen = Robolectric.buildActivity(ExchangeGoldWithDrawActivity.class).setup().get();
        screen.findViewById(R.id.rb_exchange).performClick();
        TextView diamonds = screen.findViewById(R.id.gewNumber);
        TextView gold = screen.findViewById(R.id.goldNumber);
        EditText amount = screen.findViewById(R.id.exchangeJewNumber);
        // A tip containing 0.8 shows the exchange rate has loaded; the sums below depend on it.
        await(() -> text(screen, R.id.exchangeGoldTips).contains("0.8"));
        double diamondsBefore = Double.parseDouble(diamonds.getText().toString());
        double goldBefore = Double.parseDouble(gold.getText().toString());

        // 250 is not a multiple of 100, so the button is disabled; performClick still runs the
        // listener, which shows the amount-rule toast.
        amount.setText("250");
        assertFalse(screen.findViewById(R.id.doExchange).isEnabled());
        screen.findViewById(R.id.doExchange).performClick();
        await(() -> "兑换的钻石必须为100的整数倍".equals(ShadowToast.getTextOfLatestToast()));
        // A multiple of 100 above the balance reaches the balance check instead.
        amount.setText("1000000");
        screen.findViewById(R.id.doExchange).performClick();
        await(() -> "钻石数量少于兑换数量".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("300");
        // 300 diamonds at 0.8 give 240 gold, shown before any request is sent.
        assertEquals("将获得：240元币", text(screen, R.id.willGetGold));
        assertTrue(screen.findViewById(R.id.doExchange).isEnabled());
        screen.findViewById(R.id.doExchange).performClick();
        typePassword(screen, "123456");
        await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // Balances are parsed as doubles, hence the 0.001 tolerance.
        assertEquals(diamondsBefore - 300, Double.parseDouble(diamonds.getText().toString()), 0.001);
        assertEquals(goldBefore + 240, Double.parseDouble(gold.getText().toString()), 0.001);
    }

    @Test
    public void withdrawAsksForAnAccountThenAPasswordWhichTheServerChecksThenRealName() throws Exception {
        login("13800000102", null);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<ExchangeGoldWithDrawActivity> controller = Robolectric.buildActivity(ExchangeGoldWithDrawActivity.class).setup();
        ExchangeGoldWithDrawActivity screen = controller.get();
        // 3000 is this account's diamond count, and the first amount option is worth 9.5 received.
        chooseFirstAmount(screen, "3000");
        assertEquals("实际到账：￥9.5", text(screen, R.id.tvIncomeMoney));

        // With no account bound, withdraw asks for one first, and the positive button opens the
        // bind screen.
        screen.findViewById(R.id.btnWithdraw).performClick();
        assertEquals("请先绑定支付宝", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BinderAlipayActivity bind = open(screen, BinderAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.et_account)).setText("new@example.com");
        ((EditText) bind.findViewById(R.id.et_name)).setText("新人");
        bind.findViewById(R.id.btn_bind).performClick();
        await(bind::isFinishing);

        // After the pause and resume the screen shows the newly bound account, and the amount is
        // chosen again.
        controller.pause().resume();
        await(() -> "支付宝账号：new@example.com".equals(text(screen, R.id.alipayAccount)));
        chooseFirstAmount(screen, "3000");
        screen.findViewById(R.id.btnWithdraw).performClick();
        // This account has no payment password yet, so withdraw leads to phone verification; the
        // password entered there is the one accepted below.
        VerifyPhoneActivity verify = open(screen, VerifyPhoneActivity.class);
        ((EditText) verify.findViewById(R.id.et_phone)).setText("13800000102");
        ((EditText) verify.findViewById(R.id.et_password)).setText("246810");
        verify.findViewById(R.id.btn_confirm).performClick();
        await(verify::isFinishing);

        // The server refuses the wrong password with a toast; the right one passes and then stops
        // at the real-name check.
        confirmAndType(screen, "111111");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        confirmAndType(screen, "246810");
        await(() -> "提现前请先完成实名认证".equals(messageOf(ShadowAlertDialog.getLatestAlertDialog())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = started(screen);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UriProvider.getTutuRealNamePage(), page.getStringExtra("url"));
        // The diamond count is still 3000, so the refused attempts took nothing.
        assertEquals("3000", text(screen, R.id.tvDiamondNums));
    }

    @Test
    public void aVerifiedUserWithdrawsToTheBoundBankCardAndSeesTheRecord() throws Exception {
        login("13800000101", "123456");
        BinderBankCardActivity cards = Robolectric.buildActivity(BinderBankCardActivity.class).setup().get();
        ((EditText) cards.findViewById(R.id.et_bank)).setText("招商银行");
        ((EditText) cards.findViewById(R.id.et_card_no)).setText("6225880112345678");
        ((EditText) cards.findViewById(R.id.et_name)).setText("小钻");
        cards.findViewById(R.id.btn_bind).performClick();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        // Only the last four digits of the bound card are shown in its row.
        assertEquals("5678", ((TextView) list.getChildAt(0).findViewById(R.id.number)).getText().toString());
        List<Object> bound = new ArrayList<>();
        WithdrawModel.get().bindAlipay("xiaozuan@example.com", "小钻").subscribe(ok -> bound.add(ok));
        await(() -> !bound.isEmpty());

        ExchangeGoldWithDrawActivity screen = Robolectric.buildActivity(ExchangeGoldWithDrawActivity.class).setup().get();
        await(() -> text(screen, R.id.tvBankCardNum).length() > 0);
        double before = Double.parseDouble(text(screen, R.id.tvDiamondNums));
        // The current count is passed as the expected text, so this only waits for the amounts to
        // load.
        chooseFirstAmount(screen, text(screen, R.id.tvDiamondNums));
        assertTrue(text(screen, R.id.tvBankCardNum).contains("5678"));
        confirmAndType(screen, "123456");
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first option costs 1000 diamonds, matching the confirm dialog's text.
        assertEquals(before - 1000, Double.parseDouble(text(screen, R.id.tvDiamondNums)), 0.001);

        screen.findViewById(R.id.tvWithdrawRecords).performClick();
        ListView bills = open(screen, WithdrawBillsActivity.class).findViewById(R.id.list_view);
        await(() -> bills.getCount() > 0);
        // Only the row's ending is checked: amount, money received and the bank card as the
        // method.
        assertTrue(bills.getItemAtPosition(0).toString().endsWith("1000钻石 → ￥9.5（银行卡）"));
    }

    @Test
    public void thePaymentPasswordIsCheckedByTheServerOnceSixDigitsAreIn() throws Exception {
        login("13800000101", "123456");
        List<Boolean> results = new ArrayList<>();
        // The callback is static and set before the dialog is built, so results collects every
        // verdict the dialog reports.
        PassWordActivityDialog.setInputCallback(results::add);
        PassWordActivityDialog dialog = Robolectric.buildActivity(PassWordActivityDialog.class).setup().get();
        EditText password = dialog.findViewById(R.id.psw_view);

        // Six digits start the server check with no confirm tap.
        password.setText("654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isFinishing());
        password.setText("123456");
        await(dialog::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Exactly one true means the refused attempt reported nothing to the callback.
        assertEquals(Collections.singletonList(true), results);
    }

    private static void chooseFirstAmount(ExchangeGoldWithDrawActivity screen, String diamonds) throws Exception {
        RecyclerView amounts = screen.findViewById(R.id.recyclerView);
        // Matching the expected diamond text also means the balance has loaded before the first of
        // the three options is tapped.
        await(() -> amounts.getChildCount() == 3 && diamonds.equals(text(screen, R.id.tvDiamondNums)));
        amounts.getChildAt(0).performClick();
    }

    private static void confirmAndType(ExchangeGoldWithDrawActivity screen, String password) throws Exception {
        screen.findViewById(R.id.btnWithdraw).performClick();
        // The message is fixed for the first option, so chooseFirstAmount must have picked it
        // beforehand.
        assertEquals("您将要兑换1000钻石=￥9.5", messageOf(ShadowAlertDialog.getLatestAlertDialog()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        typePassword(screen, password);
    }

    /** Types into the password dialog the screen's tab shows. */
    private static void typePassword(ExchangeGoldWithDrawActivity screen, String password) {
        // Idling lets the dialog fragment's transaction commit so it can be found by tag in the
        // tab's child manager.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("ExchangeConfirmDialog");
        ((EditText) dialog.getView().findViewById(R.id.psw_view)).setText(password);
    }

    private static String messageOf(AlertDialog dialog) {
        // Returns null when no dialog is shown, so awaits on the message keep polling instead of
        // throwing.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static <T extends Activity> T open(ExchangeGoldWithDrawActivity screen, Class<T> type) {
        Intent intent = started(screen);
        // The started screen must be the expected type before it is built from that intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(ExchangeGoldWithDrawActivity screen) {
        // Idling first makes sure starts posted to the main looper are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in; given a payment password, sets it by verifying the phone. */
    private static void login(String phone, String paymentPwd) throws Exception {
        // The wait ends once verifyPhone emits; the emitted value itself is not checked.
        com.dratavan.Waits.login(phone);
        if (paymentPwd != null) {
            List<Object> done = new ArrayList<>();
            UserModel.get().verifyPhone(phone, paymentPwd).subscribe(ok -> done.add(ok));
            await(() -> !done.isEmpty());
        }
    }

}
