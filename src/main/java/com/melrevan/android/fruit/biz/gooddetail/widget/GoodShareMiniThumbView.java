/*
 * Share thumbnail for goods detail that combines the current store's short name, the head picture
 * and a price. renderThumb fills the views from the goods and from the city status store, and
 * getShareThumbBitmap snapshots the view afterwards. With an activity price, that price is shown
 * as 限时特价 and the member price is struck through. Without one, only the member price is shown, as
 * 抢购价.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsDetailMiniShareBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.SpannableUtils;

public class GoodShareMiniThumbView extends LinearLayout implements ShareThumbProvider {
    private FbLayoutGoodsDetailMiniShareBinding binding;

    public GoodShareMiniThumbView(Context context) {
        this(context, null);
    }

    public GoodShareMiniThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_goods_detail_mini_share, this, true);
    }

    @Override
    public void renderThumb(DmFruitGoodDetailInfo goodDetail) {
        StoreConfigBean storeConfigBean = CityStatusManager.getFruitBizCityStatus().getSafeStore();

        // Text is set only when the name is non-empty. An empty name hides the row and leaves any
        // earlier text in place.
        if (!TextUtils.isEmpty(storeConfigBean.getShortName())) {
            binding.tvStoreName.setText(storeConfigBean.getShortName());
        }
        binding.tvStoreName.setVisibility(TextUtils.isEmpty(storeConfigBean.getShortName()) ? GONE : VISIBLE);
        ImageLoader.I.displayImage(goodDetail.getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);

        // The activity price decides the branch. When it is present, it becomes the large price
        // and the member price moves to the struck-through view.
        if (goodDetail.isActivityPriceNull()) {
            binding.tvPriceLabel.setText("抢购价");
            SpannableString memberSpanPrice = SpannableUtils.getRichPriceText(
                    String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodDetail.getMemberPrice())),
                    binding.tvPrice.getTextSize());
            binding.tvPrice.setText(memberSpanPrice);
            // Hiding here keeps a struck price from an earlier render that had an activity price
            // from staying visible.
            binding.tvOriginPrice.setVisibility(GONE);
        } else {
            binding.tvPriceLabel.setText("限时特价");
            SpannableString activitySpanPrice = SpannableUtils.getRichPriceText(
                    String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodDetail.getActivityPrice())),
                    binding.tvPrice.getTextSize());
            binding.tvPrice.setText(activitySpanPrice);

            binding.tvOriginPrice.setVisibility(VISIBLE);
            SpannableString memberSpanPrice = SpannableUtils.getRichPriceText(
                    String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodDetail.getMemberPrice())),
                    binding.tvOriginPrice.getTextSize());
            binding.tvOriginPrice.setText(memberSpanPrice);

            // Assigns the flags rather than adding to them, so only strike-through and anti-alias
            // remain on this view's paint.
            binding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public Bitmap getShareThumbBitmap() {
        return BitmapUtils.view2Bitmap(this);
    }
}
