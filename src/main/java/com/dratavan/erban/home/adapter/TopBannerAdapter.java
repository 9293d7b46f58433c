/*
 * Supplies a ViewPager's pages from a list of BannerInfo. Each page is a FrameLayout holding one
 * ImageView that loads the banner's picture, and tapping the picture opens the banner's skip link
 * in CommonWebViewActivity. The page view itself is the key object the pager keeps, so
 * isViewFromObject compares by identity and destroyItem removes that same view. setItemMargin and
 * setMode only affect pages built after the call.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;

import java.util.List;

/**
 * The pages of a banner: one picture each; a tap opens the banner's web page.
 */
public class TopBannerAdapter extends PagerAdapter {

    /**
     * Held, not copied. getCount reads its size each time, so after changing the list the pager
     * must be told with notifyDataSetChanged; a null list fails in getCount.
     */
    private final List<BannerInfo> banners;
    private final Context context;
    private int itemMargin;
    /** 1: the picture fills its page and is cut to fit; otherwise it is shown whole. */
    private int mode;

    public TopBannerAdapter(List<BannerInfo> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerInfo banner = banners.get(position);
        FrameLayout page = new FrameLayout(context);
        // Horizontal padding only: with itemMargin 10, each page has 10 px at its left and right,
        // leaving 20 px between neighbouring pictures.
        page.setPadding(itemMargin, 0, itemMargin, 0);
        ImageView image = new ImageView(context);
        image.setScaleType(mode == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageLoader.loadImage(context, banner.getBannerPic(), image);
        image.setOnClickListener(v -> {
            // A banner with a null or empty skip link still takes the tap but opens nothing.
            if (!TextUtils.isEmpty(banner.getSkipUri())) {
                CommonWebViewActivity.start(context, banner.getSkipUri());
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
