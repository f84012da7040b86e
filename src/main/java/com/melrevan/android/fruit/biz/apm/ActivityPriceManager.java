/*
 * Decides which activity-price data a DmFruitGoodBean should carry, using copies cached in
 * ApmReporter. Goods whose activity is still running, or that have no end time, are cached and
 * returned unchanged. Once a good's end time has passed, its cached copy is looked up by goods SN.
 * That copy is returned if its own activity is still running; otherwise it is merged into the
 * incoming good through an OnTransformDataConvert. A single instance is created eagerly and shared
 * through getInstance.
 */
package com.melrevan.android.fruit.biz.apm;

import android.text.TextUtils;

import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.tools.utils.PriceUtils;

public class ActivityPriceManager {

    private static ActivityPriceManager instance = new ActivityPriceManager();

    public static ActivityPriceManager getInstance() {
        return instance;
    }

    private ActivityPriceManager() {
    }

    /**
     * 数据转换
     */
    public interface OnTransformDataConvert {
        DmFruitGoodBean onConvert(DmFruitGoodBean sourceGood, DmFruitGoodBean fetchedGood);
    }

    /**
     * Copies the fetched good's activity source, code, end time and price onto the source good
     * only when the fetched code is empty or its price parses to 0 or below, with 0.0 as the parse
     * default. Otherwise the source good is left untouched, and the source object is returned
     * either way.
     */
    private OnTransformDataConvert defaultConvert = new OnTransformDataConvert() {
        @Override
        public DmFruitGoodBean onConvert(DmFruitGoodBean sourceGood, DmFruitGoodBean fetchedGood) {
            if (TextUtils.isEmpty(fetchedGood.getActivityCode())
                    || PriceUtils.parseDouble(fetchedGood.getActivityPrice(), 0.0) <= 0) {
                sourceGood.setActivitySource(fetchedGood.getActivitySource());
                sourceGood.setActivityCode(fetchedGood.getActivityCode());
                sourceGood.setActivityEndTime(fetchedGood.getActivityEndTime());
                sourceGood.setActivityPrice(fetchedGood.getActivityPrice());
            }
            return sourceGood;
        }
    };

    /**
     * An empty end time gives 0; otherwise it is the end timestamp minus SystemTime's fixed
     * current time, positive while the end lies ahead and zero or negative once it has passed.
     */
    private long getMillisUntilEnd(String endTime) {
        return TextUtils.isEmpty(endTime) ? 0 : TimeUtils.time2TimeStamp(endTime) - SystemTime.getFixedCurrTime();
    }

    public DmFruitGoodBean get(DmFruitGoodBean good) {
        return get(good, defaultConvert);
    }

    public DmFruitGoodBean get(DmFruitGoodBean good, OnTransformDataConvert onTransformDataConvert) {
        // Goods with no SN, and B2C goods, pass straight through and are neither cached nor looked
        // up.
        if (TextUtils.isEmpty(good.getGoodsSn())) {
            return good;
        }

        if (good.isB2c()) {
            return good;
        }


        final ApmReporter reporter = ApmReporter.getInstance();
        // 没有[结束时间]或活动未结束：缓存当前数据并直接返回
        if (getMillisUntilEnd(good.getActivityEndTime()) > 0 || TextUtils.isEmpty(good.getActivityEndTime())) {
            reporter.cacheGood(good);
            return good;
        }

        // 活动已结束：取缓存的活动数据
        final DmFruitGoodBean activityGood = reporter.getCachedGood(good.getGoodsSn());
        if (activityGood == null) {
            return good;
        }

        // A cached copy whose own activity is still running replaces the incoming ended good
        // outright.
        if (getMillisUntilEnd(activityGood.getActivityEndTime()) > 0) {
            return activityGood;
        }
        // The converter receives activityGood.clone() rather than the cached instance itself.
        return onTransformDataConvert.onConvert(good, activityGood.clone());
    }
}
