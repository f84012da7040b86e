/*
 * Turns StoreOrder objects into ListView rows, each showing goods pictures, trade time, status
 * text, the total amount and action buttons chosen from the order's flags. getView first puts a
 * row's views back to their defaults, because ListView hands back recycled rows that still hold an
 * earlier position's state. It then applies the rules for each order. Clicks open the order
 * detail, the complaint screen, a call dialog or the comment screen. setStoreOrders swaps the list
 * and notifies the ListView to redraw.
 */
package com.melrevan.buy.ui.order.list.store.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.buy.ui.order.detail.common.widget.CommonHorizontalPicRecyclerView;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.List;

public class StoreConsumeAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, reading resources and starting screens; the call dialog also needs
     * it to be a FragmentActivity.
     */
    private Context mContext;
    /**
     * Kept by reference as given by the caller; a null list is treated as empty.
     */
    private List<StoreOrder> orders;

    public StoreConsumeAdapter(Context context, List<StoreOrder> orders) {
        this.mContext = context;
        this.orders = orders;
    }

    /**
     * notifyDataSetChanged makes the ListView query getCount and getView again for the new list.
     */
    public void setStoreOrders(List<StoreOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView shows nothing before the first load.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of failing when no list has been set.
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change meaning whenever the list is replaced or
        // merged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when nothing can be recycled; the ViewHolder stored as the view's
        // tag saves repeating the findViewById lookups on reuse.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.listview_store_consume_item, null);
            holder = new ViewHolder();
            holder.orderTypeView = (TextView) convertView.findViewById(R.id.order_list_item_type);
            holder.groupBuyNeedNumber = (TextView) convertView.findViewById(R.id.order_list_item_group_buy_need_number);
            holder.statusView = (TextView) convertView.findViewById(R.id.order_list_item_status);
            holder.complaintRefundView = convertView.findViewById(R.id.rtv_complaint_and_refund);
            holder.storeStatusView = convertView.findViewById(R.id.tv_store_order_status);
            holder.callStoreView = convertView.findViewById(R.id.rtv_call_store);
            holder.commentView = (TextView) convertView.findViewById(R.id.rtv_comment);
            holder.orderCountView = convertView.findViewById(R.id.tv_order_count);
            holder.orderAmountView = convertView.findViewById(R.id.tv_order_amount);
            holder.mPicRecyclerView = convertView.findViewById(R.id.common_rv_horizontal_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //初始化控件的可视化
        holder.groupBuyNeedNumber.setVisibility(View.GONE);
        // Defaults for every bind: refund status tag hidden, call button shown, complaint and
        // comment buttons hidden; later rules only switch views on or off from here.
        holder.storeStatusView.setVisibility(View.GONE);
        holder.callStoreView.setVisibility(View.VISIBLE);
        holder.complaintRefundView.setVisibility(View.GONE);
        holder.commentView.setVisibility(View.GONE);

        StoreOrder storeOrder = orders.get(position);
        // Picture strip, trade time and status are only filled when the order has goods;
        // otherwise the strip is hidden and the time and status are cleared.
        if (!storeOrder.storeGoodsList.isEmpty()) {
            holder.mPicRecyclerView.setVisibility(View.VISIBLE);
            holder.mPicRecyclerView.setGoodsData(storeOrder.storeGoodsList);
            holder.mPicRecyclerView.setViewClickListener(() -> openOrderDetail(storeOrder));
            holder.orderTypeView.setText(TimeUtils.spitTime(storeOrder.tradeTime));
            // A non-empty refund description is shown after mapping through
            // OrderFlowType.replaceOrderStatu; otherwise the status reads "交易成功".
            if (!TextUtils.isEmpty(storeOrder.getOrderRefundDesc())) {
                String orderTitle = OrderFlowType.replaceOrderStatu(storeOrder.getOrderRefundDesc());
                holder.statusView.setText(orderTitle);
            } else {
                holder.statusView.setText("交易成功");
            }
        } else {
            holder.mPicRecyclerView.setVisibility(View.GONE);
            holder.orderTypeView.setText("");
            holder.statusView.setText("");
        }

        // The two flags choose the row's actions. Both false shows the refund status tag, and both
        // true shows the complaint/refund button. A mixed pair, such as refund true and complaint
        // false, matches neither block and keeps the defaults set above.
        boolean allowRefund = storeOrder.isAllowRefund();
        boolean allowComplaint = storeOrder.isAllowComplaint();

        if (!allowRefund && !allowComplaint){//订单支持退款和投诉均为false时
            holder.storeStatusView.setVisibility(View.VISIBLE);
            String orderRefundDesc = storeOrder.getOrderRefundDesc();

            // Only the exact text "已退款" is replaced by the refunded amount formatted through
            // PriceUtils; any other description is shown as it is.
            if (TextUtils.equals(orderRefundDesc, "已退款")) {
                holder.storeStatusView.setText("已退: ¥"+ PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.refundAmount));
            }else {
                holder.storeStatusView.setText(orderRefundDesc);
            }
            // For this case the status text is set to "交易成功", overriding whatever the goods branch
            // wrote above.
            holder.statusView.setText("交易成功");

        }

        if (allowRefund && allowComplaint){//订单支持退款和投诉均为true时
            holder.storeStatusView.setVisibility(View.GONE);
            holder.complaintRefundView.setVisibility(View.VISIBLE);
            holder.callStoreView.setVisibility(View.VISIBLE);
            holder.statusView.setText("交易成功");
        }

        if (allowRefund && allowComplaint){//订单支持退款和投诉均为true时
            holder.storeStatusView.setVisibility(View.GONE);
            holder.complaintRefundView.setVisibility(View.VISIBLE);
            holder.callStoreView.setVisibility(View.VISIBLE);
        }

        // The comment button is shown only for orders that support comments; the reset above hides
        // it for all others.
        if (storeOrder.isSupportComment()) {
            holder.commentView.setVisibility(View.VISIBLE);
        }

        // The label comes from string resources. The amount is formatted as "¥" plus the
        // PriceUtils result, then styled by PhoneUtils at the view's current text size.
        holder.orderCountView.setText(mContext.getResources().getString(R.string.msg_list_order_count_heji));
        holder.orderAmountView.setText(
                PhoneUtils.getGoodRichPriceText(
                        String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(storeOrder.orderAmount)),
                        holder.orderAmountView.getTextSize(),
                        parent.getContext()
                )
        );

        // Listeners are set again on every bind so that a recycled row acts on its current
        // storeOrder, not the one it showed before.
        holder.complaintRefundView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(eventCode = "230300016", eventName = "三无退货", screenCode = "2303", screenName = "订单列表页")
            public void onClick(View v) {
                // With a refund limit set, the limit is parsed as "yyyy-MM-dd HH:mm:ss" and
                // compared with SystemTime.getFixedCurrTime. The complaint screen opens only once
                // the current time is past it; otherwise refundToastContent is shown. For example,
                // a limit of 10:00 with a current time of 09:30 gives the toast.
                if(!TextUtils.isEmpty(storeOrder.refundLimitTime)){
                    long fixedCurrTime = SystemTime.getFixedCurrTime();
                    long millisTime = DateUtils.formatMilliseconds(storeOrder.refundLimitTime, "yyyy-MM-dd HH:mm:ss");
                    if(fixedCurrTime > millisTime){
                        GoodsNotSatisfiedActivity.actionStartWithExtra(mContext, storeOrder, ComplaintType.GOODS_NOT_SATISFIED);
                    }else{
                        ToastUtils.showToast(mContext, storeOrder.refundToastContent);
                    }
                }else{
                    GoodsNotSatisfiedActivity.actionStartWithExtra(mContext, storeOrder, ComplaintType.GOODS_NOT_SATISFIED);
                }
            }
        });
        holder.callStoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation in a dialog before dialling the order's storePhone.
                callStore(storeOrder.storePhone);
            }
        });
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(eventCode = "230300015", eventName = "评价", screenCode = "2303", screenName = "订单列表页")
            public void onClick(View view) {
                // Opens the comment screen for this order's orderTicket.
                OrderCommentDetailActivity.actionStart(mContext, "", storeOrder.orderTicket, "100");
            }
        });
        // Tapping anywhere on the row opens the same detail screen as tapping the picture strip.
        convertView.setOnClickListener(v -> openOrderDetail(storeOrder));

        return convertView;
    }

    private void openOrderDetail(StoreOrder order){
        // Opens the store order detail screen, looked up by the order's orderTicket.
        OrderNavigator.get().startStoreOrderDetailActivity(mContext, order.orderTicket, false, 2);
    }

    /**
     * Caches one row's child views; stored as the row view's tag and read back when the row is
     * recycled.
     */
    static class ViewHolder {
        //线下订单支持退款
        public TextView complaintRefundView;
        //线下订单退款状态
        public TextView storeStatusView;
        //线下订单打电话
        public TextView callStoreView;
        //订单类型
        public TextView orderTypeView;
        //拼团还差..才成团标志
        public TextView groupBuyNeedNumber;
        //订单状态
        public TextView statusView;
        //评价
        public TextView commentView;
        //POS订单商品数量和金额
        public TextView orderCountView;
        /**
         * Shows the styled total price beside the label in orderCountView.
         */
        public TextView orderAmountView;
        //商品图片
        public CommonHorizontalPicRecyclerView mPicRecyclerView;
    }

    /**
     * 打电话
     * @param phone 门店电话号码
     */
    private void callStore(String phone){
        // A context that is not a FragmentActivity cannot host the dialog, so the tap does
        // nothing.
        if (!(mContext instanceof FragmentActivity)) {
            return;
        }
        // The dialog's text is the phone number. The cancel button only dismisses it, and the call
        // button hands the number to PhoneUtils.makeACall.
        CommonDialogFragment dialog = CommonDialogFragment.createWithTwoButtons(
                phone,
                mContext.getString(R.string.common_cancel), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                mContext.getString(R.string.phone_call), new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialogFragment, View v, Bundle data) {
                        PhoneUtils.makeACall(phone, mContext);
                    }
                }
        );
        // Shown through the activity under the tag "dialog_make_call".
        dialog.show((FragmentActivity) mContext, "dialog_make_call");
    }
}
