/*
 * Coupon section of the confirm-order page with three mutually exclusive amount texts (plain,
 * member and "not used"), a default-coupon hint and a coupon-info layout that can be disabled.
 * Views are bound by ButterKnife in init. Each text setter shows one of the three amount views and
 * hides the other two, so only the last call's text is visible.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;

public class VipNewConfirmOrderCouponView extends LinearLayout {
    @BindView(R.id.tv_confirm_order_coupon_select_info)
    public SuperTextView tvBestChooseCoupon;
    @BindView(R.id.layout_coupons_info)
    public ConstraintLayout layoutCouponsInfo;
    @BindView(R.id.tv_confirm_order_coupon_amount_info)
    public TextView tvCouponAmountInfo;
    @BindView(R.id.tv_confirm_order_coupon_amount_info_vip)
    public TextView tvCouponAmountInfoVip;
    @BindView(R.id.tv_confirm_order_coupon_no_use)
    public TextView tvCouponNoUse;
    public double couponAmount = 0;

    public VipNewConfirmOrderCouponView(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VipNewConfirmOrderCouponView(Context context) {
        this(context, null);
    }

    public VipNewConfirmOrderCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.confirm_order_coupon_view, this, true);
        // Assigns all @BindView fields. They are null until this runs.
        ButterKnife.bind(this, rootView);

    }

    public void bindPresenter() {
    }

    private void setCouponInfoLayoutEnabled(boolean enable) {
        // Only toggles the enabled state. The layout's visibility and children are left unchanged.
        layoutCouponsInfo.setEnabled(enable);
    }

    private void setDefaultCouponsHintLayoutVisibility(boolean visibility) {
        // When shown, the hint text is always reloaded from the string resource, so any earlier
        // text is replaced.
        if (visibility) {
            tvBestChooseCoupon.setVisibility(VISIBLE);
            tvBestChooseCoupon.setText(getContext().getResources().getString(R.string.fruit_default_coupons_hint));
        } else {
            tvBestChooseCoupon.setVisibility(GONE);
        }
    }

    /**
     * 设置优惠券文本
     */
    private void setCouponAmountText(String text) {
        // Showing the plain amount hides the member and not-used texts.
        tvCouponAmountInfo.setVisibility(VISIBLE);
        tvCouponAmountInfo.setText(text);
        tvCouponNoUse.setVisibility(GONE);
        tvCouponAmountInfoVip.setVisibility(GONE);
    }

    private void setCouponNoUse(String text) {
        // Showing the not-used text hides both amount texts.
        tvCouponNoUse.setVisibility(VISIBLE);
        tvCouponNoUse.setText(text);
        tvCouponAmountInfo.setVisibility(GONE);
        tvCouponAmountInfoVip.setVisibility(GONE);
    }

    private void setCouponVipAmountText(String text) {
        // Showing the member amount hides the plain amount and not-used texts.
        tvCouponAmountInfoVip.setVisibility(VISIBLE);
        tvCouponAmountInfoVip.setText(text);
        tvCouponAmountInfo.setVisibility(GONE);
        tvCouponNoUse.setVisibility(GONE);
    }

}
