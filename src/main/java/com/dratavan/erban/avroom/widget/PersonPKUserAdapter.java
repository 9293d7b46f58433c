/*
 * Inflates one person PK row per member and passes each MemberPkingVo to the row's
 * PersonPKUserView, together with its 1-based rank, the rank display flag and one reference score
 * that all rows share.
 */
package com.dratavan.erban.avroom.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.pk2.bean.MemberPkingVo;

public class PersonPKUserAdapter extends BaseQuickAdapter<MemberPkingVo, BaseViewHolder> {

    private final boolean showRank;
    /**
     * Reference score for the progress bar in every row; while it stays at 0, each bar gets weight
     * 0.
     */
    private long score = 0;

    public PersonPKUserAdapter(boolean showRank) {
        super(R.layout.layout_person_pk_item);
        this.showRank = showRank;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPkingVo item) {
        ((PersonPKUserView) helper.itemView).bindData(item, helper.getAdapterPosition() + 1, showRank, score);
    }

    public void setScore(long score) {
        this.score = score;
    }
}
