/*
 * Every method builds one Glide request from the given context and url and puts the result into
 * the view; the methods differ only in the RequestOptions they apply. Round avatars share one
 * static options object, while loadAvatarWithBorder adds BorderCircle, a transformation that
 * circle-crops the picture and then draws a ring. The overloads without a context use the view's
 * own context, and displayImage simply calls loadImage.
 */
package com.dratavan.erban.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dratavan.erban.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Loads the app's pictures from their addresses into image views, through Glide. Avatars are cut
 * round and show a grey placeholder until they arrive.
 */
public class ImageLoader {

    /**
     * Built once and reused by every round avatar; the same drawable shows while loading and when
     * loading fails.
     */
    private static final RequestOptions AVATAR = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.home_default_avatar)
            .error(R.drawable.home_default_avatar);

    public static void loadAvatar(String url, ImageView imageView) {
        loadAvatarInContext(imageView.getContext(), url, imageView, true);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadAvatarInContext(context, url, imageView, true);
    }

    /** An avatar loaded in the given context: cut round when round is true, otherwise whole. */
    public static void loadAvatarInContext(Context context, String url, ImageView imageView, boolean round) {
        // The non-round branch crops the picture to fill the view and has a placeholder but no
        // error drawable.
        Glide.with(context).load(url)
                .apply(round ? AVATAR : new RequestOptions().centerCrop().placeholder(R.drawable.home_default_avatar))
                .into(imageView);
    }

    /** A round avatar in a ring of the given width (pixels) and colour. */
    public static void loadAvatarWithBorder(Context context, String url, ImageView imageView, int borderWidth, int borderColor) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new BorderCircle(borderWidth, borderColor))
                        .placeholder(R.drawable.home_default_avatar))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A picture showing the placeholder until it arrives (or when it cannot). */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)).into(imageView);
    }

    /** A picture whole, or cut round when round is true. */
    public static void loadImage(Context context, String url, ImageView imageView, boolean round) {
        Glide.with(context).load(url).apply(round ? RequestOptions.circleCropTransform() : new RequestOptions()).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImage(imageView.getContext(), url, imageView);
    }

    /** A room cover, filling its view. */
    public static void loadCover(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /** Cuts a picture round and draws a ring around it. */
    private static final class BorderCircle extends BitmapTransformation {
        private final int borderWidth;
        private final int borderColor;

        BorderCircle(int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // circleCrop takes its bitmap from the pool; the ring is then drawn straight onto that
            // bitmap, which is returned.
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Canvas canvas = new Canvas(circle);
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderWidth);
            ring.setColor(borderColor);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // A stroke extends half its width on each side of its path, so pulling the radius in
            // by half keeps the ring inside the bitmap. For a 100-pixel circle with width 4,
            // radius 50 becomes 48 and the ring covers 46 to 50.
            canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, ring);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BorderCircle && ((BorderCircle) o).borderWidth == borderWidth
                    && ((BorderCircle) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            // Matches equals: the same width and colour always give the same hash.
            return 31 * borderWidth + borderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The class-name prefix keeps this key apart from other transformations. The comma
            // keeps values apart too: 4 and 15 give BorderCircle4,15, which differs from
            // BorderCircle41,5.
            messageDigest.update(("BorderCircle" + borderWidth + "," + borderColor).getBytes(StandardCharsets.UTF_8));
        }
    }
}
