/*
 * Base for special-price badges that inflate a subclass layout, start hidden and show a promotion
 * image with an optional purchase limit. showSpecialPrice and showSkuLimit each set the badge's
 * own visibility and its two child views. hide() collapses the whole badge, and the children keep
 * whatever state the last call left.
 */
package com.melrevan.android.fresh.widget.specialprice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.img.RoundCornerImageView;

public abstract class SpecialPriceLayoutBase<VS extends ViewBinding> extends SuperLinearLayout {

    protected VS binding;

    public SpecialPriceLayoutBase(Context context) {
        this(context, null);
    }

    public SpecialPriceLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        // Hidden until showSpecialPrice or showSkuLimit makes it visible.
        setVisibility(View.GONE);
    }

    protected abstract int getLayoutId();

    public boolean isGone() {
        return getVisibility() == View.GONE;
    }

    /**
     * Null, empty and the exact string "0" all mean no limit; "00" or " 0" would still count as a
     * limit.
     */
    public boolean isEmptyStr(String limitNum) {
        return TextUtils.isEmpty(limitNum) || "0".equals(limitNum);
    }

    @Override
    public void setVisibility(int visibility) {
        // Skips the framework call when the visibility is unchanged.
        if (visibility == getVisibility()) {
            return;
        }
        super.setVisibility(visibility);
    }

    protected abstract TextView getLimitValueTv();

    protected abstract RoundCornerImageView getSpecialImage();

    public void showSpecialPrice(String promotionPrice, String limitNum) {
        // Badge visibility depends only on the promotion price; the child views are still updated
        // while it stays gone.
        setVisibility(TextUtils.isEmpty(promotionPrice) ? View.GONE : View.VISIBLE);
        getSpecialImage().setVisibility(View.VISIBLE);
        // With no limit the image gets a 2dp corner radius converted to pixels, otherwise 0; for
        // example, limitNum "3" gives radius 0 and the text 限3件.
        getSpecialImage().setRadius(AppContextHolder.INSTANCE.dip2px(isEmptyStr(limitNum) ? 2f : 0f));
        if (isEmptyStr(limitNum)) {
            getLimitValueTv().setVisibility(View.GONE);
        } else {
            getLimitValueTv().setText(String.format("限%s件", limitNum));
            getLimitValueTv().setVisibility(View.VISIBLE);
        }
    }

    public void showSkuLimit(String effectOrderGoodsNumber) {
        // Uses the same rule as isEmptyStr; with no limit the badge is hidden and both children
        // are left as they were.
        setVisibility(TextUtils.isEmpty(effectOrderGoodsNumber) || "0".equals(effectOrderGoodsNumber) ? View.GONE : View.VISIBLE);
        if (!isEmptyStr(effectOrderGoodsNumber)) {
            // The image is hidden here; showSpecialPrice makes it visible again.
            getSpecialImage().setVisibility(View.GONE);
            getLimitValueTv().setText(String.format("限%s件", effectOrderGoodsNumber));
            getLimitValueTv().setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
