/*
 * Gives typed access to five views of the shop main bottom layout and to one bindable
 * ShopMainBottomLayout variable. The views are the delete button, the two select-all images, and
 * the edit and settle bars. The constructor stores the five views passed in. The variable is
 * written only through the abstract setter and read back by getShopMainBottomLayout.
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
 * Binding of layout fb_layout_shop_main_bottom.xml: the views the code reaches by field and its variables.
 */
public abstract class ShopMainBottomBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView btnDelete;

    @NonNull
    public final android.widget.ImageView editSelectAll;

    @NonNull
    public final android.widget.ImageView settleSelectAll;

    @NonNull
    public final android.widget.RelativeLayout editBar;

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayout settleBar;

    /**
     * Null until a setter stores into it; it is protected so a subclass can do so.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout shopMainBottomLayout;

    /**
     * Each view argument is kept in the field of the same name, and localFieldCount is passed on
     * to ViewDataBinding unchanged.
     */
    protected ShopMainBottomBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RTextView btnDelete, android.widget.ImageView editSelectAll, android.widget.ImageView settleSelectAll, android.widget.RelativeLayout editBar, com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayout settleBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnDelete = btnDelete;
        this.editSelectAll = editSelectAll;
        this.settleSelectAll = settleSelectAll;
        this.editBar = editBar;
        this.settleBar = settleBar;
    }

    /**
     * Abstract: how the layout is stored and rebound is left to a subclass, and null is allowed.
     */
    public abstract void setShopMainBottomLayout(@Nullable com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout shopMainBottomLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout getShopMainBottomLayout() {
        return shopMainBottomLayout;
    }

    @NonNull
    public static ShopMainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_shop_main_bottom, root, attachToRoot);
    }

    @NonNull
    public static ShopMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_shop_main_bottom, null, false);
    }

    public static ShopMainBottomBinding bind(@NonNull View view) {
        // Unlike inflate, this binds a view that already exists, and the result carries no
        // @NonNull.
        return DataBindingUtil.bind(view);
    }
}
