/*
 * Connects the title row holder's single text field to its view inside an inflated row. unbind
 * drops that reference again so the holder no longer points at the view.
 */
package com.melrevan.buy.ui.user.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class SelectCouponAdapter$CouponLeftTagHolder_ViewBinding implements Unbinder {
    private SelectCouponAdapter.CouponLeftTagHolder target;

    public SelectCouponAdapter$CouponLeftTagHolder_ViewBinding(SelectCouponAdapter.CouponLeftTagHolder target, View source) {
        this.target = target;

        target.leftTagValue = Utils.findRequiredViewAsType(source, R.id.coupon_select_left_tag_value, "field 'leftTagValue'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCouponAdapter.CouponLeftTagHolder target = this.target;
        // A second unbind finds the target already null and fails here, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftTagValue = null;
    }
}
