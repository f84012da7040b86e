/*
 * Gives typed access to the delivery time, purchase notice and service rows of the good detail
 * action info layout, with no expression binding. Each row appears twice: as a container view and
 * as its text view. mapBindings fills a seven-slot array from the root using sViewsWithIds, and
 * the private constructor casts slots 1 to 6 into the six fields. The only mutable state is
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * under the instance lock.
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
 * Binding of layout fb_layout_good_detail_actinfo.xml: the views the code reaches by field.
 */
public class FbLayoutGoodDetailActinfoBinding extends ViewDataBinding {

    /**
     * The three container ids take slots 1 to 3 and the three text ids take slots 4 to 6. The
     * constructor relies on this order when casting.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_delivery_time, 1);
        sViewsWithIds.put(R.id.layout_purchase_notice, 2);
        sViewsWithIds.put(R.id.layout_service, 3);
        sViewsWithIds.put(R.id.tv_delivery_time, 4);
        sViewsWithIds.put(R.id.tv_purchase_notice, 5);
        sViewsWithIds.put(R.id.tv_service, 6);
    }

    /**
     * Typed as a plain View, so any view class in the layout passes the cast.
     */
    @NonNull
    public final android.view.View layoutDeliveryTime;

    @NonNull
    public final android.view.View layoutPurchaseNotice;

    @NonNull
    public final android.view.View layoutService;

    /**
     * Read from slot 4. The view there must be a TextView, or the cast throws during construction.
     */
    @NonNull
    public final android.widget.TextView tvDeliveryTime;

    @NonNull
    public final android.widget.TextView tvPurchaseNotice;

    @NonNull
    public final android.widget.TextView tvService;

    /**
     * Non-zero while a rebind is pending. The -1 start is overwritten with 1 by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutGoodDetailActinfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and six mapped views at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbLayoutGoodDetailActinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, matching an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        this.layoutDeliveryTime = (android.view.View) bindings[1];
        this.layoutPurchaseNotice = (android.view.View) bindings[2];
        this.layoutService = (android.view.View) bindings[3];
        this.tvDeliveryTime = (android.widget.TextView) bindings[4];
        this.tvPurchaseNotice = (android.widget.TextView) bindings[5];
        this.tvService = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Keeps this binding on the root view so a later bind call on it returns the same
        // instance.
        setRootTag(root);
        // Starting dirty means hasPendingBindings is true right after construction, for example
        // with flags going -1, then 1, then 0 once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag bit under the lock that the reader and the clearer also take.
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

    /**
     * Returns false for any id; the layout takes no variables.
     */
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
        // Resets the flag and leaves all six views untouched, since nothing is bound to them by
        // expression.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodDetailActinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_actinfo, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodDetailActinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the outer view's layout attributes are not resolved, and the view is
        // returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_actinfo, null, false);
    }

    /**
     * Works on this layout's root view and reuses the binding that setRootTag stored there, if
     * any.
     */
    public static FbLayoutGoodDetailActinfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
