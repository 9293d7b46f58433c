package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stands in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not served): the
 * pull-to-refresh container around a list. Pulling the content down (while it is scrolled to its
 * top) by more than the header's height, or {@link #autoRefresh}, shows the header and tells the
 * refresh listener; {@link #finishRefresh} hides the header again.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("正在刷新...");
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    private View content() {
        return getChildAt(0);
    }

    /** This stand-in has no pull-up load-more footer, so there is nothing to turn on or off. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (refreshing) {
            return false;
        }
        postDelayed(this::startRefresh, delayed);
        return true;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        content().setTranslationY(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        content().setTranslationY(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > touchSlop && !content().canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0, event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    content().setTranslationY(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!refreshing) {
                    content().setTranslationY(0);
                    if (pulled >= headerHeight) {
                        startRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    content().setTranslationY(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
