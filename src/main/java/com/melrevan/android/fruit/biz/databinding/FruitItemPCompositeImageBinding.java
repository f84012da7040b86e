/*
 * Exposes the four views of an image item layout as typed fields, for code that sets them
 * directly; no variables or expressions are bound. The public constructor has mapBindings fill a
 * five-slot array, with slot 0 for the root and slots 1 to 4 taken from the static id table. The
 * private constructor casts each slot into its field and then schedules a first rebind. That
 * rebind only clears the dirty flag, which is what hasPendingBindings checks.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fruit_item_p_composite_image.xml: the views the code reaches by field.
 */
public class FruitItemPCompositeImageBinding extends ViewDataBinding {

    /**
     * Gives each view id its index in the bindings array. Index 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_zone_view, 1);
        sViewsWithIds.put(R.id.iv_add_cart, 2);
        // Example: iv_image maps to 3, so bindings[3] is cast to AutoFitImageView and becomes
        // ivImage.
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_sell_out, 4);
    }

    @NonNull
    public final com.melrevan.android.fruitbiz.composite.HotFrameLayout hotZoneView;

    @NonNull
    public final android.widget.ImageView ivAddCart;

    @NonNull
    public final com.melrevan.android.basic.widget.img.AutoFitImageView ivImage;

    @NonNull
    public final android.widget.ImageView ivSellOut;

    /**
     * -1 is non-zero, so pending work is reported as soon as the binding is created.
     */
    private long mDirtyFlags = -1L;

    public FruitItemPCompositeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 equals the highest slot, 4, plus one. A further view added at slot 5 would require 6
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FruitItemPCompositeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, in line with onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the layout's view with this id is not a
        // HotFrameLayout.
        this.hotZoneView = (com.melrevan.android.fruitbiz.composite.HotFrameLayout) bindings[1];
        this.ivAddCart = (android.widget.ImageView) bindings[2];
        this.ivImage = (com.melrevan.android.basic.widget.img.AutoFitImageView) bindings[3];
        this.ivSellOut = (android.widget.ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so bind(root) finds it instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock on this object with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression exists, so the pass only sets the flag back to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, root only supplies layout params and the item is not added to it.
     */
    @NonNull
    public static FruitItemPCompositeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fruit_item_p_composite_image, root, attachToRoot);
    }

    @NonNull
    public static FruitItemPCompositeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fruit_item_p_composite_image, null, false);
    }

    /**
     * Finds the binding stored on the view, or creates one if none is there.
     */
    public static FruitItemPCompositeImageBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
