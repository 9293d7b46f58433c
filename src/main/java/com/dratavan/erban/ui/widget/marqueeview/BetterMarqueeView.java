/*
 * Cycles through an adapter's items in one reused child view. setAdapter creates a single holder,
 * adds its view and binds item 0; each show call then rebinds that same holder to a position and
 * posts itself again after three seconds, wrapping with modulo. The one posted runnable is the
 * only timer: it is removed before every repost and on detach. setAdapter must be called before
 * anything else, because show reads both the adapter and the holder.
 */
package com.dratavan.erban.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A ticker: shows its adapter's items one at a time, the next every few seconds, round and round.
 */
public class BetterMarqueeView extends FrameLayout {

    private static final long INTERVAL_MS = 3000;
    private Adapter adapter;
    private ViewHolder holder;
    private int position;
    /**
     * Reads position when it runs, not when it is created, so each tick moves on from whatever was
     * last shown.
     */
    private final Runnable next = () -> show(position + 1);

    public BetterMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView);
        show(0);
    }

    private void show(int index) {
        // Cleared first so that calling setAdapter while a tick is pending still leaves exactly
        // one timer.
        removeCallbacks(next);
        int count = adapter.getItemCount();
        setVisibility(count == 0 ? GONE : VISIBLE);
        if (count > 0) {
            // Wraps at the end and also absorbs a shrunken count. With 3 items, index 3 becomes 0;
            // if the count drops from 5 to 2 while showing 4, the next index 5 becomes 1.
            position = index % count;
            adapter.onBindViewHolder(holder, position);
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
