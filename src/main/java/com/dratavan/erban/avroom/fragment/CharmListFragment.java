/*
 * Room charm ranking screen with two swipeable pages, a daily and a weekly CharmRankFragment,
 * under a tab strip. Tab taps move the pager through selectPage, and ViewPagerHelper.bind keeps
 * the indicator in step with swipes.
 */
package com.dratavan.erban.avroom.fragment;

import android.support.v4.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.FragmentCharmListBinding;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.avroom.adapter.CharmPagerAdapter;
import com.dratavan.erban.avroom.widget.RankDayWeekTabAdapter;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.util.ArrayList;

@LayoutRes(R.layout.fragment_room_charm_list)
public class CharmListFragment extends BaseBindingFragment<FragmentCharmListBinding> {

    /**
     * Takes no arguments; each page's period is chosen in initiate.
     */
    public static CharmListFragment newInstance() {
        return new CharmListFragment();
    }

    @Override
    public void initiate() {
        // Page order is fixed: index 0 is the day ranking and index 1 the week ranking, so a tab
        // index maps straight to a page index.
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        fragments.add(CharmRankFragment.newInstance("day"));
        fragments.add(CharmRankFragment.newInstance("week"));
        mBinding.viewPager.setAdapter(new CharmPagerAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        RankDayWeekTabAdapter tabAdapter = new RankDayWeekTabAdapter();
        tabAdapter.setOnItemSelectListener(this::selectPage);
        commonNavigator.setAdapter(tabAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

    }

    /**
     * Called by the tab adapter with the tapped tab's index.
     */
    private void selectPage(int selectPosition) {
        mBinding.viewPager.setCurrentItem(selectPosition);
    }
}
