/*
 * Fills and clears the single-column holder's view fields. Lookups are mixed: five views are
 * optional and are set to null when the layout lacks their id. The name/spec layout and the bottom
 * line are required and make the constructor fail if either is absent. This lets one holder accept
 * row layouts that leave out the picture, price, cart or sold-out views.
 */
package com.melrevan.vip.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.vip.common.widget.VipGoodPriceLayout;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;

public class VipSingleColumnGoodsListViewHolder_ViewBinding implements Unbinder {
    private VipSingleColumnGoodsListViewHolder target;

    public VipSingleColumnGoodsListViewHolder_ViewBinding(VipSingleColumnGoodsListViewHolder target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null for a missing id but still casts a found view, so a
        // view of the wrong type still fails.
        target.goodsAvatarImg = Utils.findOptionalViewAsType(source, R.id.giv_vip_item_single_activity_goods_pic, "field 'goodsAvatarImg'", GoodsImageView.class);
        target.tvSellOut = Utils.findOptionalViewAsType(source, R.id.tv_sell_out, "field 'tvSellOut'", RTextView.class);
        target.vipGoodNameSpecStockTimeLayout = Utils.findRequiredViewAsType(source, R.id.vgnsstl_single_goods, "field 'vipGoodNameSpecStockTimeLayout'", VipGoodNameSpecStockTimeLayout.class);
        target.goodsPriceLayout = Utils.findOptionalViewAsType(source, R.id.vgpl_item_vip_single_activity_goods_price, "field 'goodsPriceLayout'", VipGoodPriceLayout.class);
        target.goodBuyLayout = Utils.findOptionalViewAsType(source, R.id.gbl_item_goods_list_vip_full_add_to_cart, "field 'goodBuyLayout'", GoodBuyLayout.class);
        target.goodsSellOutTxt = Utils.findOptionalViewAsType(source, R.id.tv_vip_single_activity_goods_sell_out, "field 'goodsSellOutTxt'", TextView.class);
        // A plain View lookup with no cast, because the field is declared as View.
        target.bootomLine = Utils.findRequiredView(source, R.id.v_vip_single_activity_goods_bottom_line, "field 'bootomLine'");
    }

    @Override
    public void unbind() {
        VipSingleColumnGoodsListViewHolder target = this.target;
        // Guards against a second unbind; the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.goodsAvatarImg = null;
        target.tvSellOut = null;
        target.vipGoodNameSpecStockTimeLayout = null;
        target.goodsPriceLayout = null;
        target.goodBuyLayout = null;
        target.goodsSellOutTxt = null;
        target.bootomLine = null;
    }
}
