/*
 * Declares the typed views and one bindable variable of a coupon code layout. The concrete
 * construction and binding logic sit in a subclass, which passes nine views into the constructor
 * and implements setFruitCouponQCodeView. The constructor fills two more fields itself by
 * searching the root with findViewById. The static inflate and bind methods go through
 * DataBindingUtil, which returns the subclass registered for the layout, typed as this class.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_coupons_qcode_view.xml: the views the code reaches by field and its variables.
 */
public abstract class FruitCouponQCodeViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView barcodeImage;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView couponCodeText;

    @NonNull
    public final android.widget.TextView couponNameText;

    @NonNull
    public final android.widget.TextView conditionText;

    @NonNull
    public final android.widget.TextView onlineUseTip;

    @NonNull
    public final android.widget.TextView openView;

    @NonNull
    public final android.widget.TextView notEffectiveTip;

    @NonNull
    public final com.noober.background.view.BLTextView tvNoStart;

    @NonNull
    public final android.widget.TextView expandToggle;

    @NonNull
    public final android.widget.LinearLayout useDescLayout;

    /**
     * Holds the bound variable. It is null until a subclass's setter stores a value, and the
     * getter returns it unchanged.
     */
    @Bindable
    protected com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView fruitCouponQCodeView;

    /**
     * localFieldCount is passed straight to the superclass; the subclass decides how many
     * observable fields it tracks.
     */
    protected FruitCouponQCodeViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView barcodeImage, android.widget.LinearLayout rootLayout, android.widget.TextView couponCodeText, android.widget.TextView couponNameText, android.widget.TextView conditionText, android.widget.TextView onlineUseTip, android.widget.TextView openView, android.widget.TextView notEffectiveTip, com.noober.background.view.BLTextView tvNoStart) {
        // The superclass constructor must run first, before any field is assigned, so root is
        // known to the binding before the lookups below.
        super(bindingComponent, root, localFieldCount);
        this.barcodeImage = barcodeImage;
        this.rootLayout = rootLayout;
        this.couponCodeText = couponCodeText;
        this.couponNameText = couponNameText;
        this.conditionText = conditionText;
        this.onlineUseTip = onlineUseTip;
        this.openView = openView;
        this.notEffectiveTip = notEffectiveTip;
        this.tvNoStart = tvNoStart;
        // Unlike the nine views above, these two are found by id under root. findViewById returns
        // null when no descendant of root has the id.
        this.expandToggle = root.findViewById(R.id.expand_toggle);
        this.useDescLayout = root.findViewById(R.id.use_desc_layout);
    }

    /**
     * Subclasses implement this to store the variable; any rebinding that follows is up to them.
     */
    public abstract void setFruitCouponQCodeView(@Nullable com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView fruitCouponQCodeView);

    @Nullable
    public com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView getFruitCouponQCodeView() {
        return fruitCouponQCodeView;
    }

    /**
     * DataBindingUtil.inflate infers its type from this method's return, so the binding built for
     * the layout must extend this class or a ClassCastException is thrown here.
     */
    @NonNull
    public static FruitCouponQCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_coupons_qcode_view, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root element's layout attributes are not applied until the
     * view is added to one.
     */
    @NonNull
    public static FruitCouponQCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_coupons_qcode_view, null, false);
    }

    /**
     * Returns the binding already on the view if present; otherwise creates one.
     */
    public static FruitCouponQCodeViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
