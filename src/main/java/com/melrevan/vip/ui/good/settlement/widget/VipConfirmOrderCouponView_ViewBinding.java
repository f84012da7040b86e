/*
 * Binds the coupon view's five annotated fields by looking up each id under a source view, and
 * unbind sets them back to null so the bound views are released.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipConfirmOrderCouponView_ViewBinding implements Unbinder {
    private VipConfirmOrderCouponView target;

    public VipConfirmOrderCouponView_ViewBinding(VipConfirmOrderCouponView target) {
        // Uses the view itself as the lookup root, which works because init inflates the layout
        // directly into it.
        this(target, target);
    }

    public VipConfirmOrderCouponView_ViewBinding(VipConfirmOrderCouponView target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent from source or the view is not of the
        // requested type.
        target.tvDefaultCouponsHint = Utils.findRequiredViewAsType(source, R.id.tv_default_coupons_hint, "field 'tvDefaultCouponsHint'", TextView.class);
        target.tvCouponAmountInfo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_coupon_amount_info, "field 'tvCouponAmountInfo'", TextView.class);
        target.tvCouponAmountInfoVip = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_coupon_amount_info_vip, "field 'tvCouponAmountInfoVip'", TextView.class);
        target.ivCouponTag = Utils.findRequiredViewAsType(source, R.id.iv_coupon_tag, "field 'ivCouponTag'", ImageView.class);
        target.layoutCouponsInfo = Utils.findRequiredViewAsType(source, R.id.layout_coupons_info, "field 'layoutCouponsInfo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VipConfirmOrderCouponView target = this.target;
        // A second unbind fails here because the line below clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDefaultCouponsHint = null;
        target.tvCouponAmountInfo = null;
        target.tvCouponAmountInfoVip = null;
        target.ivCouponTag = null;
        target.layoutCouponsInfo = null;
    }
}
