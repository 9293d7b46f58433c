/*
 * Shows coin records as an income page and an expense page in a ViewPager under a two-tab
 * indicator, opening on the expense page and logging that tab. Tab clicks move the pager, and
 * ViewPagerHelper keeps the indicator in step with swipes. The navigator's selection callback
 * re-adds a help icon, which opens a message dialog, and logs a statistic for the chosen tab. The
 * go-to-top button asks the current page to scroll back.
 */
package com.dratavan.erban.bills.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.CharmPagerAdapter;
import com.dratavan.erban.binding.ChargeBillsBinding;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.fragment.ChargeIncomeFragment;
import com.dratavan.erban.bills.fragment.ChargePayFragment;
import com.dratavan.erban.bills.view.ScrollableFragment;
import com.dratavan.erban.bills.widget.BillTitleAdapter;
import com.dratavan.erban.common.widget.dialog.DialogManager;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.util.ArrayList;

/**
 * 元币记录
 */
@LayoutRes(value = R.layout.activity_bills)
public class ChargeBillsActivity extends BaseBindingActivity<ChargeBillsBinding>
        implements CommonNavigator.NavigatorSelectedListener {

    public static final byte TYPE_BILL_INCOME = 1;
    public static final byte TYPE_BILL_OUTPUT = 2;
    private TextView tvGoldNum;
    private ImageView ivGotoTop;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarLightModes(true);
        // The views below are looked up in activity_bill_gift_income_group, so that layout must
        // provide these ids.
        setContentView(R.layout.activity_bill_gift_income_group);
        initTitleBar("元币记录");

        tvGoldNum = findViewById(R.id.tv_gold_num);
        ivGotoTop = findViewById(R.id.iv_goto_top);
        ivGotoTop.setOnClickListener(this::onGotoTopClick);

        viewPager = findViewById(R.id.vp_bill_gift_income_group);
        MagicIndicator indicator = findViewById(R.id.mi_bill);

        ArrayList<Fragment> list = new ArrayList<>(2);
        list.add(ChargeIncomeFragment.newInstance());
        list.add(ChargePayFragment.newInstance());

        viewPager.setAdapter(new CharmPagerAdapter(getSupportFragmentManager(), list));

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setmNavigatorSelectedListener(this);

        BillTitleAdapter adapter = new BillTitleAdapter("收入", "支出");
        adapter.setOnItemSelectedListener(item -> {
            selectPage(item);
        });
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);

        // Opens on index 1, the expense page. The expense tab event is logged here directly.
        viewPager.setCurrentItem(1);
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_YUEDOU_RECORD_PAY_TAB,
                "我的_更多_元币记录_支出tab");
    }

    /**
     * 回到顶部
     */
    private void onGotoTopClick(View view) {
        scrollToTop();
    }

    private void selectPage(int item) {
        viewPager.setCurrentItem(item);
    }

    @Override
    protected void init() {
        // Runs inside super.onCreate, before initTitleBar: the help icon comes with the first
        // navigatorSelected.
        if (mTitleBar != null) updateTitleBarActions(true);
    }

    private void scrollToTop() {
        try {

            if (viewPager != null) {
                int item = viewPager.getCurrentItem();
                CharmPagerAdapter cpa = (CharmPagerAdapter) viewPager.getAdapter();
                if (cpa != null) {
                    ScrollableFragment fragment = (ScrollableFragment) cpa.getItem(item);
                    if (fragment != null) {
                        fragment.scrollToTop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first action and then adds the help icon when active, so repeated calls keep at
     * most one icon there. Every call shown passes true.
     */
    private void updateTitleBarActions(boolean active){
        if (mTitleBar.getActionCount() > 0) {
            mTitleBar.removeActionAt(0);
        }
        if (active) {
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_help_gold_question) {

                @Override
                public void performAction(View view) {
                    // The dialog's OK callback only dismisses the dialog.
                    getDialogManager().showMessageDialog("仅支持查询本年度元币记录，如有疑问，请联系客服", new DialogManager.DialogCallback() {
                        @Override
                        public void onOk() {
                            getDialogManager().dismissDialog();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Index 1 is logged as the expense tab, and any other index is logged as income.
     */
    @Override
    public void navigatorSelected(int selectIndex) {
        updateTitleBarActions(true);
        if (selectIndex == 1) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_YUEDOU_RECORD_PAY_TAB,
                    "我的_更多_元币记录_支出tab");
        } else {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_YUEDOU_RECORD_INCOME_TAB,
                    "我的_更多_元币记录_收入tab");
        }
    }
}
