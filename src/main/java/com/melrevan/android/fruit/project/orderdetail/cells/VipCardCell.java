/*
 * One RowsCell row per showVipCardInfo call: the card type title beside its amount with a yuan
 * sign.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.orderdetail.bean.VipCardInfoBean;
import com.melrevan.android.framework.api.utils.NumberUtils;

/**
 * The heart VIP card bought together with the order.
 */
public class VipCardCell extends RowsCell {

    public VipCardCell(ViewGroup parent) {
        super(parent);
    }

    public void showVipCardInfo(VipCardInfoBean info) {
        // A null bean adds no row; the empty card stays attached.
        if (info == null) return;
        addRow(info.getCardTypeTitle(), String.format("¥%s", NumberUtils.Amount.parse(info.getVipCardAmount()).toPlainString()));
    }
}
