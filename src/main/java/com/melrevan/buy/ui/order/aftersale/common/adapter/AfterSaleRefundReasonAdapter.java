/*
 * Binds RefundPicList items to item_rv_after_sale_feedback rows, loading each item's pic into the
 * row's image with a placeholder at the size set in the image view's layout params.
 */
package com.melrevan.buy.ui.order.aftersale.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.model.entity.good.RefundPicList;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;

public class AfterSaleRefundReasonAdapter extends BaseQuickAdapter<RefundPicList, BaseViewHolder> {
    private final String TAG = AfterSaleRefundReasonAdapter.class.getSimpleName();

    public AfterSaleRefundReasonAdapter() {
        super(R.layout.item_rv_after_sale_feedback, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundPicList item) {
        loadPicture(helper, item);

    }

    protected void loadPicture(BaseViewHolder holder, RefundPicList item) {
        // Layout-param sizes can be MATCH_PARENT or WRAP_CONTENT constants rather than pixels;
        // they go to the loader as given and are logged.
        int width = holder.getView(R.id.iv_after_sale_feedback_pic).getLayoutParams().width;
        int height = holder.getView(R.id.iv_after_sale_feedback_pic).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(item.pic,
                (ImageView) holder.getView(R.id.iv_after_sale_feedback_pic),
                R.mipmap.global_place_holder_good_pic, width, height, null);
        Logger2.debug(TAG, "width = " + width + " height = " + height);
    }
}
