/*
 * Binds the chat-room list, with the data supplied after construction. Each row shows the host
 * avatar, nickname, promotion title, formatted popularity, a gender-coloured ring and a room-tag
 * badge. Tapping the row enters the room through AVRoomActivity, and tapping the avatar opens the
 * host's profile. Unlike the featured-user list, it shows no room number.
 */
package com.dratavan.erban.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.bean.HomeRoomListInfo;
import com.dratavan.xchat_android_core.utils.TextUtils;

/**
 * <p> 话匣房间适配器 </p>
 *
 */
public class MicChatAdapter extends BaseQuickAdapter<HomeRoomListInfo, BaseViewHolder> {

    public MicChatAdapter() {
        super(R.layout.item_mic_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomListInfo item) {
        bindItem(helper, item);
    }

    /**
     * Nothing is bound for a null item or an item without a room, so the row keeps the views it
     * had.
     */
    protected void bindItem(BaseViewHolder holder, final HomeRoomListInfo info) {
        if (info == null) {
            return;
        }

        if (info.getRoom() == null) {
            return;
        }
        final RoomInfo room = info.getRoom();
        ImageView imageView = holder.getView(R.id.iv_face); //头像
        ImageLoader.loadAvatar(info.getAvatar(), imageView);
        holder.setText(R.id.tv_name, info.getNick());
        holder.setText(R.id.tv_desc, info.getPromotionTitle());
        holder.setText(R.id.tv_fire_num, NobleUtil.setNumSwitch2(room.getPopularValue()));

        View circle_shadow = holder.getView(R.id.circle_shadow); //背景
        TextView v_sex_tag = holder.getView(R.id.v_sex_tag); //标签背景
        // Gender value 2 picks the female drawables; any other value uses the male ones.
        if (info.getGender() == 2) {   //女
            circle_shadow.setBackgroundResource(R.drawable.bg_circle_home_mic_chat_gril);
            v_sex_tag.setBackgroundResource(R.drawable.bg_mic_chat_women_tag);
        } else { //男
            circle_shadow.setBackgroundResource(R.drawable.bg_circle_home_mic_chat_boy);
            v_sex_tag.setBackgroundResource(R.drawable.bg_mic_chat_man_tag);
        }

        // The tag text goes on the same badge whose background encodes gender. An empty tag
        // removes the badge from the layout.
        if (!TextUtils.isEmptyText(room.getRoomTag())) {
            v_sex_tag.setVisibility(View.VISIBLE);
            v_sex_tag.setText(room.getRoomTag());
        } else {
            v_sex_tag.setVisibility(View.GONE);
        }

        // Room entry uses the RoomInfo uid, and the avatar tap uses the item uid captured when
        // this row was bound.
        holder.itemView.setOnClickListener(v -> enterRoom(room, v));
        imageView.setOnClickListener(v -> openUserProfile(info, v));
    }

    private void enterRoom(RoomInfo entryRoomInfo, View v) {
        AVRoomActivity.start(mContext, entryRoomInfo.getUid());
    }

    private void openUserProfile(HomeRoomListInfo info, View v) {
        // A uid of 0 means there is no profile to open.
        if (info.getUid() == 0) return;
        UserNavigator.openUserInfo(mContext, info.getUid());
    }
}
