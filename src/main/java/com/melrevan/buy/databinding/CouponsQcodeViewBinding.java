/*
 * Exposes the views of the coupons_qcode_view layout as typed fields and holds one bindable
 * variable, a CouponQCodeView. Instances come from inflate or bind. The concrete subclass supplies
 * the mapped views through the constructor and implements setCouponQCodeView, which stores the
 * variable in mCouponQCodeView and triggers a rebind. getCouponQCodeView reads back whatever was
 * last set.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout coupons_qcode_view.xml: the views the code reaches by field and its variables.
 */
public abstract class CouponsQcodeViewBinding extends ViewDataBinding {

    /**
     * Views are final and set once from the constructor in parameter order; the subclass fills
     * them from binding slots 1 to 9.
     */
    @NonNull
    public final android.widget.TextView tvCouponName;

    @NonNull
    public final android.widget.ImageView ivBarcode;

    @NonNull
    public final android.widget.TextView tvCouponCode;

    @NonNull
    public final android.widget.TextView tvEffectTime;

    /**
     * This is the one view the subclass binds. Its click listener is replaced on each pass that
     * follows a variable change or a full invalidation.
     */
    @NonNull
    public final android.widget.LinearLayout toggleLayout;

    @NonNull
    public final android.widget.TextView tvToggle;

    @NonNull
    public final android.widget.LinearLayout commonLayout;

    @NonNull
    public final android.widget.TextView tvCondition;

    @NonNull
    public final android.widget.LinearLayout storeLayout;

    @Bindable
    protected com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView mCouponQCodeView;

    /**
     * Stores the views it is given without any lookup. localFieldCount is handed to
     * ViewDataBinding as the number of observable fields to watch.
     */
    protected CouponsQcodeViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvCouponName, android.widget.ImageView ivBarcode, android.widget.TextView tvCouponCode, android.widget.TextView tvEffectTime, android.widget.LinearLayout toggleLayout, android.widget.TextView tvToggle, android.widget.LinearLayout commonLayout, android.widget.TextView tvCondition, android.widget.LinearLayout storeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tvCouponName = tvCouponName;
        this.ivBarcode = ivBarcode;
        this.tvCouponCode = tvCouponCode;
        this.tvEffectTime = tvEffectTime;
        this.toggleLayout = toggleLayout;
        this.tvToggle = tvToggle;
        this.commonLayout = commonLayout;
        this.tvCondition = tvCondition;
        this.storeLayout = storeLayout;
    }

    /**
     * Setting a view before a pass gives toggleLayout a click handler. Passing null removes that
     * handler on the next pass.
     */
    public abstract void setCouponQCodeView(@Nullable com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView couponQCodeView);

    /**
     * Null until a view is set, and null again after setCouponQCodeView(null).
     */
    @Nullable
    public com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView getCouponQCodeView() {
        return mCouponQCodeView;
    }

    /**
     * Inflates coupons_qcode_view. root supplies layout parameters and becomes the parent only
     * when attachToRoot is true.
     */
    @NonNull
    public static CouponsQcodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.coupons_qcode_view, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must add the returned root to a container.
     */
    @NonNull
    public static CouponsQcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.coupons_qcode_view, null, false);
    }

    /**
     * Binds a coupons_qcode_view root that is already inflated rather than inflating one.
     */
    public static CouponsQcodeViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
