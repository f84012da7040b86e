/*
 * Fills a sectioned order-detail list: header rows show a title and a delivery line, and content
 * rows are either a goods row or a remark row, chosen by view type. convert and convertHead pass
 * each row to bindItem and bindHeader, and bindItem sends goods rows on to bindGoodItem. The
 * constructor registers one layout per content type and prepares a single arrow drawable that
 * every clickable header reuses.
 */
package com.melrevan.vip.ui.order.detail.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.shoppingcart.GoodsStatus;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;
import com.melrevan.vip.ui.order.detail.app.entity.VipAppOrderDetailSectionMultipleEntity;

import java.util.List;

/**
 * <p>Summary: 次日达订单详情页面的商品列表适配器
 */
public class VipAppOrderDetailGoodsAdapter extends BaseSectionMultiItemQuickAdapter<VipAppOrderDetailSectionMultipleEntity, BaseViewHolder> {

   public boolean enableRemarkEdit;
   public  boolean enableHeadClick;

   @Override
   protected void convert(BaseViewHolder helper, final VipAppOrderDetailSectionMultipleEntity item) {
      bindItem(helper, item);
   }

   @Override
   protected void convertHead(BaseViewHolder helper, final VipAppOrderDetailSectionMultipleEntity item) {
      bindHeader(helper, item);
   }

   /**
    * GOODS_VIEW is a goods row and REMARK_VIEW is the remark row. bindItem switches on the same
    * constants.
    */
   public VipAppOrderDetailGoodsAdapter(int layoutResId, List<VipAppOrderDetailSectionMultipleEntity> data, Context context) {
      // The base adapter uses layoutResId as the section header layout, and the addItemType calls
      // give the layouts for content rows.
      super(layoutResId, data);
      addItemType(VipAppOrderDetailSectionMultipleEntity.GOODS_VIEW, R.layout.item_vip_app_order_detail);
      addItemType(VipAppOrderDetailSectionMultipleEntity.REMARK_VIEW, R.layout.item_app_order_detail_remark);
      arrowDrawable = context.getResources().getDrawable(R.drawable.icon_20_right_gary);
      // setCompoundDrawables uses the drawable's existing bounds, so without this call the arrow
      // would be drawn with zero size.
      arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
   }

   private Drawable arrowDrawable;


   protected void bindHeader(BaseViewHolder item, VipAppOrderDetailSectionMultipleEntity i) {
      item.setText(R.id.tv_order_detail_head_desc, i.header);
      item.setText(R.id.tv_order_detail_head_time, i.getDeliverySection());
      // Both branches set the drawables, so a recycled holder never keeps the arrow from an
      // earlier clickable header.
      if (i.isClickAble()) {
         ((TextView) item.getView(R.id.tv_order_detail_head_time)).setCompoundDrawables(null, null, arrowDrawable, null);
      } else {
         ((TextView) item.getView(R.id.tv_order_detail_head_time)).setCompoundDrawables(null, null, null, null);
      }
      // One of two colours is always applied, for the same reason: recycled header views must not
      // keep a stale colour.
      if (i.isShowRedColor()) {
         item.setTextColor(R.id.tv_order_detail_head_time, mContext.getResources().getColor(R.color.color_ff3753));
      } else {
         item.setTextColor(R.id.tv_order_detail_head_time, mContext.getResources().getColor(R.color.color_1b9850));
      }
   }

   protected void bindItem(BaseViewHolder item, VipAppOrderDetailSectionMultipleEntity i) {
      // Content rows are routed by the types registered in the constructor, and any other type is
      // left unbound.
      switch (item.getItemViewType()) {
         case VipAppOrderDetailSectionMultipleEntity.GOODS_VIEW: {
            // For GOODS_VIEW rows, t holds the Good and must not be null.
            bindGoodItem(item, i.t);
         }
         break;
         case VipAppOrderDetailSectionMultipleEntity.REMARK_VIEW: {
            item.setText(R.id.order_remark_et, i.getRemark());
         }
         break;
         default:
            break;
      }
   }

   private void bindGoodItem(BaseViewHolder item, Good itemValue) {
      // A gift always shows a total of zero, whatever its price. Other goods show their
      // order-detail total, for example "¥12.5" when that total is "12.5".
      if (itemValue.isGift())
         item.setText(R.id.price_sum, String.format("¥%s", "0"));
      else
         item.setText(R.id.price_sum, String.format("¥%s", itemValue.getGoodTotalPriceForOrderDetail()));

      item.setText(R.id.text_price, String.format(mContext.getString(R.string.good_price), itemValue.getGoodPriceForOrderDetail()));
      VipGoodNameSpecStockTimeLayout nameView = item.getView(R.id.tv_order_detail_good_name);
      nameView.dealForOrderDetail(itemValue);
      // The ImageView's layout width and height are passed to the loader as the requested image
      // size.
      int w = item.getView(R.id.iv_product).getLayoutParams().width;
      int h = item.getView(R.id.iv_product).getLayoutParams().height;
      ImageLoader.getInstance().displayImage(itemValue.headPic, (ImageView) item.getView(R.id.iv_product), R.mipmap.global_place_holder_good_pic, w, h, null);
      item.setText(R.id.text_sum, String.format("%s：%s", "数量", itemValue.count))
              .setText(R.id.tv_invalid_spec, itemValue.goodIsValidReason);

      //是否是赠品
      item.setGone(R.id.img_gift_tag, GoodsStatus.GIFT.value.equals(itemValue.status));
      //按数量缺货时显示缺货标签
      if (itemValue.isShowStockOutByAmount()) {
         // The stock-out label is set to visible or gone in every case, so recycled rows reset.
         item.getView(R.id.tv_stock_out).setVisibility(View.VISIBLE);
         // The full stock-out text is shown when isAllDoubleRefund is true, and the partial one
         // otherwise.
         if (itemValue.isAllDoubleRefund()) {
            item.setText(R.id.tv_stock_out, mContext.getString(R.string.vip_stockout));
         } else {
            item.setText(R.id.tv_stock_out, mContext.getString(R.string.vip_part_stockout));
         }
      } else {
         item.getView(R.id.tv_stock_out).setVisibility(View.GONE);
      }
   }
}
