/*
 * Abstract data-binding type for the goods detail bottom menu layout, with three final RTextView
 * references and one bindable variable of the bottom menu layout type. A concrete subclass passes
 * the views in and implements setGoodBottomMenuLayout; instances come from inflate or bind.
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
 * Binding of layout fb_layout_good_detail_bottom_menu.xml: the views the code reaches by field and its variables.
 */
public abstract class BottomMenuBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView btnAddCart;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvCartNumber;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView ivShopCart;

    /**
     * Read back by getGoodBottomMenuLayout. Nothing in this class writes it, so only a subclass
     * can.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout goodBottomMenuLayout;

    /**
     * All three views share the type RTextView, so their order here decides which field gets which
     * view, and the compiler cannot catch a swap.
     */
    protected BottomMenuBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RTextView btnAddCart, com.melrevan.android.ui.text.RTextView tvCartNumber, com.melrevan.android.ui.text.RTextView ivShopCart) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddCart = btnAddCart;
        this.tvCartNumber = tvCartNumber;
        this.ivShopCart = ivShopCart;
    }

    public abstract void setGoodBottomMenuLayout(@Nullable com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout goodBottomMenuLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout getGoodBottomMenuLayout() {
        return goodBottomMenuLayout;
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_bottom_menu, root, attachToRoot);
    }

    /**
     * Inflates with no parent; the caller is responsible for adding the root view to a container.
     */
    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_bottom_menu, null, false);
    }

    /**
     * Works only on a view inflated from this layout, and returns any binding already attached to
     * it.
     */
    public static BottomMenuBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
