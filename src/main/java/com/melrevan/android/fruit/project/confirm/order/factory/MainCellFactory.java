/*
 * Builds the notice bar and the store/address cell for the top of the page. Both hang under the
 * parent passed in, through one shared, stateless factory.
 */
package com.melrevan.android.fruit.project.confirm.order.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.confirm.order.cells.NoticeBarCell;
import com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell;

/**
 * The top cells of the confirm-order page: store notice and address/store choice.
 */
public class MainCellFactory {

    private static final MainCellFactory INSTANCE = new MainCellFactory();

    public static MainCellFactory getDefault() {
        return INSTANCE;
    }

    /**
     * Each call builds a new cell, so calling it twice adds two notice lines.
     */
    public NoticeBarCell createNoticeBar(ViewGroup parent) {
        return new NoticeBarCell(parent);
    }

    public StoreAddressCell createStoreAddress(ViewGroup parent) {
        return new StoreAddressCell(parent);
    }
}
