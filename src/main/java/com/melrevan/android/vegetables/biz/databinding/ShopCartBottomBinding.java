/*
 * Gives typed access to the views of the shopping-cart bottom bar layout and carries one layout
 * variable, a BaseShopCartBottomLayout. Instances come from inflate, which builds the view tree
 * and the binding together, or from bind on a view already inflated from the layout. The subclass
 * made by the data binding framework passes the views to the protected constructor and implements
 * the setter that fills the variable field.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_shop_layout_shopcart_bottom.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class ShopCartBottomBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvReduceDetail;

    @NonNull
    public final android.widget.TextView tvReducedPrice;

    @NonNull
    public final android.widget.TextView tvFreightTip;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView btnSettle;

    @NonNull
    public final android.widget.TextView tvTotalAmount;

    /**
     * Starts null and stays null until setBaseShopCartBottomLayout is called; null is an accepted
     * value.
     */
    @Nullable
    protected com.melrevan.android.fresh.shopcart.widget.BaseShopCartBottomLayout baseShopCartBottomLayout;

    protected ShopCartBottomBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout layoutPrice,
            com.melrevan.android.ui.text.RTextView tvReduceDetail,
            android.widget.TextView tvReducedPrice,
            android.widget.TextView tvFreightTip,
            com.melrevan.android.ui.text.RTextView btnSettle,
            android.widget.TextView tvTotalAmount) {
        super(bindingComponent, root, localFieldCount);
        this.layoutPrice = layoutPrice;
        this.tvReduceDetail = tvReduceDetail;
        this.tvReducedPrice = tvReducedPrice;
        this.tvFreightTip = tvFreightTip;
        this.btnSettle = btnSettle;
        this.tvTotalAmount = tvTotalAmount;
    }

    public abstract void setBaseShopCartBottomLayout(@Nullable com.melrevan.android.fresh.shopcart.widget.BaseShopCartBottomLayout baseShopCartBottomLayout);

    /**
     * When attachToRoot is false, root supplies only layout parameters and may be null.
     */
    @NonNull
    public static ShopCartBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_layout_shopcart_bottom, root, attachToRoot);
    }

    @NonNull
    public static ShopCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the caller must attach getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_layout_shopcart_bottom, null, false);
    }

    public static ShopCartBottomBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
