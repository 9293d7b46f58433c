package razerdp.basepopup;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

/**
 * Stands in for razerdp's BasePopup 2.x BasePopupWindow (com.github.razerdp:BasePopup, not served):
 * a popup whose content the subclass creates, shown beside an anchor view by its gravity
 * (Gravity.TOP: above it, Gravity.CENTER: centred on it), with the subclass's show and dismiss
 * animations played on the content. Here a PopupWindow.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.NO_GRAVITY;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        // No dimmed backdrop is added; the library darkens the screen behind its popup by default.
        popupWindow = new PopupWindow(contentView, -2, -2);
    }

    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getDisplayAnimateView() {
        return contentView;
    }

    protected Animator onCreateShowAnimator() {
        return null;
    }

    protected Animator onCreateDismissAnimator() {
        return null;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Grows from (in) or shrinks to (out) nothing around the centre, in 300 ms. */
    protected Animation getDefaultScaleAnimation(boolean in) {
        ScaleAnimation scale = new ScaleAnimation(in ? 0 : 1, in ? 1 : 0, in ? 0 : 1, in ? 1 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        return scale;
    }

    public BasePopupWindow setBackground(Drawable background) {
        popupWindow.setBackgroundDrawable(background);
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    /** Whether a touch outside the popup dismisses it. */
    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        popupWindow.setOutsideTouchable(dismiss);
        popupWindow.setFocusable(dismiss);
        return this;
    }

    /** Whether the popup is kept inside the screen. */
    public BasePopupWindow setClipToScreen(boolean clip) {
        popupWindow.setClippingEnabled(clip);
        return this;
    }

    public void showPopupWindow(View anchor) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Only horizontal centring and TOP move the popup; any other gravity, a vertical centre
        // included, leaves it below the anchor at its left edge.
        int x = (popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
                ? (anchor.getWidth() - contentView.getMeasuredWidth()) / 2 : 0;
        int y = (popupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? -anchor.getHeight() - contentView.getMeasuredHeight() : 0;
        popupWindow.showAsDropDown(anchor, x, y);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
        Animator animator = onCreateShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Dismisses the popup, after the dismiss animator when animateDismiss is true and there is one. */
    public void dismiss(boolean animateDismiss) {
        // Only an Animator is played on dismiss; the library can also play a dismiss Animation
        // made by the subclass.
        Animator animator = animateDismiss ? onCreateDismissAnimator() : null;
        if (animator == null) {
            popupWindow.dismiss();
            return;
        }
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                popupWindow.dismiss();
            }
        });
        animator.start();
    }
}
