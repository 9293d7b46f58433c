/*
 * Shows a two-page record screen whose title and pages depend on a byte bill type, passed by
 * startActivity under "type_bill". onCreate picks the title and builds two fragments with a
 * matching BillTitleAdapter. It then wires them into a ViewPager through CharmPagerAdapter, and
 * into a MagicIndicator driven by a CommonNavigator. Tab clicks move the pager, and the
 * navigator's selection callback refreshes the title bar action and logs statistics for some
 * types. The go-to-top button asks the current page, cast to ScrollableFragment, to scroll back.
 */
package com.dratavan.erban.bills.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.CharmPagerAdapter;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.fragment.GiftIncomeFragment;
import com.dratavan.erban.bills.fragment.GiftExpenseFragment;
import com.dratavan.erban.bills.fragment.SliveGiftFragment;
import com.dratavan.erban.bills.view.ScrollableFragment;
import com.dratavan.erban.bills.view.BillGiftIncomeView;
import com.dratavan.erban.bills.presenter.BillGiftIncomeGroupPresenter;
import com.dratavan.erban.bills.widget.BillTitleAdapter;
import com.dratavan.erban.ui.record.GoldRecordFragment;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import java.util.ArrayList;

/**
 * 礼物收支
 */
@CreatePresenter(BillGiftIncomeGroupPresenter.class)
public class BillGiftIncomeGroupActivity extends BaseMvpActivity<BillGiftIncomeView, BillGiftIncomeGroupPresenter>
        implements BillGiftIncomeView, CommonNavigator.NavigatorSelectedListener {

    public static final byte TYPE_BILL_INCOME = 1; // 礼物收入
    public static final byte TYPE_BILL_OUTPUT = 2; // 赠送记录
    public static final byte TYPE_GOLD_GIFT_ALL_RECORD = 3; // 元币礼物收支
    public static final byte TYPE_SLIVE_ALL_RECORD = 4; // 水晶记录
    public static final byte TYPE_SLIVE_GIFT_RECORD = 5; // 水晶礼物收支
    private TextView tvGoldNum;
    private ImageView ivGotoTop;
    private ViewPager viewPager;

    /**
     * This field is replaced in onCreate, so its initial value only matters before the extra is
     * read.
     */
    private byte billType = TYPE_BILL_INCOME;

    /**
     * The type is stored as a byte extra, which must match the getByteExtra read in onCreate.
     */
    public static void startActivity(Context context, byte billType) {
        Intent intent = new Intent(context, BillGiftIncomeGroupActivity.class);
        intent.putExtra("type_bill", billType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarLightModes(true);
        setContentView(R.layout.activity_bill_gift_income_group);
        // A launch without the extra falls back to type 3, the coin gift record, rather than the
        // field's initial value 1.
        billType = getIntent().getByteExtra("type_bill", TYPE_GOLD_GIFT_ALL_RECORD);
        if (billType == TYPE_GOLD_GIFT_ALL_RECORD) {
            initTitleBar("元币礼物收支");
        } else if (billType == TYPE_SLIVE_ALL_RECORD) {
            initTitleBar("水晶记录");
        } else if (billType == TYPE_SLIVE_GIFT_RECORD) {
            initTitleBar("水晶礼物收支");
        } else {
            // Every value not matched above lands here, and the title reads as income only for
            // type 1.
            initTitleBar(billType == TYPE_BILL_INCOME ? "礼物收入" : "赠送记录");
        }

        tvGoldNum = findViewById(R.id.tv_gold_num);
        ivGotoTop = findViewById(R.id.iv_goto_top);
        ivGotoTop.setOnClickListener(this::onGotoTopClick);

        viewPager = findViewById(R.id.vp_bill_gift_income_group);
        MagicIndicator indicator = findViewById(R.id.mi_bill);

        // Each branch below adds exactly two pages, matching the two titles the adapter shows.
        ArrayList<Fragment> list = new ArrayList<>(2);
        BillTitleAdapter adapter;
        if (billType == TYPE_BILL_INCOME) {
            list.add(GiftIncomeFragment.newInstance());
            list.add(SliveGiftFragment.create(TYPE_BILL_OUTPUT));
            adapter = new BillTitleAdapter();
        } else if (billType == TYPE_BILL_OUTPUT) {
            list.add(GiftExpenseFragment.newInstance());
            list.add(SliveGiftFragment.create(TYPE_BILL_INCOME));
            adapter = new BillTitleAdapter();
        } else if (billType == TYPE_GOLD_GIFT_ALL_RECORD) {
            list.add(GiftIncomeFragment.newInstance());
            list.add(GiftExpenseFragment.newInstance());
            adapter = new BillTitleAdapter("收入", "支出");
        } else if (billType == TYPE_SLIVE_GIFT_RECORD) {
            list.add(SliveGiftFragment.create(TYPE_BILL_OUTPUT));
            list.add(SliveGiftFragment.create(TYPE_BILL_INCOME));
            adapter = new BillTitleAdapter("收入", "支出");
        } else {
            list.add(GoldRecordFragment.create((byte) 2));
            list.add(GoldRecordFragment.create((byte) 1));
            adapter = new BillTitleAdapter("收入", "支出");
        }
        viewPager.setAdapter(new CharmPagerAdapter(getSupportFragmentManager(), list));

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        // Selection changes reported by the navigator reach navigatorSelected in this activity.
        navigator.setmNavigatorSelectedListener(this);

        // A tab click moves the pager, and ViewPagerHelper.bind keeps the indicator in step when
        // the user swipes.
        adapter.setOnItemSelectedListener(item -> {
            selectPage(item);
        });
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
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





    /**
     * The try block catches a failed cast, so a page that is not a ScrollableFragment only prints
     * a stack trace.
     */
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
     * The first action is removed before one may be added, so repeated calls do not stack actions.
     * Only type 3 with isShowGift set gets the crystal gift shortcut.
     */
    private void updateTitleBarActions(boolean isShowGift){
        if (mTitleBar.getActionCount() > 0) {
            mTitleBar.removeActionAt(0);
        }
        if (billType == TYPE_GOLD_GIFT_ALL_RECORD) {
            if (isShowGift) {
                mTitleBar.addAction(new TitleBar.TextAction("水晶礼物") {

                    @Override
                    public void performAction(View view) {
                        SliveGiftRecordActivity.startActivity(BillGiftIncomeGroupActivity.this);
                    }
                });
            }
        }
    }

    /**
     * The title bar is refreshed with true on every selection. Statistics are sent only for types
     * 4 and 3, with index 0 logged as the income tab and any other index as the expense tab.
     */
    @Override
    public void navigatorSelected(int selectIndex) {
        updateTitleBarActions(true);
        if (billType == TYPE_SLIVE_ALL_RECORD) {
            if (selectIndex == 0) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_ACQUIRE_YINDOU_RECORD_INCOME_TAB,
                        "我的_更多_获取水晶_水晶记录_收入tab");
            } else {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_ACQUIRE_YINDOU_RECORD_PAY_TAB,
                        "我的_更多_获取水晶_水晶记录_支出tab");
            }
        } else if (billType == TYPE_GOLD_GIFT_ALL_RECORD) {
            if (selectIndex == 0) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_BUDGET_INCOME,
                        "我的_更多_礼物收支_收入");
            } else {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_BUDGET_PAY,
                        "我的_更多_礼物收支_支出");
            }
        }
    }
}
