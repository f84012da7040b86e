/*
 * One goods image in the head view's horizontal strip, inflated from a data-binding layout.
 * setData hands the URL to the shared ImageLoader, which fills the image view.
 */
package com.melrevan.android.fruit.project.logistics.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LogisticsGoodsItemBinding;

public class LogisticsGoodsItemCell extends LinearLayout {

    private LogisticsGoodsItemBinding binding;

    public LogisticsGoodsItemCell(Context context) {
        this(context, null);
    }

    public LogisticsGoodsItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_logistics_goods_item, this, true);
    }

    public void setData(String imgUrl) {
        // The URL is either the snapshot picture written by LogisticsGoodsAdapter or the item's
        // own headPic. Fetching and caching are left to ImageLoader.
        ImageLoader.I.displayImage(imgUrl, binding.ivGoods);
    }
}
