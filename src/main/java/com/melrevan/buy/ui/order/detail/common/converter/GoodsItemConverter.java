/*
 * Binds one StoreGoods onto an adapter row through view ids and keeps no state between calls, so a
 * single instance can serve every row.
 */
package com.melrevan.buy.ui.order.detail.common.converter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;
import com.melrevan.buy.portal.store.domain.StoreGoods;

/**
 * Fills the goods part of a store after-sale row: name, unit price, line total, quantity and
 * picture (the store head picture, else the goods picture).
 */
public class GoodsItemConverter {

    public void convert(BaseViewHolder helper, StoreGoods item, Context context) {
        ((GoodsNameLayout) helper.getView(R.id.tv_order_detail_good_name)).setText(item.getGoodsName());
        helper.setText(R.id.text_price, String.format(context.getString(R.string.good_price), item.getGoodsPrice()));
        // The line total goes through PriceUtils for two decimals behind a yuan sign, while the
        // unit price is put raw into the app's good_price string template.
        helper.setText(R.id.price_sum, String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(item.getActualShowPrice())));
        // The quantity is the label, a full-width colon and item.count, so a count of 3 shows
        // "数量：3".
        helper.setText(R.id.text_sum, String.format("%s：%s", "数量", item.count));
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the goods' own
        // headPic.
        String pic = TextUtils.isEmpty(item.storeHeadPic) ? item.headPic : item.storeHeadPic;
        ImageLoader.getInstance().displayImage(pic, (ImageView) helper.getView(R.id.iv_product), R.mipmap.global_place_holder_good_pic);
    }
}
