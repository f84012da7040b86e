/*
 * Gives typed access to the hour, minute and second text views of the small store specical time
 * layout, each found once by id when the binding is built. The binding carries no variables, so
 * any text must be set through these fields; the dirty flag only tracks the rebind requested at
 * construction or by invalidateAll.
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
 * Binding of layout fb_layout_small_store_specical_time.xml: the views the code reaches by field.
 */
public class FbLayoutSmallStoreSpecicalTimeBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3 in hour, minute, second order; slot 0 is the root.
        sViewsWithIds.put(R.id.hour_text_view, 1);
        sViewsWithIds.put(R.id.min_text_view, 2);
        sViewsWithIds.put(R.id.sec_text_view, 3);
    }

    @NonNull
    public final android.widget.TextView hourTextView;

    @NonNull
    public final android.widget.TextView minTextView;

    @NonNull
    public final android.widget.TextView secTextView;

    /**
     * -1 sets all bits until the constructor's invalidateAll leaves just 0x1.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutSmallStoreSpecicalTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one root slot plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutSmallStoreSpecicalTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast follows the slot order above; swapping two ids in the table would swap which
        // view each field points to.
        this.hourTextView = (android.widget.TextView) bindings[1];
        this.minTextView = (android.widget.TextView) bindings[2];
        this.secTextView = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock and after the flag is set, so a rebind that
        // runs finds the flag already dirty.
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
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were given to super, so no observed field exists to
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutSmallStoreSpecicalTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_small_store_specical_time, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutSmallStoreSpecicalTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_small_store_specical_time, null, false);
    }

    public static FbLayoutSmallStoreSpecicalTimeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
