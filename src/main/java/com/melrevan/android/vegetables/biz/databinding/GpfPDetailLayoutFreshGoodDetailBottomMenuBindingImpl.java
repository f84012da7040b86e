/*
 * Keeps the views of the gpf_p_detail_layout_fresh_good_detail_bottom_menu layout wired to one
 * FreshGoodBottomMenuLayout variable. The constructor maps ten slots, hands six views to the base
 * class, keeps the root and three other views itself, and requests a first bind. Setting the
 * variable marks dirty bit 0x1 and invalidateAll marks 0x2. executeBindings takes and clears the
 * flags under the lock and, if either bit is set, routes the clicks of four views to the
 * variable's jumperShopCart, addGood2CartTv, onSubOneCount and onAddOneCount.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_detail_layout_fresh_good_detail_bottom_menu.xml: slot 0 is the tagged root, slots 1..9 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPDetailLayoutFreshGoodDetailBottomMenuBindingImpl extends FreshGoodBottomMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slots 1 to 9 here plus slot 0 for the
        // root make the ten slots mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_layout, 1);
        sViewsWithIds.put(R.id.cart_icon_iv, 2);
        sViewsWithIds.put(R.id.cart_count_tv, 3);
        sViewsWithIds.put(R.id.add_cart_tv, 4);
        sViewsWithIds.put(R.id.count_layout, 5);
        sViewsWithIds.put(R.id.sub_tv, 6);
        sViewsWithIds.put(R.id.count_tv, 7);
        sViewsWithIds.put(R.id.add_tv, 8);
        sViewsWithIds.put(R.id.cover_iv, 9);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout cartLayout;
    @NonNull
    private final android.widget.TextView subTv;
    @NonNull
    private final android.widget.TextView addTv;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPDetailLayoutFreshGoodDetailBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GpfPDetailLayoutFreshGoodDetailBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 2, 3, 4, 5, 7 and 9 in this order; slots 1, 6 and 8 stay
        // private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1, 6 and 8 are kept here as views that executeBindings gives listeners, alongside
        // the base class's addCartTv.
        this.cartLayout = (android.widget.FrameLayout) bindings[1];
        this.subTv = (android.widget.TextView) bindings[6];
        this.addTv = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Sets the flags to 0x2 in place of the starting -1 and schedules the first bind, which
        // sets all four listeners to null while no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the GoodBottomMenuLayout id is accepted; any other returns false, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BindingVariables.GoodBottomMenuLayout == variableId) {
            setGoodBottomMenuLayout((com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGoodBottomMenuLayout(@Nullable com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout goodBottomMenuLayout) {
        this.goodBottomMenuLayout = goodBottomMenuLayout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.GoodBottomMenuLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a setter that runs after this
        // block sets a fresh bit and schedules its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout goodBottomMenuLayout = this.goodBottomMenuLayout;
        // Example: a new binding given a variable before any bind ran holds 0x2 | 0x1 = 0x3; one
        // pass then binds all four listeners to that variable.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.cartLayout.setOnClickListener(goodBottomMenuLayout == null ? null : goodBottomMenuLayout::jumperShopCart);
            this.addCartTv.setOnClickListener(goodBottomMenuLayout == null ? null : goodBottomMenuLayout::addGood2CartTv);
            this.subTv.setOnClickListener(goodBottomMenuLayout == null ? null : goodBottomMenuLayout::onSubOneCount);
            this.addTv.setOnClickListener(goodBottomMenuLayout == null ? null : goodBottomMenuLayout::onAddOneCount);
        }
    }
}
