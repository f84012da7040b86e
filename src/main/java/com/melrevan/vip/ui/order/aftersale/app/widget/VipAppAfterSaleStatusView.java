/*
 * Status banner of the after-sale detail. The data pass sets its background, then the status pass
 * writes a title and description chosen by the order's refund status. Complained, reviewing,
 * refunded and not-refunded each have their own texts. The refunded description also carries the
 * refund total from the shared model's order.
 */
package com.melrevan.vip.ui.order.aftersale.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.vip.ui.order.aftersale.app.model.VipAppAfterSaleModel;

public class VipAppAfterSaleStatusView extends LinearLayout implements OrderDetailCallback {

    private TextView mTvTitle;
    private TextView descText;
    private LinearLayout statusLayout;

    public VipAppAfterSaleStatusView(Context context) {
        this(context, null);
    }

    public VipAppAfterSaleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppAfterSaleStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vip_store_order_detail_status_view, this, true);
        statusLayout = (LinearLayout) view.findViewById(R.id.ll_store_order_status);
        mTvTitle = (TextView) view.findViewById(R.id.tv_store_order_detail_status_title);
        descText = (TextView) view.findViewById(R.id.tv_store_order_detail_status_desc);
    }

    public void onGetServerData() {
        // Set on every data pass, before any status text is written, regardless of which status
        // follows.
        statusLayout.setBackgroundResource(R.drawable.vip_order_after_sale_detail_top_bg);
    }

    public void onComplained() {
        showOrderFlowState(getContext().getString(R.string.complaint_title), getContext().getString(R.string.complaint_desc));
    }

    public void onReviewing() {
        showOrderFlowState(getContext().getString(R.string.reviewing_title), getContext().getString(R.string.reviewing_desc));
    }

    public void onNotRefund() {
        showOrderFlowState(getContext().getString(R.string.not_refund_title), getContext().getString(R.string.not_refund_desc));
    }

    public void onRefund() {
        // refunded_desc needs one placeholder for the PriceUtils-formatted refundTotalAmount. This
        // reads the model directly, so the order must be set before the status pass.
        showOrderFlowState(getContext().getString(R.string.refunded_title),
                String.format(getContext().getString(R.string.refunded_desc),
                        PriceUtils.parseStringPriceWithTwoDecimals0(VipAppAfterSaleModel.getInstance().getGoodsOrder().refundTotalAmount)));
    }

    /**
     * 显示订单流程状态
     *
     * @param title 标题
     * @param desc  描述
     */
    public void showOrderFlowState(String title, String desc) {
        mTvTitle.setText(title);
        // An empty or null description hides the description line, leaving just the title. A
        // non-empty one shows the line again, undoing an earlier hide.
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(desc);
        }
    }
}
