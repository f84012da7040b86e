/*
 * Shows a refund's reason, amount with an explanation, and feedback pictures, built from a
 * RefundBean.RefundDetailsBean instead of a RefundDetail. init inflates the layout and sets up a
 * horizontal picture list, and setData fills each section, hiding those with no data. Pictures
 * come as plain URL strings, so the nested adapter binds strings. The field and the init call use
 * the nested adapter, not the common adapter with the same name.
 */
package com.melrevan.buy.ui.order.aftersale.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.list.HorizontalRecyclerView;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.EmptyUtils;

public class ExpAfterSaleRefundReasonDetailView extends LinearLayout {

    private TextView refundReasonDescText;
    private LinearLayout refundReasonLayout;
    private TextView refundReasonText;

    private LinearLayout refundAmountLayout;
    private TextView refundAmountText;
    /**
     * The explanation line sits in the amount section and is updated only when an amount is
     * present.
     */
    private TextView refundExplainText;

    private LinearLayout feedbackLayout;
    private HorizontalRecyclerView feedbackRecyclerView;

    /**
     * Resolves to the nested class below, whose items are picture URL strings.
     */
    private AfterSaleRefundReasonAdapter feedbackAdapter;

    public ExpAfterSaleRefundReasonDetailView(Context context) {
        this(context, null);
    }

    public ExpAfterSaleRefundReasonDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpAfterSaleRefundReasonDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.exp_after_sale_refund_reason_detail_view, this, true);
        refundReasonDescText = view.findViewById(R.id.tv_refund_reason_desc);
        refundReasonLayout = view.findViewById(R.id.ll_after_sale_refund_reason);
        refundReasonText = view.findViewById(R.id.tv_after_sale_refund_reason);
        refundAmountLayout = view.findViewById(R.id.ll_after_sale_refund_amount);
        refundAmountText = view.findViewById(R.id.tv_after_sale_refund_amount);
        feedbackLayout = view.findViewById(R.id.ll_after_sale_feedback);
        refundExplainText = view.findViewById(R.id.tv_after_sale_refund_explaint);
        feedbackRecyclerView = view.findViewById(R.id.rv_after_sale_feedback);
        feedbackAdapter = new AfterSaleRefundReasonAdapter();
        feedbackRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        feedbackRecyclerView.setLayoutManager(layoutManager);
        feedbackRecyclerView.setAdapter(feedbackAdapter);
    }

    public void setColor(int color) {
        refundAmountText.setTextColor(color);
    }

    /**
     * 根据不同数据判断显示问题
     */
    public void setData(RefundBean.RefundDetailsBean refundDetail) {
        if (EmptyUtils.isEmpty(refundDetail)) {
            // An empty detail returns before any section is touched, so all views keep their
            // previous state.
            return;
        }

        // refundReason
        if (EmptyUtils.isEmpty(refundDetail.getRefundReason())) {
            // This section depends only on refundReason; a description without a reason is not
            // shown.
            refundReasonLayout.setVisibility(GONE);
        } else {
            refundReasonLayout.setVisibility(VISIBLE);
            String refundReason = refundDetail.getRefundReason();
            // The description is appended after a semicolon, so "damaged" plus "box torn" shows as
            // "damaged;box torn".
            if (!TextUtils.isEmpty(refundDetail.getRefundDesc())) {
                refundReason = refundReason + ";" + refundDetail.getRefundDesc();
            }
            refundReasonText.setText(refundReason);
        }

        // refundAmount
        if (EmptyUtils.isEmpty(refundDetail.getRefundAmount())) {
            refundAmountLayout.setVisibility(GONE);
        } else {
            refundAmountLayout.setVisibility(VISIBLE);

            // The amount gets the ¥ prefix on the PriceUtils-formatted string.
            String refundAmountTxt = String.format("¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(refundDetail.getRefundAmount()));
            refundAmountText.setText(refundAmountTxt);
            // A missing explanation is set to empty text and hidden, so old text from a reused
            // view does not show.
            refundExplainText.setText(TextUtils.isEmpty(refundDetail.getRefundAmountExplaint()) ? "" : refundDetail.getRefundAmountExplaint());
            refundExplainText.setVisibility(TextUtils.isEmpty(refundDetail.getRefundAmountExplaint()) ? GONE : VISIBLE);
        }

        // feedback
        if (EmptyUtils.isEmpty(refundDetail.getRefundPicList())) {
            // When the list is empty the adapter is not cleared; it keeps its old items but the
            // section is hidden.
            feedbackLayout.setVisibility(GONE);
        } else {
            feedbackLayout.setVisibility(VISIBLE);
            // setNewData replaces the adapter's whole list with this bean's picture URLs.
            feedbackAdapter.setNewData(refundDetail.getRefundPicList());
        }
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        refundReasonDescText.setText(refundReasonDesc);
    }

    /**
     * Inner, non-static class, so each instance holds a reference to its enclosing view.
     */
    public class AfterSaleRefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AfterSaleRefundReasonAdapter() {
            super(R.layout.item_rv_after_sale_feedback, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            loadPicture(helper, item);
        }

        protected void loadPicture(BaseViewHolder holder, String item) {
            // Layout-param sizes can be MATCH_PARENT or WRAP_CONTENT constants rather than pixels;
            // they go to the loader as given and are logged.
            int width = holder.getView(R.id.iv_after_sale_feedback_pic).getLayoutParams().width;
            int height = holder.getView(R.id.iv_after_sale_feedback_pic).getLayoutParams().height;
            // The item string is the image URL, loaded with the shared placeholder image.
            ImageLoader.getInstance().displayImage(item,
                    (ImageView) holder.getView(R.id.iv_after_sale_feedback_pic),
                    R.mipmap.global_place_holder_good_pic, width, height, null);
            Logger2.debug(TAG, "width = " + width + " height = " + height);
        }
    }
}
