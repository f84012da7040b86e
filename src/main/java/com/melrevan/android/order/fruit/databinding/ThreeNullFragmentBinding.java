/*
 * Holds direct references to three views of a refund-list layout: a placeholder view, a
 * SmartRefreshLayout and a RecyclerView. The public constructor has mapBindings walk the inflated
 * hierarchy and fill a four-slot array, with slot 0 for the root and slots 1 to 3 set by the id
 * table. The private constructor then copies those slots into the final fields. Nothing is bound
 * by expression, so the dirty-flag methods only set and clear one bit.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_three_null_fragment.xml: the views the code reaches by field.
 */
public class ThreeNullFragmentBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. These slot numbers must
     * match the indexes the private constructor reads, or a field receives the wrong view or null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_refund_list, 3);
    }

    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRefundList;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ThreeNullFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count: the root plus the three ids above. The null means the layout has
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ThreeNullFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding watches no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.emptyView = (android.view.View) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.rvRefundList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, after which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ThreeNullFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves the binding class from the layout id and returns it as this
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_three_null_fragment, root, attachToRoot);
    }

    @NonNull
    public static ThreeNullFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_three_null_fragment, null, false);
    }

    public static ThreeNullFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
