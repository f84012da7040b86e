package com.melrevan.vip.ui.good.settlement.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout;
import com.melrevan.vip.ui.good.settlement.entity.FreightTemplate;
import com.melrevan.vip.ui.good.settlement.entity.GoodsPriceInfo;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderHorizontalGoodsView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * Goods rows of the VIP confirm order (one good, or a strip of several) and the price texts
 * and totals of the settlement (prices are in cents).
 */
public class GoodsConvertHelper {

    /**
     * One good's row: picture, name block, paid unit price and count. An invalid good is faded;
     * the last row has no divider; an overweight delivery order notes the extra freight.
     */
    public void convertGoods(Context context, BaseViewHolder helper, Good good, boolean isLast, boolean isOverWeight, boolean isPickUp) {
        if (good == null) {
            return;
        }
        GoodsImageView pic = helper.getView(R.id.giv_confirm_order_goods_pic);
        ImageLoader.getInstance().displayImage(good.headPic, pic.getHeadImageView(), R.mipmap.global_place_holder_good_pic, 0, 0, null);
        VipGoodNameSpecStockTimeLayout nameLayout = helper.getView(R.id.vgnsstl_confirm_order_goods);
        nameLayout.dealForConfirmOrder(good);
        helper.setText(R.id.tv_confirm_order_goods_price, "¥" + yuan(PriceCalculator.unitPrice(good, true)));
        helper.setText(R.id.tv_confirm_order_goods_count, "x" + good.count);
        TextView weightTip = helper.getView(R.id.tv_confirm_order_goods_weight_tip);
        weightTip.setVisibility(isOverWeight && !isPickUp ? View.VISIBLE : View.GONE);
        weightTip.setText("超重商品将加收续重运费");
        helper.getView(R.id.v_confirm_order_goods_line).setVisibility(isLast ? View.GONE : View.VISIBLE);
        helper.itemView.setAlpha("N".equals(good.isGoodsValid) ? 0.5f : 1f);
    }

    /** Several goods of one delivery group as a strip of pictures. */
    public void convertHorizontalHeadImageList(Context context, BaseViewHolder helper, java.util.List<Good> goods,
                                               FreightTemplate freightTemplate, boolean isOverWeight, boolean isPickUp) {
        VipConfirmOrderHorizontalGoodsView strip = helper.getView(R.id.v_vip_confirm_order_root_goods_heads);
        strip.setData(goods, freightTemplate, isPickUp);
    }

    /** "共N件 小计 ¥x.xx" as HTML for a sub-order's goods strip, at the prices paid. */
    public static String caculateTotalPrice(List<Good> goods) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        if (goods != null) {
            for (Good good : goods) {
                if (good == null) {
                    continue;
                }
                sum = sum.add(PriceCalculator.unitPrice(good, true).multiply(BigDecimal.valueOf(good.count)));
                count += good.count;
            }
        }
        return String.format(Locale.CHINA, "共%d件 小计 <font color='#FF4C3C'>¥%s</font>", count, yuan(sum));
    }

    /** Goods amount at the prices paid (the coupons are their own row), total at the original prices and the VIP saving. */
    public static GoodsPriceInfo caculateGoodsPrice(List<Coupon> coupons, List<Good> goods) {
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal original = BigDecimal.ZERO;
        if (goods != null) {
            for (Good good : goods) {
                if (good == null) {
                    continue;
                }
                BigDecimal count = BigDecimal.valueOf(good.count);
                paid = paid.add(PriceCalculator.unitPrice(good, true).multiply(count));
                original = original.add(PriceCalculator.cents(good.price).multiply(count));
            }
        }
        GoodsPriceInfo info = new GoodsPriceInfo();
        info.totalPrice = paid.doubleValue();
        info.originalPrice = original.doubleValue();
        info.vipDiscountAmount = original.subtract(paid).doubleValue();
        return info;
    }

    private static String yuan(BigDecimal cents) {
        return cents.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
