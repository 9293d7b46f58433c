/*
 * Moves itself by translation as the finger drags. It takes the touch stream from its children
 * once the finger has travelled more than 10 px, shifts by each raw-coordinate delta, and on
 * release reports its position in the parent to the listener.
 */
package com.dratavan.erban.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame the user drags about its parent; after a drag it reports its new left/top.
 */
public class DragLayout extends FrameLayout {
    private OnListener listener;
    private float downX, downY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        // Children keep taps; once |dx|+|dy| exceeds 10, for example 6 plus 5, the move is
        // intercepted.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getRawX() - downX) + Math.abs(ev.getRawY() - downY) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP) {
            setTranslationX(getTranslationX() + ev.getRawX() - downX);
            setTranslationY(getTranslationY() + ev.getRawY() - downY);
            // Resetting the reference point makes each event add only its own delta.
            downX = ev.getRawX();
            downY = ev.getRawY();
            if (ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
                // getX and getY are left and top plus translation, truncated to int.
                listener.onChanged((int) getX(), (int) getY());
            }
        }
        return true;
    }

    public interface OnListener {
        void onChanged(int x, int y);
    }
}
