/*
 * Concrete binding for the address search view that finds its EditText and city TextView with
 * findViewById instead of mapBindings. Besides the typed fields, it supplies its own dirty-flag
 * handling and the static inflate and bind helpers. No variables or observed fields exist, so
 * executeBindings only clears the flag.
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

/** Binding of layout addr_store_view_search_address. */
public class SearchAddressViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.TextView tvCity;

    protected SearchAddressViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.EditText etSearch, android.widget.TextView tvCity) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.tvCity = tvCity;
    }

    /**
     * findViewById searches the root's tree; if an id is absent, the lookup yields null and that
     * null is stored in the field.
     */
    public SearchAddressViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.EditText) root.findViewById(R.id.et_search),
                (android.widget.TextView) root.findViewById(R.id.tv_city));
        // Unlike the mapBindings-based classes, the constructor neither clears the root's tag nor
        // calls invalidateAll, so no rebind is scheduled until invalidateAll is called.
        setRootTag(root);
    }

    /**
     * Stays at -1 after construction, so hasPendingBindings reports true until executeBindings has
     * run once.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requested after the lock is released; the flag drops to 0 only in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, the rebind only marks the binding up to date.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil with this layout's id; attachToRoot true also adds the
        // inflated view to root.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_view_search_address, root, attachToRoot);
    }

    @NonNull
    public static SearchAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no container layout params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_view_search_address, null, false);
    }

    public static SearchAddressViewBinding bind(@NonNull View view) {
        // Reuses a binding already tagged on the view, otherwise has DataBindingUtil create one.
        return DataBindingUtil.bind(view);
    }
}
