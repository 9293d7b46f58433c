/*
 * Covers the wallet screens: charging gold through ChargeActivity and the Billing helper, plus the
 * bill history screens with their tabs and title-bar actions. Charge tests read the product grid's
 * cells directly and check the balance on a freshly built ChargeActivity, so only what the server
 * reports counts. Bill tests go through shown, which taps a tab by its title and returns the
 * visible rows of the pager's current page as one string.
 */
package com.dratavan.erban.wallet;

import static com.dratavan.Waits.login;
import static com.dratavan.erban.ui.login.OneKeyLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.backend.BackendServer;
import com.dratavan.billing.Billing;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.CharmPagerAdapter;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.activities.BillGiftIncomeGroupActivity;
import com.dratavan.erban.bills.activities.ChargeBillsActivity;
import com.dratavan.erban.bills.activities.SliveGiftRecordActivity;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeAndBillsTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @Test
    public void aChosenProductStaysUnpaidAndOnlyTheProvidersPaymentCreditsItsGoldOnce() throws Exception {
        login("13800000021");
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        RecyclerView grid = charge.findViewById(R.id.rv_charge);
        TextView gold = charge.findViewById(R.id.tv_gold_num);
        // Three cells and a zero balance mean both the product list and the wallet have loaded.
        await(() -> grid.getChildCount() == 3 && "0".equals(gold.getText().toString()));
        assertEquals("300", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_money_gold)).getText().toString());
        assertEquals("￥30", ((TextView) grid.getChildAt(1).findViewById(R.id.cb_money)).getText().toString());

        grid.getChildAt(1).performClick();
        // Both conditions are awaited so that only the tapped product counts as chosen.
        await(() -> grid.getChildAt(1).findViewById(R.id.ll_gold_charge).isSelected()
                && !grid.getChildAt(0).findViewById(R.id.ll_gold_charge).isSelected());
        charge.findViewById(R.id.btn_charge).performClick();
        // Starting the charge only yields the unpaid toast, and a new screen still shows 0 until
        // the order is paid.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", reopenedBalance());

        // Paying the last order twice must credit the 300 gold once, so a repeated payment adds
        // nothing.
        Billing.payLastOrder();
        Billing.payLastOrder();
        assertEquals("300", reopenedBalance());
    }

    @Test
    public void aProductWithoutANameIsAHiddenCell() throws Exception {
        login("13800000021");
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        RecyclerView grid = charge.findViewById(R.id.rv_charge);
        await(() -> grid.getChildCount() == 3);
        ((BaseQuickAdapter) grid.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(new ChargeBean())));
        await(() -> grid.getChildCount() == 1);
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.ll_gold_charge).getVisibility());
    }

    @Test
    public void eachBillsTabListsItsIncomeOrExpense() throws Exception {
        login("13800000001");
        Activity gifts = Robolectric.buildActivity(BillGiftIncomeGroupActivity.class,
                new Intent().putExtra("type_bill", (byte) 3)).setup().get();
        assertEquals("[收到 晚风 的 玫瑰x2 +20]", shown(gifts, "收入"));
        assertEquals("[送给 晚风 的 棒棒糖x1 -10]", shown(gifts, "支出"));

        TitleBar bar = gifts.findViewById(R.id.title_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(0).performClick();
        Intent started = shadowOf(gifts).getNextStartedActivity();
        Activity crystalGifts = Robolectric.buildActivity(SliveGiftRecordActivity.class, started).setup().get();
        assertEquals("[收到 晚风 的 水晶花x1 +5]", shown(crystalGifts, "收入"));
        assertEquals("[送给 晚风 的 水晶星x3 -15]", shown(crystalGifts, "支出"));

        Activity gold = Robolectric.buildActivity(ChargeBillsActivity.class).setup().get();
        assertEquals("[购买钥匙 -20]", shown(gold, null));
        assertEquals("[钻石兑换 +100]", shown(gold, "收入"));
        bar = gold.findViewById(R.id.title_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(0).performClick();
        // The gold bills action only shows a notice dialog, whose text is read from the platform
        // message view.
        assertEquals("仅支持查询本年度元币记录，如有疑问，请联系客服",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Taps the tab with this title (none: stays), then gives the rows of the page shown. */
    private static String shown(Activity screen, String tab) throws Exception {
        // findViewsWithText matches the tab title and the first match is tapped; if mi_bill holds
        // no such view, get(0) throws.
        if (tab != null) {
            List<View> found = new ArrayList<>();
            screen.findViewById(R.id.mi_bill).findViewsWithText((ArrayList<View>) found, tab, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        ViewPager pager = screen.findViewById(R.id.vp_bill_gift_income_group);
        // The current page's fragment view is the list itself, so every page fragment must return
        // a RecyclerView as its view.
        RecyclerView page = (RecyclerView) ((CharmPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Waiting for both data and child views means rows are bound, not just loaded; only
        // visible children are read.
        await(() -> ((BaseQuickAdapter) page.getAdapter()).getData().size() > 0 && page.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            View row = page.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_bill_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_bill_amount)).getText());
        }
        // List.toString gives the form compared in the tests, e.g. rows "A 1" and "B 2" become [A
        // 1, B 2].
        return rows.toString();
    }

    private static String reopenedBalance() throws Exception {
        // A new ChargeActivity loads the balance again, so the value comes from the server and not
        // from an earlier screen's state.
        TextView gold = Robolectric.buildActivity(ChargeActivity.class).setup().get().findViewById(R.id.tv_gold_num);
        await(() -> gold.length() > 0);
        return gold.getText().toString();
    }


}
