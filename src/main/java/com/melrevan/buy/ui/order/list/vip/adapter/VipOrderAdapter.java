/*
 * Binds a list of GoodsOrder into ListView rows and reuses each row view through a
 * VipOrderListViewHolder kept in the view's tag. notify swaps in a new list and redraws
 * everything; a null list becomes empty, so getCount and getItem never see null. For each row,
 * getView fills the texts, hides every part this list does not use, and wires one click handler to
 * the right button, the picture strip and the row.
 */
package com.melrevan.buy.ui.order.list.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.adapters.OrderGoodImageAdapter;
import com.melrevan.buy.ui.order.OrderButtonHelper;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the next-day (VIP) order list: delivery way, status, the goods pictures, count and
 * amount, and a button that opens the order's detail (so does a tap on the row).
 */
public class VipOrderAdapter extends BaseAdapter {
    private final Context context;
    private final int listType;
    /**
     * Replaced by reference in notify, not copied, so the adapter reads the caller's list
     * directly.
     */
    private List<GoodsOrder> orders;

    /**
     * listType is the list the adapter serves (0 for all orders).
     */
    public VipOrderAdapter(List<GoodsOrder> orders, Context context, int listType) {
        this.orders = orders == null ? new ArrayList<>() : orders;
        this.context = context;
        this.listType = listType;
    }

    public void notify(List<GoodsOrder> orders) {
        this.orders = orders == null ? new ArrayList<>() : orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public GoodsOrder getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an order when the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VipOrderListViewHolder holder;
        // A recycled view already carries its holder in its tag; only a fresh inflate (not yet
        // attached to parent) builds a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_order_list, parent, false);
            holder = new VipOrderListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VipOrderListViewHolder) convertView.getTag();
        }
        GoodsOrder order = getItem(position);
        // A null or empty label falls back to "次日达".
        holder.deliveryWayType.setText(TextUtils.isEmpty(order.getDeliveryWayLabel()) ? "次日达" : order.getDeliveryWayLabel());
        // Every optional part is hidden on each bind, because a recycled row view may still show
        // parts from its earlier order.
        holder.orderTypeTag.setVisibility(View.GONE);
        holder.groupBuyNeedNumber.setVisibility(View.GONE);
        holder.orderStatus.setText(order.getFormatOrderStatusDesc());

        List<String> pictures = new ArrayList<>();
        // Gifts are left out of the picture strip; a null goods list gives an empty strip rather
        // than an error.
        List<Good> goods = order.getGoodsListExceptGift();
        if (goods != null) {
            for (Good good : goods) {
                pictures.add(good.headPic);
            }
        }
        // A new picture adapter is built on every bind, so a reused row never keeps the pictures
        // of its last order.
        holder.goodListView.setAdapter(new OrderGoodImageAdapter(context, pictures));
        holder.orderCount.setText(context.getString(R.string.goods_number, order.getGoodCount()));
        // payAmount is shown with two decimals behind a yuan sign.
        holder.orderMoney.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(order.payAmount)));
        holder.differAmount.setVisibility(View.GONE);
        holder.layoutTakeInStoreView.setVisibility(View.GONE);
        holder.threePoint.setVisibility(View.GONE);
        holder.leftTime.setVisibility(View.GONE);
        holder.btnLeft.setVisibility(View.GONE);
        holder.btnCenter.setVisibility(View.GONE);

        // an unpaid order opens by its payment order, as placing it does
        View.OnClickListener openDetail = v -> VipAppOrderDetailActivity.actionStartWithExtra(context, !order.isNoPayOrder(),
                order.isNoPayOrder() ? order.payOrderID : order.goodsOrderID, listType);
        // The right button is the only one left visible: gray, with the text "查看订单".
        OrderButtonHelper.setButtonConfig(holder.btnRight, "gray", "查看订单", openDetail);
        holder.goodListView.setOnClickListener(openDetail);
        // The same listener on the row, the button and the picture strip makes a tap on any of
        // them open the same order.
        convertView.setOnClickListener(openDetail);
        return convertView;
    }
}
