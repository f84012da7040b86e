/*
 * Builds the row in code and adds it to the given parent at full width: a horizontal line of
 * title, VIP amount and amount over an optional description. The setters return this so the calls
 * chain, and the two optional views hide themselves when given null or empty text.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The coupon row of the confirm-order amounts (coupons or cash coupons): title, the VIP-only
 * amount and the amount; a tap opens the coupon choice.
 */
public class CouponCell {

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView vipAmountView;
    private final TextView amountView;
    private final TextView descView;

    public CouponCell(ViewGroup parent) {
        root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(parent.getContext());
        vipAmountView = new TextView(parent.getContext());
        vipAmountView.setTextColor(Color.parseColor("#FF5A00"));
        vipAmountView.setVisibility(View.GONE);
        amountView = new TextView(parent.getContext());
        // Zero width with weight 1 lets the title take the leftover space, which pushes both
        // amounts to the right end.
        root.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(vipAmountView);
        root.addView(amountView);
        descView = new TextView(parent.getContext());
        descView.setTextColor(Color.parseColor("#999999"));
        descView.setVisibility(View.GONE);
        // The outer vertical cell stacks the description under the row and is the view the parent
        // holds.
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.addView(root);
        cell.addView(descView);
        parent.addView(cell, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CouponCell setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CouponCell setVipAmountContent(CharSequence vipAmount) {
        vipAmountView.setText(vipAmount);
        // Null or empty text hides the VIP amount so it leaves no gap, and any later text shows it
        // again.
        vipAmountView.setVisibility(vipAmount == null || vipAmount.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public CouponCell setAmountContent(CharSequence amount) {
        amountView.setText(amount);
        return this;
    }

    /** The line under the amount (e.g. "已选择最优惠方式"); empty hides it. */
    public CouponCell setDescContent(CharSequence desc) {
        descView.setText(desc);
        descView.setVisibility(desc == null || desc.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public CouponCell setSelectCouponsClickListener(View.OnClickListener listener) {
        // The listener sits on the row only, so a tap on the description line does not open the
        // coupon choice.
        root.setOnClickListener(listener);
        return this;
    }
}
