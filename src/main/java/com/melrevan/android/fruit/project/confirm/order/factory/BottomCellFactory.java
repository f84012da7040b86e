package com.melrevan.android.fruit.project.confirm.order.factory;

public class BottomCellFactory {

    private static final BottomCellFactory INSTANCE = new BottomCellFactory();

    public static BottomCellFactory getDefault() {
        return INSTANCE;
    }
}
