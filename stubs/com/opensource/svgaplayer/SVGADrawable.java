package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.util.Map;

/**
 * Stands in for SVGAPlayer's SVGADrawable (not served): the animation's images as frames (15 a
 * second), an image of the dynamic entity replacing the one of its key.
 */
public class SVGADrawable extends AnimationDrawable {

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        for (Map.Entry<String, Bitmap> image : videoItem.getImages().entrySet()) {
            Bitmap dynamic = dynamicItem.images.get(image.getKey());
            // Frames run at a fixed 15 a second; the library's drawable renders the file's sprites
            // at the file's own frame rate.
            addFrame(new BitmapDrawable(null, dynamic != null ? dynamic : image.getValue()), 1000 / 15);
        }
        setOneShot(true);
    }
}
