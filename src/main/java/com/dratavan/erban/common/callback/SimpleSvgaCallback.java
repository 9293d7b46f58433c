/*
 * Implements only onFinished, as an empty body, so subclasses can override it or leave it empty.
 */
package com.dratavan.erban.common.callback;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA callback that does nothing; override what you need.
 */
public class SimpleSvgaCallback implements SVGACallback {
    @Override
    public void onFinished() {
    }
}
