/*
 * Abstract holder for the splash ad layout's image, skip container, two texts and divider, which a
 * concrete binding passes in through the constructor.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SplashAdBaseBinding extends ViewDataBinding {
    public final ImageView activityImage;
    public final View divider;
    public final LinearLayout skipLayout;
    public final TextView skipText;
    public final TextView timeText;

    protected SplashAdBaseBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, View view2) {
        // The int is passed through to ViewDataBinding unchanged; the subclass passes 0.
        super(obj, view, i);
        this.activityImage = imageView;
        this.skipLayout = linearLayout;
        this.timeText = textView;
        this.skipText = textView2;
        this.divider = view2;
    }
}
