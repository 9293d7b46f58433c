package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stands in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android, not served): reads an
 * SVGA file from an address off the main thread and answers on the main thread. Here only the
 * zip form is read: its PNG entries are the animation's images, in file order; anything that is
 * not a zip fails.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final SVGAParser SHARED = new SVGAParser();

    public static final class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private android.content.Context context;

    public void init(android.content.Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reads an asset of the context given to init; without one, nothing is read and no answer comes. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (context == null) {
            return;
        }
        new Thread(() -> {
            SVGAVideoEntity videoItem = null;
            try (InputStream in = context.getAssets().open(name)) {
                videoItem = decode(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            SVGAVideoEntity decoded = videoItem;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (decoded != null) {
                    callback.onComplete(decoded);
                } else {
                    callback.onError();
                }
            });
        }, "svga-parser").start();
    }

    /**
     * Every call reads the address again; the library keeps downloaded files in a cache.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity videoItem = null;
            try (InputStream in = url.openStream()) {
                videoItem = decode(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            SVGAVideoEntity decoded = videoItem;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (decoded != null) {
                    callback.onComplete(decoded);
                } else {
                    callback.onError();
                }
            });
        }, "svga-parser").start();
    }

    /** The zip's images, or null when it has no entries (not a zip). */
    private static SVGAVideoEntity decode(InputStream in) throws IOException {
        // The library also reads SVGA 2.x, a zlib-compressed protobuf, which fails here.
        ZipInputStream zip = new ZipInputStream(in);
        Map<String, Bitmap> images = new LinkedHashMap<>();
        boolean entries = false;
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            entries = true;
            // Any movie.spec entry, which gives the frames in the library, is skipped, so each PNG
            // becomes one frame.
            if (entry.getName().endsWith(".png")) {
                Bitmap image = BitmapFactory.decodeStream(zip);
                if (image != null) {
                    images.put(entry.getName().substring(0, entry.getName().length() - 4), image);
                }
            }
        }
        return entries ? new SVGAVideoEntity(images) : null;
    }
}
