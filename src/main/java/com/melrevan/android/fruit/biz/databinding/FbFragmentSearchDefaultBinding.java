/*
 * Binds the default search page layout: a container, three lists (history, host keyword and
 * suggestion), a clear-history text and a clear view. The public constructor has mapBindings fill
 * a seven-slot array from the view tree. Slot 0 is the root, and slots 1 to 6 are the IDs in
 * sViewsWithIds, each cast into its field by the private constructor. Registering on the root lets
 * DataBindingUtil find this binding later, and the initial invalidateAll marks it pending.
 * executeBindings only resets the flag, because nothing in the layout is bound to data.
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
 * Binding of layout fb_fragment_search_default.xml: the views the code reaches by field.
 */
public class FbFragmentSearchDefaultBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six IDs map to slots 1 to 6 in field order; for example R.id.tv_clear_history goes to
        // slot 5 and is read as a TextView into tvClearHistory.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_host_keylable, 1);
        sViewsWithIds.put(R.id.rv_history_keyword, 2);
        sViewsWithIds.put(R.id.rv_host_keyword, 3);
        sViewsWithIds.put(R.id.rv_suggest_list, 4);
        sViewsWithIds.put(R.id.tv_clear_history, 5);
        sViewsWithIds.put(R.id.vw_clear_lay, 6);
    }

    @NonNull
    public final android.widget.LinearLayout llHostKeylable;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistoryKeyword;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHostKeyword;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSuggestList;

    @NonNull
    public final android.widget.TextView tvClearHistory;

    @NonNull
    public final android.view.View vwClearLay;

    private long mDirtyFlags = -1L;

    public FbFragmentSearchDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six mapped views plus the root in slot 0; an array shorter than the highest
        // index plus one would fail when the constructor reads bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbFragmentSearchDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so there is nothing for onFieldChange to observe.
        super(bindingComponent, root, 0);
        this.llHostKeylable = (android.widget.LinearLayout) bindings[1];
        this.rvHistoryKeyword = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rvHostKeyword = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rvSuggestList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tvClearHistory = (android.widget.TextView) bindings[5];
        this.vwClearLay = (android.view.View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stands for the whole layout; there are no per-variable bits because no
            // variables exist.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbFragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_search_default, root, attachToRoot);
    }

    @NonNull
    public static FbFragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout unattached, so the caller must add the root to a parent later.
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_search_default, null, false);
    }

    public static FbFragmentSearchDefaultBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
