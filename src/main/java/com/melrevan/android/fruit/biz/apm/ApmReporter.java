package com.melrevan.android.fruit.biz.apm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last goods seen with a running activity (by goods code), and, for each activity
 * countdown on screen, tells {@link ActivityPriceNotifier} when it runs out.
 */
public class ApmReporter {

    private static final ApmReporter INSTANCE = new ApmReporter();

    private final Map<String, DmFruitGoodBean> cachedGoods = new ConcurrentHashMap<>();
    private final Map<String, Runnable> pendingEnds = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ApmReporter getInstance() {
        return INSTANCE;
    }

    public void cacheGood(DmFruitGoodBean good) {
        if (good == null || TextUtils.isEmpty(good.getGoodsSn()) || TextUtils.isEmpty(good.getActivityCode())) {
            return;
        }
        DmFruitGoodBean copy = good.clone();
        if (copy != null) {
            cachedGoods.put(good.getGoodsSn(), copy);
        }
    }

    public DmFruitGoodBean getCachedGood(String goodsSn) {
        return goodsSn == null ? null : cachedGoods.get(goodsSn);
    }

    /**
     * The countdown under key has millisUntilEnd left; when it ends the activity prices change.
     * A later report for the same key replaces the earlier one.
     */
    public void emitNext(String key, long millisUntilEnd) {
        if (TextUtils.isEmpty(key)) return;
        synchronized (pendingEnds) {
            Runnable old = pendingEnds.remove(key);
            if (old != null) handler.removeCallbacks(old);
            if (millisUntilEnd <= 0) return;
            Runnable end = () -> {
                synchronized (pendingEnds) {
                    pendingEnds.remove(key);
                }
                ActivityPriceNotifier.getInstance().notifyActivityPriceChange();
            };
            pendingEnds.put(key, end);
            handler.postDelayed(end, millisUntilEnd);
        }
    }
}
