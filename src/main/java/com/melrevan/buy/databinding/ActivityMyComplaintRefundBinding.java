/*
 * Binding for the complaint-refund layout. It exposes a tab indicator and a ViewPager as fields.
 * The subclass finds both views in the inflated tree and passes them to the constructor, and
 * callers get a binding either by inflating the layout by id or by wrapping an existing root with
 * bind.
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
 * Binding of layout activity_my_complaint_refund.xml: the views the code reaches by field.
 */
public abstract class ActivityMyComplaintRefundBinding extends ViewDataBinding {

    /**
     * Typed as the app's own MagicIndicatorCommon, so the layout must use that class for this
     * view, or the subclass's cast fails.
     */
    @NonNull
    public final com.melrevan.buy.ui.order.widget.MagicIndicatorCommon magicIndicator;

    /**
     * Holds the androidx ViewPager, not ViewPager2.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The order of the parameters matches the order in which the subclass reads slots 1 and 2 of
     * its binding array.
     */
    protected ActivityMyComplaintRefundBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.buy.ui.order.widget.MagicIndicatorCommon magicIndicator, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyComplaintRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_complaint_refund, root, attachToRoot);
    }

    @NonNull
    public static ActivityMyComplaintRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_complaint_refund, null, false);
    }

    public static ActivityMyComplaintRefundBinding bind(@NonNull View view) {
        // Returns the existing binding tagged on view if present; otherwise DataBindingUtil builds
        // one.
        return DataBindingUtil.bind(view);
    }
}
