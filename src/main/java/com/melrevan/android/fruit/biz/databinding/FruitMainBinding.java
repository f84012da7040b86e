/*
 * Gives typed access to seven views of the fruit main fragment layout and to one bindable
 * FruitMainFragment variable. Instances come from inflate, which inflates the layout through
 * DataBindingUtil, or from bind, for a view already inflated from it. The constructor keeps each
 * view it receives in a final field. The getter only returns what a call to the abstract setter
 * has stored.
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
 * Binding of layout fb_p_main_fragment_fruitmain.xml: the views the code reaches by field and its variables.
 */
public abstract class FruitMainBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout searchTitleBar;

    @NonNull
    public final com.melrevan.android.ui.shadow.ShadowContainer backToTopView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.FruitMainFloatingLayout floatingView;

    @NonNull
    public final com.melrevan.android.fruit.biz.BackGroundRecyclerView homeRecyclerView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout defaultPageLayout;

    @NonNull
    public final com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout nestedScrollContainer;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @Bindable
    protected com.melrevan.android.fruit.biz.FruitMainFragment fragment;

    /**
     * localFieldCount goes straight to ViewDataBinding, and each view argument lands in the final
     * field of the same name with no null check.
     */
    protected FruitMainBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout searchTitleBar, com.melrevan.android.ui.shadow.ShadowContainer backToTopView, com.melrevan.android.fruit.biz.widget.FruitMainFloatingLayout floatingView, com.melrevan.android.fruit.biz.BackGroundRecyclerView homeRecyclerView, com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout defaultPageLayout, com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout nestedScrollContainer, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.searchTitleBar = searchTitleBar;
        this.backToTopView = backToTopView;
        this.floatingView = floatingView;
        this.homeRecyclerView = homeRecyclerView;
        this.defaultPageLayout = defaultPageLayout;
        this.nestedScrollContainer = nestedScrollContainer;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract, so storing the fragment and rebinding are left to a subclass; the annotation
     * allows passing null.
     */
    public abstract void setFruitMainFragment(@Nullable com.melrevan.android.fruit.biz.FruitMainFragment fruitMainFragment);

    @Nullable
    public com.melrevan.android.fruit.biz.FruitMainFragment getFruitMainFragment() {
        return fragment;
    }

    @NonNull
    public static FruitMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_fragment_fruitmain, root, attachToRoot);
    }

    @NonNull
    public static FruitMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_fragment_fruitmain, null, false);
    }

    public static FruitMainBinding bind(@NonNull View view) {
        // Works on a view already inflated from this layout; unlike the inflate methods, the
        // return value carries no @NonNull.
        return DataBindingUtil.bind(view);
    }
}
