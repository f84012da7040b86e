/*
 * Feeds a list of orders into a list widget, one after-sale row per order. getView reuses rows
 * through a holder kept in the view tag, then fills the order time, status, a horizontal strip of
 * goods pictures, totals and a left action button. Each order is stored as the tag of both buttons
 * so the shared click listeners can tell which order was tapped. Refundable orders open the
 * goods-not-satisfied complaint screen and others open the after-sale detail screen, from either
 * the button or the picture strip. notify swaps in a new list and refreshes the rows.
 */
package com.melrevan.vip.ui.order.aftersale.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.adapters.OrderGoodImageAdapter;
import com.melrevan.buy.ui.order.OrderButtonHelper;
import com.melrevan.buy.ui.view.HorizontalListView;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.ui.order.aftersale.app.VipAppAfterSaleActivity;
import com.melrevan.vip.ui.order.complaintrefund.aftersale.VipApplyAfterSaleActivity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivity;

import java.util.ArrayList;
import java.util.List;

public class VipApplyAfterSaleAdapter extends BaseAdapter {
    private final String TAG = "VipAfterSaleListAdapter";

    private List<GoodsOrder> orders;
    private Context context;


    /**
     * The list is kept by reference, not copied, and may be null, in which case getCount reports
     * 0.
     */
    public VipApplyAfterSaleAdapter(List<GoodsOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }


    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public GoodsOrder getItem(int position) {
        return orders != null ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VipAfterSaleListViewHolder holder;
        View view = convertView;
        // A fresh row is inflated and its holder, which binds the views once, is cached in the
        // tag; a recycled row gets its holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_after_sale_list, null);
            holder = new VipAfterSaleListViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (VipAfterSaleListViewHolder) view.getTag();
        }
        GoodsOrder order = getItem(position);
        // A null entry in the list leaves the row unfilled and returns it unchanged.
        if (order == null) {
            return view;
        }

        //下单时间
        holder.tvTime.setText(TimeUtils.spitTime(order.createTime));
        // Every row gets the same order-type icon and shows it.
        holder.orderTypeTag.setImageResource(R.drawable.pop_tomorrow_send);
        holder.orderTypeTag.setVisibility(View.VISIBLE);
        // With no refund status, the order status is shown in gray (color_555555); once a refund
        // status exists, it replaces the order status and is shown in orange (color_ffa006).
        if (TextUtils.isEmpty(order.getRefundStatus())) {
            holder.tvStatus.setText(order.getGoodsOrderStatus());
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_555555));
        } else {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ffa006));
            holder.tvStatus.setText(order.getRefundStatus());
        }
        bindGoodList(holder, order);
        bindOrderSummary(holder, order);

        // Rows are reused, so the pick-up panel and both buttons are reset to hidden on every bind
        // before the left button is configured again; the right button stays hidden.
        holder.layoutTakeInStoreView.setVisibility(View.GONE);

        holder.btnLeft.setVisibility(View.GONE);
        holder.btnRight.setVisibility(View.GONE);
        // The listeners are shared by all rows, so the order travels in the button tag and is read
        // back on click.
        holder.btnLeft.setTag(order);
        holder.btnRight.setTag(order);

        // 投诉退款或查看详情
        if (order.isAllowRefund()) {
            OrderButtonHelper.setButtonConfig(holder.btnLeft, "gray",
                    context.getResources().getString(R.string.vip_three_null_refund), onRefundClickListener);
        } else {
            OrderButtonHelper.setButtonConfig(holder.btnLeft, "gray",
                    context.getResources().getString(R.string.msg_order_refund_detail), onDetailClickListener);
        }

        return view;
    }

    /**
     * * 商品图片列表
     *
     * @param holder
     * @param order
     */
    private void bindGoodList(VipAfterSaleListViewHolder holder, final GoodsOrder order) {
        // Collects each good's headPic in list order, and a null goods list yields an empty strip.
        // A new image adapter is attached on every bind.
        List<Good> goodList = order.getGoodsList();
        List<String> imgIconList = new ArrayList<>();
        if (goodList != null) {
            for(Good good : goodList) {
                imgIconList.add(good.headPic);
            }
        }

        OrderGoodImageAdapter goodListAdapter = new OrderGoodImageAdapter(context, imgIconList);
        holder.goodListView.setAdapter(goodListAdapter);
        // The listener captures this row's order as a final value and repeats the button's
        // routing, so tapping the picture strip acts like the left button and logs the same
        // tracking event.
        holder.goodListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = order.goodsOrderID;
                if (order.isAllowRefund()) {
                    VipGoodsNotSatisfiedActivity.actionStartWithExtra(context, order, ComplaintType.GOODS_NOT_SATISFIED);
                    AnalyticsTracker.getInstance().trackAppClick("21010_次日达三无退货列表页&2101000003_投诉退款");
                } else {
                    AnalyticsTracker.getInstance().trackAppClick("21010_次日达三无退货列表页&2101000002_查看详情");
                    VipAppAfterSaleActivity.actionStartWithExtra(context, id);
                }
            }
        });
    }

    /**
     * * 合计
     *
     * @param holder
     * @param order
     */
    private void bindOrderSummary(VipAfterSaleListViewHolder holder, GoodsOrder order) {
        //合计件数
        holder.orderCount.setText(context.getResources().getString(R.string.msg_list_order_count_heji));
        // The count label is a fixed string and is hidden when the order has no goods.
        holder.orderCount.setVisibility(order.isGoodsListEmpty() ? View.GONE : View.VISIBLE);
        //合计金额
        String priceText = PriceUtils.parsePriceStringWithTwoDecimals(order.payAmount);
        // PhoneUtils builds the styled price from the "¥" text and the view's text size; the view
        // is hidden below when the formatted price text is empty.
        holder.orderMoney.setText(PhoneUtils.getGoodRichPriceText(String.format("¥%s", priceText), holder.orderMoney.getTextSize(), context));
        holder.orderMoney.setVisibility(TextUtils.isEmpty(priceText) ? View.GONE : View.VISIBLE);
    }

    /**
     * 查看详情
     */
    private View.OnClickListener onDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After logging the click, this opens the after-sale detail screen by goodsOrderID; a
            // button with no order in its tag does nothing.
            GoodsOrder order = (GoodsOrder) v.getTag();
            if (order != null) {
                AnalyticsTracker.getInstance().trackAppClick("21010_次日达三无退货列表页&2101000002_查看详情");
                String id = order.goodsOrderID;
                VipAppAfterSaleActivity.actionStartWithExtra(context, id);
            }
        }
    };
    /**
     * 申请退款
     */
    private View.OnClickListener onRefundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsOrder order = (GoodsOrder) v.getTag();
            // The refund permission is checked again at click time, before the complaint screen
            // opens.
            if (order.isAllowRefund()) {
                //允许进入三无页面
                VipGoodsNotSatisfiedActivity.actionStartWithExtra(context, order, ComplaintType.GOODS_NOT_SATISFIED);
                AnalyticsTracker.getInstance().trackAppClick("21010_次日达三无退货列表页&2101000003_投诉退款");
            }
        }
    };

    /**
     * Opens the apply-after-sale screen for the order in the view tag and logs the apply click.
     */
    private View.OnClickListener onApplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsOrder order = (GoodsOrder) v.getTag();
            VipApplyAfterSaleActivity.actionStart(context, order);
            AnalyticsTracker.getInstance().trackAppClick("21010_次日达三无退货列表页&2101000004_申请售后");
        }
    };

    /**
     * Holds one row's views; the fields are filled by ButterKnife.bind in the constructor through
     * the matching _ViewBinding class.
     */
    class VipAfterSaleListViewHolder {
        //下单时间
        @BindView(R.id.order_list_item_type)
        TextView tvTime;
        @BindView(R.id.order_list_item_type_image_tag)  //次日达
                ImageView orderTypeTag;
        //订单状态
        @BindView(R.id.order_list_item_status)
        TextView tvStatus;
        //商品图列表
        @BindView(R.id.vip_order_list_item_goods)
        HorizontalListView goodListView;
        //合计件数
        @BindView(R.id.order_list_item_count)
        public TextView orderCount;
        //合计金额
        @BindView(R.id.order_list_item_money)
        public TextView orderMoney;
        //自提点信息
        @BindView(R.id.order_list_item_take_in_store_linear)
        public LinearLayout layoutTakeInStoreView;
        @BindView(R.id.order_list_item_take_in_store_time)
        public TextView takeInStoreTime;
        @BindView(R.id.order_list_item_take_in_store_name)
        public TextView takeInStoreName;
        @BindView(R.id.order_list_item_take_in_store_code)
        public TextView takeInStoreCode;
        //按钮
        @BindView(R.id.order_list_item_btn_left)
        public RoundedTextView btnLeft;
        @BindView(R.id.order_list_item_btn_right)
        public RoundedTextView btnRight;

        public VipAfterSaleListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference rather than its contents, then notifyDataSetChanged makes the
     * widget query getCount and getView again.
     */
    public void notify(List<GoodsOrder> orders) {
        this.orders = orders;
        super.notifyDataSetChanged();
    }
}
