package com.melrevan.android.good.api.provider;

public class GoodsFragmentProvider {

    private static final GoodsFragmentProvider INSTANCE = new GoodsFragmentProvider();

    public static GoodsFragmentProvider get() {
        return INSTANCE;
    }
}
