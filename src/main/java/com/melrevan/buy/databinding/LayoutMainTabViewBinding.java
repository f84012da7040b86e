/*
 * Gives typed access to the main tab layout through three final view fields: the tab container,
 * the cart count bubble and the coupon expiry text. A subclass constructor fills them once from
 * views it has already located. The static factories pass the layout id to DataBindingUtil, which
 * inflates the layout or finds the binding for an existing view and returns it as this type.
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
 * Binding of layout layout_main_tab_view.xml: the views the code reaches by field.
 */
public abstract class LayoutMainTabViewBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned, so a view replaced at runtime is not
     * reflected here.
     */
    @NonNull
    public final android.widget.LinearLayout tabContainer;

    @NonNull
    public final com.melrevan.buy.common.widget.BizBubbleView cartCountView;

    @NonNull
    public final android.widget.TextView tvCouponExpire;

    /**
     * Views arrive already located and in a fixed order: tab container, cart bubble, coupon text.
     * root and localFieldCount go up to ViewDataBinding unchanged.
     */
    protected LayoutMainTabViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout tabContainer, com.melrevan.buy.common.widget.BizBubbleView cartCountView, android.widget.TextView tvCouponExpire) {
        super(bindingComponent, root, localFieldCount);
        this.tabContainer = tabContainer;
        this.cartCountView = cartCountView;
        this.tvCouponExpire = tvCouponExpire;
    }

    /**
     * With attachToRoot true, the inflated root is added to the given parent; with false, the
     * parent only supplies layout params.
     */
    @NonNull
    public static LayoutMainTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_main_tab_view, root, attachToRoot);
    }

    /**
     * Behaves as the three-argument form with no parent and no attaching, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static LayoutMainTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_main_tab_view, null, false);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutMainTabViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
