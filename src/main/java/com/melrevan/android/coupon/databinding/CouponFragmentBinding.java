/*
 * Declares the typed handle for the coupon fragment layout, with four views: a type indicator, a
 * SmartRefreshLayout, a RecyclerView and an empty-state LinearLayout. The inflate overloads and
 * bind obtain the concrete binding through DataBindingUtil for this layout id. The constructor is
 * the only place the fields are set.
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

/** Binding of layout cbl_fragment_coupon. */
public abstract class CouponFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.coupon.shopping.widget.CouponGroupTypeIndicator typeIndicator;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout emptyView;

    /**
     * The parameter order is alphabetical (emptyView, recyclerView, refreshLayout, typeIndicator)
     * and differs from the field order above. A subclass has to pass views in this order, or the
     * assignments land in the wrong fields.
     */
    protected CouponFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.melrevan.android.coupon.shopping.widget.CouponGroupTypeIndicator typeIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.typeIndicator = typeIndicator;
    }

    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is attached to root only when attachToRoot is true. The binding for the
        // layout's root is returned in both cases.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_fragment_coupon, root, attachToRoot);
    }

    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent yields a detached view, and layout params on the layout's root are
        // ignored.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_fragment_coupon, null, false);
    }

    public static CouponFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
