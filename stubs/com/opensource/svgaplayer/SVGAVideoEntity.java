package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Stands in for SVGAPlayer's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android, not served): a
 * decoded animation; here its images by name, in frame order.
 */
public class SVGAVideoEntity {
    /**
     * Images only; the library's entity also carries the frame rate and sprites.
     */
    private final Map<String, Bitmap> images;

    SVGAVideoEntity(Map<String, Bitmap> images) {
        this.images = images;
    }

    public Map<String, Bitmap> getImages() {
        return images;
    }
}
