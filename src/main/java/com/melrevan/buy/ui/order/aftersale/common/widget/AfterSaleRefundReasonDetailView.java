/*
 * Shows a refund's reason, amount and feedback pictures, hiding each section when its data is
 * empty. init inflates the layout and sets up a horizontal list with an
 * AfterSaleRefundReasonAdapter. setData takes a RefundDetail and fills the three sections
 * independently. setColor and setRefundReasonDesc change single texts, and setData does not reset
 * them.
 */
package com.melrevan.buy.ui.order.aftersale.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.basic.model.entity.good.RefundDetail;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.ui.list.HorizontalRecyclerView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.common.adapter.AfterSaleRefundReasonAdapter;
import com.melrevan.buy.utils.EmptyUtils;

public class AfterSaleRefundReasonDetailView extends LinearLayout {

    private TextView refundReasonDescText;
    private LinearLayout refundReasonLayout;
    private TextView refundReasonText;

    private LinearLayout refundAmountLayout;
    private TextView refundAmountText;

    private LinearLayout feedbackLayout;
    private HorizontalRecyclerView feedbackRecyclerView;

    /**
     * Created once in init and reused; setData replaces its items rather than creating a new
     * adapter.
     */
    private AfterSaleRefundReasonAdapter feedbackAdapter;

    public AfterSaleRefundReasonDetailView(Context context) {
        this(context, null);
    }

    public AfterSaleRefundReasonDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AfterSaleRefundReasonDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.after_sale_refund_reason_detail_view, this, true);
        refundReasonDescText = view.findViewById(R.id.tv_refund_reason_desc);
        refundReasonLayout = view.findViewById(R.id.ll_after_sale_refund_reason);
        refundReasonText = view.findViewById(R.id.tv_after_sale_refund_reason);
        refundAmountLayout = view.findViewById(R.id.ll_after_sale_refund_amount);
        refundAmountText = view.findViewById(R.id.tv_after_sale_refund_amount);
        feedbackLayout = view.findViewById(R.id.ll_after_sale_feedback);
        feedbackRecyclerView = view.findViewById(R.id.rv_after_sale_feedback);
        feedbackAdapter = new AfterSaleRefundReasonAdapter();
        // A horizontal LinearLayoutManager lays the pictures out in one scrolling row.
        feedbackRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        feedbackRecyclerView.setLayoutManager(layoutManager);
        feedbackRecyclerView.setAdapter(feedbackAdapter);
    }

    public void setData(RefundDetail refundDetail) {
        // Keeps the default formatter; call the two-argument form with true to use the other one.
        setData(refundDetail, false);
    }

    public void setColor(int color) {
        // Only the amount text is recolored, and setData never resets it, so the color stays
        // through later calls.
        refundAmountText.setTextColor(color);
    }

    /**
     * 根据不同数据判断显示问题
     *
     * @param refundDetail 含退货数据
     * @param isOld        为 true 时用 parseStringPriceWithTwoDecimals0 格式化金额
     */
    public void setData(RefundDetail refundDetail, boolean isOld) {
        if (EmptyUtils.isEmpty(refundDetail)) {
            // An empty detail returns before any section is touched, so all views keep their
            // previous state.
            return;
        }

        // refundReason
        if (EmptyUtils.isEmpty(refundDetail.refundReason)
                && EmptyUtils.isEmpty(refundDetail.goodsReason)) {
            refundReasonLayout.setVisibility(GONE);
        } else {
            // The section shows if either field has text; refundReason is used when present, and
            // goodsReason only when it is empty.
            refundReasonLayout.setVisibility(VISIBLE);
            String refundReason = refundDetail.refundReason;
            if (TextUtils.isEmpty(refundReason)) {
                // goodsReason is split on "$" and merged with "," through TimeUtils before
                // display.
                refundReason = TimeUtils.mergeString(TimeUtils.splitString(refundDetail.goodsReason, "$"), ",");
            }
            refundReasonText.setText(refundReason);
        }

        // refundAmount
        if (EmptyUtils.isEmpty(refundDetail.refundAmount)) {
            refundAmountLayout.setVisibility(GONE);
        } else {
            refundAmountLayout.setVisibility(VISIBLE);

            String refundAmountTxt;
            // isOld picks between two PriceUtils formatters; both results get the ¥ prefix.
            if (isOld) {
                refundAmountTxt = String.format("¥%s",
                        PriceUtils.parseStringPriceWithTwoDecimals0(refundDetail.refundAmount));
            } else {
                refundAmountTxt = String.format("¥%s",
                        PriceUtils.parsePriceStringWithTwoDecimals(refundDetail.refundAmount));
            }
            refundAmountText.setText(refundAmountTxt);
        }

        // feedback
        if (EmptyUtils.isEmpty(refundDetail.refundPicList)) {
            // When the list is empty the adapter is not cleared; it keeps its old items but the
            // section is hidden.
            feedbackLayout.setVisibility(GONE);
        } else {
            feedbackLayout.setVisibility(VISIBLE);
            // setNewData replaces the adapter's whole list with this detail's pictures.
            feedbackAdapter.setNewData(refundDetail.refundPicList);
        }
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        refundReasonDescText.setText(refundReasonDesc);
    }

}
