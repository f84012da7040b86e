/*
 * Shows only the product picture of each item in the after-sale complaint list, one
 * item_rv_after_sale_goods row per item. convert hands each row to the protected bindGoodPic.
 */
package com.melrevan.buy.ui.order.aftersale.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;

/**
 * 订单商品 售后 投诉 adapter
 */
public class AppAfterSaleRefundComplainAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    private final String TAG = AppAfterSaleRefundComplainAdapter.class.getSimpleName();

    public AppAfterSaleRefundComplainAdapter() {
        super(R.layout.item_rv_after_sale_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        bindGoodPic(helper, item);
    }

    protected void bindGoodPic(BaseViewHolder helper, Good item) {
        // The image is requested at the view's declared layout size, and that size is written to
        // the debug log.
        int width = helper.getView(R.id.iv_after_sale_goods_pic).getLayoutParams().width;
        int height = helper.getView(R.id.iv_after_sale_goods_pic).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(item.headPic, (ImageView) helper.getView(R.id.iv_after_sale_goods_pic), R.mipmap.global_place_holder_good_pic, width, height, null);
        Logger2.debug(TAG, "width = " + width + " height = " + height);
        // Invalid goods are drawn at half opacity. Alpha is set on every bind, so a recycled row
        // drops back to full opacity for a valid item.
        boolean isValid = item.isGoodIsValid();
        helper.getView(R.id.iv_after_sale_goods_pic).setAlpha(isValid ? 1 : 0.5f);
    }
}
