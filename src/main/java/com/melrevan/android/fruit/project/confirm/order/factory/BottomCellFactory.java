/*
 * Builds the bottom bar and its floating tip through one shared, stateless factory. Each call
 * returns a new cell attached to the given parent.
 */
package com.melrevan.android.fruit.project.confirm.order.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.confirm.order.cells.FloatTipCell;
import com.melrevan.android.fruit.project.confirm.order.cells.FruitBottomInfoCell;

/**
 * The bottom bar of the confirm-order page and the tip floating over it.
 */
public class BottomCellFactory {

    private static final BottomCellFactory INSTANCE = new BottomCellFactory();

    public static BottomCellFactory getDefault() {
        return INSTANCE;
    }

    public FruitBottomInfoCell create(ViewGroup parent) {
        return new FruitBottomInfoCell(parent);
    }

    /**
     * The tip inserts itself at index 0 of the parent rather than appending.
     */
    public FloatTipCell createFloatTip(ViewGroup parent) {
        return new FloatTipCell(parent);
    }
}
