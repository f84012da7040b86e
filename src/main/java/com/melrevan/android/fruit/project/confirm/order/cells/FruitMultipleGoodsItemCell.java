/*
 * Displays one goods entry in the multi-item list as its head picture alone. The layout is
 * inflated into this `FrameLayout` in the constructor, and `showGoodInfo` then loads the image and
 * dims the entry when the goods are not valid.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderItemMultipleGoodsInfoBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;

public class FruitMultipleGoodsItemCell extends FrameLayout {

    private final FbPConfirmOrderItemMultipleGoodsInfoBinding binding;

    public FruitMultipleGoodsItemCell(Context context) {
        this(context, null);
    }

    public FruitMultipleGoodsItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_p_confirm_order_item_multiple_goods_info, this, true);
        // The cell gives itself wrap-content layout params when it is built.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showGoodInfo(DmFruitConfirmOrderGoodsBean goods) {
        ImageLoader.I.displayImage(goods.getHeadPic(), binding.ivGoodsHeadPic, R.mipmap.global_place_holder_good_pic);
        // The alpha comes from the validity flag on the object that `goods.get()` returns: 1 for
        // valid goods, 0.5 otherwise.
        binding.getRoot().setAlpha(goods.get().isGoodIsValid() ? 1f : 0.5f);
    }

}
