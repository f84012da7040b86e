/*
 * Shows one goods item of a group-buy order awaiting a comment: its image, name and spec. The
 * constructor inflates and attaches the data-bound layout, and setData fills the three views from
 * a CommentGoodsEntity and can be called again to rebind the cell.
 */
package com.melrevan.buy.ui.order.comment.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.project.order.comment.bean.CommentGoodsEntity;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ItemOrderCommentWaitGoodsGroupBuyBinding;

public class WaitCommentGroupBuyGoodsCell extends SuperLinearLayout {

    private ItemOrderCommentWaitGoodsGroupBuyBinding binding;

    public WaitCommentGroupBuyGoodsCell(Context context) {
        this(context, null);
    }

    public WaitCommentGroupBuyGoodsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_order_comment_wait_goods_group_buy,this,true);
    }

    public void setData(CommentGoodsEntity entity){
        // The goods placeholder picture shows until the head picture has loaded.
        ImageLoader.I.displayImage(entity.getHeadPic(),binding.ivGoodsImage,R.mipmap.global_place_holder_good_pic);
        binding.tvGoodsName.setText(entity.getGoodsName());
        binding.tvGoodsSpec.setText(entity.getGoodsSpec());
    }
}
