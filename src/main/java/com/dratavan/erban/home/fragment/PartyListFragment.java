/*
 * Builds the party page. initiate merges two HomeModel requests. One brings the week-star and
 * ranking winners and fills four avatar slots. The other brings page banner info, which supplies
 * both the tabs, each backed by a RoomListFragment, and the top banner strip. The tab whose id
 * reads "99" becomes the initial page. Whenever the fragment becomes foreground, only the winners
 * request runs again; partyWinDisposable tracks it so an older refresh is disposed first.
 */
package com.dratavan.erban.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.binding.WeekStarBinding;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.home.adapter.TopBannerAdapter;
import com.dratavan.erban.home.view.ColorPointHintView;
import com.dratavan.erban.avroom.adapter.CharmPagerAdapter;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.PageChangeAdapter;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.base.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionTitleView;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.family.bean.HomeBannerInfo;
import com.dratavan.xchat_android_core.family.bean.HomeTitleInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.PartyWinData;
import com.dratavan.xchat_android_core.home.bean.RankWinData;
import com.dratavan.xchat_android_core.home.bean.WeekStarWinData;
import com.dratavan.xchat_android_core.home.model.HomeModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(R.layout.fragment_main_party)
public class PartyListFragment
        extends BaseBindingFragment<WeekStarBinding>
        implements View.OnClickListener {
    public static final String TAG = "j";

    /**
     * One RoomListFragment per usable tab, in the same order as the titles; the pager adapter and
     * the title clicks index into it.
     */
    private List<Fragment> fragments;

    /**
     * Position in fragments of the "99" tab. If a later tab list has no such tab, it keeps its
     * previous value, which starts at 0.
     */
    private int selectedTab;

    private Disposable partyWinDisposable;

    /**
     * A null or empty tab list returns early and leaves the current tabs and pager as they are.
     */
    private void initTabs(List<HomeTitleInfo> allVo) {
        if (CollectionUtils.isEmpty(allVo)) {
            return;
        }

        List<String> titles = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fragments)) {
            // Empties the previous list before a new list replaces the field.
            fragments.clear();
        }

        fragments = new ArrayList<>();
        for (int i = 0; i < allVo.size(); i++) {
            // Null entries and entries without a name are skipped, so positions can differ from
            // allVo indices. For example, [A, null, tab 99] gives two fragments with selectedTab
            // 1.
            if (allVo.get(i) == null || TextUtils.isEmpty(allVo.get(i).getName())) {
                continue;
            }

            // Compares the string form of the tab id, ignoring case.
            if ("99".equalsIgnoreCase(String.valueOf(allVo.get(i).getTabId()))) {
                // Read before the add, so the size is the index the new fragment is about to get.
                selectedTab = fragments.size();
            }

            fragments.add(RoomListFragment.newInstance(allVo.get(i).getTabId()));
            titles.add(allVo.get(i).getName().trim());
        }

        // The indicator and pager are set up only if at least one tab survived the filter.
        if (titles.size() > 0 && fragments.size() > 0) {
            initTabIndicator(titles);
        }
    }

    @Override
    public void onSetListener() {
        super.onSetListener();

        mBinding.setClickListener(this);
    }

    /**
     * Wires a scrollable title bar to the pager. Adjust mode is off, so titles keep their own
     * width and the bar scrolls, pivoting at 0.8 of its width. The pager keeps every tab page
     * alive, the helper links indicator and pager, and the page opens on selectedTab.
     */
    private void initTabIndicator(final List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding((int) getResources().getDimension(R.dimen.dp_16));
        commonNavigator.setRightPadding((int) getResources().getDimension(R.dimen.dp_16));
        commonNavigator.setAdjustMode(false);
        commonNavigator.setTitleDivider(ContextCompat.getDrawable(mContext, R.drawable.h_space_10_divider));
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the titles list, which is built in step with fragments.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionTitleView simplePagerTitleView = new ColorTransitionTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
                simplePagerTitleView.setMinHeight((int) context.getResources().getDimension(R.dimen.dp_28));
                simplePagerTitleView.setNormalColor(Color.parseColor("#9C9C9C"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#111111"));

                // Each title view captures its own index, so a click always selects that page.
                simplePagerTitleView.setOnClickListener(v -> onTitleClicked(index, v));

                return simplePagerTitleView;
            }

            private void onTitleClicked(int index, View v) {
                // Ignores clicks when there are no pages or the page slot is null.
                if (fragments == null || fragments.isEmpty()) {
                    return;
                }

                if (fragments.get(index) == null) {
                    return;
                }

                mBinding.viewPager.setCurrentItem(index);
                // Logs the same tab event, with the index in the label, as onPageSelected below.
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_LIST_TAB, "房间列表_tab_" + index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed 35dp line width set below instead of the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius((int) context.getResources().getDimension(R.dimen.dp_3));
                indicator.setLineHeight((int) context.getResources().getDimension(R.dimen.dp_5));
                indicator.setLineWidth((int) context.getResources().getDimension(R.dimen.dp_35));
                indicator.setYOffset((int) context.getResources().getDimension(R.dimen.dp_5));
                indicator.setColors(Color.parseColor("#FE71BB"));
                indicator.setBGColors(ContextCompat.getColor(getContext(), R.color.transparent));
                indicator.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // The page limit equals the number of tabs, so no tab fragment is torn down when scrolled
        // away.
        mBinding.viewPager.setOffscreenPageLimit(titles.size());
        mBinding.viewPager.setAdapter(new CharmPagerAdapter(getChildFragmentManager(), fragments));
        mBinding.viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_LIST_TAB, "房间列表_tab_" + position);
            }
        });

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // Runs after the adapter and helper are attached, so both the pager and the indicator
        // start on the chosen tab.
        mBinding.viewPager.setCurrentItem(selectedTab);
    }

    /**
     * Both the tabs and the banner strip come from one banner info object; tabs are built first.
     */
    public void onBannerLoaded(HomeBannerInfo info) {
        initTabs(info.getAllVo());
        showTopBanners(info.getTopBanners());
    }

    /**
     * An empty list hides the strip, but an adapter is still installed, with a 16dp margin, 3000
     * ms per page and a 500 ms animation.
     */
    private void showTopBanners(List<BannerInfo> topBanners) {
        if (topBanners.size() == 0) {
            mBinding.rollPagerView.setVisibility(View.GONE);
        } else {
            mBinding.rollPagerView.setVisibility(View.VISIBLE);
        }

        mBinding.rollPagerView.setHintView(new ColorPointHintView(mContext));

        TopBannerAdapter topBannerAdapter = new TopBannerAdapter(topBanners, getActivity());
        topBannerAdapter.setItemMargin(ScreenUtil.dip2px(16.0F));
        mBinding.rollPagerView.setAdapter(topBannerAdapter);
        mBinding.rollPagerView.setPlayDelay(3000);
        mBinding.rollPagerView.setAnimationDurtion(500);
        topBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initiate() {
        loadData();
    }

    /**
     * Both branches are mapped to Boolean and turn errors into false, so one failure does not
     * cancel the other. The results are ignored. No disposable is kept; the lifecycle binding ends
     * both on DESTROY.
     */
    private void loadData() {
        Single.merge(

                //本周之星
                HomeModel.get().getPartyWin()
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .doOnSuccess(this::onPartyWinLoaded)
                        .map(PartyListFragment::isValidPartyWin)
                        .onErrorReturnItem(false),

                //轮播条、tab
                HomeModel.get().getMakeFriendPageBanner()
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .doOnSuccess(this::onBannerLoaded)
                        .map(PartyListFragment::isValidBanner)
                        .onErrorReturnItem(false)

        ).subscribe();
    }

    /**
     * Fills the week-star and rank slots from one response, as onPartyWinRefreshed does.
     */
    private void onPartyWinLoaded(PartyWinData data) throws Exception {
        showWeekStar(data.getWeekStar());
        showRankWin(data.getRankWin());
    }

    private static Boolean isValidPartyWin(PartyWinData data) throws Exception {
        //认为都是有效的
        return true;
    }

    /**
     * The value is not inspected; it only gives this branch the Boolean type the merge needs.
     */
    private static Boolean isValidBanner(HomeBannerInfo data) throws Exception {
        return true;
    }

    /**
     * A null weekStar passes a null image URL and leaves click listeners that do nothing. The
     * listeners capture the current object, so each refresh replaces them with ones for the new
     * data.
     */
    private void showWeekStar(WeekStarWinData weekStar) {
        ImageLoader.loadImage(weekStar != null ? weekStar.getAvatar() : null, mBinding.weekStarModelFace);
        mBinding.weekStarModelFace.setOnClickListener(v -> openWeekStarUser(weekStar, v));
        ImageLoader.loadImage(weekStar != null ? weekStar.getBossAvatar() : null, mBinding.weekStarBossFace);
        mBinding.weekStarBossFace.setOnClickListener(v -> openWeekStarBoss(weekStar, v));
    }

    private void openWeekStarUser(WeekStarWinData weekStar, View v) {
        if (weekStar == null) {
            return;
        }

        UserNavigator.openUserProfile(mContext, weekStar.getUid());
    }

    private void openWeekStarBoss(WeekStarWinData weekStar, View v) {
        if (weekStar == null) {
            return;
        }

        UserNavigator.openUserProfile(mContext, weekStar.getBossUid());
    }

    /**
     * Left and right slots are handled alike: a missing side, or a missing rankWin, gets a null
     * image and a click that does nothing.
     */
    private void showRankWin(RankWinData rankWin) {
        RankWinData.UserData left = rankWin != null ? rankWin.getLeft() : null;
        ImageLoader.loadImage(left != null ? left.getAvatar() : null, mBinding.rankLeftFace);
        mBinding.rankLeftFace.setOnClickListener(v -> openLeftUser(left, v));

        RankWinData.UserData right = rankWin != null ? rankWin.getRight() : null;
        ImageLoader.loadImage(right != null ? right.getAvatar() : null, mBinding.rankRightFace);
        mBinding.rankRightFace.setOnClickListener(v -> openRightUser(right, v));
    }

    private void openLeftUser(RankWinData.UserData left, View v) {
        if (left == null) {
            return;
        }

        UserNavigator.openUserProfile(mContext, left.getUid());
    }

    private void openRightUser(RankWinData.UserData right, View v) {
        if (right == null) {
            return;
        }

        UserNavigator.openUserProfile(mContext, right.getUid());
    }

    @Override
    public void onClick(View v) {
        // Opens the full ranking or week-star page in a web view; URLs come from UriProvider.
        if (v.getId() == R.id.v_rank) {
            CommonWebViewActivity.start(mContext, UriProvider.getRankUrl());
        } else if (v.getId() == R.id.v_week_star) {
            CommonWebViewActivity.start(mContext, UriProvider.getWeekStarUrl());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the winners are refreshed when the page is shown again; tabs and banners stay as
        // first loaded.
        if (isForeground()) {
            refreshPartyWin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager visibility path triggers the same refresh as onHiddenChanged.
        if (isForeground()) {
            refreshPartyWin();
        }
    }

    private void refreshPartyWin() {
        // Disposing the previous request keeps an older response from overwriting a newer one.
        if (partyWinDisposable != null && !partyWinDisposable.isDisposed()) {
            partyWinDisposable.dispose();
        }

        partyWinDisposable = HomeModel.get().getPartyWin()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(this::onPartyWinRefreshed);
    }

    /**
     * Same rendering as onPartyWinLoaded, applied to each foreground refresh.
     */
    private void onPartyWinRefreshed(PartyWinData data) throws Exception {
        showWeekStar(data.getWeekStar());
        showRankWin(data.getRankWin());
    }
}
