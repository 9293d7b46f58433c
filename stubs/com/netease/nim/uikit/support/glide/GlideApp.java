package com.netease.nim.uikit.support.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the NIM UIKit's GlideApp, which Glide's annotation processor generates there: it
 * hands on to Glide.
 */
public final class GlideApp {

    /**
     * Returns Glide's plain RequestManager; the generated GlideApp returns GlideRequests.
     */
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
