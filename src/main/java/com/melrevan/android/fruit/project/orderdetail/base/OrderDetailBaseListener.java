package com.melrevan.android.fruit.project.orderdetail.base;

import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;

/**
 * Gives the goods snapshot of an order item (by its snapshot id), or null when unknown.
 */
public interface OrderDetailBaseListener {

    SnapShotGoodsInfoBean findSnapShotGoodInfo(String itemSnapshotId);
}
