/*
 * Shows a small tip bubble near a target view and hides it on its own after five seconds. The
 * constructor configures the popup and looks up the text view once, so setTipsText can be called
 * at any time afterwards. showAndDismissLater shows the popup and starts an RxJava timer whose
 * callback hides it on the main thread. Only one timer is live at a time: a new call cancels the
 * old one, and any dismiss cancels it too. The show and dismiss animators mirror each other.
 */
package com.dratavan.erban.avroom.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dratavan.erban.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class RoomMessageTipsPopup extends BasePopupWindow {

    private TextView tipsText;
    private Disposable dismissTask;

    public RoomMessageTipsPopup(Context context) {
        super(context);
        // The cast picks the Drawable overload; passing null leaves the bubble layout as the only
        // visible background.
        setBackground((Drawable) null);
        setPopupGravity(Gravity.TOP | Gravity.CENTER);
        // Outside taps do not close the tip, so it stays up until the timer fires or dismiss is
        // called.
        setAllowDismissWhenTouchOutside(false);
        setClipToScreen(true);

        // Resolved from the layout returned by onCreateContentView; setTipsText writes to this
        // same view.
        tipsText = findViewById(R.id.tv_tips);
    }

    public void setTipsText(CharSequence text) {
        tipsText.setText(text);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_room_message_tips);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = getDisplayAnimateView();
        if (view != null) {
            // Over 200 ms the view slides down from one view height above, fades in from 0.4 and
            // grows from zero size; if getDisplayAnimateView() is null an empty set is returned.
            animatorSet.setDuration(200)
                    .playTogether(ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0)
                            , ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1)
                            , ObjectAnimator.ofFloat(view, "scaleX", 0, 1)
                            , ObjectAnimator.ofFloat(view, "scaleY", 0, 1));
        }
        return animatorSet;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = getDisplayAnimateView();
        if (view != null) {
            // This is the show animation in reverse: the view slides back up by its height, fades
            // to 0.4 and shrinks to zero over 200 ms.
            animatorSet.setDuration(200)
                    .playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, -view.getHeight())
                            , ObjectAnimator.ofFloat(view, "alpha", 1, 0.4f)
                            , ObjectAnimator.ofFloat(view, "scaleX", 1, 0)
                            , ObjectAnimator.ofFloat(view, "scaleY", 1, 0));
        }
        return animatorSet;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Supplies the library's default scale animation, used alongside the animators above.
        return getDefaultScaleAnimation(true);
    }

    // shows the tips and hides them again after five seconds
    public void showAndDismissLater(View targetView) {
        showPopupWindow(targetView);
        // This cancels any earlier timer, so repeated calls restart the countdown; a call at 0 s
        // and another at 3 s hide the tip at 8 s, not at 5 s.
        if (dismissTask != null && !dismissTask.isDisposed()) {
            dismissTask.dispose();
        }

        // observeOn moves the callback from the timer's thread to the main thread, because
        // dismissing touches views.
        dismissTask = Completable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::autoDismiss);
    }

    private void autoDismiss() throws Exception {
        // If the tip was already closed, the timer firing has no effect.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void dismiss(boolean animateDismiss) {
        super.dismiss(animateDismiss);
        // Disposing here means a manual dismiss leaves no timer behind to close a later showing
        // early.
        if (dismissTask != null && !dismissTask.isDisposed()) {
            dismissTask.dispose();
        }
    }
}
