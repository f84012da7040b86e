/*
 * Each showDmGoodInfo call inflates one goods cell of a scrolling segmentation row, sets its
 * picture and price, and appends it to the row's group. Cells are not cleared here, so repeated
 * calls keep adding.
 */
package com.melrevan.android.fresh.main.segmentation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainSegmentationLinearGoodBinding;

/**
 * One goods (picture and price) of a scrolling segmentation row, added to the row when shown.
 */
class ScrollerGoodsCell {

    private final ViewGroup group;

    ScrollerGoodsCell(ViewGroup group) {
        this.group = group;
    }

    void showDmGoodInfo(DmFreshGoodBean good) {
        GpfPMainSegmentationLinearGoodBinding binding =
                GpfPMainSegmentationLinearGoodBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
        ImageLoader.I.displayImage(good.getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);
        // The activity price is shown when FreshGoodBizHandler.isEnableSpecialPrice(good) is true,
        // otherwise the member price. Either way it is formatted to two decimals.
        CharSequence price = PriceUtils.parsePriceStringWithTwoDecimals(FreshGoodBizHandler.isEnableSpecialPrice(good)
                ? good.getActivityPrice() : good.getMemberPrice());
        binding.tvGoodsPrice.setText(String.format("¥%s", price));
        group.addView(binding.getRoot());
    }
}
