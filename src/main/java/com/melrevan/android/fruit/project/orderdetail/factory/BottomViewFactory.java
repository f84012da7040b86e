package com.melrevan.android.fruit.project.orderdetail.factory;

public class BottomViewFactory {

    private static final BottomViewFactory INSTANCE = new BottomViewFactory();

    public static BottomViewFactory getDefault() {
        return INSTANCE;
    }
}
