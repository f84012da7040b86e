/*
 * Holds the home page's banner lists, each set and read through plain accessors with no checks, so
 * any getter returns null until its setter runs. The nested LoopBanner extends BannerContent for
 * the rotating banner, adding a background image, a video URL and two display-only fields. Its
 * reported type is worked out from the video URL rather than read back from the stored field.
 */
package com.melrevan.android.fresh.main.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.BannerContent;

import java.util.List;

public class FreshHomePage implements BaseSerializableEntity {
    private List<BannerContent> brandsBanner;
    private List<BannerContent> floatingBanner;
    private List<BannerContent> hotBanner;
    private List<LoopBanner> loopBanner;
    private List<BannerContent> metroBannerList;

    public void setBrandsBanner(List<BannerContent> brandsBanner) {
        this.brandsBanner = brandsBanner;
    }

    public void setFloatingBanner(List<BannerContent> floatingBanner) {
        this.floatingBanner = floatingBanner;
    }

    public void setHotBanner(List<BannerContent> hotBanner) {
        this.hotBanner = hotBanner;
    }

    public void setLoopBanner(List<LoopBanner> loopBanner) {
        this.loopBanner = loopBanner;
    }

    public void setMetroBannerList(List<BannerContent> metroBannerList) {
        this.metroBannerList = metroBannerList;
    }

    public List<LoopBanner> getLoopBanner() {
        return loopBanner;
    }

    public List<BannerContent> getMetroBannerList() {
        return metroBannerList;
    }

    public List<BannerContent> getBrandsBanner() {
        return brandsBanner;
    }

    public List<BannerContent> getHotBanner() {
        return hotBanner;
    }

    public List<BannerContent> getFloatingBanner() {
        return floatingBanner;
    }

    /**
     * Entry of the rotating banner list; it can be an image or a video.
     */
    public static class LoopBanner extends BannerContent {
        public static final int TYPE_IMAGE = 0;
        public static final int TYPE_VIDEO = 1;
        private String bgImage;
        /**
         * Marked transient, so serializers that honour the modifier skip it; it only carries
         * display state.
         */
        private transient int duration;
        /**
         * Starts as true on each newly constructed instance and is also transient.
         */
        private transient boolean player = true;
        private int urlType;
        private String videoUrl;

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setPlayer(boolean player) {
            this.player = player;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getBgImage() {
            return bgImage;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isPlayer() {
            return player;
        }

        /**
         * Derived from videoUrl, not from the stored urlType, so setUrlType has no effect here. A
         * non-empty videoUrl gives TYPE_VIDEO (1), while a null or empty one gives TYPE_IMAGE (0).
         */
        public int getUrlType() {
            return !TextUtils.isEmpty(videoUrl) ? TYPE_VIDEO : TYPE_IMAGE;
        }
    }
}
