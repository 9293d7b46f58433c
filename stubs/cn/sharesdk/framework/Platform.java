package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Stand-in for MobTech ShareSDK's Platform: no third-party app here, so a share is recorded and answered complete. */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    /** Every share made, in order. */
    public static final List<ShareParams> SHARED = new ArrayList<>();

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        params.platform = name;
        SHARED.add(params);
        if (listener != null) {
            // Completes at once on the caller's thread; the real SDK answers after the third-party
            // app returns, and may report an error or a cancel.
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    public static class ShareParams {
        public String platform;
        public String title;
        public String text;
        public String url;
        public int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
