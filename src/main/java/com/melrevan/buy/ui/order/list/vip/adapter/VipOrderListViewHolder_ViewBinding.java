/*
 * Connects each VipOrderListViewHolder field to its view in a row layout and later releases those
 * references. The constructor looks up every id in the source view and assigns it to the target
 * holder. It also keeps the holder, so unbind clears the same object. unbind works only once: it
 * drops the stored holder and sets each view field back to null, so the holder no longer keeps the
 * row's views reachable.
 */
package com.melrevan.buy.ui.order.list.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.list.TimerTextView;
import com.melrevan.buy.ui.view.HorizontalListView;

public class VipOrderListViewHolder_ViewBinding implements Unbinder {
    /**
     * This field is non-null between construction and the first unbind; unbind uses null to detect
     * a second call.
     */
    private VipOrderListViewHolder holder;

    /**
     * source is the row view and must contain every id listed below.
     */
    public VipOrderListViewHolder_ViewBinding(VipOrderListViewHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view
        // is of another type. The quoted field description appears only in that error message.
        target.deliveryWayType = Utils.findRequiredViewAsType(source, R.id.order_list_item_type, "field 'deliveryWayType'", TextView.class);
        target.orderTypeTag = Utils.findRequiredViewAsType(source, R.id.order_list_item_type_image_tag, "field 'orderTypeTag'", ImageView.class);
        target.groupBuyNeedNumber = Utils.findRequiredViewAsType(source, R.id.order_list_item_group_buy_need_number, "field 'groupBuyNeedNumber'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_list_item_status, "field 'orderStatus'", TextView.class);
        target.goodListView = Utils.findRequiredViewAsType(source, R.id.vip_order_list_item_goods, "field 'goodListView'", HorizontalListView.class);
        target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_list_item_count, "field 'orderCount'", TextView.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_list_item_money, "field 'orderMoney'", TextView.class);
        target.differAmount = Utils.findRequiredViewAsType(source, R.id.order_list_item_diff_amount, "field 'differAmount'", TextView.class);
        target.layoutTakeInStoreView = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_linear, "field 'layoutTakeInStoreView'", LinearLayout.class);
        target.takeInStoreTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_time, "field 'takeInStoreTime'", TextView.class);
        target.takeInStoreName = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_name, "field 'takeInStoreName'", TextView.class);
        target.takeInStoreCode = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_code, "field 'takeInStoreCode'", TextView.class);
        target.threePoint = Utils.findRequiredViewAsType(source, R.id.order_list_item_more, "field 'threePoint'", ImageView.class);
        target.leftTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_left_time, "field 'leftTime'", TimerTextView.class);
        target.layoutOrderButtonView = Utils.findRequiredViewAsType(source, R.id.order_list_item_btn_linear, "field 'layoutOrderButtonView'", LinearLayout.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.order_list_item_btn_left, "field 'btnLeft'", RoundedTextView.class);
        target.btnCenter = Utils.findRequiredViewAsType(source, R.id.order_list_item_btn_center, "field 'btnCenter'", RoundedTextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.order_list_item_btn_right, "field 'btnRight'", RoundedTextView.class);
    }

    @Override
    public void unbind() {
        VipOrderListViewHolder holder = this.holder;
        // A second unbind finds holder null and throws instead of doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored reference is cleared before the fields, so any later unbind call fails at the
        // check above.
        this.holder = null;

        // Nulling every field lets the row's views be released even while the holder object itself
        // is still referenced.
        holder.deliveryWayType = null;
        holder.orderTypeTag = null;
        holder.groupBuyNeedNumber = null;
        holder.orderStatus = null;
        holder.goodListView = null;
        holder.orderCount = null;
        holder.orderMoney = null;
        holder.differAmount = null;
        holder.layoutTakeInStoreView = null;
        holder.takeInStoreTime = null;
        holder.takeInStoreName = null;
        holder.takeInStoreCode = null;
        holder.threePoint = null;
        holder.leftTime = null;
        holder.layoutOrderButtonView = null;
        holder.btnLeft = null;
        holder.btnCenter = null;
        holder.btnRight = null;
    }
}
