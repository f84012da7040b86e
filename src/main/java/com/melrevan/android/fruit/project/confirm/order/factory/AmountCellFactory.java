/*
 * Hands out the amounts card and its rows through one shared factory. Each create method builds a
 * new cell that adds itself to the given parent, so the order of the calls sets the order of the
 * rows.
 */
package com.melrevan.android.fruit.project.confirm.order.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.confirm.order.cells.AmountInfoCell;
import com.melrevan.android.fruit.project.confirm.order.cells.CouponCell;
import com.melrevan.android.fruit.project.confirm.order.cells.IntegralCell;

/**
 * The amounts card of the confirm-order page and its coupon rows.
 */
public class AmountCellFactory {

    /**
     * The factory holds no state, so the one shared instance can serve every page.
     */
    private static final AmountCellFactory INSTANCE = new AmountCellFactory();

    public static AmountCellFactory getDefault() {
        return INSTANCE;
    }

    public AmountInfoCell create(ViewGroup parent) {
        return new AmountInfoCell(parent);
    }

    public CouponCell createCouponCell(ViewGroup parent) {
        return new CouponCell(parent);
    }

    /**
     * The cash coupon row is a plain CouponCell, built the same way as in createCouponCell.
     */
    public CouponCell createCashCouponCell(ViewGroup parent) {
        return new CouponCell(parent);
    }

    public IntegralCell createIntegralCell(ViewGroup parent) {
        return new IntegralCell(parent);
    }
}
