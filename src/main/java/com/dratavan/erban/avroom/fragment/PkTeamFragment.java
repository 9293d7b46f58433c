/*
 * Hosts the team-picking step of a PK: a pager with the red and blue seat grids, a row of duration
 * buttons and a start button. The fragment listens to both grids and, on any change, hands the
 * changed list to both, so they edit one shared list with group type 1 for blue and 2 for red. The
 * start button's selected state acts as its enabled flag. It is set only when that list holds at
 * least one blue and one red member and the duration is nonzero. Starting sends both uid lists to
 * AvRoomModel.startPk and closes the parent dialog on success.
 */
package com.dratavan.erban.avroom.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.dialog.PKInputTimeDialog;
import com.dratavan.erban.avroom.dialog.SelectPKModelDialog;
import com.dratavan.erban.avroom.widget.TeamColorTabAdapter;
import com.dratavan.erban.binding.FragmentPkTeamBinding;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.ui.widget.PageChangeAdapter;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.TeamGroupTypeInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(R.layout.fragment_pk_team)
public class PkTeamFragment extends BaseBindingFragment<FragmentPkTeamBinding> implements View.OnClickListener, BlueTeamMicFragment.BlueTeamListener, RedTeamMicFragment.RedTeamListener {

    /**
     * Kept as fields because startPk and updateStartButton read the team list from blueFragment,
     * and the change callbacks push lists into both grids.
     */
    RedTeamMicFragment redFragment;
    BlueTeamMicFragment blueFragment;

    /**
     * Duration in minutes. It starts at 3 to match the three-minute button that initiate marks as
     * selected.
     */
    private int pkTime = 3;

    @Override
    public void initiate() {
        List<Fragment> fragments = new ArrayList<>(2);
        redFragment = new RedTeamMicFragment();
        blueFragment = new BlueTeamMicFragment();
        redFragment.setListener(this);
        blueFragment.setListener(this);
        fragments.add(redFragment);
        fragments.add(blueFragment);
        // Page 0 is the red grid and page 1 the blue grid; a tab index is passed straight to
        // setCurrentItem.
        mBinding.viewPager.setAdapter(new PkTeamPagerAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        TeamColorTabAdapter tabAdapter = new TeamColorTabAdapter();
        tabAdapter.setOnItemSelectListener(this::selectPage);
        commonNavigator.setAdapter(tabAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                mBinding.viewPager.requestLayout();
            }
        });
        // Routes the layout's click bindings to onClick.
        mBinding.setClick(this);
        mBinding.tvTimeThree.setSelected(true);
    }

    private void selectPage(int selectPosition) {
        mBinding.viewPager.setCurrentItem(selectPosition);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each duration button first clears all five selections through selectTime and then marks
     * itself. That order must stay, because marking before selectTime would be undone.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_time_twenty) {
            selectTime(20);
            v.setSelected(true);

        } else if (i == R.id.tv_time_input) {
            // The dialog opens with the current duration; the chosen minute reaches onTimeSelected
            // with the input button as v.
            PKInputTimeDialog dialog = new PKInputTimeDialog(getActivity(), pkTime);
            dialog.setOnConfirmListener(minute -> onTimeSelected(v, minute));
            dialog.show();

        } else if (i == R.id.tv_start_pk) {
            // The selected state doubles as the enabled state, so taps do nothing until
            // updateStartButton has found both teams and a duration.
            if (mBinding.tvStartPk.isSelected()) {
                startPk();
            }

        } else if (i == R.id.tv_time_fire) {
            // The button named tv_time_fire sets five minutes.
            selectTime(5);
            v.setSelected(true);

        } else if (i == R.id.tv_time_ten) {
            selectTime(10);
            v.setSelected(true);

        } else if (i == R.id.tv_time_three) {
            selectTime(3);
            v.setSelected(true);

        }
    }

    /**
     * Works like a preset button, and also relabels the input button with the count and its unit,
     * e.g. 15 gives "15分钟".
     */
    private void onTimeSelected(View v, int minute) {
        selectTime(minute);
        v.setSelected(true);
        mBinding.tvTimeInput.setText(minute + "分钟");
    }

    /**
     * Needs a current room; without one, nothing is sent.
     */
    private void startPk() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null) {
            return;
        }
        List<Long> blueUids = new ArrayList<>();
        List<Long> redUids = new ArrayList<>();
        // Only blueFragment's list is read. It holds both colors because the change callbacks give
        // both grids the same list. Type-0 entries are skipped.
        for (TeamGroupTypeInfo teamGroupTypeInfo : blueFragment.getTeams()) {
            if (teamGroupTypeInfo.getGroupType() == 1) {
                blueUids.add(teamGroupTypeInfo.getUid());
            } else if (teamGroupTypeInfo.getGroupType() == 2) {
                redUids.add(teamGroupTypeInfo.getUid());
            }
        }
        // uids are sent as comma-separated lists without brackets
        String blueUidsString = JSON.toJSONString(blueUids).replace("[", "").replace("]", "");
        // For example, [101, 202] serializes to "[101,202]" and becomes "101,202"; an empty team
        // becomes "".
        String redUidsString = JSON.toJSONString(redUids).replace("[", "").replace("]", "");
        // The red uid string is passed before the blue one, even though the local lists were built
        // blue first.
        AvRoomModel.get()
                .startPk(AuthModel.get().getCurrentUid(), mBinding.etTitle.getText().toString(), currentRoomInfo.getRoomId(), 2, pkTime, "", redUidsString, blueUidsString)
                .subscribe(new SingleObserver<ServiceResult<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is collected in the base class's mCompositeDisposable
                        // rather than kept here.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ServiceResult<String> result) {
                        if (result.isSuccess()) {
                            // The dialog closes only when this fragment sits inside
                            // SelectPKModelDialog; anywhere else, a success leaves the screen
                            // open.
                            if (getParentFragment() instanceof SelectPKModelDialog) {
                                ((SelectPKModelDialog) getParentFragment()).closeDialog();
                            }
                        } else {
                            // A failed result shows the server's message, and nothing is retried.
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * Clears the button first so it ends unselected unless every condition holds. With one type-1
     * entry, one type-2 entry and pkTime 5, it is selected. With only type-1 and type-0 entries,
     * it stays off.
     */
    private void updateStartButton() {
        mBinding.tvStartPk.setSelected(false);

        boolean hasBlue = false;
        boolean hasRed = false;
        for (TeamGroupTypeInfo teamGroupTypeInfo : blueFragment.getTeams()) {
            if (teamGroupTypeInfo.getGroupType() == 1) {
                hasBlue = true;
            }
            if (teamGroupTypeInfo.getGroupType() == 2) {
                hasRed = true;
            }
        }
        if (hasBlue && hasRed && pkTime > 0) {
            mBinding.tvStartPk.setSelected(true);
        }
    }

    /**
     * Resets all five duration buttons and stores minute; the caller marks the chosen button
     * afterwards. The start button is recomputed only for a nonzero minute.
     */
    private void selectTime(int minute) {
        mBinding.tvTimeThree.setSelected(false);
        mBinding.tvTimeFire.setSelected(false);
        mBinding.tvTimeTen.setSelected(false);
        mBinding.tvTimeTwenty.setSelected(false);
        mBinding.tvTimeInput.setSelected(false);
        pkTime = minute;
        if (minute != 0) {
            updateStartButton();
        }
    }

    /**
     * Pushes the same list into both grids so both redraw and share it from then on, then rechecks
     * the start button.
     */
    @Override
    public void onRedTeamChanged(List<TeamGroupTypeInfo> teams) {
        redFragment.setTeams(teams);
        blueFragment.setTeams(teams);
        updateStartButton();
    }

    /**
     * Mirror of onRedTeamChanged for taps in the blue grid.
     */
    @Override
    public void onBlueTeamChanged(List<TeamGroupTypeInfo> teams) {
        redFragment.setTeams(teams);
        blueFragment.setTeams(teams);
        updateStartButton();
    }

    /**
     * Serves a fixed list of pages; FragmentPagerAdapter keeps the pages it creates in the child
     * FragmentManager.
     */
    private class PkTeamPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public PkTeamPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
