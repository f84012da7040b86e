/*
 * Abstract type that callers hold for the order-list layout. It exposes the tab indicator and the
 * view pager as final fields and offers static inflate and bind. The views arrive only through the
 * protected constructor, so a concrete subclass such as OpPOrderListActivityBinding must find them
 * and pass them up.
 */
package com.melrevan.android.order.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout op_p_order_list_activity_order_list. */
public abstract class OrderListActivityBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged; OpPOrderListActivityBinding
     * passes 0.
     */
    protected OrderListActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator indicator, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns whichever concrete binding DataBindingUtil creates for this layout id, typed as
        // this abstract class.
        return DataBindingUtil.inflate(inflater, R.layout.op_p_order_list_activity_order_list, root, attachToRoot);
    }

    @NonNull
    public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_p_order_list_activity_order_list, null, false);
    }

    /**
     * Finds or creates the binding for a view already inflated from this layout.
     */
    public static OrderListActivityBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
