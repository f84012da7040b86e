/*
 * Full-width header row for the coupon picker. It inflates its binding layout into itself, and
 * setData puts the given title into the header text.
 */
package com.melrevan.android.coupon.confirm.order.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.SelectCouponHeaderBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 选择优惠券 Header
 */
public class SelectCouponHeaderCell extends SuperLinearLayout {
    private SelectCouponHeaderBinding binding;

    public SelectCouponHeaderCell(Context context) {
        // Code-only constructor; it passes a null attribute set to the XML-style constructor so
        // both share one setup path.
        this(context, null);
    }

    public SelectCouponHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_order_coupon_item_select_coupon_header, this, true);
    }

    /**
     * This takes a CharSequence, so a styled title with spans is shown unchanged.
     */
    public void setData(CharSequence title) {
        binding.tvHeader.setText(title);
    }
}
