/*
 * Shows PK records on two swipeable pages, personal and team, under a transparent title bar with
 * white text. onCreate inflates the layout, then setupViews gives the ViewPager a fragment adapter
 * and builds a tab strip whose labels come from a separate two-entry TabInfo list. Tapping a
 * title, the ItemSelectHost callback and ViewPagerHelper's binding all move the same ViewPager, so
 * the strip and the pages stay in step. Tab positions follow the fragment order in getFragments:
 * index 0 is the personal record page and index 1 is the team page.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.fragment.PersonPkRecordFragment;
import com.dratavan.erban.avroom.fragment.TeamPkFragment;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.TabPagerAdapter;
import com.dratavan.erban.decoration.view.widgets.ItemSelectHost;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionTitleView;
import com.dratavan.erban.ui.widget.marqueeview.DensityUtil;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class PkRecordListActivity extends BaseActivity implements ItemSelectHost.OnItemSelectListener {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Only the pager adapter reads these labels. The strip takes its labels from tabInfos in
     * setupViews, so editing this array does not change what the strip shows.
     */
    private String[] tabTitles = {"个人PK", "团战PK"};

    /**
     * Puts no extras on the intent, and this activity reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PkRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_record);
        setupViews();
    }

    private void setupViews() {
        initTitleBar("PK记录");
        magicIndicator = findViewById(R.id.view_indicator);
        viewPager = findViewById(R.id.viewpager);
        // The adapter gets the fragment list and tabTitles, which line up by index, so both hold
        // two entries in the same order.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getFragments(), tabTitles));

        // getCount reads this list's size, not the pager's page count. Keeping the two counts
        // equal means every title maps to a real page.
        List<TabInfo> tabInfos = new ArrayList<>(2);
        tabInfos.add(new TabInfo(1, "个人PK"));
        tabInfos.add(new TabInfo(2, "团队PK"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionTitleView colorTransitionTitleView = new ColorTransitionTitleView(context);
                colorTransitionTitleView.setText(tabInfos.get(i).getName());
                colorTransitionTitleView.setTextSize(15f);
                colorTransitionTitleView.setMinHeight((int) context.getResources().getDimension(R.dimen.dp_32));
                colorTransitionTitleView.setNormalColor(Color.parseColor("#ffffff"));
                colorTransitionTitleView.setSelectedColor(Color.parseColor("#E88AFF"));
                // Each listener keeps its own position i, so tapping the second title moves the
                // pager to page 1.
                colorTransitionTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return colorTransitionTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(0);
                linePagerIndicator.setRoundRadius(DensityUtil.dp2px(context, 999.0F));
                // The line height matches the titles' minimum height of dp_32, and the indicator
                // is laid out to match its parent, so the white bar sits behind the selected title
                // rather than under it.
                linePagerIndicator.setLineHeight((int) context.getResources().getDimension(R.dimen.dp_32));
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                linePagerIndicator.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator, so a swipe
        // moves the highlight and shifts the title colours between white and #E88AFF.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    /**
     * Builds a new list of new fragment instances on each call, and the list order sets the page
     * index.
     */
    private List<Fragment> getFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

        fragmentArrayList.add(PersonPkRecordFragment.newInstance());
        fragmentArrayList.add(TeamPkFragment.newInstance());

        return fragmentArrayList;
    }

    @Override
    public void onItemSelect(int index) {
        // ViewPager clamps an out-of-range index to the nearest page, so an index of 5 lands on
        // page 1.
        viewPager.setCurrentItem(index);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup, so these calls are applied last and make the status bar
        // transparent in light mode.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }


    @Override
    public void initTitleBar(String title) {
        // Replaces the base styling. If the layout has no title_bar view, the method returns early
        // and leaves mTitleBar null.
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar == null) {
            return;
        }
        // needSteepStateBar always returns true here, so whether the bar is immersive depends only
        // on the device being on KitKat or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && needSteepStateBar()) {
            mTitleBar.setImmersive(true);
        } else {
            mTitleBar.setImmersive(false);
        }
        mTitleBar.setTitle(title);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
        // The back arrow calls handleLeftClick, which passes straight on to the base
        // onLeftClickListener.
        mTitleBar.setLeftClickListener(this::handleLeftClick);
    }

    private void handleLeftClick(View view) {
        onLeftClickListener();
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
