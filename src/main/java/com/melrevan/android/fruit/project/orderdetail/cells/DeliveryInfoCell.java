package com.melrevan.android.fruit.project.orderdetail.cells;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Delivery state of an order on its way: expected time, overtime compensation and the rider.
 */
public class DeliveryInfoCell extends RowsCell {

    private android.widget.TextView riderView;

    public DeliveryInfoCell(ViewGroup parent) {
        super(parent);
    }

    /**
     * @param deliveryToHome    delivered to the door (else picked up)
     * @param endDispatchTime   latest delivery time
     * @param title             the state line
     * @param isOverTime        the delivery is late
     * @param overtimeListener  opens the overtime compensation terms
     */
    public void showDeliveryInfo(boolean deliveryToHome, String endDispatchTime, String title, boolean isOverTime,
                                 View.OnClickListener overtimeListener) {
        addRow(title, TextUtils.isEmpty(endDispatchTime) ? "" : (deliveryToHome ? "预计" + endDispatchTime + "前送达" : endDispatchTime));
        if (isOverTime) {
            android.widget.TextView overtime = addRow("配送超时", "超时赔付说明");
            if (overtimeListener != null) overtime.setOnClickListener(overtimeListener);
        }
    }

    public void showDeliveryUser(String name, String mobile) {
        String text = TextUtils.isEmpty(mobile) ? name : name + " " + mobile;
        if (riderView == null) {
            riderView = addRow("骑手", text);
        } else {
            riderView.setText(text);
        }
    }
}
