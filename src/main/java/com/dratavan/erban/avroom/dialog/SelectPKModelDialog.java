/*
 * Bottom dialog fragment for choosing a PK mode. It holds two pages, PkPersonFragment and
 * PkTeamFragment, in an AutoHeightViewPager below a MagicIndicator tab strip. onCreateDialog
 * styles and places the window. onCreateView inflates dialog_pk_model, binds the views and calls
 * setupPager, which links tab taps and page swipes and makes the record icon open
 * PkRecordListActivity.
 */
package com.dratavan.erban.avroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.widget.AutoHeightViewPager;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.PkRecordListActivity;
import com.dratavan.erban.avroom.fragment.PkPersonFragment;
import com.dratavan.erban.avroom.fragment.PkTeamFragment;
import com.dratavan.erban.avroom.widget.PKModeTabAdapter;
import com.dratavan.erban.ui.widget.PageChangeAdapter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class SelectPKModelDialog extends AppCompatDialogFragment implements View.OnClickListener {
	MagicIndicator mMagicIndicator;
	AutoHeightViewPager mViewPager;

	ImageView mImageViewRecord;

	public static SelectPKModelDialog newInstance() {
		return new SelectPKModelDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Without an activity, it falls back to the default dialog without this style or window
		// placement.
		if (getActivity() != null) {
			Dialog dialog = new Dialog(getActivity(), R.style.room_pk_dialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
			// onCreateView inflates the same layout; DialogFragment sets the view returned there
			// as the dialog's content when it is not null.
			dialog.setContentView(R.layout.dialog_pk_model);
			dialog.setCanceledOnTouchOutside(true);
			Window dialogWindow = dialog.getWindow();
			if (dialogWindow != null) {
				WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
				// Pins the window to the bottom at full width, with height following the content.
				attributes.gravity = Gravity.BOTTOM;
				attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
				attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
				dialogWindow.setBackgroundDrawableResource(R.drawable.bg_dialog_pk_room);
				// Dims whatever lies behind the dialog to 0.6.
				dialogWindow.setDimAmount(0.6f);
				dialogWindow.setAttributes(attributes);
				return dialog;
			}
		}
		return super.onCreateDialog(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_pk_model, container, false);
		ButterKnife.bind(this, rootView);
		setupPager();
		return rootView;
	}

	private void setupPager() {
		List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(new PkPersonFragment());
		fragments.add(new PkTeamFragment());
		// Uses the child fragment manager because the pages are nested inside this fragment.
		mViewPager.setAdapter(new PkPagerAdapter(getChildFragmentManager(), fragments));

		CommonNavigator commonNavigator = new CommonNavigator(getActivity());
		commonNavigator.setAdjustMode(true);
		PKModeTabAdapter adapter = new PKModeTabAdapter();
		// A tap on a tab switches pages through selectPage; ViewPagerHelper.bind below moves the
		// indicator when the page changes by swipe.
		adapter.setOnItemSelectListener(this::selectPage);
		commonNavigator.setAdapter(adapter);
		mMagicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(mMagicIndicator, mViewPager);

		mImageViewRecord.setOnClickListener(this::onRecordClicked);

		mViewPager.addOnPageChangeListener(new PageChangeAdapter() {
			@Override
			public void onPageSelected(int position) {
				// Requests a new layout so the auto-height pager is measured again for the newly
				// selected page.
				mViewPager.requestLayout();
			}
		});
	}


    private void selectPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    private void onRecordClicked(View v) {
        PkRecordListActivity.start(getActivity());
    }

	/**
	 * 关闭弹窗
	 */
	public void closeDialog() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * Serves the two fragment instances created in setupPager; getItem returns the stored instance
	 * for each position, 0 or 1.
	 */
	private class PkPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragments;

		public PkPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
