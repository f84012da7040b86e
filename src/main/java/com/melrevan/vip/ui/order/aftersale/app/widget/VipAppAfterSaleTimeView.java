/*
 * Time-and-amount section of the after-sale detail, built as a list of label/value rows. The data
 * pass resets the row list and the detail link and caches the shared model's order. Each status
 * method then appends its rows, and onEnd renders them into the container. Status methods must not
 * run before onGetServerData, which creates the list, and the display changes only at onEnd.
 */
package com.melrevan.vip.ui.order.aftersale.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.AfterSaleTimeItem;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.aftersale.app.model.VipAppAfterSaleModel;

import java.util.LinkedList;
import java.util.List;

public class VipAppAfterSaleTimeView extends LinearLayout implements OrderDetailCallback {

    private TextView mTvTitle;
    private ViewGroup itemContainer;
    private TextView detailText;
    /**
     * Rebuilt on each data pass, so rows from a previous order never carry over.
     */
    private List<AfterSaleTimeItem> items;
    private GoodsOrder goodsOrder;

    public VipAppAfterSaleTimeView(Context context) {
        this(context, null);
    }

    public VipAppAfterSaleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppAfterSaleTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.app_after_sale_time_view, this, true);
        itemContainer = root.findViewById(R.id.ll_after_sale_number_time);
        mTvTitle = root.findViewById(R.id.tv_title);
        detailText = root.findViewById(R.id.tv_detail);
        itemContainer.setVisibility(GONE);

        detailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the consumer details screen; the link is visible only after a refunded
                // status.
                ConsumerDetailsActivity.actionStart(getContext());
            }
        });
    }

    public void onGetServerData() {
        items = new LinkedList<>();
        // Reset to hidden because only onRefund makes it visible; otherwise a later non-refunded
        // order would keep the link.
        detailText.setVisibility(GONE);
        goodsOrder = VipAppAfterSaleModel.getInstance().getGoodsOrder();
    }

    public void onComplained() {
        // The title changes only for complaints; other statuses keep whatever the layout or an
        // earlier complaint set.
        mTvTitle.setText(getContext().getString(R.string.complain_detail));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.complaint_time), goodsOrder.refundApplyTime));
    }

    public void onReviewing() {
        String applyTotal = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals0(goodsOrder.refundApplyTotalAmount));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.apply_refund), applyTotal));
        // Reviewing yields two rows: the requested amount, then the apply time.
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refundapply_time_desc), goodsOrder.refundApplyTime));
    }

    public void onNotRefund() {
        String applyTotal = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals0(goodsOrder.refundApplyTotalAmount));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.apply_refund), applyTotal));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refundapply_time_desc), goodsOrder.refundApplyTime));

        // 关闭时间
        String closeTime = goodsOrder.refundRefuseTime;
        // Not refunded adds a third row, the close time taken from refundRefuseTime.
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.close_time), closeTime));

    }

    public void onRefund() {
        String applyTotal = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals0(goodsOrder.refundApplyTotalAmount));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.apply_refund), applyTotal));

        String refundTotal = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals0(goodsOrder.refundTotalAmount));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.actual_refund), refundTotal));
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refundapply_time_desc), goodsOrder.refundApplyTime));


        // 退款时间
        String refundTime = goodsOrder.refundSuccessTime;
        items.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refund_time_desc), refundTime));

        // Refunded yields four rows (requested amount, actual amount, apply time and refund time)
        // and is the only status that shows the detail link.
        detailText.setVisibility(VISIBLE);
    }

    public void onEnd() {
        setData();
    }

    public void setData() {
        // No status method added rows, as when the status code is none of 1 to 4, so the whole
        // container is hidden.
        if (items.isEmpty()) {
            itemContainer.setVisibility(GONE);
            return;
        }

        itemContainer.setVisibility(VISIBLE);

        int appearNum = items.size();
        // The loop below needs at least appearNum children in the container after this call, for
        // example 4 rows after a refund.
        ViewUtils.resizeChildCount(itemContainer, appearNum, R.layout.item_after_sale_time);

        for (int i = 0; i < appearNum; i++) {
            View view = itemContainer.getChildAt(i);

            AfterSaleTimeItem itemData = items.get(i);

            TextView tvDesc = view.findViewById(R.id.tv_after_sale_desc);
            TextView tvData = view.findViewById(R.id.tv_after_sale_data);

            tvDesc.setText(itemData.getDescTxt());
            tvData.setText(itemData.getDataTxt());

            // The first time a row is bound, its original text colors are saved in a tag keyed by
            // the data view's id, and later binds restore them. A reused row that was red for the
            // requested amount therefore does not stay red.
            ColorStateList defaultColors = (ColorStateList) tvData.getTag(R.id.tv_after_sale_data);
            if (defaultColors == null) {
                defaultColors = tvData.getTextColors();
                tvData.setTag(R.id.tv_after_sale_data, defaultColors);
            }

            // Only the row whose label equals the apply_refund text is highlighted, so the match
            // depends on the label string, not on the row's position.
            if (getContext().getString(R.string.apply_refund).equals(itemData.getDescTxt())) {
                tvData.setTextColor(getContext().getResources().getColor(R.color.color_FF1F3A));
            } else {
                tvData.setTextColor(defaultColors);
            }
        }

    }
}
