package com.melrevan.android.fruit.project.orderdetail.factory;

public class TopViewFactory {

    private static final TopViewFactory INSTANCE = new TopViewFactory();

    public static TopViewFactory getDefault() {
        return INSTANCE;
    }
}
