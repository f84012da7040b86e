/*
 * Keeps the views of one two-column goods cell so callers can reach them after construction.
 * ButterKnife fills the fields through the binding class next to this one. Binding fails with an
 * exception if any of the eight ids is missing from rootView's layout. The holder is a plain
 * object, not a RecyclerView holder, so the code that inflates the cell must create and keep it.
 */
package com.melrevan.vip.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.vip.common.widget.VipGoodPriceLayout;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;

public class VipDoubleColumnGoodsListViewHolder {

    @BindView(R.id.linear_item_goods_list_half_goods)
    public LinearLayout linearLayout;
    @BindView(R.id.rl_item_goods_list_half_goods_pic)
    public RelativeLayout relativeLayout;
    @BindView(R.id.giv_item_goods_list_half_goods_pic)
    public GoodsImageView goodsPicIv;
    @BindView(R.id.iv_add_cart)
    public GoodBuyLayout addToCartIv;
    @BindView(R.id.tv_item_goods_list_half_sell_out)
    public TextView sellOutTv;
    @BindView(R.id.tv_sell_out)
    public RTextView tvSellOut;
    @BindView(R.id.vip_good_name_layout)
    public VipGoodNameSpecStockTimeLayout vipGoodNameLayout;
    @BindView(R.id.gpl_item_goods_list_half_price)
    public VipGoodPriceLayout priceLayout;

    public View rootView;

    public VipDoubleColumnGoodsListViewHolder(View rootView) {
        this.rootView = rootView;
        // Binds every annotated field from rootView. The returned Unbinder is discarded, so
        // nothing here ever clears these references.
        ButterKnife.bind(this, rootView);
    }
}
