/*
 * Plays SVGA animations into an SVGAImageView, reusing decoded animations from a URL-keyed LRU
 * cache held by a lazily created singleton. loadEffect checks the cache first and decodes from the
 * network on a miss, caching the result before playing it. If decoding fails, it shows the URL as
 * a plain image instead. The two rank-award methods find the award with sequence 1 or 2 in the
 * room data manager's ranking list and either play its effect through loadEffect or show its
 * static picture.
 */
package com.dratavan.erban.svga;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.utils.SvgaUtils;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.CharmValueRankingAward;

import java.net.MalformedURLException;
import java.net.URL;

public class SvgaCacheManager {

    /**
     * The field is volatile so the double-checked locking in getInstance never hands another
     * thread a partly built instance.
     */
    private static volatile SvgaCacheManager instance;

    private LruCache<String, SVGAVideoEntity> cache;

    public static SvgaCacheManager getInstance() {
        if (instance == null) {
            synchronized (SvgaCacheManager.class) {
                if (instance == null) {
                    instance = new SvgaCacheManager();
                }
            }
        }
        return instance;
    }

    // Cache capped at one eighth of the max heap, weighed by each entity's memory size
    private LruCache<String, SVGAVideoEntity> getCache() {
        if (null == cache)
            cache = new LruCache<String, SVGAVideoEntity>((int) Runtime.getRuntime().maxMemory() / 8) {
                @Override
                protected int sizeOf(String key, SVGAVideoEntity value) {
                    return weigh(key, value);
                }

                // sizeOf delegates here, so each entry's weight is the byte estimate from
                // SvgaUtils, cast to int, in the same units as the heap-based limit.
                protected int weigh(String key, SVGAVideoEntity value) {
                    return (int) SvgaUtils.getMemorySize(value);
                }
            };
        return cache;
    }

    public void loadEffect(SVGAImageView target, String url, Context context) {
        try {
            SVGAVideoEntity videoItem = getCache().get(url);
            // A cached entity counts only if it still has images; an entity with an empty image
            // list is decoded again and the new result replaces it under the same key.
            if (videoItem != null && SvgaUtils.getImages(videoItem).size() > 0) {
                target.setVideoItem(videoItem);
                target.startAnimation();
            } else {
                // A malformed url throws before any request is made and lands in the catch below,
                // so nothing is played and the image fallback is not tried.
                SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoEntity) {
                        // The entity is cached before playback, so the next call with the same url
                        // plays it without going to the network.
                        getCache().put(url, videoEntity);
                        target.setVideoItem(videoEntity);
                        target.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // Without a context, or once the owning Activity is destroyed, nothing is
                        // shown; otherwise the application context is used so the load does not
                        // hold on to the Activity.
                        if (null == context)
                            return;
                        if (context instanceof Activity && ((Activity) context).isDestroyed())
                            return;
                        ImageLoader.displayImage(context.getApplicationContext(), url, target);
                    }
                });
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void playFirstRankAward(SVGAImageView svgaImageView, Context context) {
        CharmValueRankingAward awardFirst = null;
        // There is no break, so if several awards have sequence 1 the last one in the list wins.
        for (CharmValueRankingAward awardInfo : AvRoomDataManager.get().rankingAwardList) {
            if (awardInfo.getSeq() == 1) {
                awardFirst = awardInfo;
            }
        }
        // The effect takes priority over the picture; if the award is missing or has neither, the
        // view is left unchanged.
        if (awardFirst != null && !TextUtils.isEmpty(awardFirst.getEffect()))
            loadEffect(svgaImageView, awardFirst.getEffect(), context);
        else if (awardFirst != null && !TextUtils.isEmpty(awardFirst.getPic()))
            ImageLoader.loadImage(context.getApplicationContext(), awardFirst.getPic(), svgaImageView, false);
    }

    public void playSecondRankAward(SVGAImageView svgaImageView, Context context) {
        CharmValueRankingAward awardSecond = null;
        // Same lookup as the first-place method, but for sequence 2; the last matching entry wins.
        for (CharmValueRankingAward awardInfo : AvRoomDataManager.get().rankingAwardList) {
            if (awardInfo.getSeq() == 2) {
                awardSecond = awardInfo;
            }
        }
        if (awardSecond != null && !TextUtils.isEmpty(awardSecond.getEffect()))
            loadEffect(svgaImageView, awardSecond.getEffect(), context);
        else if (awardSecond != null && !TextUtils.isEmpty(awardSecond.getPic()))
            ImageLoader.loadImage(context.getApplicationContext(), awardSecond.getPic(), svgaImageView, false);
    }
}
