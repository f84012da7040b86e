/*
 * Declares the binding type for the shopping-cart price detail popup: eight view fields, among
 * them totalText and closeView, and one bindable ShopCartPriceDetailPopup variable. The concrete
 * subclass passes the views in already cast, implements the setter and wires the click handlers
 * from the variable. The static helpers inflate or bind the layout and return this type.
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
 * Binding of layout fb_popup_shopcart_price_detail.xml: the views the code reaches by field and its variable ShopCartPriceDetailPopup.
 */
public abstract class FbPopupShopcartPriceDetailBinding extends ViewDataBinding {

    /**
     * Typed as RTextView, so the layout must declare that class for this id or the cast in the
     * subclass fails.
     */
    @NonNull
    public final com.melrevan.android.ui.text.RTextView boxPriceView;

    @NonNull
    public final android.widget.LinearLayout detailContainer;

    @NonNull
    public final android.widget.TextView favourablePriceText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView serviceList;

    @NonNull
    public final android.widget.LinearLayout specialPriceLayout;

    @NonNull
    public final android.widget.TextView totalPriceText;

    /**
     * Click target whose listener the subclass points at showOrHideDetail.
     */
    @NonNull
    public final android.widget.TextView totalText;

    /**
     * Click target whose listener the subclass points at closePopup.
     */
    @NonNull
    public final android.widget.TextView closeView;

    /**
     * Null until the setter runs; after that, the implementation installs or clears the listeners
     * of closeView and totalText on each rebind.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup mShopCartPriceDetailPopup;

    /**
     * The view parameters arrive in the order of their slots, 1 to 8, in the subclass's mapping.
     */
    protected FbPopupShopcartPriceDetailBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RTextView boxPriceView, android.widget.LinearLayout detailContainer, android.widget.TextView favourablePriceText, androidx.recyclerview.widget.RecyclerView serviceList, android.widget.LinearLayout specialPriceLayout, android.widget.TextView totalPriceText, android.widget.TextView totalText, android.widget.TextView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.boxPriceView = boxPriceView;
        this.detailContainer = detailContainer;
        this.favourablePriceText = favourablePriceText;
        this.serviceList = serviceList;
        this.specialPriceLayout = specialPriceLayout;
        this.totalPriceText = totalPriceText;
        this.totalText = totalText;
        this.closeView = closeView;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setShopCartPriceDetailPopup(@Nullable com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup shopCartPriceDetailPopup);

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup getShopCartPriceDetailPopup() {
        return mShopCartPriceDetailPopup;
    }

    @NonNull
    public static FbPopupShopcartPriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding for the inflated root; attachToRoot decides whether root also
        // becomes its parent.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_shopcart_price_detail, root, attachToRoot);
    }

    @NonNull
    public static FbPopupShopcartPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_shopcart_price_detail, null, false);
    }

    public static FbPopupShopcartPriceDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
