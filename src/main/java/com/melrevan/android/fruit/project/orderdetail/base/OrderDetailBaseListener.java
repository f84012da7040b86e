package com.melrevan.android.fruit.project.orderdetail.base;

import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;

/**
 * Gives the goods snapshot of an order item (by its snapshot id), or null when unknown, and the
 * type of the page's order.
 */
public interface OrderDetailBaseListener {

    SnapShotGoodsInfoBean findSnapShotGoodInfo(String itemSnapshotId);

    /** The type of the order the page shows ("10" in-time, "130" national...), "" when unknown. */
    default String getOrderType() {
        String type = this instanceof DmOrderDetailsBaseActivity ? ((DmOrderDetailsBaseActivity) this).orderDetailProxy.getOriginData().getOrderType() : null;
        return type == null ? "" : type;
    }
}
