/*
 * Exposes the code input, the delete icon and the exchange button of the coupon-code exchange
 * view. CblExchangeCouponCodeViewBindingImpl finds the three views by id and passes them to the
 * protected constructor, and callers reach them through the final fields after using an inflate
 * overload or bind.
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

/** Binding of layout cbl_exchange_coupon_code_view. */
public abstract class CblExchangeCouponCodeViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCouponCode;
    @NonNull
    public final android.widget.ImageView ivDelIcon;
    @NonNull
    public final android.widget.TextView tvExchangeCoupon;

    /**
     * Stores each view once; the constructor is protected so that only a subclass which has
     * already looked the views up can call it.
     */
    protected CblExchangeCouponCodeViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.EditText etCouponCode, android.widget.ImageView ivDelIcon, android.widget.TextView tvExchangeCoupon) {
        super(bindingComponent, root, localFieldCount);
        this.etCouponCode = etCouponCode;
        this.ivDelIcon = ivDelIcon;
        this.tvExchangeCoupon = tvExchangeCoupon;
    }

    @NonNull
    public static CblExchangeCouponCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_exchange_coupon_code_view, root, attachToRoot);
    }

    @NonNull
    public static CblExchangeCouponCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the view
        // goes.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_exchange_coupon_code_view, null, false);
    }

    public static CblExchangeCouponCodeViewBinding bind(@NonNull View view) {
        // Returns the binding of a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
