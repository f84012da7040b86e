/*
 * Binds each good of a refund record into one list row: price total and unit price, name block,
 * picture, quantity, gift marking and a refund-reason panel. The adapter starts with no data, so
 * items must be supplied through the base adapter before any row appears. convert forwards every
 * row to bindRefundItem, which a subclass can override.
 */
package com.melrevan.vip.ui.order.aftersale.app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.model.entity.good.RefundDetail;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.shoppingcart.GoodsStatus;
import com.melrevan.buy.ui.order.aftersale.common.widget.AfterSaleRefundReasonDetailView;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;

public class VipAppAfterSaleRefundAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    public VipAppAfterSaleRefundAdapter() {
        super(R.layout.item_vip_refund_app_view, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Good good) {
        bindRefundItem(baseViewHolder, good);
    }

    /**
     * Sets text, visibility and refund data again on each call, because the list reuses row views
     * for different goods.
     */
    protected void bindRefundItem(BaseViewHolder holder, Good good) {
        //price sum
        holder.setText(R.id.price_sum, String.format("¥%s", good.getGoodBidTotalPrice()));
        //good single price
        holder.setText(R.id.text_price, String.format(mContext.getString(R.string.good_price), good.getGoodBidPrice()));
        //good name, include spec, stock and time.
        VipGoodNameSpecStockTimeLayout goodNameLayout = (VipGoodNameSpecStockTimeLayout) holder.getView(R.id.tv_order_detail_good_name);
        goodNameLayout.dealForAfterSaleGoodsDetail(good);

        //good pic
        int goodPicWidth = holder.getView(R.id.iv_product).getLayoutParams().width;
        // Width and height come from the product image's layout params and are passed to the
        // loader together with a placeholder resource.
        int goodPicHeight = holder.getView(R.id.iv_product).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(good.headPic, (ImageView) holder.getView(R.id.iv_product), R.mipmap.global_place_holder_good_pic, goodPicWidth, goodPicHeight, null);

        holder.setText(R.id.text_sum, String.format("%s：%s", "数量", good.count))
                .setText(R.id.tv_invalid_spec, good.goodIsValidReason);

        //gift good
        holder.setGone(R.id.img_gift_tag, GoodsStatus.GIFT.value.equals(good.status));
        // setGone shows the view when its flag is true, so a gift good gets the gift tag and loses
        // its price total; any other status shows the total and hides the tag.
        holder.getView(R.id.price_sum).setVisibility(GoodsStatus.GIFT.value.equals(good.status) ? View.GONE : View.VISIBLE);
        // Both invalid views are hidden on every row, so the reason text set just above is not
        // shown here.
        holder.getView(R.id.tv_invalid_label).setVisibility(View.GONE);
        holder.getView(R.id.tv_invalid_spec).setVisibility(View.GONE);

        // A new RefundDetail is built from the good's own refund fields for each row, so one row's
        // panel never holds another row's object.
        RefundDetail refundDetail = new RefundDetail();
        refundDetail.refundAmount = good.refundAmount;
        refundDetail.refundRatio = good.refundRatio;
        refundDetail.refundReason = good.goodsReason;
        if (EmptyUtils.isNotEmpty(refundDetail.refundReason)) {
            String drawableDrawingPoint = "\u3001";     //unicode, 中文顿号
            // Every "$" in the reason becomes the ideographic comma, e.g. "A$B$C" becomes "A、B、C";
            // the emptiness check skips null or empty reasons.
            refundDetail.refundReason = refundDetail.refundReason.replace("$", drawableDrawingPoint);
        }
        refundDetail.refundPicList = good.refundPic;
        ((AfterSaleRefundReasonDetailView) holder.getView(R.id.refund_reason_view)).setData(refundDetail, true);
        ((AfterSaleRefundReasonDetailView) holder.getView(R.id.refund_reason_view)).setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FF1F3A));
    }
}
