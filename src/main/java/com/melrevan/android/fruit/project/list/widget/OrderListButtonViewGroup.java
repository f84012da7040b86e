/*
 * Extends the shared order button group for list items. After the base class lays out the
 * configured buttons, it adds extras that depend on the order. For an order awaiting payment, it
 * starts a countdown on the pay button and removes that button when the countdown ends. For a
 * refunded order, it appends an OrderItemTimerTextView with a 12dp left margin.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.filter.OrderButtonFilter;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.project.widget.btn.BtnTextView;
import com.melrevan.android.order.project.widget.btn.ButtonType;
import com.melrevan.android.order.project.widget.btn.OrderButtonViewGroup;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;

import java.util.List;

public class OrderListButtonViewGroup extends OrderButtonViewGroup {

    public OrderListButtonViewGroup(Context context) {
        super(context);
    }

    public OrderListButtonViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBtn(List<OrderItemButtonConfig> buttonList, OrderActionListener listener,
                        OrderListBean orderBean, OrderButtonFilter adapter) {
        super.showBtn(buttonList, listener, adapter);
        if (orderBean.get().isWaitPayOrder()){
            BtnTextView btnTextView = findButton(ButtonType.PAY_ORDER);
            if (btnTextView != null){
                // The timer key joins the hosting context's class name with the order number, so
                // the same order gets separate timers under different activity classes. A missing
                // payment or missing expiration time is passed as an empty string.
                btnTextView.setTime(getContext().getClass().getName() + orderBean.getOrderNo(),
                        AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_pay_btn_time),
                        orderBean.getPayment() != null && orderBean.getPayment().getLogicalExpirationTime() != null ? orderBean.getPayment().getLogicalExpirationTime() : "");
                btnTextView.setListener(view -> {
                    removeButton(ButtonType.PAY_ORDER);
                    // Once the last button is removed, the whole group is hidden so an empty row
                    // takes no space.
                    if (getChildCount() == 0){
                        setVisibility(GONE);
                    }
                });
            }
        } else if(orderBean.get().isRefundedOrder()){
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = AppContextHolder.INSTANCE.dip2px(12.0F);
            OrderItemTimerTextView timeText = new OrderItemTimerTextView(getContext());
            timeText.setTag(!toRight);
            addView(timeText, params);
        }
    }
}
