/*
 * Crops the splash bitmap to the requested size about its centre, using Glide's pooled bitmaps.
 */
package com.dratavan.erban.other;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * The splash picture's transformation: it fills the screen, cropped about its centre.
 */
public class CloseSplashEvent extends BitmapTransformation {
    /**
     * Fed into the disk cache key, so cached crops are kept apart by this transformation.
     */
    private static final byte[] ID = "com.dratavan.erban.other.CloseSplashEvent".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal and hashes alike, matching the one constant key, so Glide's
        // memory cache treats any two as the same transformation.
        return o instanceof CloseSplashEvent;
    }

    @Override
    public int hashCode() {
        return CloseSplashEvent.class.hashCode();
    }
}
