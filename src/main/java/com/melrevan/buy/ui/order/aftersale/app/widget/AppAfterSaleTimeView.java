/*
 * Renders an after-sale order's amounts and times as label/value rows, driven by the
 * OrderDetailCallback sequence. onGetServerData must run first: it creates a new row list and
 * takes the GoodsOrder from the AppAfterSaleModel singleton, or builds a blank order when only a
 * RefundBean exists. The status callbacks then copy RefundBean values into that order and append
 * rows. onEnd calls setData, which inflates one child per row into the container and fills it.
 */
package com.melrevan.buy.ui.order.aftersale.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.AfterSaleTimeItem;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.buy.utils.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public class AppAfterSaleTimeView extends LinearLayout implements OrderDetailCallback {

    /**
     * Holds one item_after_sale_time child per row; it starts hidden and is shown only when
     * setData has rows.
     */
    private ViewGroup numberTimeContainer;
    private TextView mTvTitle;
    /**
     * Opens ConsumerDetailsActivity; onGetServerData hides it and only onRefund shows it again.
     */
    private TextView detailLink;

    /**
     * Rows in display order, which is the order the status callbacks add them; it stays null until
     * onGetServerData runs.
     */
    private List<AfterSaleTimeItem> infoRows;
    /**
     * The status callbacks overwrite its time and amount fields with RefundBean values, so the
     * bean wins over the model's order.
     */
    private GoodsOrder goodsOrder;

    public AppAfterSaleTimeView(Context context) {
        this(context, null);
    }

    public AppAfterSaleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppAfterSaleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its children.
        View view = LayoutInflater.from(context).inflate(R.layout.app_after_sale_time_view,
                this, true);
        numberTimeContainer = view.findViewById(R.id.ll_after_sale_number_time);
        mTvTitle = view.findViewById(R.id.tv_title);
        detailLink = view.findViewById(R.id.tv_detail);
        numberTimeContainer.setVisibility(GONE);
        detailLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsumerDetailsActivity.actionStart(getContext());
            }
        });
    }

    @Override
    public void onGetServerData() {
        // A new list on each load keeps rows from an earlier load from piling up.
        infoRows = new LinkedList<>();
        detailLink.setVisibility(GONE);
        goodsOrder = AppAfterSaleModel.getInstance().getGoodsOrder();
        // The blank order is built only when a refund bean exists and no order does, so the later
        // callbacks have an object to write bean values into.
        if (AppAfterSaleModel.getInstance().getRefundBean() != null && goodsOrder == null) {
            goodsOrder = new GoodsOrder();
            goodsOrder.refundApplyTime = "";
        }
    }

    @Override
    public void onComplained() {
        // The title changes only in this state, and no RefundBean values are copied, so the time
        // comes from the model's order as loaded.
        mTvTitle.setText(getContext().getString(R.string.complain_detail));
        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.complaint_time),
                goodsOrder.refundApplyTime));
    }

    @Override
    public void onReviewing() {
        RefundBean refundBean = AppAfterSaleModel.getInstance().getRefundBean();
        // With no bean, the order's own apply time and amount are shown unchanged.
        if (refundBean != null) {
            goodsOrder.refundApplyTime = refundBean.getCreateTime();
            goodsOrder.applyRefundAmount = refundBean.getRefundMoney();
        }

        // The price string is formatted by PriceUtils and prefixed with ¥.
        String applyRefundAmountTxt = String.format("¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.applyRefundAmount));

        // setData matches this row by its apply_refund label and draws its value in a fixed color.
        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.apply_refund),
                applyRefundAmountTxt));

        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.format_refundapply_time_desc),
                goodsOrder.refundApplyTime));
    }

    @Override
    public void onNotRefund() {
        RefundBean refundBean = AppAfterSaleModel.getInstance().getRefundBean();
        if (refundBean != null) {
            goodsOrder.refundApplyTime = refundBean.getCreateTime();
            goodsOrder.applyRefundAmount = refundBean.getRefundMoney();
            // The bean's refund time becomes lastUpdate, which drives the optional close-time row
            // below.
            goodsOrder.lastUpdate = refundBean.getRefundTime();
        }
        String applyRefundAmountTxt = String.format("¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.applyRefundAmount));

        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.apply_refund),
                applyRefundAmountTxt));

        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.format_refundapply_time_desc),
                goodsOrder.refundApplyTime));

        String lastUpdateTxt = goodsOrder.lastUpdate;
        // The close-time row is added only when the time is non-empty, so this state gives two or
        // three rows.
        if (!TextUtils.isEmpty(lastUpdateTxt)) {
            String closeUpdate = getContext().getString(R.string.close_time);
            infoRows.add(new AfterSaleTimeItem(closeUpdate, lastUpdateTxt));
        }
    }

    @Override
    public void onRefund() {
        RefundBean refundBean = AppAfterSaleModel.getInstance().getRefundBean();
        if (refundBean != null) {
            goodsOrder.refundApplyTime = refundBean.getCreateTime();
            goodsOrder.applyRefundAmount = refundBean.getRefundMoney();
            goodsOrder.lastUpdate = refundBean.getRefundTime();
            // With a bean, the actual refund shown equals the applied amount; without one, the
            // order's own refundAmount is used.
            goodsOrder.refundAmount = goodsOrder.applyRefundAmount;
        }

        String applyRefundAmountTxt = String.format("¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.applyRefundAmount));

        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.apply_refund),
                applyRefundAmountTxt));

        String actualRefundAmountTxt = String.format("¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.refundAmount));

        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.actual_refund),
                actualRefundAmountTxt));

        infoRows.add(new AfterSaleTimeItem(
                getContext().getString(R.string.format_refundapply_time_desc),
                goodsOrder.refundApplyTime));

        // Unlike the close time in onNotRefund, this row is added even when the time is empty,
        // giving four rows.
        String refundTime = goodsOrder.lastUpdate;
        String refundDesc = getContext().getString(R.string.format_refund_time_desc);
        infoRows.add(new AfterSaleTimeItem(refundDesc, refundTime));
        detailLink.setVisibility(VISIBLE);
    }


    @Override
    public void onEnd() {
        // Rendering waits until onEnd so every row the status callbacks added is in the list.
        setData();
    }

    public void setData() {
        // With no rows, only the container is hidden; any children from an earlier render stay in
        // it.
        if (infoRows.isEmpty()) {
            numberTimeContainer.setVisibility(GONE);
        } else {
            numberTimeContainer.setVisibility(VISIBLE);
            int childCount = infoRows.size();
            // The container is sized to childCount children so that getChildAt(i) finds one for
            // every row.
            ViewUtils.resizeChildCount(numberTimeContainer, childCount, R.layout.item_after_sale_time);
            for (int i = 0; i < childCount; i++) {
                View view = numberTimeContainer.getChildAt(i);
                AfterSaleTimeItem item = infoRows.get(i);
                TextView tvDesc = view.findViewById(R.id.tv_after_sale_desc);
                TextView tvData = view.findViewById(R.id.tv_after_sale_data);
                tvDesc.setText(item.getDescTxt());
                tvData.setText(item.getDataTxt());
                // The first color a child's data text had is cached in its tag, so a reused child
                // that once showed a colored amount gets its default color back.
                ColorStateList defaultColors = (ColorStateList) tvData.getTag(R.id.tv_after_sale_data);
                if (defaultColors == null) {
                    defaultColors = tvData.getTextColors();
                    tvData.setTag(R.id.tv_after_sale_data, defaultColors);
                }
                // Rows are matched by their label text, so any row that has the apply_refund label
                // gets the highlight color.
                if (getContext().getString(R.string.apply_refund).equals(item.getDescTxt())) {
                    tvData.setTextColor(getContext().getResources().getColor(R.color.color_008c3c));
                } else {
                    tvData.setTextColor(defaultColors);
                }
            }
        }
    }
}
