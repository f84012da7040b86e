package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.fruit.project.bean.TitleInfo;
import com.melrevan.android.fruit.project.consts.DmOrderStatusDesc;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.widget.OrderItemTitleLayout;
import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailBaseListener;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.fruit.project.orderdetail.widget.WaitPayTimerCountDownHandler;

/**
 * The status headline of an order detail; an unpaid order shows its pay countdown, whose end is
 * reported to the listener.
 */
public class StatusInfoCell {

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView subTitleView;
    private final WaitPayTimerCountDownHandler waitPayView;

    public StatusInfoCell(ViewGroup parent) {
        root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(parent.getContext());
        subTitleView = new TextView(parent.getContext());
        waitPayView = new WaitPayTimerCountDownHandler(parent.getContext());
        waitPayView.setVisibility(View.GONE);
        root.addView(titleView);
        root.addView(subTitleView);
        root.addView(waitPayView);
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public StatusInfoCell setOnFinishCountDownTimeListener(WaitPayTimerCountDownHandler.OnFinishCountDownTimeListener listener) {
        waitPayView.setOnFinishCountDownTimeListener(listener);
        return this;
    }

    /**
     * @param orderStatus       the order's status code
     * @param dispatchType      how it is delivered (30 = pick up in store)
     * @param expireTime        when an unpaid order closes
     * @param titleInfo         the server's headline, used when it has a title
     */
    public StatusInfoCell showStatusInfo(String orderStatus, int dispatchType, String expireTime, TitleInfo titleInfo) {
        String title = titleInfo != null && !TextUtils.isEmpty(titleInfo.getTitle())
                ? titleInfo.getTitle() : statusText(root.getContext(), orderStatus, dispatchType);
        if (TextUtils.equals(orderStatus, DmOrderStatusDesc.WAIT_PAY.getKey())) {
            titleView.setVisibility(View.GONE);
            waitPayView.showValue(title, expireTime);
        } else {
            waitPayView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        String subTitle = titleInfo == null ? null : titleInfo.getSubTitle();
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** An in-store order is paid and taken at the till: it shows as done. */
    public StatusInfoCell showStoreStatusInfo() {
        waitPayView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(DmOrderStatusDesc.TRADE_SUCCESS.getValue());
        subTitleView.setVisibility(View.GONE);
        return this;
    }

    /** Without the server's headline: the order list's status text (OrderItemTitleLayout) for the page's order. */
    private static String statusText(Context context, String orderStatus, int dispatchType) {
        OrderListBean order = new OrderListBean();
        order.setOrderStatus(orderStatus);
        order.setDispatchType(dispatchType);
        order.setOrderType(context instanceof OrderDetailBaseListener ? ((OrderDetailBaseListener) context).getOrderType() : "");
        OrderItemTitleLayout row = new OrderItemTitleLayout(context);
        row.show(order);
        return ((TextView) row.findViewById(R.id.status_text)).getText().toString();
    }
}
