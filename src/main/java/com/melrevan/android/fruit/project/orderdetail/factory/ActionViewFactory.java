package com.melrevan.android.fruit.project.orderdetail.factory;

public class ActionViewFactory {

    private static final ActionViewFactory INSTANCE = new ActionViewFactory();

    public static ActionViewFactory getDefault() {
        return INSTANCE;
    }
}
