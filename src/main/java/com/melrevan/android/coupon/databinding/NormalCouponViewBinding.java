/*
 * Exposes the twelve views of the shop coupon item layout as final fields: one LinearLayout
 * container, eight TextViews, a CouponTagLayout and two RTextViews. Instances come from inflating
 * that layout through DataBindingUtil, or from binding a view already inflated from it. In both
 * cases a concrete subclass finds the views and hands them to the protected constructor, and after
 * that the references never change.
 */
package com.melrevan.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout cbl_p_shop_normal_coupon_item_cell. */
public abstract class NormalCouponViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout couponContentLayout;
    @NonNull
    public final android.widget.TextView couponDescriptionText;
    @NonNull
    public final android.widget.TextView couponEffectiveText;
    @NonNull
    public final android.widget.TextView couponExpireText;
    @NonNull
    public final android.widget.TextView couponLimitText;
    @NonNull
    public final android.widget.TextView couponNameText;
    @NonNull
    public final com.melrevan.android.coupon.shopping.widget.CouponTagLayout couponTagLayout;
    @NonNull
    public final android.widget.TextView couponValidityText;
    @NonNull
    public final android.widget.TextView couponValueText;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView openCloseDescriptionText;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView operateText;
    @NonNull
    public final android.widget.TextView unavailableReasonText;

    /**
     * The twelve parameters follow the alphabetical order of the field names, so a subclass must
     * pass the views in exactly this sequence; because most of them share the TextView type,
     * swapping two would still compile and put their text in the wrong views.
     */
    protected NormalCouponViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout couponContentLayout, android.widget.TextView couponDescriptionText, android.widget.TextView couponEffectiveText, android.widget.TextView couponExpireText, android.widget.TextView couponLimitText, android.widget.TextView couponNameText, com.melrevan.android.coupon.shopping.widget.CouponTagLayout couponTagLayout, android.widget.TextView couponValidityText, android.widget.TextView couponValueText, com.melrevan.android.ui.text.RTextView openCloseDescriptionText, com.melrevan.android.ui.text.RTextView operateText, android.widget.TextView unavailableReasonText) {
        // localFieldCount sizes the set of observable fields that ViewDataBinding will listen to
        // for this layout.
        super(bindingComponent, root, localFieldCount);
        this.couponContentLayout = couponContentLayout;
        this.couponDescriptionText = couponDescriptionText;
        this.couponEffectiveText = couponEffectiveText;
        this.couponExpireText = couponExpireText;
        this.couponLimitText = couponLimitText;
        this.couponNameText = couponNameText;
        this.couponTagLayout = couponTagLayout;
        this.couponValidityText = couponValidityText;
        this.couponValueText = couponValueText;
        this.openCloseDescriptionText = openCloseDescriptionText;
        this.operateText = operateText;
        this.unavailableReasonText = unavailableReasonText;
    }

    @NonNull
    public static NormalCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout resource is fixed; root only supplies layout parameters unless attachToRoot
        // is true, in which case the view is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_shop_normal_coupon_item_cell, root, attachToRoot);
    }

    @NonNull
    public static NormalCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_shop_normal_coupon_item_cell, null, false);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one; the view must come from
     * this layout.
     */
    public static NormalCouponViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
