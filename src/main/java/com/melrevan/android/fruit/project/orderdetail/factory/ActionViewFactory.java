/*
 * Stateless factory reached through one shared INSTANCE; each create call builds a new
 * InfoItemCell for the given parent.
 */
package com.melrevan.android.fruit.project.orderdetail.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.orderdetail.cells.InfoItemCell;

/**
 * Builds the order information card of an order detail.
 */
public class ActionViewFactory {

    private static final ActionViewFactory INSTANCE = new ActionViewFactory();

    public static ActionViewFactory getDefault() {
        return INSTANCE;
    }

    /**
     * Every call returns a fresh cell; nothing is cached.
     */
    public InfoItemCell create(ViewGroup parent) {
        return new InfoItemCell(parent);
    }
}
