/*
 * Binds layout pc_activity_cmbpay_entry, which exposes one view, webContainer, and has no
 * variables. The static inflate and bind methods go through DataBindingUtil, which builds the
 * binding for the layout. The public constructor finds webContainer by id in the root and records
 * the binding on the root view. dirtyFlags tracks whether a rebind is pending: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.melrevan.android.pay.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout pc_activity_cmbpay_entry. */
public class CmbPayEntryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout webContainer;

    /**
     * Takes webContainer as already found; localFieldCount is the number of observable fields, and
     * the public constructor passes 0.
     */
    protected CmbPayEntryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.webContainer = webContainer;
    }

    public CmbPayEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.FrameLayout) root.findViewById(R.id.fl_web_container));
        setRootTag(root);
    }

    /**
     * Starts at -1, so hasPendingBindings answers true until the first executeBindings runs; the
     * constructor here never calls invalidateAll.
     */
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
        // The layout declares no variables, so every id is reported as not handled.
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

    @NonNull
    public static CmbPayEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_activity_cmbpay_entry, root, attachToRoot);
    }

    @NonNull
    public static CmbPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_activity_cmbpay_entry, null, false);
    }

    public static CmbPayEntryBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
