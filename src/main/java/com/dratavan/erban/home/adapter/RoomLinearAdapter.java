/*
 * Binds rooms as list rows showing the host avatar, nickname, room description, formatted
 * popularity and a tag badge whose background depends on gender. Tapping the row starts
 * AVRoomActivity for the room's uid, and tapping the avatar opens the host's profile. Both use the
 * Context given to the constructor.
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
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.utils.TextUtils;

public class RoomLinearAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {

    private final Context context;

    public RoomLinearAdapter(Context context) {
        super(R.layout.item_room_linear);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom item) {
        bindItem(helper, item);
    }

    /**
     * Unlike the other room adapters, this one has no null guard, so the room must be non-null.
     */
    protected void bindItem(BaseViewHolder holder, final HomeRoom room) {
        //头像
        ImageView imageView = holder.getView(R.id.iv_face); //头像
        ImageLoader.loadAvatarInContext(context, room.getAvatar(), imageView, false);
        holder.setText(R.id.tv_name, room.getNick());
        holder.setText(R.id.tv_desc, room.getRoomDesc());   //房间描述
        holder.setText(R.id.tv_fire_num, NobleUtil.setNumSwitch2(room.getPopularValue()));

        TextView v_sex_tag = holder.getView(R.id.v_sex_tag); //标签背景
        // Gender 2 gives the female badge background; any other value gives the male one.
        if (room.getGender() == 2) {   //女
            v_sex_tag.setBackgroundResource(R.drawable.bg_mic_chat_women_tag);
        } else { //男
            v_sex_tag.setBackgroundResource(R.drawable.bg_mic_chat_man_tag);
        }

        // An empty room tag hides the badge entirely, whatever its background.
        if (!TextUtils.isEmptyText(room.getRoomTag())) {
            v_sex_tag.setVisibility(View.VISIBLE);
            v_sex_tag.setText(room.getRoomTag());
        } else {
            v_sex_tag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> enterRoom(room, v));
        imageView.setOnClickListener(v -> openUserProfile(room, v));
    }

    private void enterRoom(HomeRoom mHomeRoom, View v) {
        AVRoomActivity.start(context, mHomeRoom.getUid());
    }

    private void openUserProfile(HomeRoom room, View v) {
        // A uid of 0 has no profile behind it, so the tap is ignored.
        if (room.getUid() == 0) return;
        UserNavigator.openUserInfo(context, room.getUid());
    }
}
