/*
 * Exposes the views of the activity_widget_test layout as typed public fields and offers static
 * ways to inflate or bind that layout. Callers get an instance through inflate or bind.
 * DataBindingUtil then builds the concrete subclass, whose constructor passes each mapped view
 * into the protected constructor here. No bindable variables are declared. The fields are final,
 * so after creation they can only be read.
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
 * Binding of layout activity_widget_test.xml: the views the code reaches by field.
 */
public abstract class ActivityWidgetTestBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so this field points at the same ImageView for the
     * whole life of the binding.
     */
    @NonNull
    public final android.widget.ImageView ivPortrait;

    /**
     * The four VipGoodNameSpecStockTimeLayout fields follow the same rule. Their order matches the
     * constructor parameters, which the subclass fills from binding slots 2 to 5.
     */
    @NonNull
    public final com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView1;

    @NonNull
    public final com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView2;

    @NonNull
    public final com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView3;

    @NonNull
    public final com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView4;

    /**
     * The four GoodsNameLayout fields are filled in the same way, from slots 6 to 9.
     */
    @NonNull
    public final com.melrevan.buy.common.widget.good.GoodsNameLayout signatureLevelView;

    @NonNull
    public final com.melrevan.buy.common.widget.good.GoodsNameLayout levelAView;

    @NonNull
    public final com.melrevan.buy.common.widget.good.GoodsNameLayout levelBView;

    @NonNull
    public final com.melrevan.buy.common.widget.good.GoodsNameLayout levelCView;

    /**
     * Only stores views that are already inflated and does no lookup itself, so the caller must
     * pass them in field order. localFieldCount is handed to ViewDataBinding as the number of
     * observable fields to watch; the subclass passes 0.
     */
    protected ActivityWidgetTestBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivPortrait, com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView1, com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView2, com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView3, com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout confirmOrderGoodView4, com.melrevan.buy.common.widget.good.GoodsNameLayout signatureLevelView, com.melrevan.buy.common.widget.good.GoodsNameLayout levelAView, com.melrevan.buy.common.widget.good.GoodsNameLayout levelBView, com.melrevan.buy.common.widget.good.GoodsNameLayout levelCView) {
        super(bindingComponent, root, localFieldCount);
        this.ivPortrait = ivPortrait;
        this.confirmOrderGoodView1 = confirmOrderGoodView1;
        this.confirmOrderGoodView2 = confirmOrderGoodView2;
        this.confirmOrderGoodView3 = confirmOrderGoodView3;
        this.confirmOrderGoodView4 = confirmOrderGoodView4;
        this.signatureLevelView = signatureLevelView;
        this.levelAView = levelAView;
        this.levelBView = levelBView;
        this.levelCView = levelCView;
    }

    /**
     * Inflates activity_widget_test and returns its binding. When attachToRoot is true the layout
     * is added to root. When root is non-null but attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityWidgetTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_widget_test, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, so root attributes that need a parent take effect
     * only once the caller adds the view to a container.
     */
    @NonNull
    public static ActivityWidgetTestBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_widget_test, null, false);
    }

    /**
     * Binds a view that is already inflated instead of inflating one. The view should be the root
     * of an activity_widget_test layout, and the result type is inferred from the assignment.
     */
    public static ActivityWidgetTestBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
