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
        // This frame list is a plain AnimationDrawable that repeats, so startAnimation sends it no
        // onFinished; the library's view reports the end of what it plays.
        setImageDrawable(frames);
    }

    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop;

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Plays what it shows, when that is an animated drawable; an SVGADrawable tells the callback when done. */
    public void startAnimation() {
        if (getDrawable() instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) getDrawable()).start();
        }
        if (getDrawable() instanceof SVGADrawable) {
            SVGADrawable drawable = (SVGADrawable) getDrawable();
            // A loops value of 0 still fires once, after one pass; in the library 0 loops forever,
            // and onFinished never comes.
            postDelayed(() -> {
                if (clearsAfterStop) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }, (long) drawable.getNumberOfFrames() * 1000 / 15 * Math.max(1, loops));
        }
    }

    public void stopAnimation() {
        if (getDrawable() instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) getDrawable()).stop();
        }
    }
}
