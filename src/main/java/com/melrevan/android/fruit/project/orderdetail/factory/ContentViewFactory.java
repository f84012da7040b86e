/*
 * Stateless factory, shared through INSTANCE, with one method per goods card kind: create builds a
 * DmGoodsListCell, createVipCarCell a VipCardCell and createStoreCell a StoreGoodsListCell, each
 * new for the given parent.
 */
package com.melrevan.android.fruit.project.orderdetail.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.orderdetail.cells.DmGoodsListCell;
import com.melrevan.android.fruit.project.orderdetail.cells.StoreGoodsListCell;
import com.melrevan.android.fruit.project.orderdetail.cells.VipCardCell;

/**
 * Builds the goods cards of an order detail.
 */
public class ContentViewFactory {

    private static final ContentViewFactory INSTANCE = new ContentViewFactory();

    public static ContentViewFactory getDefault() {
        return INSTANCE;
    }

    public DmGoodsListCell create(ViewGroup parent) {
        return new DmGoodsListCell(parent);
    }

    public VipCardCell createVipCarCell(ViewGroup parent) {
        // VipCardCell attaches itself to the parent through RowsCell's constructor.
        return new VipCardCell(parent);
    }

    public StoreGoodsListCell createStoreCell(ViewGroup parent) {
        return new StoreGoodsListCell(parent);
    }
}
