/*
 * A seat adapter that inflates one seat view per item and lays the seats out in a grid.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dratavan.erban.R;

/**
 * The party room's eight mic seats, four in a row.
 */
public class HomePartyMicAdapter extends MicSeatAdapter {

    public HomePartyMicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every seat uses the same layout; viewType is not read.
        return new MicSeatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mic_seat, parent, false));
    }

    @Override
    public void attachToRecycler(RecyclerView recyclerView) {
        // With four columns, the eight seats fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Sets both the layout manager and the adapter, so callers pass only the list view.
        recyclerView.setAdapter(this);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.mic_seat_title);
    }
}
