/*
 * Concrete data binding for the make-the-order layout, with a freight hint text, a custom
 * indicator, a view pager and no bindable variables. mapBindings fills a four-slot array using the
 * id-to-slot table, and the private constructor casts each slot into its field. mDirtyFlags
 * records whether a rebind is pending.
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
 * Binding of layout fb_activity_make_the_order.xml: the views the code reaches by field.
 */
public class FbActivityMakeTheOrderBinding extends ViewDataBinding {

    /**
     * Slot numbers start at 1 because mapBindings puts the root in slot 0, so freight_hint,
     * indicator and view_pager take 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freight_hint, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    public final android.widget.TextView freightHint;

    @NonNull
    public final com.melrevan.android.fruit.biz.collect.order.widget.MakeTheOrderIndicator indicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * A nonzero value means a rebind is pending; the -1 here is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FbActivityMakeTheOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root plus three ids. The casts below read indexes 1 to 3, so the count
        // must cover index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbActivityMakeTheOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Each cast assumes the view under that id has the declared type; a different view class
        // in the layout fails here with a ClassCastException.
        this.freightHint = (android.widget.TextView) bindings[1];
        this.indicator = (com.melrevan.android.fruit.biz.collect.order.widget.MakeTheOrderIndicator) bindings[2];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind on that root returns it instead of
        // building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
        // Clears all flags; with nothing to bind, this is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbActivityMakeTheOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_make_the_order, root, attachToRoot);
    }

    @NonNull
    public static FbActivityMakeTheOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_make_the_order, null, false);
    }

    public static FbActivityMakeTheOrderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
