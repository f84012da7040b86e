package com.melrevan.android.fruit.project.orderdetail.factory;

public class SheetViewFactory {

    private static final SheetViewFactory INSTANCE = new SheetViewFactory();

    public static SheetViewFactory getDefault() {
        return INSTANCE;
    }
}
