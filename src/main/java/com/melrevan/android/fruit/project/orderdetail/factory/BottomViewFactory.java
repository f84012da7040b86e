/*
 * Stateless factory reached through one shared INSTANCE; each create call builds a new AmountCell
 * for the given parent and returns it without caching.
 */
package com.melrevan.android.fruit.project.orderdetail.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.orderdetail.cells.AmountCell;

/**
 * Builds the amounts card of an order detail.
 */
public class BottomViewFactory {

    private static final BottomViewFactory INSTANCE = new BottomViewFactory();

    public static BottomViewFactory getDefault() {
        return INSTANCE;
    }

    public AmountCell create(ViewGroup parent) {
        return new AmountCell(parent);
    }
}
