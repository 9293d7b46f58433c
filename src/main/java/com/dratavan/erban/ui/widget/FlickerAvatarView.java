/*
 * Runs a repeating, staggered shrink-and-grow pulse over three avatar views from an inflated
 * layout. Attaching to a window starts an RxJava timer that ticks every five seconds on the main
 * thread. Each tick shrinks the first, second and third avatar in turn, 500 ms apart. Each shrink
 * chains into a grow back to full size. Detaching disposes the timer, so ticks arrive only while
 * the view is attached.
 */
package com.dratavan.erban.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.FlickerAvatarBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class FlickerAvatarView extends FrameLayout {

    /**
     * Generated binding for the inflated layout; set in initView during construction and the only
     * route to the three avatar views.
     */
    private FlickerAvatarBinding binding;
    /**
     * Timer subscription kept so onDetachedFromWindow can stop it; each attach replaces it with a
     * new one.
     */
    private Disposable disposable;

    public FlickerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        // interval emits its first value after one full period, so the first pulse starts five
        // seconds after attaching.
        super.onAttachedToWindow();
        // 定时依次播放三个头像的缩放动画
        disposable = Observable
                .interval(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTick(aLong));
    }

    /**
     * Timeline per tick: avatars shrink at 0, 500 and 1000 ms, each shrink taking 800 ms and its
     * grow 800 ms more, so the third ends at 2600 ms, before the next tick at 5000 ms.
     */
    private void onTick(Long aLong) throws Exception {
        scaleDownAvatar(binding.firstAvatar);
        postDelayed(() -> scaleDownSecondAvatar(), 500L);
        postDelayed(() -> scaleDownThirdAvatar(), 1000L);
    }

    private void scaleDownSecondAvatar() {
        scaleDownAvatar(binding.secondAvatar);
    }

    private void scaleDownThirdAvatar() {
        scaleDownAvatar(binding.thirdAvatar);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != disposable) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void initView(){
        inflate(getContext(), R.layout.layout_flicker_avatar, this);
        binding = DataBindingUtil.bind(findViewById(R.id.root));
    }

    private void scaleUpAvatar(View view) {
        ObjectAnimator scaleUp_y = ObjectAnimator.ofFloat(view, "scaleY", 0.0F, 1.0F);
        scaleUp_y.setDuration(800);
        scaleUp_y.start();
        scaleUp_y.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleUp_x = ObjectAnimator.ofFloat(view, "scaleX", 0.0F, 1.0F);
        //设置动画时长
        scaleUp_x.setDuration(800);
        scaleUp_x.start();
        scaleUp_x.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Scales X and Y from 1 to 0 over 800 ms; the grow back starts only from the X animator's end
     * callback, so shrink and grow never overlap on one view.
     */
    private void scaleDownAvatar(View view) {
        ObjectAnimator scaleDown_y = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.0F);
        scaleDown_y.setDuration(800);
        scaleDown_y.start();
        scaleDown_y.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleDown_x = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.0F);
        scaleDown_x.setDuration(800);
        scaleDown_x.start();
        scaleDown_x.setInterpolator(new AccelerateInterpolator());

        scaleDown_x.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Both axes share one duration, so the X end also marks the end of the Y shrink.
                scaleUpAvatar(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
