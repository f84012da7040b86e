/*
 * Binds each item of an app order's after-sale refund list into an item_refund_app_view row. A row
 * shows the price total, unit price, a one-line name, the combined spec text, the product picture,
 * the quantity, a gift marker and the refund reason panel. BaseQuickAdapter calls convert once per
 * row, and convert hands the work to the protected bindGood, so a subclass can replace or extend
 * the binding.
 */
package com.melrevan.buy.ui.order.aftersale.app.adapter;

import android.text.TextUtils;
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
 * 订单退货 APP 订单 适配器
 */
public class AppAfterSaleRefundAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    public AppAfterSaleRefundAdapter() {
        // No initial list is passed, so rows appear only once data is set on the adapter.
        super(R.layout.item_refund_app_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        bindGood(helper, item);
    }

    protected void bindGood(BaseViewHolder helper, Good item) {
        // The total is the item's actual show price, cut to two decimals and prefixed with ¥. The
        // unit price goes through the good_price format string.
        helper.setText(R.id.price_sum, String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(item.getActualShowPrice())));
        helper.setText(R.id.text_price, String.format(mContext.getString(R.string.good_price), item.getGoodsPrice()));
        ((GoodsNameLayout) helper.getView(R.id.tv_order_detail_good_name)).setText(item.getGoodsName());
        ((GoodsNameLayout) helper.getView(R.id.tv_order_detail_good_name)).setMaxLine(1);
        // The item's own spec comes before the space-joined selected services. For example, spec
        // "500g" with services "A B" gives "500g A B"; an empty spec leaves just the services.
        String spec = item.getSelectSpecsServiceList(" ");
        if (!TextUtils.isEmpty(item.spec)) {
            spec = item.spec + " " + spec;
        }
        // Whitespace-only text also counts as empty, so a spec with no services ("500g ") still
        // shows, while a blank result hides the view. The text is cleared first so a recycled row
        // keeps no stale spec.
        if (spec == null || TextUtils.isEmpty(spec.trim())) {
            helper.setText(R.id.tv_order_detail_good_spec, "");
            helper.getView(R.id.tv_order_detail_good_spec).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_order_detail_good_spec, spec);
            helper.getView(R.id.tv_order_detail_good_spec).setVisibility(View.VISIBLE);
        }
        // Layout params give the declared size without waiting for a measure pass, so the image
        // can be requested while binding.
        int width = helper.getView(R.id.iv_product).getLayoutParams().width;
        int height = helper.getView(R.id.iv_product).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(item.headPic, (ImageView) helper.getView(R.id.iv_product), R.mipmap.global_place_holder_good_pic, width, height, null);
        // The quantity reads as "数量：" followed by count.
        helper.setText(R.id.text_sum, String.format("%s：%s", "数量", item.count)).setText(R.id.tv_invalid_spec, item.goodIsValidReason);
        // setGone shows the gift tag only when the status equals the gift value. A null status
        // never matches.
        helper.setGone(R.id.img_gift_tag, GoodsStatus.GIFT.value.equals(item.status));
        // Gifts carry no price total.
        helper.getView(R.id.price_sum).setVisibility(GoodsStatus.GIFT.value.equals(item.status) ? View.GONE : View.VISIBLE);
        // Both invalid-goods views are always hidden in this row, whatever the item's validity.
        helper.getView(R.id.tv_invalid_label).setVisibility(View.GONE);
        helper.getView(R.id.tv_invalid_spec).setVisibility(View.GONE);
        ((AfterSaleRefundReasonDetailView) helper.getView(R.id.refund_reason_view)).setData(item.refundDetail);
    }
}
