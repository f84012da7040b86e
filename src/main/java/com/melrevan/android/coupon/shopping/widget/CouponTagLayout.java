/*
 * A horizontal row of coupon tag labels, rebuilt from a list of strings on every showTag call by
 * inflating one tag layout per entry.
 */
package com.melrevan.android.coupon.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CblPShopCouponTagLayoutBinding;

import java.util.List;

/**
 * 自定义优惠券标签layout
 */
public class CouponTagLayout extends LinearLayout {

    public CouponTagLayout(Context context) {
        this(context, null);
    }

    public CouponTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        /**设置方向，默认是水平方向**/
        this.setOrientation(HORIZONTAL);
    }

    /**
     * Clears the old tags first, so repeated calls replace the row instead of adding to it. An
     * empty list leaves the row empty, and a null list throws in the for-each.
     */
    public void showTag(List<String> tagList) {
        removeAllViews();

        for (String tagName : tagList) {
            // Attaching to this layout adds each tag view in list order.
            CblPShopCouponTagLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.cbl_p_shop_coupon_tag_layout, this, true);
            binding.tvTag.setText(tagName);
        }

    }

}
