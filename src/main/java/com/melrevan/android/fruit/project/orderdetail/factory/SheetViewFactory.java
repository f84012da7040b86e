/*
 * One shared stateless instance. create must run first, since createDeliveryInfoCell takes the
 * PickUpInfoCell it returned.
 */
package com.melrevan.android.fruit.project.orderdetail.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.orderdetail.cells.DeliveryInfoCell;
import com.melrevan.android.fruit.project.orderdetail.cells.PickUpInfoCell;

/**
 * Builds the delivery / pick-up card of an order detail.
 */
public class SheetViewFactory {

    private static final SheetViewFactory INSTANCE = new SheetViewFactory();

    public static SheetViewFactory getDefault() {
        return INSTANCE;
    }

    public PickUpInfoCell create(ViewGroup parent) {
        // PickUpInfoCell is a view built from a context, so this factory adds it to the parent
        // itself, full width and as tall as its content.
        PickUpInfoCell cell = new PickUpInfoCell(parent.getContext());
        parent.addView(cell, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }

    /** The delivery state goes inside the pick-up card. */
    public DeliveryInfoCell createDeliveryInfoCell(PickUpInfoCell pickUpInfoCell) {
        return new DeliveryInfoCell(pickUpInfoCell);
    }
}
