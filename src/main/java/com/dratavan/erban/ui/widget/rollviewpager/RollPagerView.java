/*
 * Wraps a ViewPager it creates itself, plus an optional hint view pinned to the bottom. A single
 * Runnable drives autoplay: schedule removes any pending copy and posts it again only while
 * playDelay is positive and the view is attached. Each run turns one page and schedules the next,
 * so setAdapter, setPlayDelay and attaching all restart the countdown. Page selections from any
 * source, swipes included, are forwarded to the hint view.
 */
package com.dratavan.erban.ui.widget.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Banner pager: a ViewPager that, once given a play delay, turns to the next page (wrapping to the
 * first) every delay milliseconds while it is attached, with a settable page-turn duration.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private int playDelay;
    private HintView hintView;
    /**
     * Kept as one instance so that removeCallbacks in schedule and on detach can cancel the
     * pending turn.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With 4 pages, index 3 goes to (3 + 1) % 4 = 0, animated. Adapters with 0 or 1
                // page are not turned, but the timer keeps rescheduling.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        initHint();
        schedule();
    }

    /** Shows the page marks at the bottom, over the pages. */
    public void setHintView(HintView hintView) {
        // Only a hint that is a View is added to or removed from the layout; a non-View hint just
        // receives calls.
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, params);
        }
        // Called from here and from setAdapter, so the hint is filled whichever of the two is set
        // last.
        initHint();
    }

    private void initHint() {
        if (hintView != null && viewPager.getAdapter() != null) {
            hintView.initView(viewPager.getAdapter().getCount());
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    /** Sets how long one page turn takes, through the pager's scroller. */
    public void setAnimationDurtion(final int duration) {
        try {
            // Replaces the pager's private scroller through reflection and reuses the pager's own
            // static interpolator, so only the duration changes. The new scroller ignores the
            // duration the pager asks for and always uses the given one.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void schedule() {
        removeCallbacks(turnPage);
        // A zero or negative delay stops autoplay. Before attach nothing is posted;
        // onAttachedToWindow starts it.
        if (playDelay > 0 && isAttachedToWindow()) {
            postDelayed(turnPage, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
