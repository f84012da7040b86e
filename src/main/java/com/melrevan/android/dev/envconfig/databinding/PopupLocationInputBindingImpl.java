/*
 * Concrete binding for the location input popup. mapBindings walks the root once into a seven-slot
 * array, with the root at 0 and each view at the slot sViewsWithIds assigns, and the constructor
 * hands those views to the parent. The layout has no variables or observed fields, so setVariable
 * and onFieldChange reject everything, and executeBindings only clears dirtyFlags.
 */
package com.melrevan.android.dev.envconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout popup_location_input: its views are found by id, its variables are kept for the caller. */
public class PopupLocationInputBindingImpl extends LocationInputPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input1, 1);
        sViewsWithIds.put(R.id.input2, 2);
        sViewsWithIds.put(R.id.input3, 3);
        sViewsWithIds.put(R.id.input4, 4);
        sViewsWithIds.put(R.id.input5, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    public PopupLocationInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids numbered 1 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupLocationInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the confirm button, goes first because the parent constructor takes it before
        // the five inputs at slots 1 to 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, so a later bind or lookup on the root returns it.
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
