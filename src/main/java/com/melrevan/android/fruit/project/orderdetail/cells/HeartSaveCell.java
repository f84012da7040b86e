package com.melrevan.android.fruit.project.orderdetail.cells;

import android.view.ViewGroup;

import com.melrevan.android.framework.api.utils.NumberUtils;

/**
 * The line telling how much the heart VIP prices saved on the order.
 */
public class HeartSaveCell extends RowsCell {

    public HeartSaveCell(ViewGroup parent) {
        super(parent);
    }

    /** amount in fen */
    public void showHeartSaveAmount(String amount) {
        addRow("心享会员本单已省", String.format("¥%s", NumberUtils.Amount.parse(amount).toPlainString()));
    }
}
