/*
 * Concrete binding for the debug pay layout. The public constructor has mapBindings walk the root
 * view once into a four-slot array, with the root at slot 0 and each id at the slot sViewsWithIds
 * gives it, and passes the typed views up. The layout has no variables or observed fields, so a
 * rebind only clears dirtyFlags.
 */
package com.melrevan.android.dev.envconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout activity_debug_pay: its views are found by id, its variables are kept for the caller. */
public class ActivityDebugPayBindingImpl extends ActivityDebugPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pay_params, 1);
        sViewsWithIds.put(R.id.btn_ali_pay, 2);
        sViewsWithIds.put(R.id.btn_wx_pay, 3);
    }

    public ActivityDebugPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the array length: slot 0 plus the three slots numbered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDebugPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. A slot
        // holding another view type fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. The constructor's call to invalidateAll turns the
            // initial -1 into 1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
