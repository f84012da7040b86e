package com.melrevan.android.fruit.project.confirm.order.factory;

public class GoodsListCellFactory {

    private static final GoodsListCellFactory INSTANCE = new GoodsListCellFactory();

    public static GoodsListCellFactory getDefault() {
        return INSTANCE;
    }
}
