package com.melrevan.android.fruit.project.snapshot;

public class SnapShotGoodsInfoManager {

    private static final SnapShotGoodsInfoManager INSTANCE = new SnapShotGoodsInfoManager();

    public static SnapShotGoodsInfoManager getDefault() {
        return INSTANCE;
    }
}
