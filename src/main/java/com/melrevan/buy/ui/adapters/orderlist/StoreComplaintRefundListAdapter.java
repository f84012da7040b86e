/*
 * Feeds a ListView with store orders for the complaint and refund list, one row per order.
 * notifyDataChanged supplies the list, and getView fills a recycled or new row from it. Taps on
 * the row, its picture strip or its single visible bottom button all lead to the same choices:
 * open the complaint screen, show the order's refund toast, or open the after-sale screen. Which
 * one depends on isAllowRefund and on how the current time compares to refundLimitTime.
 */
package com.melrevan.buy.ui.adapters.orderlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.aftersale.store.StoreAfterSaleActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.buy.ui.order.detail.common.widget.CommonHorizontalPicRecyclerView;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.List;

public class StoreComplaintRefundListAdapter extends BaseAdapter {

    /**
     * Used as the context for starting the complaint and after-sale screens and for toasts.
     */
    private Activity activity;
    /**
     * Null until notifyDataChanged is first called, in which case getCount reports zero rows.
     */
    private List<StoreOrder> orders;

    public StoreComplaintRefundListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (orders != null) {
            return orders.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an order when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        View result = convertView;
        ViewHolder holder;
        // A new row is inflated only when none is recycled; its holder is stored as the tag, so
        // reused rows skip the view lookups.
        if (result == null) {
            result = LayoutInflater.from(context).inflate(R.layout.listview_item_store_complaint_refund_list, parent, false);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }
        final StoreOrder order = this.orders.get(position);
        holder.tvStoreOrderTime.setText(TimeUtils.spitTime(order.createTime));
        holder.tvStoreOrderStatusKey.setText(OrderFlowType.replaceOrderStatu(order.getOrderStatusKey()));
        holder.tvStoreOrderStatusValue.setText(order.getOrderStatusValue());
        // Both colors are reset on every bind because rows are reused; without this a row that
        // once showed a highlighted state would keep that color.
        holder.tvStoreOrderStatusKey.setTextColor(Color.parseColor("#555555"));
        holder.tvStoreOrderStatusValue.setTextColor(Color.parseColor("#555555"));
        if (order.orderFlowState != null) {
            OrderFlowType type = OrderFlowType.getOrderFlowTypeByStateType(order.orderFlowState);
            // Only the REFUNDED state replaces the status label; the four states below share the
            // highlight color.
            if (type == OrderFlowType.REFUNDED) {
                holder.tvStoreOrderStatusKey.setText("已退：");
            }
            if (type == OrderFlowType.REFUNDED
                    || type == OrderFlowType.COMPLAINED
                    || type == OrderFlowType.REVIEWING
                    || type == OrderFlowType.NOT_REFUND) {
                holder.tvStoreOrderStatusKey.setTextColor(Color.parseColor("#FFA006"));
                holder.tvStoreOrderStatusValue.setTextColor(Color.parseColor("#FFA006"));
            }
        }
        holder.goodCountTv.setText(context.getResources().getString(R.string.msg_list_order_count_heji));
        // The amount is formatted with two decimals behind a currency sign, then styled using the
        // view's current text size.
        SpannableString span = PhoneUtils.getGoodRichPriceText(String.format("¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(order.orderActualAmount)), holder.tvStoreOrderActualAmount.getTextSize(), parent.getContext());
        holder.tvStoreOrderActualAmount.setText(span);
        // With no goods the strip is hidden; otherwise tapping it behaves like tapping the row.
        if(order.storeGoodsList != null && !order.storeGoodsList.isEmpty()){
            CommonHorizontalPicRecyclerView mPicRecyclerView = holder.mPicRecyclerView;
            mPicRecyclerView.setVisibility(View.VISIBLE);
            mPicRecyclerView.setGoodsData(order.storeGoodsList);
            mPicRecyclerView.setViewClickListener(() -> handleOrderAction(order));
        } else {
            holder.mPicRecyclerView.setVisibility(View.GONE);
        }

        // Exactly one of the two buttons is shown, picked by isAllowRefund, and the order is put
        // in its tag so the shared listener knows which row was tapped.
        holder.bottomBtnLayout.setVisibility(View.VISIBLE);
        if (order.isAllowRefund()) {
            holder.bottomRightRtv.setVisibility(View.VISIBLE);
            holder.bottomLeftRtv.setVisibility(View.GONE);
            holder.bottomRightRtv.setTag(order);
            holder.bottomRightRtv.setOnClickListener(bottomRightClickListener);
        } else {
            holder.bottomLeftRtv.setVisibility(View.VISIBLE);
            holder.bottomRightRtv.setVisibility(View.GONE);
            holder.bottomLeftRtv.setTag(order);
            holder.bottomLeftRtv.setOnClickListener(bottomLeftClickListener);
        }

        result.setOnClickListener(v -> handleOrderAction(order));

        return result;
    }

    /**
     * When refunds are allowed, refundLimitTime is parsed as "yyyy-MM-dd HH:mm:ss" into
     * milliseconds and compared to the fixed current time. A current time later than that limit
     * opens the complaint screen; otherwise the order's refundToastContent is shown. Orders that
     * do not allow refunds open the after-sale screen by their orderTicket.
     */
    private void handleOrderAction(StoreOrder order) {
        if (order.isAllowRefund()) {
            if (SystemTime.getFixedCurrTime() > DateUtils.formatMilliseconds(order.refundLimitTime, "yyyy-MM-dd HH:mm:ss")) {
                GoodsNotSatisfiedActivity.actionStartWithExtra(activity, order, ComplaintType.GOODS_NOT_SATISFIED);
            } else {
                ToastUtils.showToast(activity, "" + order.refundToastContent);
            }
        } else {
            StoreAfterSaleActivity.actionStartWithExtra(activity, order.orderTicket);
        }
    }

    /**
     * Stores the given list as the adapter's data and redraws; later changes to that same list
     * show up on the next redraw.
     */
    public void notifyDataChanged(List<StoreOrder> orders) {
        this.orders = orders;
        this.notifyDataSetChanged();
    }

    /**
     * Field names must match the ones the binding class assigns, since that class writes them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_store_order_time)
        TextView tvStoreOrderTime;
        @BindView(R.id.tv_store_order_status_key)
        TextView tvStoreOrderStatusKey;
        @BindView(R.id.tv_store_order_status_value)
        TextView tvStoreOrderStatusValue;
        @BindView(R.id.tv_store_order_actual_amount)
        TextView tvStoreOrderActualAmount;
        @BindView(R.id.tv_store_order_good_count)
        TextView goodCountTv;
        @BindView(R.id.common_rv_horizontal_pic)
        CommonHorizontalPicRecyclerView mPicRecyclerView;
        @BindView(R.id.ll_item_store_complaint_refund_list_bottom_btn)
        LinearLayout bottomBtnLayout;
        @BindView(R.id.rtv_item_store_complaint_refund_list_bottom_btn_left)
        RoundedTextView bottomLeftRtv;
        @BindView(R.id.rtv_item_store_complaint_refund_list_bottom_btn_right)
        RoundedTextView bottomRightRtv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads the order stored on the button by getView and applies the same decision as a row tap.
     */
    private View.OnClickListener bottomLeftClickListener = v -> {
        StoreOrder tag = (StoreOrder) v.getTag();
        handleOrderAction(tag);
    };

    /**
     * Unlike a row tap, a tag with an empty refundLimitTime goes straight to the complaint screen
     * without a time check.
     */
    private View.OnClickListener bottomRightClickListener = v -> {
        StoreOrder tag = (StoreOrder) v.getTag();
        if (tag == null) return;
        if (TextUtils.isEmpty(tag.refundLimitTime)) {
            GoodsNotSatisfiedActivity.actionStartWithExtra(activity, tag, ComplaintType.GOODS_NOT_SATISFIED);
        } else {
            if (SystemTime.getFixedCurrTime() > DateUtils.formatMilliseconds(tag.refundLimitTime, "yyyy-MM-dd HH:mm:ss")) {
                GoodsNotSatisfiedActivity.actionStartWithExtra(activity, tag, ComplaintType.GOODS_NOT_SATISFIED);
            } else {
                ToastUtils.showToast(activity, "" + tag.refundToastContent);
            }
        }
    };
}
