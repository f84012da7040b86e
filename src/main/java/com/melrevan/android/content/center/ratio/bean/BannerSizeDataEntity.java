/*
 * Carries banner dimensions as serializable beans. The outer entity wraps one
 * BannerSizeInfoEntity, which holds a BannerSize for each of eight placements named by its fields.
 * Each BannerSize keeps width and height as strings and parses them to int only when they are
 * read. Bad or missing text therefore shows up as an exception at the getter, not when the value
 * is set.
 */
package com.melrevan.android.content.center.ratio.bean;

import java.io.Serializable;

public class BannerSizeDataEntity implements Serializable {
    private BannerSizeInfoEntity bannerSize;

    public void setBannerSize(BannerSizeInfoEntity bannerSize) {
        this.bannerSize = bannerSize;
    }

    public BannerSizeInfoEntity getBannerSize() {
        return bannerSize;
    }


    /**
     * Setters accept any string and nothing is validated until a getter or getRatio parses it
     * again, on every call.
     */
    public static class BannerSize implements Serializable {
        private String height;
        private String width;

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * Integer.parseInt throws NumberFormatException for null, empty or non-integer text such
         * as "720.0".
         */
        public int getWidth() {
            return Integer.parseInt(width);
        }

        public int getHeight() {
            return Integer.parseInt(height);
        }

        /**
         * Width over height as a float: width "750" and height "300" give 750.0f / 300 = 2.5.
         * Multiplying by 1.0f before the division forces float division, and the trailing * 1.0f
         * leaves the value unchanged. Because the division is in floating point, a height of "0"
         * gives Infinity, or NaN when width is also "0", instead of throwing.
         */
        public float getRatio() {
            return Integer.parseInt(width) * 1.0f / Integer.parseInt(height) * 1.0f;
        }
    }


    /**
     * Any of these fields may stay null when its placement is never set, so callers must check it
     * before calling the BannerSize getters.
     */
    public static class BannerSizeInfoEntity implements Serializable {
        /* 悬浮球 */
        private BannerSize floating;
        /* 热门 */
        private BannerSize hotBanner;
        /* 弹窗广告 */
        private BannerSize launchDialog;
        /* 特别版的 */
        private BannerSize middleRecommendSpecialBanner;
        /* 中间版的banner */
        private BannerSize middleSplitBanner;
        /* 我的页面的广告位 */
        private BannerSize pageMineBanner;
        /* 充值背景 */
        private BannerSize rechargeBackground;
        /* 顶部版的banner */
        private BannerSize topBanner;

        public void setFloating(BannerSize floating) {
            this.floating = floating;
        }

        public void setHotBanner(BannerSize hotBanner) {
            this.hotBanner = hotBanner;
        }

        public void setLaunchDialog(BannerSize launchDialog) {
            this.launchDialog = launchDialog;
        }

        public void setMiddleRecommendSpecialBanner(BannerSize middleRecommendSpecialBanner) {
            this.middleRecommendSpecialBanner = middleRecommendSpecialBanner;
        }

        public void setMiddleSplitBanner(BannerSize middleSplitBanner) {
            this.middleSplitBanner = middleSplitBanner;
        }

        public void setPageMineBanner(BannerSize pageMineBanner) {
            this.pageMineBanner = pageMineBanner;
        }

        public void setRechargeBackground(BannerSize rechargeBackground) {
            this.rechargeBackground = rechargeBackground;
        }

        public void setTopBanner(BannerSize topBanner) {
            this.topBanner = topBanner;
        }

        public BannerSize getFloating() {
            return floating;
        }

        public BannerSize getHotBanner() {
            return hotBanner;
        }

        public BannerSize getLaunchDialog() {
            return launchDialog;
        }

        public BannerSize getMiddleRecommendSpecialBanner() {
            return middleRecommendSpecialBanner;
        }

        public BannerSize getMiddleSplitBanner() {
            return middleSplitBanner;
        }

        public BannerSize getPageMineBanner() {
            return pageMineBanner;
        }

        public BannerSize getRechargeBackground() {
            return rechargeBackground;
        }

        public BannerSize getTopBanner() {
            return topBanner;
        }
    }
}
