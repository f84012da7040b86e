/*
 * Binds the shopping cart fragment layout: six child views held as final fields and one nullable
 * variable of type FreshShopCartFragment. A caller inflates or binds first, then supplies the
 * fragment through setFreshShopCartFragment. The constructor leaves that variable null, so
 * anything reading it before the setter runs sees null.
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
 * Binding of layout gpf_p_shop_fragment_fresh_shopcart.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class GpfPShopFragmentFreshShopcartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSelectAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.melrevan.android.fresh.widget.empty.EmptyPageContainer defaultPageView;

    @NonNull
    public final android.widget.RelativeLayout rlGoodLayoutContainer;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.widget.ShopCartBottomLayout bottomBar;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvDeadlineTime;

    /**
     * Protected and not final, unlike the view fields; no code in this class assigns it, so it
     * starts as null.
     */
    @Nullable
    protected com.melrevan.android.fresh.shopcart.FreshShopCartFragment shopCartFragment;

    protected GpfPShopFragmentFreshShopcartBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivSelectAll,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.melrevan.android.fresh.widget.empty.EmptyPageContainer defaultPageView,
            android.widget.RelativeLayout rlGoodLayoutContainer,
            com.melrevan.android.fresh.shopcart.widget.ShopCartBottomLayout bottomBar,
            com.melrevan.android.ui.text.RTextView tvDeadlineTime) {
        // The six views arrive in the same order the fields are declared and are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.ivSelectAll = ivSelectAll;
        this.recyclerView = recyclerView;
        this.defaultPageView = defaultPageView;
        this.rlGoodLayoutContainer = rlGoodLayoutContainer;
        this.bottomBar = bottomBar;
        this.tvDeadlineTime = tvDeadlineTime;
    }

    /**
     * Abstract, so the concrete binding type returned by inflate or bind decides how the value is
     * stored; the annotation allows null.
     */
    public abstract void setFreshShopCartFragment(@Nullable com.melrevan.android.fresh.shopcart.FreshShopCartFragment freshShopCartFragment);

    @NonNull
    public static GpfPShopFragmentFreshShopcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_fragment_fresh_shopcart, root, attachToRoot);
    }

    @NonNull
    public static GpfPShopFragmentFreshShopcartBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root; the caller must attach it to a parent before it appears on
        // screen.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_fragment_fresh_shopcart, null, false);
    }

    public static GpfPShopFragmentFreshShopcartBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
