package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android, not served): the
 * image view that plays SVGA animations. Here a plain image view.
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
