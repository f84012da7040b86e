/*
 * Binds refund detail beans into item_refund_exp_view rows. The total is the sales price
 * multiplied by the quantity, and the spec line joins the spec description with the selected
 * services. The isOldData flag, set from outside, swaps the network picture for bundled icons on
 * two fixed item names. The flag is read during binding, so it must be set before rows bind; rows
 * already on screen change only when they are bound again.
 */
package com.melrevan.buy.ui.order.aftersale.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.common.widget.ExpAfterSaleRefundReasonDetailView;

/**
 * 售后退款明细 适配器
 */
public class ExpAfterSaleRefundAdapter extends BaseQuickAdapter<RefundBean.RefundDetailsBean, BaseViewHolder> {
    public ExpAfterSaleRefundAdapter() {
        super(R.layout.item_refund_exp_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.RefundDetailsBean item) {
        bindRefundDetail(helper, item);
    }

    /**
     * Defaults to false, so every row loads its picture from the network until setIsOldData(true)
     * is called.
     */
    private boolean isOldData;

    protected void bindRefundDetail(BaseViewHolder helper, RefundBean.RefundDetailsBean item) {
        // The price string is parsed with 0 as the fallback and multiplied by quantity before
        // Amount formatting. For example, "12.5" and 3 give 37.5.
        helper.setText(R.id.price_sum, String.format("¥%s", NumberUtils.Amount.parse(NumberUtils.Standard.parseDouble(item.getSalesPrice(), 0d) * item.getQuantity())));
        // The unit price is formatted straight from the price string into good_price.
        helper.setText(R.id.text_price, String.format(mContext.getString(R.string.good_price), NumberUtils.Amount.parse(item.getSalesPrice())));
        ((GoodNameTextView) helper.getView(R.id.tv_order_detail_good_name)).setText(item.getGoodsName());
        ((GoodNameTextView) helper.getView(R.id.tv_order_detail_good_name)).setMaxLines(1);
        // Same rule as the app adapter: the spec description comes first, and a null or blank
        // result hides the spec view.
        String spec = item.getSelectSpecsServiceList(" ");
        if (!TextUtils.isEmpty(item.getSpecDesc())) {
            spec = item.getSpecDesc() + " " + spec;
        }
        if (spec == null || TextUtils.isEmpty(spec.trim())) {
            helper.setText(R.id.tv_order_detail_good_spec, "");
            helper.getView(R.id.tv_order_detail_good_spec).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_order_detail_good_spec, spec);
            helper.getView(R.id.tv_order_detail_good_spec).setVisibility(View.VISIBLE);
        }
        int width = helper.getView(R.id.iv_product).getLayoutParams().width;
        int height = helper.getView(R.id.iv_product).getLayoutParams().height;
        ImageView ivProduct = (ImageView) helper.getView(R.id.iv_product);
        // Only when isOldData is set do the names "包装费" and "祝福卡" get bundled icons. Every other
        // case loads headPic. TextUtils.equals also handles a null name.
        if (isOldData && TextUtils.equals(item.getGoodsName(),"包装费")){
            ivProduct.setImageResource(R.mipmap.op_fru_p_package_icon);
        }else if (isOldData && TextUtils.equals(item.getGoodsName(),"祝福卡")){
            ivProduct.setImageResource(R.mipmap.op_fru_p_bless_icon);
        }else {
            ImageLoader.I.displayImage(item.getHeadPic(), ivProduct, R.mipmap.global_place_holder_good_pic, width, height, null);
        }

        // The invalid-spec text is always cleared for these rows.
        helper.setText(R.id.text_sum, String.format("%s：%s", "数量", item.getQuantity()))
                .setText(R.id.tv_invalid_spec, "");
        // Gift rows show the tag and hide the total, going by isGift.
        helper.setGone(R.id.img_gift_tag, item.isGift());
        helper.getView(R.id.price_sum).setVisibility(item.isGift() ? View.GONE : View.VISIBLE);
        ((ExpAfterSaleRefundReasonDetailView) helper.getView(R.id.refund_reason_view)).setData(item);
    }

    /**
     * Call this before data binds, because it does not refresh rows already shown.
     */
    public void setIsOldData(boolean isOldData) {
        this.isOldData = isOldData;
    }
}
