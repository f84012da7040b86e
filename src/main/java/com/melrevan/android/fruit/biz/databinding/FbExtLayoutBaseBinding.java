/*
 * Abstract base for a layout holding a goods info block, a service layout, a spec container, a
 * count and commit and sub buttons. Subclasses find the views and hand them to the protected
 * constructor, which only stores them. The uiExtLayout variable is held here, while its setter is
 * left to each subclass. The static inflate and bind methods go through DataBindingUtil, which
 * returns the binding class the library maps to this layout, typed as this base.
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
 * Binding of layout fb_ext_layout_base.xml: the views the code reaches by field and its variables.
 */
public abstract class FbExtLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView commitButton;

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.popup.widget.GoodsInfoLayout gilLayoutGoods;

    @NonNull
    public final android.widget.ImageView subButton;

    @NonNull
    public final android.widget.LinearLayout llExtSpecContainer;

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.popup.widget.ServiceLayout slLayoutService;

    @NonNull
    public final android.widget.TextView tvCurrentSelectDesc;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvGoodCount;

    @Bindable
    protected com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase uiExtLayout;

    protected FbExtLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RTextView commitButton, com.melrevan.android.fruit.biz.shopcart.popup.widget.GoodsInfoLayout gilLayoutGoods, android.widget.ImageView subButton, android.widget.LinearLayout llExtSpecContainer, com.melrevan.android.fruit.biz.shopcart.popup.widget.ServiceLayout slLayoutService, android.widget.TextView tvCurrentSelectDesc, com.melrevan.android.ui.text.RTextView tvGoodCount) {
        // localFieldCount is passed through from the subclass and sizes the base class's table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.commitButton = commitButton;
        this.gilLayoutGoods = gilLayoutGoods;
        this.subButton = subButton;
        this.llExtSpecContainer = llExtSpecContainer;
        this.slLayoutService = slLayoutService;
        this.tvCurrentSelectDesc = tvCurrentSelectDesc;
        this.tvGoodCount = tvGoodCount;
    }

    /**
     * Each subclass decides how the new value is stored and whether it triggers a rebind.
     */
    public abstract void setUIExtLayout(@Nullable com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase uIExtLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase getUIExtLayout() {
        return uiExtLayout;
    }

    @NonNull
    public static FbExtLayoutBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_ext_layout_base, root, attachToRoot);
    }

    @NonNull
    public static FbExtLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root's layout params are not resolved against a parent,
        // and the view comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fb_ext_layout_base, null, false);
    }

    public static FbExtLayoutBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
