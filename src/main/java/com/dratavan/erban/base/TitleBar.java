/*
 * Builds a title bar in code as a FrameLayout with three 48dp-high children placed by gravity: a
 * square left image, a title centred across the whole bar, and a right-hand row of action views.
 * Actions are described by the Action interface, and addAction turns each one into an image or a
 * text view, tags the view with its action and routes its clicks to performAction. setImmersive
 * changes only the top padding and leaves the other padding as it was.
 */
package com.dratavan.erban.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the app's screens: a left (back) image, a centred title and a row of actions on the
 * right. Immersive mode pads the bar by the status bar height.
 */
public class TitleBar extends FrameLayout {

    private final ImageView leftImage;
    private final TextView titleText;
    private final LinearLayout rightLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All children share this height, and the left image is a square of the same side, so its
        // tap area spans the full bar height.
        int height = dp(48);
        leftImage = new ImageView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftImage, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.BLACK);
        titleText.setSingleLine(true);
        titleText.setGravity(Gravity.CENTER);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        // The cast truncates toward zero: at density 2.75, 48dp gives 132 pixels and 12dp gives
        // 33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            // This looks up the system status bar height resource; if the lookup fails the top
            // padding stays 0, and passing false also resets it to 0, replacing any top padding
            // set before.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public int getActionCount() {
        return rightLayout.getChildCount();
    }

    public void removeActionAt(int index) {
        rightLayout.removeViewAt(index);
    }

    /** Adds the action's view at the right end; a tap calls its performAction. */
    public View addAction(final Action action) {
        View view;
        // A non-zero drawable wins, so an action that has both shows only the image, and a
        // TextAction reports 0 and always becomes text.
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            // The colour is copied once, so a later setTitleColor does not recolour actions that
            // were already added.
            text.setTextColor(titleText.getCurrentTextColor());
            view = text;
        }
        int side = dp(12);
        view.setPadding(side, 0, side, 0);
        // performAction receives the tapped view, and the tag links that view back to its action.
        view.setTag(action);
        view.setOnClickListener(action::performAction);
        // The view is appended last, so index 0 for removeActionAt is the first action added.
        rightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public static abstract class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            // addAction reads this text only when the drawable is 0.
            return null;
        }
    }

    public static abstract class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
