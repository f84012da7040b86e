/*
 * Data-binding class for the hybrid_content_view layout, with no variables or observed fields.
 * Inflating and binding go through DataBindingUtil, and the dirty flag only records whether a
 * rebind is still pending.
 */
package com.melrevan.android.hybridsdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout hybrid_content_view. */
public class HybridContentViewBinding extends ViewDataBinding {

    protected HybridContentViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public HybridContentViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0);
        setRootTag(root);
    }

    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending bindings until
     * executeBindings first runs and clears it to 0.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the rebind requested below
            // runs executeBindings.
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
        // No variable id is accepted. Returning false tells the caller that the variable does not
        // belong to this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a run only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static HybridContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.hybrid_content_view, root, attachToRoot);
    }

    @NonNull
    public static HybridContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and not attached.
        return DataBindingUtil.inflate(inflater, R.layout.hybrid_content_view, null, false);
    }

    public static HybridContentViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
