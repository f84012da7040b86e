package com.melrevan.android.fruit.project.confirm.order.factory;

public class AmountCellFactory {

    private static final AmountCellFactory INSTANCE = new AmountCellFactory();

    public static AmountCellFactory getDefault() {
        return INSTANCE;
    }
}
