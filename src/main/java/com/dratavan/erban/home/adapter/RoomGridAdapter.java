/*
 * Binds rooms as grid cells. Each cell shows an optional tag image, a cover, a formatted
 * popularity count, a title, a thumbnail image and a PK marker. Tapping a cell starts
 * AVRoomActivity for the room's uid, using the Context given to the constructor.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_library.utils.CharSequenceUtils;

public class RoomGridAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {

    private final Context context;

    public RoomGridAdapter(Context context) {
        super(R.layout.item_room_grid);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom item) {
        bindItem(helper, item);
    }

    /**
     * A null room leaves the cell unbound.
     */
    protected void bindItem(BaseViewHolder holder, final HomeRoom room) {
        if (room == null) {
            return;
        }

        ImageView tagImg = holder.getView(R.id.iv_tag);
        // The tag image loads and shows only when a tag picture URL exists; otherwise the view is
        // removed from the layout.
        if(!CharSequenceUtils.isEmpty(room.getTagPict())){
            ImageLoader.loadImage(context, room.getTagPict(), tagImg);
            tagImg.setVisibility(View.VISIBLE);
        } else {
            tagImg.setVisibility(View.GONE);
        }

        ImageView imageView = holder.getView(R.id.iv_cover);
        ImageLoader.loadCover(room.getAvatar(), imageView);
        TextView tvOnlineCount = holder.getView(R.id.tv_online_number);
        // The popularity value is formatted with NobleUtil.setNumPopularValue, a different
        // formatter from the one the list adapters use.
        tvOnlineCount.setText(NobleUtil.setNumPopularValue(room.getPopularValue()));

        TextView tvRoomTitle = holder.getView(R.id.tv_room_title);
        tvRoomTitle.setText(room.getTitle());

        ImageView goldMedalIv = holder.getView(R.id.iv_gold_medal_room);
        // The thumbnail URL loads into the gold-medal view without an emptiness check.
        ImageLoader.loadImage(context, room.getThumbnailUrl(), goldMedalIv);

        // The PK marker is visible only when isPkRoom equals 1.
        holder.setGone(R.id.iv_pking, room.getIsPkRoom() == 1);
        holder.itemView.setOnClickListener(v -> enterRoom(room, v));
    }

    private void enterRoom(HomeRoom mHomeRoom, View v) {
        AVRoomActivity.start(context, mHomeRoom.getUid());
    }
}
