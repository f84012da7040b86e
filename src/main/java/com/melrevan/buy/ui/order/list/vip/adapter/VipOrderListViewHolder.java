/*
 * Holds references to the views of one VIP order list row so the adapter can fill them in. The
 * constructor binds every field from the row view through ButterKnife, which uses the matching
 * VipOrderListViewHolder_ViewBinding to find each id.
 */
package com.melrevan.buy.ui.order.list.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.list.TimerTextView;
import com.melrevan.buy.ui.view.HorizontalListView;

public class VipOrderListViewHolder {

    @BindView(R.id.order_list_item_type)
    public TextView deliveryWayType;

    @BindView(R.id.order_list_item_type_image_tag)
    public ImageView orderTypeTag;

    @BindView(R.id.order_list_item_group_buy_need_number)
    public TextView groupBuyNeedNumber;

    @BindView(R.id.order_list_item_status)
    public TextView orderStatus;

    @BindView(R.id.vip_order_list_item_goods)
    public HorizontalListView goodListView;

    @BindView(R.id.order_list_item_count)
    public TextView orderCount;

    @BindView(R.id.order_list_item_money)
    public TextView orderMoney;

    @BindView(R.id.order_list_item_diff_amount)
    public TextView differAmount;

    @BindView(R.id.order_list_item_take_in_store_linear)
    public LinearLayout layoutTakeInStoreView;

    @BindView(R.id.order_list_item_take_in_store_time)
    public TextView takeInStoreTime;

    @BindView(R.id.order_list_item_take_in_store_name)
    public TextView takeInStoreName;

    @BindView(R.id.order_list_item_take_in_store_code)
    public TextView takeInStoreCode;

    @BindView(R.id.order_list_item_more)
    public ImageView threePoint;

    /**
     * leftTime is declared as a TimerTextView, so binding requires the view with this id to be of
     * that class.
     */
    @BindView(R.id.order_list_item_left_time)
    public TimerTextView leftTime;

    @BindView(R.id.order_list_item_btn_linear)
    public LinearLayout layoutOrderButtonView;

    @BindView(R.id.order_list_item_btn_left)
    public RoundedTextView btnLeft;

    @BindView(R.id.order_list_item_btn_center)
    public RoundedTextView btnCenter;

    @BindView(R.id.order_list_item_btn_right)
    public RoundedTextView btnRight;

    public VipOrderListViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
