/*
 * Builds the fixed invoice line under the given parent, through one shared factory instance that
 * holds no state.
 */
package com.melrevan.android.fruit.project.confirm.order.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.confirm.order.cells.InvoiceCell;

/**
 * The invoice line of the confirm-order page.
 */
public class InvoiceCellFactory {

    private static final InvoiceCellFactory INSTANCE = new InvoiceCellFactory();

    public static InvoiceCellFactory getDefault() {
        return INSTANCE;
    }

    public InvoiceCell create(ViewGroup parent) {
        return new InvoiceCell(parent);
    }
}
