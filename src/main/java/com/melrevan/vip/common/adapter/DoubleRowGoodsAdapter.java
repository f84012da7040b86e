/*
 * Backs the grid with the list it is given, held by reference, with a null list replaced by an
 * empty one; changes to that list show up after notifyDataSetChanged. getView reuses a cell's
 * holder from its tag and, on every call, rebinds the image, name, price, sold-out state and both
 * click listeners, so a recycled cell acts on its current good. Adding to the cart goes through
 * the static SingleRowGoodsAdapter.addToCart, with the goods picture as the cover.
 */
package com.melrevan.vip.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsInfo;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.ui.good.composite.listener.AddToCartListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Two goods per row (a grid) for the double-row module of the VIP topic page. Cells use
 * VipDoubleColumnGoodsListViewHolder; a cell tap opens the goods' detail, recording the goods
 * picture click event when set; the buy control puts the goods in the next-day cart and reports to
 * the add-to-cart listener.
 */
public class DoubleRowGoodsAdapter extends BaseAdapter {
    private final List<Good> goodsList;
    private final Context context;
    /**
     * Optional; when it is null, the buy control only adds to the cart.
     */
    private AddToCartListener addToCartListener;
    private String addCartPage;
    /**
     * When null, a cell tap opens the detail without tracking.
     */
    private String addCartEvent;

    public DoubleRowGoodsAdapter(List<Good> goodsList, Context context) {
        this.goodsList = goodsList == null ? new ArrayList<Good>() : goodsList;
        this.context = context;
    }

    public void setAddToCartOnClickListener(AddToCartListener listener) {
        this.addToCartListener = listener;
    }

    /** page may be null; event is the click event recorded for a goods (picture) tap. */
    public void setAddCartSensor(String page, String event) {
        this.addCartPage = page;
        this.addCartEvent = event;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Good getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VipDoubleColumnGoodsListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_item_double_column_goods, parent, false);
            holder = new VipDoubleColumnGoodsListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set in its tag at inflation.
            holder = (VipDoubleColumnGoodsListViewHolder) convertView.getTag();
        }
        final Good good = getItem(position);
        ImageLoader.getInstance().displayImage(good.headPic, holder.goodsPicIv.getHeadImageView(),
                R.mipmap.global_place_holder_good_pic, 0, 0, null);
        holder.vipGoodNameLayout.dealForDoubleRow(good);
        holder.priceLayout.setPriceForComposite(good.price, good.vipPrice, false, good);
        boolean sellOut = good.isSellOut();
        // A sold-out good shows both sold-out labels and hides the buy control; otherwise it is
        // the reverse.
        holder.sellOutTv.setVisibility(sellOut ? View.VISIBLE : View.GONE);
        holder.tvSellOut.setVisibility(sellOut ? View.VISIBLE : View.GONE);
        holder.addToCartIv.setVisibility(sellOut ? View.GONE : View.VISIBLE);
        // The listeners are replaced on every bind, so the lambdas capture this position's good
        // rather than the one a recycled view showed before.
        convertView.setOnClickListener(v -> {
            if (addCartEvent != null) {
                AnalyticsTracker.getInstance().trackAppClick(addCartEvent, AnalyticsInfo.getGoodsInfo(good));
            }
            FreshCouponNavigator.get().startFreshGoodsDetailActivity(context, good.goodsID, null);
        });
        holder.addToCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart call runs before the listener, which also receives the row position.
                SingleRowGoodsAdapter.addToCart(v, good, holder.goodsPicIv.getHeadImageView());
                if (addToCartListener != null) {
                    addToCartListener.onItemClick(v, good, position);
                }
            }
        });
        return convertView;
    }
}
