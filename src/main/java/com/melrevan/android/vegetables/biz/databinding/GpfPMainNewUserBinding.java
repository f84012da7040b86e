/*
 * Gives typed access to the new-user section's container, list, divider and text views, plus a
 * clickEvent variable. The variable lives in a protected field whose setter is abstract, so a
 * generated subclass decides how setting it marks the binding dirty and which views it feeds.
 * inflate creates the section with its binding; bind wraps one already inflated.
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
 * Binding of layout gpf_p_main_new_user.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class GpfPMainNewUserBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.main.newuser.NewUserContainLayout newUserContainer;

    @NonNull
    public final android.widget.LinearLayout couponsLayout;

    @NonNull
    public final android.widget.LinearLayout goodsLayout;

    /**
     * Each list area has its own RecyclerView; nothing in this class sets an adapter or layout
     * manager on them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView couponRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsRecyclerView;

    @NonNull
    public final com.melrevan.android.ui.container.SuperLinearLayout goodsDivider;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView loginTip;

    @NonNull
    public final android.widget.TextView couponsTitle;

    @NonNull
    public final android.widget.TextView goodsSubTitle;

    @NonNull
    public final android.widget.TextView goodsTitle;

    /**
     * Null until a subclass's setClickEvent stores a value; only this class and its subclasses can
     * read it.
     */
    @Nullable
    protected com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout clickEvent;

    /**
     * Ten views follow localFieldCount in field order. Several share a type, such as the two
     * LinearLayouts, the two RecyclerViews and the three TextViews, so swapping within a pair
     * compiles but binds the wrong view.
     */
    protected GpfPMainNewUserBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.main.newuser.NewUserContainLayout newUserContainer,
            android.widget.LinearLayout couponsLayout,
            android.widget.LinearLayout goodsLayout,
            androidx.recyclerview.widget.RecyclerView couponRecyclerView,
            androidx.recyclerview.widget.RecyclerView goodsRecyclerView,
            com.melrevan.android.ui.container.SuperLinearLayout goodsDivider,
            com.melrevan.android.ui.text.RTextView loginTip,
            android.widget.TextView couponsTitle,
            android.widget.TextView goodsSubTitle,
            android.widget.TextView goodsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.newUserContainer = newUserContainer;
        this.couponsLayout = couponsLayout;
        this.goodsLayout = goodsLayout;
        this.couponRecyclerView = couponRecyclerView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.goodsDivider = goodsDivider;
        this.loginTip = loginTip;
        this.couponsTitle = couponsTitle;
        this.goodsSubTitle = goodsSubTitle;
        this.goodsTitle = goodsTitle;
    }

    /**
     * Abstract, so storing the value and applying it to views is left to the generated subclass.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout clickEvent);

    @NonNull
    public static GpfPMainNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_new_user, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false return a detached section; the caller attaches binding.getRoot().
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_new_user, null, false);
    }

    public static GpfPMainNewUserBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
