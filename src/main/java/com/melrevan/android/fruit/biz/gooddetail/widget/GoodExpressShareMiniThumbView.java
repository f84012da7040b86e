/*
 * Small share thumbnail for express goods. renderThumb loads the head picture and the member price
 * into the views, and getShareThumbBitmap then draws the whole view into a bitmap, so rendering
 * has to come before capture.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsExpressDetailMiniShareBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.SpannableUtils;

public class GoodExpressShareMiniThumbView extends LinearLayout implements ShareThumbProvider {
    private FbLayoutGoodsExpressDetailMiniShareBinding binding;

    public GoodExpressShareMiniThumbView(Context context) {
        this(context, null);
    }

    public GoodExpressShareMiniThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_goods_express_detail_mini_share, this, true);
    }

    @Override
    public void renderThumb(DmFruitGoodDetailInfo goodDetail) {

        // The placeholder stays until the image loader delivers the picture, so a capture taken
        // straight after rendering may still show the placeholder.
        ImageLoader.I.displayImage(goodDetail.getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);

        // The member price is formatted to two decimals, prefixed with ¥, and styled relative to
        // the price view's current text size.
        SpannableString memberPriceSpan = SpannableUtils.getRichPriceText(
                String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodDetail.getMemberPrice())),
                binding.tvPrice.getTextSize());
        binding.tvPrice.setText(memberPriceSpan);
    }

    @Override
    public Bitmap getShareThumbBitmap() {
        // Captures the view exactly as it is drawn at the moment of the call.
        return BitmapUtils.view2Bitmap(this);
    }
}
