package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android, not served): the
 * image view that plays SVGA animations. Here a plain image view; an animation shows as frames.
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the animation's images as frames (15 a second), ready to play. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        android.graphics.drawable.AnimationDrawable frames = new android.graphics.drawable.AnimationDrawable();
        for (android.graphics.Bitmap image : videoItem.getImages().values()) {
            frames.addFrame(new android.graphics.drawable.BitmapDrawable(getResources(), image), 1000 / 15);
        }
        setImageDrawable(frames);
    }

    /** Plays what it shows, when that is an animated drawable. */
    public void startAnimation() {
        if (getDrawable() instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) getDrawable()).start();
        }
    }

    public void stopAnimation() {
        if (getDrawable() instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) getDrawable()).stop();
        }
    }
}
