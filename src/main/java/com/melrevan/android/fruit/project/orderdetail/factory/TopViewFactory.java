/*
 * Stateless factory shared through INSTANCE that builds the three top cells for a parent: create
 * gives the StatusInfoCell, createDeliveryMapCell the DeliveryMapCell and createNotifyView the
 * TopNoticeViewCell.
 */
package com.melrevan.android.fruit.project.orderdetail.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell;
import com.melrevan.android.fruit.project.orderdetail.cells.StatusInfoCell;
import com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell;

/**
 * Builds the top area of an order detail: status headline, delivery map, notification tip.
 */
public class TopViewFactory {

    private static final TopViewFactory INSTANCE = new TopViewFactory();

    public static TopViewFactory getDefault() {
        return INSTANCE;
    }

    public StatusInfoCell create(ViewGroup parent) {
        // StatusInfoCell and TopNoticeViewCell both attach themselves to the parent on
        // construction, so callers add nothing.
        return new StatusInfoCell(parent);
    }

    public DeliveryMapCell createDeliveryMapCell(ViewGroup parent) {
        return new DeliveryMapCell(parent);
    }

    public TopNoticeViewCell createNotifyView(ViewGroup parent) {
        return new TopNoticeViewCell(parent);
    }
}
