/*
 * Shows one ranking list of the current room, picked by two tabs and by a dataType fixed when the
 * fragment is made. initiate builds the list and the tab bar, wires tab selection to loadRanking
 * and loads tab 0 at once. loadRanking moves the indicator, asks RoomContributeListModel for that
 * tab's ranking and swaps the adapter's rows for the answer. RankAdapter then draws each row with
 * its place, name, avatar and gold sum.
 */
package com.dratavan.erban.avroom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.RankTypeTabAdapter;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.model.RoomContributeListModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;

/**
 * The current room's ranking of the day or of the week, wealth (gifts sent) or charm (gifts
 * received) as picked in its tabs; a hidden noble stands on it unnamed.
 */
public class CharmRankFragment extends BaseFragment {

    private RankAdapter adapter;
    private MagicIndicator typeIndicator;

    /**
     * The dataType argument is read again on every load, so this factory is the way to make the
     * fragment; without arguments, getArguments() returns null when loadRanking runs.
     */
    public static Fragment newInstance(String dataType) {
        CharmRankFragment fragment = new CharmRankFragment();
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_room_charm_ranking_list;
    }

    @Override
    public void initiate() {
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RankAdapter();
        TextView empty = new TextView(mContext);
        empty.setText(R.string.room_rank_empty);
        // Shown in place of the rows when the ranking comes back empty.
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        RankTypeTabAdapter tabAdapter = new RankTypeTabAdapter();
        // A tab tap passes its index straight to loadRanking, which also moves the indicator, so
        // the tab bar and the list stay on the same type.
        tabAdapter.setOnItemSelectListener(this::loadRanking);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(tabAdapter);
        typeIndicator = mView.findViewById(R.id.magic_indicator);
        typeIndicator.setNavigator(navigator);
        // The first tab loads as soon as the view is built, before any tap.
        loadRanking(0);
    }

    /** @param typeIndex 0 wealth, 1 charm */
    private void loadRanking(int typeIndex) {
        typeIndicator.onPageSelected(typeIndex);
        // The model counts types from 1, so the tab index is shifted: tab 1 asks for type 2.
        // bindToLifecycle drops the answer if the fragment's lifecycle ends first.
        new RoomContributeListModel().getSingleRoomRanking(typeIndex + 1, getArguments().getString("dataType"))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // setNewData replaces the whole list, so switching tabs never mixes rows
                        // of two types; a failed load keeps the old rows and only shows a toast.
                        adapter.setNewData(result.getData().getRankings());
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                }, e -> ToastUtil.show(e.getMessage()));
    }

    private static class RankAdapter extends BaseQuickAdapter<RoomContributeUserInfo, BaseViewHolder> {

        RankAdapter() {
            super(R.layout.item_room_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomContributeUserInfo item) {
            // The place is the row's adapter position plus one, so the ranking must arrive in
            // order: the third row reads 3.
            helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1))
                    .setText(R.id.tv_nick, item.isHide() ? mContext.getString(R.string.room_rank_hidden) : item.getNick())
                    .setText(R.id.tv_value, String.valueOf(item.getSumGold()));
            // A hidden user's row gets null instead of the avatar URL, along with the hidden-name
            // text.
            ImageLoader.loadAvatar(item.isHide() ? null : item.getAvatar(), helper.getView(R.id.iv_avatar));
        }
    }
}
