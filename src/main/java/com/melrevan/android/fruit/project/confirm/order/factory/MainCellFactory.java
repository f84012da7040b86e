package com.melrevan.android.fruit.project.confirm.order.factory;

public class MainCellFactory {

    private static final MainCellFactory INSTANCE = new MainCellFactory();

    public static MainCellFactory getDefault() {
        return INSTANCE;
    }
}
