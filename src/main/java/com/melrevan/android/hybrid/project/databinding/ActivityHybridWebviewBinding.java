/*
 * Binding of a layout with one FrameLayout for the web view and no variables. The constructor
 * finds the container by id and tags the root, and the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.melrevan.android.hybrid.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout activity_hybrid_webview. */
public class ActivityHybridWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout webViewContainer;

    protected ActivityHybridWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.FrameLayout webViewContainer) {
        super(bindingComponent, root, localFieldCount);
        this.webViewContainer = webViewContainer;
    }

    public ActivityHybridWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.FrameLayout) root.findViewById(R.id.web_view_container));
        setRootTag(root);
    }

    /**
     * Starts nonzero so the binding counts as pending until the first executeBindings, which does
     * nothing but clear the flag.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for everything, since nothing else is tracked.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHybridWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_hybrid_webview into root, attaching only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_hybrid_webview, root, attachToRoot);
    }

    @NonNull
    public static ActivityHybridWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_hybrid_webview, null, false);
    }

    public static ActivityHybridWebviewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
