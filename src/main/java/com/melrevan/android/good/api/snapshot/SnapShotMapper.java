package com.melrevan.android.good.api.snapshot;

import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.buy.model.entity.CommentGoodsEntity;

/**
 * Fills an order item, comment item or order info with the goods data of its snapshot (the goods
 * as it was when ordered). A null snapshot leaves the target as it is.
 */
public final class SnapShotMapper {

    private SnapShotMapper() {
    }

    /** Goods beans (order items, comment goods, order infos) take the snapshot's goods fields. */
    public static void mappingField(DmGoodBaseBean target, SnapShotGoodsInfoBean snapshot) {
        if (target == null || snapshot == null) return;
        target.setGoodsName(snapshot.getGoodsName());
        target.setHeadPic(snapshot.getHeadPic());
        target.setGoodsSn(snapshot.getGoodsSn());
        target.setGoodsId(snapshot.getGoodsId());
        target.setSpecDesc(snapshot.getSpecDesc());
        target.setSpuNumber(snapshot.getSpuNumber());
        target.setSubtitle(snapshot.getSubtitle());
        target.setTakeawayAttr(snapshot.getTakeawayAttr());
        target.setGoodsLabelList(snapshot.getGoodsLabelList());
        target.setEshopGoodsId(snapshot.getEshopGoodsId());
    }

    public static void mappingField(CommentGoodsEntity target, SnapShotGoodsInfoBean snapshot) {
        if (target == null || snapshot == null) return;
        target.setGoodsName(snapshot.getGoodsName());
        target.setHeadPic(snapshot.getHeadPic());
        target.setGoodsSpec(snapshot.getSpecDesc());
        target.setSpuNumber(snapshot.getSpuNumber());
    }
}
