/*
 * Exposes the views of a cart shop group layout as final fields: a select-all icon, three text
 * views and a RecyclerView. It declares no layout variables, so callers set the views' content
 * directly on these fields. inflate builds the views and the binding together; bind attaches to a
 * view already inflated from the layout.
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
 * Binding of layout gpf_p_shop_item_group_valid.xml:
 * the views the code reaches by field.
 */
public abstract class ShopGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView selectAllIcon;

    @NonNull
    public final android.widget.TextView groupTitle;

    @NonNull
    public final android.widget.TextView tvGroupTitle;

    @NonNull
    public final android.widget.TextView freightTip;

    @NonNull
    public final android.widget.TextView addOnItem;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsRecyclerView;

    /**
     * Called by the framework-built subclass with the views in parameter order. Swapping two
     * TextView arguments would still compile but would point fields at the wrong views.
     */
    protected ShopGroupBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView selectAllIcon,
            android.widget.TextView groupTitle,
            android.widget.TextView tvGroupTitle,
            android.widget.TextView freightTip,
            android.widget.TextView addOnItem,
            androidx.recyclerview.widget.RecyclerView goodsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.selectAllIcon = selectAllIcon;
        this.groupTitle = groupTitle;
        this.tvGroupTitle = tvGroupTitle;
        this.freightTip = freightTip;
        this.addOnItem = addOnItem;
        this.goodsRecyclerView = goodsRecyclerView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ShopGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_group_valid, root, attachToRoot);
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static ShopGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_group_valid, null, false);
    }

    public static ShopGroupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
