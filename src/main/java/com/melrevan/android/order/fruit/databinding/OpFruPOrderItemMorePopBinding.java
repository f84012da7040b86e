/*
 * Exposes the single recycler view of the order item more-options popup layout. This layout has no
 * bound variable, so the class offers only the view field and the static inflate and bind methods
 * that go through DataBindingUtil.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout op_fru_p_order_item_more_pop. */
public abstract class OpFruPOrderItemMorePopBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected OpFruPOrderItemMorePopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The recycler view reference is final and set only here. localFieldCount is passed to the
        // base class unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static OpFruPOrderItemMorePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the view only when attachToRoot is true, and otherwise only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_more_pop, root, attachToRoot);
    }

    @NonNull
    public static OpFruPOrderItemMorePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout params are not resolved.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_more_pop, null, false);
    }

    public static OpFruPOrderItemMorePopBinding bind(@NonNull View view) {
        // The argument must be the root view of this layout, since the result is returned as this
        // binding type.
        return DataBindingUtil.bind(view);
    }
}
