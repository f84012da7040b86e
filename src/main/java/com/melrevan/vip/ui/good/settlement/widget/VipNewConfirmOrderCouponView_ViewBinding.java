/*
 * Binds the coupon view's five widget fields to children of a source view by resource id and
 * expected class, and sets them back to null on unbind. The one-argument constructor searches
 * inside the target view itself. Each binding can be unbound only once.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;

public class VipNewConfirmOrderCouponView_ViewBinding implements Unbinder {
    private VipNewConfirmOrderCouponView target;

    public VipNewConfirmOrderCouponView_ViewBinding(VipNewConfirmOrderCouponView target) {
        // The view is its own search root, so every id below must be inside the layout it has
        // inflated.
        this(target, target);
    }

    public VipNewConfirmOrderCouponView_ViewBinding(VipNewConfirmOrderCouponView target, View source) {
        this.target = target;

        // Throws if no child has this id or the child is not of the given class. The quoted text
        // names the field in that error. Only this field uses SuperTextView; the rest are plain
        // TextView or ConstraintLayout.
        target.tvBestChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_coupon_select_info, "field 'tvBestChooseCoupon'", SuperTextView.class);
        target.tvCouponAmountInfo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_coupon_amount_info, "field 'tvCouponAmountInfo'", TextView.class);
        target.tvCouponAmountInfoVip = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_coupon_amount_info_vip, "field 'tvCouponAmountInfoVip'", TextView.class);
        target.tvCouponNoUse = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_coupon_no_use, "field 'tvCouponNoUse'", TextView.class);
        target.layoutCouponsInfo = Utils.findRequiredViewAsType(source, R.id.layout_coupons_info, "field 'layoutCouponsInfo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VipNewConfirmOrderCouponView target = this.target;
        // Setting this.target to null first makes a second unbind throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view's fields are null, so any later use of them must check first.
        target.tvBestChooseCoupon = null;
        target.tvCouponAmountInfo = null;
        target.tvCouponAmountInfoVip = null;
        target.tvCouponNoUse = null;
        target.layoutCouponsInfo = null;
    }
}
