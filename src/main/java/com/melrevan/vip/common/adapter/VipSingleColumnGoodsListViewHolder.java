/*
 * A RecyclerView holder for a one-column goods row that keeps the row's view references, filled by
 * ButterKnife in the constructor. Its binding class treats five of these views as optional, so
 * those fields may be null and need checks before use. Only the name/spec layout and the bottom
 * line are required.
 */
package com.melrevan.vip.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.vip.common.widget.VipGoodPriceLayout;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;

public class VipSingleColumnGoodsListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.giv_vip_item_single_activity_goods_pic)
    public GoodsImageView goodsAvatarImg;
    @BindView(R.id.tv_sell_out)
    public RTextView tvSellOut;
    @BindView(R.id.vgnsstl_single_goods)
    public VipGoodNameSpecStockTimeLayout vipGoodNameSpecStockTimeLayout;
    @BindView(R.id.vgpl_item_vip_single_activity_goods_price)
    public VipGoodPriceLayout goodsPriceLayout;
    @BindView(R.id.gbl_item_goods_list_vip_full_add_to_cart)
    public GoodBuyLayout goodBuyLayout;
    @BindView(R.id.tv_vip_single_activity_goods_sell_out)
    public TextView goodsSellOutTxt;
    @BindView(R.id.v_vip_single_activity_goods_bottom_line)
    public View bootomLine;

    public View rootView;

    public VipSingleColumnGoodsListViewHolder(View itemView) {
        super(itemView);
        // rootView refers to the same view as the inherited itemView.
        this.rootView = itemView;
        // Runs after super so itemView is already set when ButterKnife fills the fields.
        ButterKnife.bind(this, itemView);
    }
}
