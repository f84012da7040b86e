/*
 * Builds a goods list card attached to the given parent, through one shared factory instance that
 * holds no state.
 */
package com.melrevan.android.fruit.project.confirm.order.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.confirm.order.cells.FruitGoodsListCell;

/**
 * The goods list cards of the confirm-order page.
 */
public class GoodsListCellFactory {

    private static final GoodsListCellFactory INSTANCE = new GoodsListCellFactory();

    public static GoodsListCellFactory getDefault() {
        return INSTANCE;
    }

    public FruitGoodsListCell create(ViewGroup parent) {
        return new FruitGoodsListCell(parent);
    }
}
