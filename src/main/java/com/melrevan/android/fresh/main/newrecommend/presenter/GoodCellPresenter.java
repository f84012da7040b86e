/*
 * Each showGood call inflates one new goods cell, shows its picture and its member price with a ¥
 * prefix, and appends it to the group. A tap on the cell opens goods detail with HOME as the
 * referrer. Nothing is removed from the group here, so N calls add N cells.
 */
package com.melrevan.android.fresh.main.newrecommend.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.detail.ui.GoodDetailLauncher;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainItemNewRecommendGoodCellBinding;

/**
 * Builds one small goods cell (picture and price) of the new-product strip and adds it to the
 * group; tapping it opens the goods detail page.
 */
public class GoodCellPresenter {

    private final ViewGroup group;

    public GoodCellPresenter(ViewGroup group) {
        this.group = group;
    }

    public void showGood(DmFreshGoodBean goodBean) {
        GpfPMainItemNewRecommendGoodCellBinding binding =
                GpfPMainItemNewRecommendGoodCellBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
        ImageLoader.I.displayImage(goodBean.getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);
        // The member price is always shown here, formatted to two decimals by PriceUtils; unlike
        // ScrollerGoodsCell, no special-price check is made.
        binding.tvGoodsPrice.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodBean.getMemberPrice())));
        // The listener captures this goodBean, so each cell opens the detail page of its own goods
        // by id and goods number.
        binding.getRoot().setOnClickListener(v -> GoodDetailLauncher.launcher(v.getContext(), goodBean.getEshopGoodsId(),
                goodBean.getGoodsSn(), ReferrerPageValue.HOME));
        group.addView(binding.getRoot());
    }
}
