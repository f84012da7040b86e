/*
 * Shows the after-sale status header: a title and an optional description, both taken from the
 * current store order's AfterSaleInfo. onGetServerData switches the header to the after-sale
 * background and then passes that info to showOrderFlowState. showOrderFlowState is public, so it
 * can also be called directly with any AfterSaleInfo.
 */
package com.melrevan.buy.ui.order.aftersale.store.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.buy.R;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.aftersale.store.model.StoreAfterSaleModel;
import com.melrevan.buy.ui.order.detail.app.model.AfterSaleInfo;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;

/**
 * Description: 售后模块下-店铺订单状态
 */
public class StoreAfterSaleStatusView extends LinearLayout implements OrderDetailCallback {

    private LinearLayout llOrderStatus;
    private TextView mTvTitle;
    private TextView descText;

    public StoreAfterSaleStatusView(Context context) {
        this(context, null);
    }

    public StoreAfterSaleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreAfterSaleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_order_detail_status_view, this, true);
        llOrderStatus = view.findViewById(R.id.ll_store_order_status);
        mTvTitle = view.findViewById(R.id.tv_store_order_detail_status_title);
        descText = view.findViewById(R.id.tv_store_order_detail_status_desc);
    }

    @Override
    public void onGetServerData() {
        // The background is set before the null check in showOrderFlowState, so it changes even
        // when there is no status to show.
        llOrderStatus.setBackgroundResource(R.drawable.bg_after_sale_top);

        StoreOrder storeOrder = StoreAfterSaleModel.getInstance().getStoreOrder();
        showOrderFlowState(storeOrder.afterSaleInfo);
    }


    public void showOrderFlowState(AfterSaleInfo afterSaleInfo) {
        // With no info, the title and description keep whatever they showed before.
        if (null == afterSaleInfo) return;

        mTvTitle.setText(afterSaleInfo.title);
        // An empty or null description hides its row instead of leaving a blank line, and a later
        // non-empty one makes the row visible again.
        if (TextUtils.isEmpty(afterSaleInfo.desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(afterSaleInfo.desc);
        }
    }

}
