/*
 * Declares the typed handle for the coupon history activity layout. Like CouponActivityBinding, it
 * exposes a MagicIndicator and a ViewPager, but it inflates a different layout id. Both inflate
 * overloads and bind go through DataBindingUtil, which picks the concrete binding for that id.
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

/** Binding of layout cbl_activity_dm_coupon_history. */
public abstract class DmCouponHistoryBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The indicator comes before the pager. Both are final and set only here.
     */
    protected DmCouponHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DmCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id here is the history layout, so this binding only matches views inflated
        // from it.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_activity_dm_coupon_history, root, attachToRoot);
    }

    @NonNull
    public static DmCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view detached and drops the root's
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_activity_dm_coupon_history, null, false);
    }

    public static DmCouponHistoryBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
