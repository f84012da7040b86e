/*
 * Fills the two-column holder's public view fields from a source view and later clears them. The
 * constructor looks every view up at once, and every lookup is required, so a layout that lacks an
 * id, or holds a view of another type, fails when the holder is built rather than when the field
 * is first used. unbind nulls the same eight fields and may run only once per binding.
 */
package com.melrevan.vip.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.vip.common.widget.VipGoodPriceLayout;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;

public class VipDoubleColumnGoodsListViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already released.
     */
    private VipDoubleColumnGoodsListViewHolder target;

    public VipDoubleColumnGoodsListViewHolder_ViewBinding(VipDoubleColumnGoodsListViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType casts the found view to the given class. It fails with an
        // exception naming the quoted field when the id is absent or the cast does not fit.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_item_goods_list_half_goods, "field 'linearLayout'", LinearLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_goods_list_half_goods_pic, "field 'relativeLayout'", RelativeLayout.class);
        target.goodsPicIv = Utils.findRequiredViewAsType(source, R.id.giv_item_goods_list_half_goods_pic, "field 'goodsPicIv'", GoodsImageView.class);
        target.addToCartIv = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'addToCartIv'", GoodBuyLayout.class);
        target.sellOutTv = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_list_half_sell_out, "field 'sellOutTv'", TextView.class);
        target.tvSellOut = Utils.findRequiredViewAsType(source, R.id.tv_sell_out, "field 'tvSellOut'", RTextView.class);
        target.vipGoodNameLayout = Utils.findRequiredViewAsType(source, R.id.vip_good_name_layout, "field 'vipGoodNameLayout'", VipGoodNameSpecStockTimeLayout.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.gpl_item_goods_list_half_price, "field 'priceLayout'", VipGoodPriceLayout.class);
    }

    @Override
    public void unbind() {
        VipDoubleColumnGoodsListViewHolder target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the guard above.
        this.target = null;
        
        target.linearLayout = null;
        target.relativeLayout = null;
        target.goodsPicIv = null;
        target.addToCartIv = null;
        target.sellOutTv = null;
        target.tvSellOut = null;
        target.vipGoodNameLayout = null;
        target.priceLayout = null;
    }
}
