package com.melrevan.android.fruit.project.confirm.order.factory;

public class InvoiceCellFactory {

    private static final InvoiceCellFactory INSTANCE = new InvoiceCellFactory();

    public static InvoiceCellFactory getDefault() {
        return INSTANCE;
    }
}
