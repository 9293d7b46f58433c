package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Stands in for SVGAPlayer's SVGADynamicEntity (not served): images that replace an animation's by key. */
public class SVGADynamicEntity {
    final Map<String, Bitmap> images = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }
}
