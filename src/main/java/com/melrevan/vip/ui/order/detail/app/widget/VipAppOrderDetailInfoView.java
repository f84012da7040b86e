/*
 * Fills the amounts part of the order detail page from the order in the shared model each time
 * onGetServerData fires: a refund row with its label and amount, the paid total, and the info
 * table, which OrderDetailUtils fills. The bound presenter's view model decides whether the order
 * is read as a goods order or a payment order, so bindPresenter must run before the first refresh.
 * Tapping the tip layout opens a dialog listing the order's freeInfoList.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.utils.ValueUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.order.detail.common.widget.HeartEnjoySaveDetailDialogFragment;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.RichTextUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;
import com.melrevan.vip.ui.order.detail.app.util.OrderDetailUtils;

public class VipAppOrderDetailInfoView extends LinearLayout implements OrderDetailCallback {

    /**
     * Log tag passed to ViewUtils.setViewVisibility.
     */
    private final String TAG = VipAppOrderDetailInfoView.class.getSimpleName();

    /**
     * Construction context, kept for the tap handler's FragmentActivity check and for
     * OrderDetailUtils.
     */
    private Context context;
    private VipAppOrderDetailFragmentPresenter presenter;

    private TextView refundDescText;
    private TextView refundAmountText;
    private TextView goodsTotalAmountText;

    private String refundAmountLabel;
    private String waitingRefundLabel;

    private TableLayout orderInfoTable;
    private LinearLayout refundLayout;
    private RelativeLayout heartEnjoyTipLayout;
    private TextView heartEnjoyTipMiddleText;
    private TextView heartEnjoyTipRightText;

    public VipAppOrderDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public VipAppOrderDetailInfoView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.vip_order_detail_info_view, this, true);

        orderInfoTable = rootView.findViewById(R.id.layout_order_info);
        goodsTotalAmountText = rootView.findViewById(R.id.tv_goods_total_amount);

        refundLayout = rootView.findViewById(R.id.ll_refund_amount);
        refundDescText = rootView.findViewById(R.id.tv_refund_desc);
        refundAmountText = rootView.findViewById(R.id.tv_refund_amount);
        heartEnjoyTipLayout = rootView.findViewById(R.id.ll_heart_enjoy_activate_tip);
        heartEnjoyTipMiddleText = rootView.findViewById(R.id.tv_heart_enjoy_activate_tip_middle);
        heartEnjoyTipRightText = rootView.findViewById(R.id.tv_heart_enjoy_activate_tip_right);

        refundAmountLabel = getContext().getString(R.string.msg_refund_amount_with_colon);
        waitingRefundLabel = getContext().getString(R.string.msg_waitting_refund_amount_with_colon);

        heartEnjoyTipLayout.setOnClickListener(v -> {
            OnLineOrder order = VipAppOrderDetailModel.getInstance().getOnLineOrder();

            // The dialog needs a FragmentActivity's fragment manager, so a tap does nothing in any
            // other kind of context or when there is no order.
            if (EmptyUtils.isEmpty(order) || !(context instanceof FragmentActivity)) return;
            HeartEnjoySaveDetailDialogFragment.newInstance(order.freeInfoList).show(((FragmentActivity) context).getSupportFragmentManager(),
                    "HeartEnjoySaveDetailDialogFragment");
        });
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        updateOrderAmounts(VipAppOrderDetailModel.getInstance().getOnLineOrder());
    }

    //显示订单的金额
    private void updateOrderAmounts(OnLineOrder order) {
        // The refund row shows only for the REFUNDED and REVIEWING flow types; other flows hide
        // it, though its label and amount are still filled in.
        OrderFlowType flow = order.getOrderFlowInfo();
        boolean isRefunded = (flow == OrderFlowType.REFUNDED || flow == OrderFlowType.REVIEWING);
        ViewUtils.setViewVisibility(TAG, refundLayout, isRefunded ? VISIBLE : GONE);

        boolean isRefunding;
        String refundAmount;
        // The cast follows the view model's isGoodsOrder flag, not an instanceof check, so that
        // flag must match the order the model holds.
        if (presenter.getViewModel().getIsGoodsOrder()) {
            GoodsOrder goodsOrder = (GoodsOrder) order;
            isRefunding = goodsOrder.isRefundedOrder();
            refundAmount = goodsOrder.refundAmount;
        } else {
            PaymentOrder paymentOrder = (PaymentOrder) order;
            isRefunding = paymentOrder.isRefundedOrder();
            refundAmount = "";
            // A payment order shows the refund amount of its first sub-order only; with no
            // sub-orders the amount stays an empty string.
            if (paymentOrder.goodsOrderList != null && !paymentOrder.goodsOrderList.isEmpty()) {
                refundAmount = paymentOrder.goodsOrderList.get(0).refundAmount;
            }
        }

        // isRefundedOrder() picks the label: the refund-amount label when true, the
        // waiting-for-refund label when false.
        refundDescText.setText(isRefunding ? refundAmountLabel : waitingRefundLabel);
        // The amount becomes a two-decimal price string after a ¥ sign, then a span sized from the
        // text view's current text size.
        SpannableString spanAmount = RichTextUtils.getGoodRichPriceTextForBig(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(refundAmount)), refundAmountText.getTextSize());
        refundAmountText.setText(spanAmount);

        // payAmount goes through ValueUtils.limitValueNotNegative before the same two-decimal ¥
        // formatting.
        String payAmount = String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(ValueUtils.limitValueNotNegative(order.payAmount)));
        goodsTotalAmountText.setText(RichTextUtils.getGoodRichPriceTextForBig(payAmount, goodsTotalAmountText.getTextSize()));

        OrderDetailUtils.dealForOrderDetail( context, order, orderInfoTable, true);
    }

}
