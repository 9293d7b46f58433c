/*
 * Binds PK records to rows. Each row has a header line and a member list joined from the record's
 * detail list.
 */
package com.dratavan.erban.avroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.bean.PkRecordInfo;
import com.dratavan.xchat_android_core.room.bean.PkResultItemInfo;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

/** One row per personal PK record: its day, duration and total, then each member's score, highest first. */
public class PersonPKRecordListAdapter extends BaseQuickAdapter<PkRecordInfo, BaseViewHolder> {

    public PersonPKRecordListAdapter(List<PkRecordInfo> data) {
        super(R.layout.item_person_pk_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkRecordInfo item) {
        // Duration is divided by 60 in integers, so 150 gives 2 and part minutes are dropped.
        helper.setText(R.id.tv_time, String.format("%s  时长:%s分钟  总计%s", TimeUtil.getDateStringToDay(item.getCreateTime()),
                item.getPkDuration() / 60, GiftValueFormat.longConversion(item.getTotalScore())));
        StringBuilder members = new StringBuilder();
        for (PkResultItemInfo member : item.getDetailInfoList()) {
            // A newline goes before every member except the first, so there is no blank line at
            // either end. An empty list leaves the text empty.
            members.append(members.length() > 0 ? "\n" : "").append(member.getNick()).append("  ")
                    .append(GiftValueFormat.longConversion(member.getScore()));
        }
        // Members appear in the order getDetailInfoList gives them.
        helper.setText(R.id.tv_members, members);
    }
}
