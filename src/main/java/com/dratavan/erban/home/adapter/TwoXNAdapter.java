/*
 * Extends the shared binding adapter for HomeRoom items. It runs the base binding, then forces the
 * row's colour view to white and refreshes it.
 */
package com.dratavan.erban.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.binding.HomeRoomItemBinding;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

/**
 * <p> 房间适配器 </p>
 *
 */
public class TwoXNAdapter extends BaseAdapter {

    protected TwoXNAdapter() {
        super(0, 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The plain-holder overload casts to BindingViewHolder, so it requires every holder to be
        // a binding holder and every item to be a HomeRoom.
        bindItem((BindingViewHolder) helper, (HomeRoom) item);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindItem(helper, (HomeRoom) item);
    }

    protected void bindItem(BindingViewHolder holder, final HomeRoom room) {
        // This calls BaseAdapter's own convert, not the overrides above, so there is no recursion,
        // and the colour set below replaces whatever the base binding chose.
        super.convert(holder, room);
        HomeRoomItemBinding binding = (HomeRoomItemBinding) holder.getBinding();
        binding.colorView.setColor(Color.WHITE);
        // The refresh call is what applies the new colour to colorView.
        binding.colorView.refresh();
    }
}
