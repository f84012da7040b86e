/*
 * Binds a list of image path strings into rows of the after-sale goods item layout, loading each
 * path into that row's picture view.
 */
package com.melrevan.buy.ui.order.detail.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.buy.R;

public class CommonHorizontalPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommonHorizontalPicAdapter() {
        super(R.layout.item_rv_after_sale_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadPic(helper, item);
    }

    /**
     * The target size is read from the image view's layout params; if the layout uses match_parent
     * or wrap_content, these are the constants -1 or -2, not pixel sizes. The store-order default
     * logo drawable is passed along with the path.
     */
    protected void loadPic(BaseViewHolder helper, String path) {
        int imageW = helper.getView(R.id.iv_after_sale_goods_pic).getLayoutParams().width;
        int imageH = helper.getView(R.id.iv_after_sale_goods_pic).getLayoutParams().height;
        ImageLoader.getInstance().displayImage(path, (ImageView) helper.getView(R.id.iv_after_sale_goods_pic), R.drawable.icon_store_order_default_logo,
                imageW, imageH, null);

    }

}
