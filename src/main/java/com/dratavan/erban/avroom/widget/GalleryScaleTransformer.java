/*
 * Shrinks and fades a gallery item as its offset from the centre grows, about the item's own
 * centre.
 */
package com.dratavan.erban.avroom.widget;

import android.view.View;

/**
 * <p> 缩放项转换器 </p>
 *
 */
public class GalleryScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    // 最大缩放的系数
    private static final float SCALE_COEFFICIENT = 0.32f;
    // 最大糊化的系数
    private static final float BLUR_COEFFICIENT = 0.5f;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float scale) {
        item.setPivotX(item.getWidth() / 2.0f);
        item.setPivotY(item.getHeight() / 2.0f);

        // Both values fall linearly with |scale|: at 0 the item is full size and opaque; at ±1 it
        // is scaled to 0.68 with alpha 0.5; the sign of the offset does not matter.
        float tempScale = 1f - Math.abs(scale) * SCALE_COEFFICIENT;
        float tempAlpha = 1 - Math.abs(scale) * BLUR_COEFFICIENT;
        item.setScaleX(tempScale);
        item.setScaleY(tempScale);
        item.setAlpha(tempAlpha);
    }

}
