package com.melrevan.android.content.center.ratio;

import com.melrevan.android.content.center.ratio.bean.BannerSizeDataEntity;

/**
 * Banner sizes of the app's ad slots, as the server sends them. Slot types: 0 top banner,
 * 1 hot banner, 2 middle split banner, 3 launch dialog, 4 floating ball, 5 middle special
 * banner, 6 mine page banner, 7 recharge background.
 */
public class BannerRatioManager {
    private static final BannerRatioManager INSTANCE = new BannerRatioManager();
    /** Width/height used when the server gave no size for a slot. */
    private static final float DEFAULT_RATIO = 2.0f;
    private volatile BannerSizeDataEntity.BannerSizeInfoEntity info;

    public static BannerRatioManager getInstance() {
        return INSTANCE;
    }

    public void setBannerSizeInfoEntity(BannerSizeDataEntity.BannerSizeInfoEntity info) {
        this.info = info;
    }

    /** The slot's size, null when unknown. */
    public BannerSizeDataEntity.BannerSize getBannerSize(int type) {
        BannerSizeDataEntity.BannerSizeInfoEntity i = info;
        if (i == null) {
            return null;
        }
        switch (type) {
            case 0:
                return i.getTopBanner();
            case 1:
                return i.getHotBanner();
            case 2:
                return i.getMiddleSplitBanner();
            case 3:
                return i.getLaunchDialog();
            case 4:
                return i.getFloating();
            case 5:
                return i.getMiddleRecommendSpecialBanner();
            case 6:
                return i.getPageMineBanner();
            case 7:
                return i.getRechargeBackground();
            default:
                return null;
        }
    }

    /** The slot's width/height ratio. */
    public float getViewRatio(int type) {
        BannerSizeDataEntity.BannerSize size = getBannerSize(type);
        if (size == null) {
            return DEFAULT_RATIO;
        }
        try {
            return size.getRatio();
        } catch (RuntimeException e) {
            return DEFAULT_RATIO;
        }
    }
}
