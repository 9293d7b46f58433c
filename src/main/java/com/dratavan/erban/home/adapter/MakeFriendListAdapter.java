/*
 * Binds the list of rooms hosted by featured users. Each row shows the host's avatar, nickname,
 * promotion title, room number and formatted popularity, plus a gender-coloured ring and a tag
 * badge. Tapping the row opens the room through AVRoomActivity, and tapping the avatar opens the
 * host's profile.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * <p> 交友大神的房间列表</p>
 *
 */
public class MakeFriendListAdapter extends BaseQuickAdapter<HomeRoomListInfo, BaseViewHolder> {

    public MakeFriendListAdapter(Context context, List<HomeRoomListInfo> data) {
        super(R.layout.item_make_friend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomListInfo item) {
        bindItem(helper, item);
    }

    /**
     * Items that are null, or that have no room, are skipped without touching the row's views.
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
        // An erbanNo of 0 shows dashes instead of a number. For example, 12345 renders as "所在房 ID
        // 12345".
        holder.setText(R.id.tv_room_id, "所在房 ID ".concat(info.getErbanNo() != 0 ? String.valueOf(info.getErbanNo()) : "------"));
        // The room's popularity value is passed through NobleUtil.setNumSwitch2 for display.
        holder.setText(R.id.tv_fire_num, NobleUtil.setNumSwitch2(room.getPopularValue()));

        View circle_shadow = holder.getView(R.id.circle_shadow); //背景
        TextView v_sex_tag = holder.getView(R.id.v_sex_tag); //标签背景
        // Gender 2 selects the female ring and badge drawables; every other value, including
        // unset, falls to the male ones.
        if (info.getGender() == 2) {   //女
            circle_shadow.setBackgroundResource(R.drawable.bg_circle_home_mic_chat_gril);
            v_sex_tag.setBackgroundResource(R.drawable.bg_mic_chat_women_tag);
        } else { //男
            circle_shadow.setBackgroundResource(R.drawable.bg_circle_home_mic_chat_boy);
            v_sex_tag.setBackgroundResource(R.drawable.bg_mic_chat_man_tag);
        }

        // The same badge view carries both the gender background and the room tag text. It is
        // hidden entirely when the room has no tag.
        if (!TextUtils.isEmptyText(room.getRoomTag())) {
            v_sex_tag.setVisibility(View.VISIBLE);
            v_sex_tag.setText(room.getRoomTag());
        } else {
            v_sex_tag.setVisibility(View.GONE);
        }

        // The row opens the room keyed by the room's uid, while the avatar opens the profile keyed
        // by the item's uid.
        holder.itemView.setOnClickListener(v -> enterRoom(room, v));
        imageView.setOnClickListener(v -> openUserProfile(info, v));
    }

    private void enterRoom(RoomInfo entryRoomInfo, View v) {
        AVRoomActivity.start(mContext, entryRoomInfo.getUid());
    }

    private void openUserProfile(HomeRoomListInfo info, View v) {
        // A uid of 0 is treated as no user, so the tap does nothing.
        if (info.getUid() == 0) return;
        UserNavigator.openUserInfo(mContext, info.getUid());
    }
}
