/*
 * Shows the after-sale status title and an optional description at the top of the screen, filled
 * when the presenter's pass calls onGetServerData. It reads the shared AppAfterSaleModel and
 * prefers the order's after-sale info, falling back to the refund bean's only when no order is
 * stored. Both overloads render the same way and hide the description line when its text is empty.
 */
package com.melrevan.buy.ui.order.aftersale.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.detail.app.model.AfterSaleInfo;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;

public class AppAfterSaleStatusView extends LinearLayout implements OrderDetailCallback {
    private TextView mTvTitle;

    private TextView descText;

    private LinearLayout statusContainer;

    public AppAfterSaleStatusView(Context context) {
        this(context, null);
    }

    public AppAfterSaleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppAfterSaleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.app_after_sale_status_view, this, true);
        statusContainer = layout.findViewById(R.id.ll_store_order_status);
        mTvTitle = layout.findViewById(R.id.tv_store_order_detail_status_title);
        descText = layout.findViewById(R.id.tv_store_order_detail_status_desc);
    }

    @Override
    public void onGetServerData() {
        // The background is set on every data callback, even when neither source has status info.
        statusContainer.setBackgroundResource(R.drawable.bg_after_sale_top);
        // A stored order takes priority, so its after-sale info is used even if a refund bean is
        // also present.
        if (AppAfterSaleModel.getInstance().getGoodsOrder() != null) {
            showOrderFlowState(AppAfterSaleModel.getInstance().getGoodsOrder().afterSaleInfo);
        } else if (AppAfterSaleModel.getInstance().getRefundBean() != null) {
            showOrderFlowState(AppAfterSaleModel.getInstance().getRefundBean());
        }
    }
    /**
     * 显示订单状态显示区
     *
     * @param afterSaleInfo 售后状态信息
     */
    public void showOrderFlowState(AfterSaleInfo afterSaleInfo) {
        // Missing status info leaves the title and description as they were.
        if (afterSaleInfo == null) {
            return;
        }

        mTvTitle.setText(afterSaleInfo.title);

        // Description visibility is reset each time, so an earlier description does not linger
        // when the new one is empty.
        if (TextUtils.isEmpty(afterSaleInfo.desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(afterSaleInfo.desc);
        }
    }

    /**
     * 显示订单状态显示区
     *
     * @param info 售后状态信息
     */
    public void showOrderFlowState(RefundBean info) {
        // A null bean, or one without after-sale info, leaves the views unchanged.
        if (info == null || info.getAfterSaleInfo() == null) {
            return;
        }

        mTvTitle.setText(info.getAfterSaleInfo().getTitle());

        // Same rule as the other overload: an empty description hides the line, otherwise it is
        // shown with the new text.
        if (TextUtils.isEmpty(info.getAfterSaleInfo().getDesc())) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(info.getAfterSaleInfo().getDesc());
        }
    }

}
