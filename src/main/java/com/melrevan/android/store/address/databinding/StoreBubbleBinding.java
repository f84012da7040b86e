/*
 * Concrete binding for the store bubble layout that looks up its container and text view with
 * findViewById, not mapBindings. It also supplies its own dirty-flag handling and static inflate
 * and bind helpers. No variables or observed fields are declared, so rebinding only clears the
 * flag.
 */
package com.melrevan.android.store.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout addr_store_layout_store_bubble. */
public class StoreBubbleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bubbleContainer;
    @NonNull
    public final android.widget.TextView tvBubble;

    protected StoreBubbleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout bubbleContainer, android.widget.TextView tvBubble) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleContainer = bubbleContainer;
        this.tvBubble = tvBubble;
    }

    /**
     * Each lookup searches the root's tree; an id missing from that tree leaves null in the
     * matching field.
     */
    public StoreBubbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.bubble_container),
                (android.widget.TextView) root.findViewById(R.id.tv_bubble));
        // Stores this binding on the root; unlike the mapBindings-based classes, the constructor
        // does not call invalidateAll, so nothing is scheduled at construction.
        setRootTag(root);
    }

    /**
     * Remains -1 until executeBindings runs, so a new instance already reports a pending rebind.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Outside the lock, this just asks for executeBindings to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for -1 or 1; false only after executeBindings has written 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because no variables are defined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable ever triggers this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag completes the rebind.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses this layout's id with DataBindingUtil; attachToRoot true also adds the inflated
        // view to root.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_layout_store_bubble, root, attachToRoot);
    }

    @NonNull
    public static StoreBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no container layout params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_layout_store_bubble, null, false);
    }

    public static StoreBubbleBinding bind(@NonNull View view) {
        // Returns the view's existing binding if it already has one.
        return DataBindingUtil.bind(view);
    }
}
