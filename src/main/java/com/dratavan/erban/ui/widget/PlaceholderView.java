/*
 * A centred grey hint shown in place of a list's items. setStatus chooses between the stored empty
 * hint and a fixed load-failure text. A click anywhere on the view calls the refresh listener, if
 * one is set, to load again.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * What a list shows while it has no items: its empty hint (status 1) or, after a failed load, a
 * failure note (status 2). A tap on it asks its refresh listener to load again.
 */
public class PlaceholderView extends FrameLayout {

    private final TextView hintText;
    private String emptyHint = "";
    private OnRefreshListener refreshListener;

    public PlaceholderView(Context context) {
        super(context);
        hintText = new TextView(context);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(Color.parseColor("#999999"));
        // Turns 40 dp into pixels for the top and bottom padding; at density 2 that is 80 px.
        int padding = (int) (40 * getResources().getDisplayMetrics().density);
        hintText.setPadding(0, padding, 0, padding);
        addView(hintText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    /**
     * Shows the new hint at once and also stores it for later setStatus calls.
     */
    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        hintText.setText(emptyHint);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setStatus(int status) {
        // Only status 2 shows the failure text; any other value, including 1 and 0, shows the
        // stored empty hint, which stays an empty string until setEmptyHint is called.
        hintText.setText(status == 2 ? "加载失败，点击重试" : emptyHint);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
