/*
 * Logistics text line under an order card, hidden unless the order is an express order with
 * express info. show runs on every bind, so it both reveals and hides the view.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderItemLogisticsInfoLayoutBinding;

public class OrderItemLogisticsInfoLayout extends LinearLayout {

    private OrderItemLogisticsInfoLayoutBinding binding;

    public OrderItemLogisticsInfoLayout(Context context) {
        this(context, null);
    }

    public OrderItemLogisticsInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_logistics_info_layout, this, true);
        // Starts hidden, so the line stays collapsed until show finds text.
        setVisibility(View.GONE);
    }

    public void show(OrderListBean bean) {
        String value = null;
        // Only express orders with non-null info supply text; an empty string still hides the
        // view.
        if (bean.get().isExpressOrder()
                && bean.get().getNewB2cExpressInfo() != null) {
            value = bean.get().getNewB2cExpressInfo();
        }

        if (TextUtils.isEmpty(value)) {
            // Hiding on empty text clears a line that a rebound cell showed for a previous order.
            setVisibility(View.GONE);
        } else {
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }
            binding.expressInfoText.setText(value);
        }
    }


}
