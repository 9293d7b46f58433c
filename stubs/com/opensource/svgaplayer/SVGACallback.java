package com.opensource.svgaplayer;

/** Stands in for SVGAPlayer's SVGACallback (not served): told when an animation has played. */
public interface SVGACallback {
    void onFinished();
}
