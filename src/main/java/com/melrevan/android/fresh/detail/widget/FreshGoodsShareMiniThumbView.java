/*
 * Builds the thumbnail image for sharing a fresh-goods item as a mini-program card: renderThumb
 * fills in the goods picture, store short name, price label and price, and getShareThumbBitmap
 * captures the view as a bitmap, so it must be called after rendering.
 */
package com.melrevan.android.fresh.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPDetailViewGoodsDetailShareMiniAppBinding;

/**
 * 鲜菜商品 分享 小程序图 缩略图
 *
 */
public class FreshGoodsShareMiniThumbView extends FrameLayout {
    private GpfPDetailViewGoodsDetailShareMiniAppBinding binding;

    public FreshGoodsShareMiniThumbView(final Context context) {
        this(context, null);
    }

    public FreshGoodsShareMiniThumbView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_detail_view_goods_detail_share_mini_app, this, true);
    }

    /**
     * 渲染分享到小程序的图片缩略图
     */
    public void renderThumb(DmFreshGoodsDetailBean dmFreshGoodsDetailBean) {
        if (dmFreshGoodsDetailBean == null) {
            return;
        }
        ImageLoader.I.displayImage(dmFreshGoodsDetailBean.getHeadPic(), binding.ivGoods);
        // Reads the store from the fresh-business city status; this code calls getShortName on the
        // result with no null check.
        StoreConfigBean safeStore = CityStatusManager.getFreshBizCityStatus().getSafeStore();
        if (!TextUtils.isEmpty(safeStore.getShortName())) {
            binding.tvStoreName.setText(safeStore.getShortName());
        }
        // Visibility follows the short name, so any old text left from an earlier render is hidden
        // when the name is now empty.
        binding.tvStoreName.setVisibility(TextUtils.isEmpty(safeStore.getShortName()) ? View.GONE : View.VISIBLE);

        // 特价商品显示为：限时特价
        if (FreshGoodBizHandler.isEnableSpecialPrice(dmFreshGoodsDetailBean)) {
            binding.tvPriceLabel.setText("限时特价");
        } else {
            binding.tvPriceLabel.setText("抢购价");
        }
        binding.priceLayout.showDmFreshPrice(dmFreshGoodsDetailBean);
    }

    /**
     * Converts the view in its current state, so anything not yet drawn, such as a picture still
     * loading, is not in the bitmap.
     */
    public Bitmap getShareThumbBitmap() {
        return BitmapUtils.view2Bitmap(this);
    }
}
