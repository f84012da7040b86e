/*
 * Binds each good of a group refund into one row: formatted total, unit price, picture, quantity,
 * spec, name layout, gift marking and a refund-reason panel. Unlike the app refund adapter, the
 * reason panel is given the good's existing refundDetail rather than one assembled from separate
 * fields.
 */
package com.melrevan.vip.ui.order.aftersale.app.adapter;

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

public class VipAppAfterSaleRefundGroupAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    public VipAppAfterSaleRefundGroupAdapter() {
        super(R.layout.item_refund_group_view, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Good good) {
        bindGroupItem(baseViewHolder, good);
    }

    protected void bindGroupItem(BaseViewHolder holder, Good good) {
        // The total runs getActualShowPrice through the two-decimal price formatter before the "¥"
        // prefix, while the unit price goes unformatted into the good_price string resource.
        holder.setText(R.id.price_sum, String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(good.getActualShowPrice())));
        holder.setText(R.id.text_price, String.format(mContext.getString(R.string.good_price), good.getGoodsPrice()));
        int goodPicWidth = holder.getView(R.id.iv_product).getLayoutParams().width;
        int goodPicHeight = holder.getView(R.id.iv_product).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(good.headPic, (ImageView) holder.getView(R.id.iv_product),
                R.mipmap.global_place_holder_good_pic, goodPicWidth, goodPicHeight, null);
        // Quantity is rendered as the label, a full-width colon and the count, e.g. a count of 2
        // gives "数量：2".
        holder.setText(R.id.text_sum, String.format("%s：%s", "数量", good.count))
                .setText(R.id.product_spec, good.spec)
                .setText(R.id.tv_invalid_spec, good.goodIsValidReason);

        // update receives the whole good, so the name layout decides what to show from it.
        GoodsNameLayout goodsNameLayout = holder.getView(R.id.product_name);
        goodsNameLayout.update(good);

        //gift good invisible price-sum
        holder.setGone(R.id.img_gift_tag, GoodsStatus.GIFT.value.equals(good.status));
        // A gift good hides the price total; setGone above shows the gift tag only for that
        // status.
        holder.getView(R.id.price_sum).setVisibility(GoodsStatus.GIFT.value.equals(good.status) ? View.GONE : View.VISIBLE);

        //set refund reason
        ((AfterSaleRefundReasonDetailView) holder.getView(R.id.refund_reason_view)).setData(good.refundDetail);
    }
}
