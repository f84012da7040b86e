package com.melrevan.android.fruit.project.orderdetail.factory;

public class ContentViewFactory {

    private static final ContentViewFactory INSTANCE = new ContentViewFactory();

    public static ContentViewFactory getDefault() {
        return INSTANCE;
    }
}
