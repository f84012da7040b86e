/*
 * Holds the refreshable list view of the coupon history fragment layout and inflates or binds that
 * layout through DataBindingUtil; a concrete subclass passes the found view in through the
 * protected constructor, and callers reach it through couponList.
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

/** Binding of layout cbl_fragment_dm_coupon_history. */
public abstract class DmCouponHistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.appui.SmartRefreshRecyclerView couponList;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * tracks; the view reference is stored once and never replaced.
     */
    protected DmCouponHistoryFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.appui.SmartRefreshRecyclerView couponList) {
        super(bindingComponent, root, localFieldCount);
        this.couponList = couponList;
    }

    @NonNull
    public static DmCouponHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_fragment_dm_coupon_history, root, attachToRoot);
    }

    @NonNull
    public static DmCouponHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_fragment_dm_coupon_history, null, false);
    }

    public static DmCouponHistoryFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
