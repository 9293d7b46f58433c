/*
 * Binds the game cards through the data-binding base adapter and marks as selected the card whose
 * position equals selectedPosition, redrawing every card whenever the selection moves.
 */
package com.dratavan.erban.avroom.game;

import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.room.game.GameInfo;

/**
 * The game chooser's cards; the selected one is shown selected.
 */
public class GameAdapter extends BaseAdapter {

    /**
     * 0 until it is set, so the first card starts out selected.
     */
    private int selectedPosition;

    public GameAdapter(int layoutResId, int brVariableId) {
        super(layoutResId, brVariableId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public GameInfo getItem(int position) {
        return (GameInfo) mData.get(position);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        super.convert(helper, item);
        // The position comes from indexOf, so when items are equal only the first copy can show as
        // selected.
        helper.itemView.setSelected(mData.indexOf(item) == selectedPosition);
    }
}
