/*
 * Binds a good's picture into an after-sale goods row and overlays a storage label on it. convert
 * hands each row to bindComplainItem, and only the picture and its label are set.
 */
package com.melrevan.vip.ui.order.aftersale.app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;

public class VipAppAfterSaleRefundComplainAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    private final String TAG = VipAppAfterSaleRefundComplainAdapter.class.getSimpleName();

    public VipAppAfterSaleRefundComplainAdapter() {
        super(R.layout.item_fresh_rv_after_sale_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Good good) {
        bindComplainItem(holder, good);
    }

    protected void bindComplainItem(BaseViewHolder holder, Good good) {
        // The slot's layout-param size is passed to the loader along with the placeholder.
        int goodPicWidth = holder.getView(R.id.giv_after_sale_goods_pic).getLayoutParams().width;
        int goodPicHeight = holder.getView(R.id.giv_after_sale_goods_pic).getLayoutParams().height;

        GoodsImageView goodsImageView = holder.getView(R.id.giv_after_sale_goods_pic);
        ImageLoader.getInstance().displayImage(good.headPic, goodsImageView.getHeadImageView(),
                R.mipmap.global_place_holder_good_pic, goodPicWidth, goodPicHeight, null);
        // Storage type "R" shows the cold-fresh label and "F" the frozen label. TextUtils.equals
        // treats null as unequal, so a null or any other code falls to the else branch.
        if (TextUtils.equals(good.getStorageType(), "R")) {
            goodsImageView.getLabelImageView().setVisibility(View.VISIBLE);
            goodsImageView.getLabelImageView().setImageResource(R.mipmap.gpf_p_widget_icon_label_cold_fresh);
        } else if (TextUtils.equals(good.getStorageType(), "F")) {
            goodsImageView.getLabelImageView().setVisibility(View.VISIBLE);
            goodsImageView.getLabelImageView().setImageResource(R.mipmap.gpf_p_widget_icon_label_frozen);
        } else {
            // Hiding the label here matters because rows are reused: without it, a good with no
            // matching storage type would keep the previous row's label.
            goodsImageView.getLabelImageView().setVisibility(View.GONE);
        }
    }
}
