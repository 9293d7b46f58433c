/*
 * Binds one team's ranked rows in a PK record. The first three rows show a top 1, 2 or 3 badge
 * image, and later rows show a one-based rank number. Rows with an avatar also show the name and
 * formatted score, and tapping the avatar opens that user's page.
 */
package com.dratavan.erban.avroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.room.bean.PkResultItemInfo;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;

import java.util.List;

public class TeamPKRecordLeftItemAdapter extends BaseQuickAdapter<PkResultItemInfo, BaseViewHolder> {
    public TeamPKRecordLeftItemAdapter(List<PkResultItemInfo> data) {
        super(R.layout.team_pk_item_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkResultItemInfo item) {
        bindResultItem(helper, item);
    }

    protected void bindResultItem(BaseViewHolder holder, PkResultItemInfo info) {
        holder.setVisible(R.id.iv_mark, true);
        holder.setVisible(R.id.tv_mark, false);
        // The rank comes from the adapter position, so position 3 shows the text "4".
        switch (holder.getAdapterPosition()) {
            case 0:
                holder.setImageResource(R.id.iv_mark, R.drawable.ic_pk_top1);
                break;
            case 1:
                holder.setImageResource(R.id.iv_mark, R.drawable.ic_pk_top2);
                break;
            case 2:
                holder.setImageResource(R.id.iv_mark, R.drawable.ic_pk_top3);
                break;
            default:
                holder.setVisible(R.id.iv_mark, false);
                holder.setVisible(R.id.tv_mark, true);
                holder.setText(R.id.tv_mark,String.valueOf(holder.getAdapterPosition() + 1));
                break;
        }

        // An empty avatar ends the bind here, so this row gets no name, score or avatar tap.
        if (TextUtils.isEmpty(info.getAvatar())) {
            return;
        }

        ImageLoader.loadImage(mContext, info.getAvatar(), (ImageView) holder.getView(R.id.iv_cover));

        holder
                .setText(R.id.tv_name, info.getNick())
                .setText(R.id.tv_charm, GiftValueFormat.longConversion(info.getScore()));


        // The listener is set again on each bind so it captures this row's item.
        holder.getView(R.id.iv_cover).setOnClickListener(v -> onAvatarClick(info, v));
    }

    /**
     * Only the uid is used; the tapped view is ignored.
     */
    private void onAvatarClick(PkResultItemInfo info, View v) {
        UserNavigator.openUserPage(mContext, info.getUid());
    }
}
