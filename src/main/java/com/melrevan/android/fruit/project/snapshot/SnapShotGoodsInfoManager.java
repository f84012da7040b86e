/*
 * Supplies the base snapshot utilities with a cache directory under the app's cache dir, shared
 * through the single INSTANCE.
 */
package com.melrevan.android.fruit.project.snapshot;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.good.api.snapshot.BaseGoodsSnapShotUtils;

import java.io.File;

/**
 * The goods snapshots of order items (memory, then the files under cache/goods_snapshot, then the
 * server).
 */
public class SnapShotGoodsInfoManager extends BaseGoodsSnapShotUtils {

    private static final SnapShotGoodsInfoManager INSTANCE = new SnapShotGoodsInfoManager();

    public static SnapShotGoodsInfoManager getDefault() {
        return INSTANCE;
    }

    @Override
    protected String getCacheDirectory() {
        File dir = new File(AppContextHolder.INSTANCE.getAppContext().getCacheDir(), "goods_snapshot");
        // Created on demand at each lookup, so a cache cleared by the system is rebuilt before the
        // path is used.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
