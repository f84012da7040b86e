/*
 * Implements the binding for fb_popup_good_more_spec. The public constructor maps the tree into
 * two slots, passes the spec frame to the base class, tags the root with this binding and
 * invalidates it. A variable reaches the binding through setVariable or directly through
 * setGoodMoreSpecPopup. Either way the field is stored, bit 0x1 is set in mDirtyFlags, listeners
 * are notified and a rebind is queued. executeBindings later takes and clears the flags under the
 * instance lock.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

/**
 * Binds layout fb_popup_good_more_spec to one variable, GoodMoreSpecPopup, a GoodMoreSpecPopup.
 */
public class FbPopupGoodMoreSpecBindingImpl extends FbPopupGoodMoreSpecBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the spec frame; index 0 belongs to the root.
        sViewsWithIds.put(R.id.fl_spec_content, 1);
    }
    // listeners
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FbPopupGoodMoreSpecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and fl_spec_content at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FbPopupGoodMoreSpecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then hands slot 1 to the base class as the spec frame.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Tags root with this binding so that bind(root) returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, but 0x2 still keeps hasPendingBindings
            // true until the next pass.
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
        // Only the GoodMoreSpecPopup id is accepted; a value of any other type fails the cast with
        // ClassCastException.
        if (DataBindingVariables.GoodMoreSpecPopup == variableId) {
            setGoodMoreSpecPopup((com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup) variable);
            return true;
        }
        // Any other id returns false, so the caller knows this layout has no such variable.
        return false;
    }

    @Override
    public void setGoodMoreSpecPopup(@Nullable com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup goodMoreSpecPopup) {
        // The field is stored before the flag is set, so the queued pass finds the new value.
        this.mGoodMoreSpecPopup = goodMoreSpecPopup;
        synchronized (this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for this property id that the value changed.
        notifyPropertyChanged(DataBindingVariables.GoodMoreSpecPopup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them in one locked step, so a change that arrives after this
        // point sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
