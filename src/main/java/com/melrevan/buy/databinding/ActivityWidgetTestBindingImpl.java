/*
 * Fills the ActivityWidgetTestBinding fields from the inflated view tree and runs its binding
 * cycle. The public constructor has mapBindings collect ten views into an array. The private
 * constructor casts them into fields, clears their tags and marks the binding dirty. Dirty state
 * lives in mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it. The layout declares no variables, so setVariable refuses every id
 * and a binding pass changes no view.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_widget_test.xml: slot 0 is the tagged root, slots 1..9 the views tagged binding_N.
 */
public class ActivityWidgetTestBindingImpl extends ActivityWidgetTestBinding {

    /**
     * Both are null because the layout includes no other layouts and has no views mapped by id
     * alone, so mapBindings finds views only through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /** One bit per variable, bit 0x1 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * The 10 is the slot count: the root plus nine tagged views, read back as bindings[0] to
     * bindings[9].
     */
    public ActivityWidgetTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast needs the view in that slot to be of the named class, otherwise a
     * ClassCastException stops construction.
     */
    private ActivityWidgetTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout) bindings[2]
                , (com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout) bindings[3]
                , (com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout) bindings[4]
                , (com.melrevan.vip.common.widget.good.VipGoodNameSpecStockTimeLayout) bindings[5]
                , (com.melrevan.buy.common.widget.good.GoodsNameLayout) bindings[6]
                , (com.melrevan.buy.common.widget.good.GoodsNameLayout) bindings[7]
                , (com.melrevan.buy.common.widget.good.GoodsNameLayout) bindings[8]
                , (com.melrevan.buy.common.widget.good.GoodsNameLayout) bindings[9]
        );
        // Once a view is held in its field, its tag is cleared so the tag is free for other use.
        this.ivPortrait.setTag(null);
        this.confirmOrderGoodView1.setTag(null);
        this.confirmOrderGoodView2.setTag(null);
        this.confirmOrderGoodView3.setTag(null);
        this.confirmOrderGoodView4.setTag(null);
        this.signatureLevelView.setTag(null);
        this.levelAView.setTag(null);
        this.levelBView.setTag(null);
        this.levelCView.setTag(null);
        // Slot 0 is the root LinearLayout. It has no public field and is kept only here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass runs even though no variable was
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a binding pass clears the flags. For example, the value
            // goes from -1 to 0x1 and then to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id falls through and the method returns false, telling the
        // caller the id is unknown here.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (count 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a flag set during the pass is kept for the
        // next one. There are no bound expressions, so nothing else follows.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
