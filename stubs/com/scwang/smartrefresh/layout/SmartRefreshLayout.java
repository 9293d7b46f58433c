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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stands in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not served): the
 * pull-to-refresh container around a list. Pulling the content down (while it is scrolled to its
 * top) by more than the header's height, or {@link #autoRefresh}, shows the header and tells the
 * refresh listener; {@link #finishRefresh} hides the header again. Pulling the content up (while it
 * is scrolled to its end) as far tells the load-more listener, until {@link #finishLoadmore}.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadmoreEnabled = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // A fixed text label stands in for the header; the library's header changes with the pull
        // and the refresh state.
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

    /** Whether pulling up (or autoLoadmore) loads more. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadmoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        loadmoreListener = listener;
        return setOnRefreshListener(listener);
    }

    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(this::finishLoadmore, delayed);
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

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a load-more as if pulled up, unless a refresh or load-more runs then; false when load-more is off. */
    public boolean autoLoadmore() {
        if (!loadmoreEnabled) {
            return false;
        }
        post(() -> {
            if (!refreshing && !loading && loadmoreListener != null) {
                loading = true;
                loadmoreListener.onLoadmore(this);
            }
        });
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

    /**
     * success is ignored; the library's header can show whether the refresh succeeded.
     */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Header and content snap back at once; the library animates the header closed.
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
                && (event.getY() - downY > touchSlop && !content().canScrollVertically(-1)
                || loadmoreEnabled && loadmoreListener != null && downY - event.getY() > touchSlop && !content().canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0, event.getY() - downY) / 2;
        float pulledUp = Math.max(0, downY - event.getY()) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    content().setTranslationY(pulled - pulledUp);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!refreshing) {
                    content().setTranslationY(0);
                    if (pulled >= headerHeight) {
                        startRefresh();
                    } else if (pulledUp >= headerHeight && loadmoreEnabled && loadmoreListener != null && !loading) {
                        // No footer is shown while loading more; the library shows one below the
                        // content until finishLoadmore.
                        loading = true;
                        loadmoreListener.onLoadmore(this);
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
