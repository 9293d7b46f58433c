/*
 * Binds one PK record per row. The header gives the date, duration and total score, and each side
 * gets a win, lose or tie icon and color. Two nested lists show each side's contributors. Each
 * bind builds fresh item adapters for red and blue and pads each side with blank result items, so
 * a side with fewer than seven entries still shows seven rows.
 */
package com.dratavan.erban.avroom.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.bean.PkRecordInfo;
import com.dratavan.xchat_android_core.room.bean.PkResultItemInfo;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;

import java.util.List;

public class TeamPKRecordListAdapter extends BaseQuickAdapter<PkRecordInfo, BaseViewHolder> {

    public TeamPKRecordListAdapter(List<PkRecordInfo> data) {
        super(R.layout.team_pk_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkRecordInfo item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder holder, PkRecordInfo info) {
        // Duration is shown as getPkDuration divided by 60 under a minutes label, and the total is
        // red plus blue passed through GiftValueFormat.
        holder
                .setText(R.id.tv_time, String.format("%s  时长:%s分钟  总计%s",
                        TimeUtil.getDateStringToDay(info.getCreateTime()),
                        info.getPkDuration() / 60,
                        GiftValueFormat.longConversion(info.getBlueTotalScore() + info.getRedTotalScore())));

        // Red is slot 1 and blue is slot 2. The higher total gets the win icon and color #FF0536,
        // and the other gets the fail icon and grey #8D90B4. Equal totals give both the tie icon
        // and #FF0536.
        if (info.getRedTotalScore() > info.getBlueTotalScore()) {
            holder.setImageResource(R.id.iv_result1, R.drawable.ic_pk_record_win);
            holder.setImageResource(R.id.iv_result2, R.drawable.ic_pk_record_fial);
            holder.setTextColor(R.id.tv_result_charm_value1, Color.parseColor("#FF0536"));
            holder.setTextColor(R.id.tv_result_charm_value2, Color.parseColor("#8D90B4"));
        } else if (info.getRedTotalScore() < info.getBlueTotalScore()) {
            holder.setImageResource(R.id.iv_result1, R.drawable.ic_pk_record_fial);
            holder.setImageResource(R.id.iv_result2, R.drawable.ic_pk_record_win);
            holder.setTextColor(R.id.tv_result_charm_value1, Color.parseColor("#8D90B4"));
            holder.setTextColor(R.id.tv_result_charm_value2, Color.parseColor("#FF0536"));
        } else {
            holder.setImageResource(R.id.iv_result1, R.drawable.ic_pk_record_tie);
            holder.setImageResource(R.id.iv_result2, R.drawable.ic_pk_record_tie);
            holder.setTextColor(R.id.tv_result_charm_value1, Color.parseColor("#FF0536"));
            holder.setTextColor(R.id.tv_result_charm_value2, Color.parseColor("#FF0536"));
        }

        // Each side's raw total is shown here, unlike the formatted sum in the header.
        holder.setText(R.id.tv_result_charm_value1,
                String.valueOf(info.getRedTotalScore()));

        holder.setText(R.id.tv_result_charm_value2,
                String.valueOf(info.getBlueTotalScore()));

        // recycler_view_fail always holds red and recycler_view_win always holds blue, whichever
        // side won.
        RecyclerView recyclerViewFail = holder.getView(R.id.recycler_view_fail);
        RecyclerView recyclerViewWin = holder.getView(R.id.recycler_view_win);

        // The nested lists get no item animator and no focus, and a new LinearLayoutManager is set
        // on each bind.
        recyclerViewFail.setItemAnimator(null);
        recyclerViewFail.setFocusable(false);
        recyclerViewFail.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewWin.setItemAnimator(null);
        recyclerViewWin.setFocusable(false);
        recyclerViewWin.setLayoutManager(new LinearLayoutManager(mContext));

        TeamPKRecordLeftItemAdapter redAdapter = new TeamPKRecordLeftItemAdapter(info.getRedDetailInfoList());
        TeamPKRecordRightItemAdapter blueAdapter = new TeamPKRecordRightItemAdapter(info.getBlueDetailInfoList());

        // Padding count: a side with 4 entries gets 3 blank items, which makes seven rows. With 7
        // or more entries the count is zero or negative and the loop adds nothing.
        int redSize = 7 - info.getRedDetailInfoList().size();
        int blueSize = 7 - info.getBlueDetailInfoList().size();

        for (int index = 0; index < redSize; index++) {
            redAdapter.addData(new PkResultItemInfo());
        }

        for (int index = 0; index < blueSize; index++) {
            blueAdapter.addData(new PkResultItemInfo());
        }

        // The adapters are set only after padding, so the blank rows are there on the first
        // layout.
        recyclerViewFail.setAdapter(redAdapter);
        recyclerViewWin.setAdapter(blueAdapter);
    }
}
