/*
 * Builds after-sale rows of labels and values, such as amounts and times, for a store order and
 * draws them into a container. onGetServerData resets the row list, hides the detail link and
 * caches the order. One or more state callbacks then append rows, and onEnd renders them through
 * setData. A state callback that runs before onGetServerData fails, because the row list is still
 * null. Only onRefund shows the link that opens ConsumerDetailsActivity.
 */
package com.melrevan.buy.ui.order.aftersale.store.widget;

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
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.aftersale.store.model.StoreAfterSaleModel;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.buy.utils.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Description: 交易详情页-售后订单时间信息
 */
public class StoreAfterSaleTimeView extends LinearLayout implements OrderDetailCallback {

    private ViewGroup timeContainer;
    private TextView detailText;//消费明细的跳转链接
    /**
     * Holds the rows in the order they are appended, and is rebuilt by each onGetServerData.
     */
    private List<AfterSaleTimeItem> timeItems;

    /**
     * Cached by onGetServerData and read by every state callback for its amounts and times.
     */
    private StoreOrder storeOrder;

    public StoreAfterSaleTimeView(Context context) {
        this(context, null);
    }

    public StoreAfterSaleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreAfterSaleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_after_sale_time_view, this, true);
        timeContainer = view.findViewById(R.id.ll_after_sale_number_time);
        detailText = view.findViewById(R.id.tv_detail);

        // The container stays hidden until setData finds at least one row.
        timeContainer.setVisibility(GONE);
        detailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsumerDetailsActivity.actionStart(getContext());
            }
        });
    }


    @Override
    public void onGetServerData() {
        // A fresh list on each server load keeps rows from an earlier load out of the next render.
        timeItems = new LinkedList<>();
        detailText.setVisibility(GONE);
        storeOrder = StoreAfterSaleModel.getInstance().getStoreOrder();
    }

    @Override
    public void onComplained() {
        // A complaint adds only one row: the complaint time, taken from the refund apply time.
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.complaint_time), storeOrder.refundApplyTime));
    }

    @Override
    public void onReviewing() {
        final String applyRefundAmount = PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.applyRefundAmount);

        // The review state shows the requested amount with a yen prefix, followed by the apply
        // time.
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.apply_refund), String.format("¥%s", applyRefundAmount)));
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refundapply_time_desc), storeOrder.refundApplyTime));
    }

    @Override
    public void onNotRefund() {
        final String applyRefundAmount = PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.applyRefundAmount);

        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.apply_refund), String.format("¥%s", applyRefundAmount)));
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refundapply_time_desc), storeOrder.refundApplyTime));
        // A refused refund repeats the review rows and appends the close time, taken from
        // lastUpdate.
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.close_time), storeOrder.lastUpdate));
    }

    @Override
    public void onRefund() {
        final String applyRefundAmount = PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.applyRefundAmount);
        final String refundAmount = PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.refundAmount);

        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.apply_refund), String.format("¥%s", applyRefundAmount)));
        // The requested and actual amounts come from separate fields, so the two rows can differ.
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.actual_refund), String.format("¥%s", refundAmount)));

        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refundapply_time_desc), storeOrder.refundApplyTime));
        // The refund time is the order's lastUpdate, the same field that onNotRefund uses as the
        // close time.
        timeItems.add(new AfterSaleTimeItem(getContext().getString(R.string.format_refund_time_desc), storeOrder.lastUpdate));

        // Only a completed refund exposes the consumption-detail link.
        detailText.setVisibility(VISIBLE);
    }

    @Override
    public void onEnd() {
        // Rendering waits for onEnd, so every row that the state callbacks added is drawn in one
        // pass.
        setData();
    }


    public void setData() {
        // With no rows the whole container is hidden, for example when onEnd follows
        // onGetServerData with no state callback in between.
        if (timeItems.isEmpty()) {
            timeContainer.setVisibility(GONE);
        } else {
            timeContainer.setVisibility(VISIBLE);

            final int count = timeItems.size();
            // The loop reads child i for every row, so it relies on this call leaving the
            // container with count children built from item_after_sale_time.
            ViewUtils.resizeChildCount(timeContainer, count, R.layout.item_after_sale_time);

            for (int i = 0; i < count; i++) {
                View timeItemView = timeContainer.getChildAt(i);
                AfterSaleTimeItem timeItem = timeItems.get(i);

                TextView timeItemDescTV = timeItemView.findViewById(R.id.tv_after_sale_desc);
                TextView timeItemDataTV = timeItemView.findViewById(R.id.tv_after_sale_data);

                timeItemDescTV.setText(timeItem.getDescTxt());
                timeItemDataTV.setText(timeItem.getDataTxt());
                // Rows are reused across renders, so the first text colors seen are stored on the
                // view under a tag key and restored later. Without this, a row once tinted as an
                // applied refund amount would keep that color after it shows another item.
                ColorStateList defaultColors = (ColorStateList) timeItemDataTV.getTag(R.id.tv_after_sale_data);
                if (defaultColors == null) {
                    defaultColors = timeItemDataTV.getTextColors();
                    timeItemDataTV.setTag(R.id.tv_after_sale_data, defaultColors);
                }

                //申请退款金额的样式区分
                if (getContext().getString(R.string.apply_refund).equals(timeItem.getDescTxt())) {
                    // Rows are matched by their label text, so any row whose label equals the
                    // apply_refund string gets this color, whichever state added it.
                    timeItemDataTV.setTextColor(getContext().getResources().getColor(R.color.color_008c3c));
                } else {
                    timeItemDataTV.setTextColor(defaultColors);
                }
            }
        }
    }


}
