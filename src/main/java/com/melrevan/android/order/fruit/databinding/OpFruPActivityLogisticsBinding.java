/*
 * Declares the binding type for layout op_fru_p_activity_logistics, with three mapped views as
 * final fields and one bindable variable of type ExpressLogisticsActivity. A subclass supplies the
 * views through the protected constructor and implements setLogisticsActivity. Because this class
 * is abstract, the static inflate and bind methods always return a concrete subclass built by
 * DataBindingUtil, such as OpFruPActivityLogisticsBindingImpl.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_activity_logistics.xml: the views the code reaches by field and its variable LogisticsActivity.
 */
public abstract class OpFruPActivityLogisticsBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.buy.ui.order.widget.MagicIndicatorCommon indicator;

    @NonNull
    public final android.view.View notificationBanner;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @Bindable
    protected com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity mLogisticsActivity;

    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * OpFruPActivityLogisticsBindingImpl passes 0.
     */
    protected OpFruPActivityLogisticsBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.buy.ui.order.widget.MagicIndicatorCommon indicator, android.view.View notificationBanner, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.notificationBanner = notificationBanner;
        this.viewPager = viewPager;
    }

    /**
     * In OpFruPActivityLogisticsBindingImpl this stores the value, marks it dirty and queues a
     * rebind so the click listener follows it.
     */
    public abstract void setLogisticsActivity(@Nullable com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity logisticsActivity);

    @Nullable
    public com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity getLogisticsActivity() {
        // Returns the stored reference only; calling this does not force a rebind.
        return mLogisticsActivity;
    }

    @NonNull
    public static OpFruPActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_activity_logistics, root, attachToRoot);
    }

    @NonNull
    public static OpFruPActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_activity_logistics, null, false);
    }

    public static OpFruPActivityLogisticsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
