/*
 * Binds rows from the list it is given, held by reference, with a null list replaced by an empty
 * one. Each getView reuses the row's holder from its tag and rebinds everything, including the buy
 * click. Most holder views are null-checked, so a row still binds when those fields are null; the
 * name layout and the bottom line are used without a check. The static addToCart is
 * package-visible and shared with DoubleRowGoodsAdapter, so both lists add to the cart the same
 * way.
 */
package com.melrevan.vip.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.ui.good.composite.listener.AddToCartListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods per row for the single-row module of the VIP topic page. Rows use
 * VipSingleColumnGoodsListViewHolder; the buy control puts the goods in the next-day cart, then
 * reports to the add-to-cart listener.
 */
public class SingleRowGoodsAdapter extends BaseAdapter {
    private final List<Good> goodsList;
    private final Context context;
    /** The page view the row lives in, kept for callers that animate into it. */
    private final View parentView;
    private AddToCartListener addToCartListener;

    public SingleRowGoodsAdapter(List<Good> goodsList, Context context, View parentView) {
        this.goodsList = goodsList == null ? new ArrayList<Good>() : goodsList;
        this.context = context;
        this.parentView = parentView;
    }

    public void setAddToCartOnClickListener(AddToCartListener listener) {
        this.addToCartListener = listener;
    }

    public View getParentView() {
        return parentView;
    }

    /** Puts one piece of the goods (its number is the goods sn) in the next-day cart; the cover flies from v. */
    static void addToCart(View v, Good good, ImageView cover) {
        // Only the sn, taken from getNumber, and the id are filled in, and the request uses the
        // clicked view's context rather than the adapter's.
        DmFreshGoodBean bean = new DmFreshGoodBean();
        bean.setGoodsSn(good.getNumber());
        bean.setGoodsId(good.goodsID);
        // cover may be null, as when a row has no avatar image.
        CartManager.getInstance().addCartNewWithAnim(v, ShopGoodRequest.builder().context(v.getContext()).dmFreshGoodBean(bean).build(), cover);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VipSingleColumnGoodsListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_item_single_column_goods, parent, false);
            holder = new VipSingleColumnGoodsListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VipSingleColumnGoodsListViewHolder) convertView.getTag();
        }
        final Good good = getItem(position);
        if (holder.goodsAvatarImg != null) {
            ImageLoader.getInstance().displayImage(good.headPic, holder.goodsAvatarImg.getHeadImageView(),
                    R.mipmap.global_place_holder_good_pic, 0, 0, null);
        }
        holder.vipGoodNameSpecStockTimeLayout.dealForCompositeSingleRow(good);
        if (holder.goodsPriceLayout != null) {
            holder.goodsPriceLayout.setPriceForComposite(good.price, good.vipPrice, false, good);
        }
        // Sold-out goods hide the buy layout and show both sold-out labels.
        boolean sellOut = good.isSellOut();
        if (holder.goodsSellOutTxt != null) {
            holder.goodsSellOutTxt.setVisibility(sellOut ? View.VISIBLE : View.GONE);
        }
        if (holder.tvSellOut != null) {
            holder.tvSellOut.setVisibility(sellOut ? View.VISIBLE : View.GONE);
        }
        if (holder.goodBuyLayout != null) {
            holder.goodBuyLayout.setVisibility(sellOut ? View.GONE : View.VISIBLE);
            // Set on every bind, so the click uses this row's good and position even when the view
            // was recycled.
            holder.goodBuyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar's head image is passed as the cover only when the avatar exists.
                    addToCart(v, good, holder.goodsAvatarImg == null ? null : holder.goodsAvatarImg.getHeadImageView());
                    if (addToCartListener != null) {
                        addToCartListener.onItemClick(v, good, position);
                    }
                }
            });
        }
        // The last row needs no divider under it.
        holder.bootomLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
