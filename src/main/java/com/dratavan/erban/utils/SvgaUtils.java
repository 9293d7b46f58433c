/*
 * Reads a decoded SVGA animation's bitmaps and adds up the bytes they occupy, both straight from
 * the entity's image map.
 */
package com.dratavan.erban.utils;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Map;

/**
 * What a decoded SVGA animation holds: its images and the memory they take.
 */
public class SvgaUtils {

    public static Map<String, Bitmap> getImages(SVGAVideoEntity videoItem) {
        return videoItem.getImages();
    }

    /** The bytes of the animation's images. */
    public static long getMemorySize(SVGAVideoEntity videoItem) {
        long size = 0;
        // Sums getByteCount over every bitmap into a long; an animation with no images gives 0,
        // and one 100×100 ARGB_8888 image adds 40000.
        for (Bitmap image : videoItem.getImages().values()) {
            size += image.getByteCount();
        }
        return size;
    }
}
