/*
 * Binds refund list items into item_refund_group_view rows. It formats the price total and unit
 * price the same way as the app refund adapter. It differs in three ways: the name view is filled
 * by GoodsNameLayout.update with the whole item, the raw spec is shown without selected services
 * or hiding, and the invalid-goods views are left at their layout defaults.
 */
package com.melrevan.buy.ui.order.aftersale.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.shoppingcart.GoodsStatus;
import com.melrevan.buy.ui.order.aftersale.common.widget.AfterSaleRefundReasonDetailView;

/**
 * 订单退货 APP 组合商品 适配器
 */

public class AppAfterSaleRefundGroupAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    public AppAfterSaleRefundGroupAdapter() {
        super(R.layout.item_refund_group_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        bindGroupGood(helper, item);
    }

    protected void bindGroupGood(BaseViewHolder helper, Good item) {
        // The total adds ¥ to the actual show price cut to two decimals. The unit price uses the
        // good_price format.
        helper.setText(R.id.price_sum, String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(item.getActualShowPrice())));
        helper.setText(R.id.text_price, String.format(mContext.getString(R.string.good_price), item.getGoodsPrice()));
        // The picture is loaded at the declared layout size of iv_product.
        int width = helper.getView(R.id.iv_product).getLayoutParams().width;
        int height = helper.getView(R.id.iv_product).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(item.headPic, (ImageView) helper.getView(R.id.iv_product), R.mipmap.global_place_holder_good_pic, width, height, null);
        // Spec text is set as is, so an empty spec leaves an empty but visible view.
        helper.setText(R.id.text_sum, String.format("%s：%s", "数量", item.count))
                .setText(R.id.product_spec, item.spec)
                .setText(R.id.tv_invalid_spec, item.goodIsValidReason);
        ((GoodsNameLayout) helper.getView(R.id.product_name)).update(item);
        // The gift tag shows and the price total hides only when the status equals the gift value.
        helper.setGone(R.id.img_gift_tag, GoodsStatus.GIFT.value.equals(item.status));
        helper.getView(R.id.price_sum).setVisibility(GoodsStatus.GIFT.value.equals(item.status) ? View.GONE : View.VISIBLE);
        ((AfterSaleRefundReasonDetailView) helper.getView(R.id.refund_reason_view)).setData(item.refundDetail);
    }
}
