/*
 * Inflates or binds layout fb_layout_good_price_horizontal_morespecpopup and exposes its
 * heart-price layout, line and member price texts and new-customer tag as final fields. The public
 * constructor maps the four ids to array slots with mapBindings, and the private constructor casts
 * each slot into its field. The layout has no variables, so setVariable rejects every id.
 * executeBindings only clears the dirty bit that invalidateAll set.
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
 * Binding of layout fb_layout_good_price_horizontal_morespecpopup.xml: the views the code reaches by field.
 */
public class FbLayoutGoodPriceHorizontalMorespecpopupBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heart_price_layout, 1);
        sViewsWithIds.put(R.id.line_price_tv, 2);
        sViewsWithIds.put(R.id.member_price_tv, 3);
        sViewsWithIds.put(R.id.new_customer_tag, 4);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout heartPriceLayout;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView linePriceTv;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView memberPriceTv;

    @NonNull
    public final android.view.View newCustomerTag;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodPriceHorizontalMorespecpopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 gives slots 0 to 4, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FbLayoutGoodPriceHorizontalMorespecpopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.heartPriceLayout = (com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout) bindings[1];
        // Both price texts are RTextView, so the cast alone cannot tell a wrong slot number apart;
        // line_price_tv must stay on slot 2.
        this.linePriceTv = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.memberPriceTv = (com.melrevan.android.ui.text.RTextView) bindings[3];
        this.newCustomerTag = (android.view.View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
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

    /**
     * Returns false for every variableId, so a caller that sets any variable learns it was not
     * applied.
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
        // Clearing the bit under the lock is all a rebind does here; the views keep whatever
        // values callers gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodPriceHorizontalMorespecpopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_price_horizontal_morespecpopup, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodPriceHorizontalMorespecpopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent and with attachToRoot false, the caller must add the returned root to a
        // hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_price_horizontal_morespecpopup, null, false);
    }

    public static FbLayoutGoodPriceHorizontalMorespecpopupBinding bind(@NonNull View view) {
        // Unlike the inflate methods, the result carries no @NonNull mark.
        return DataBindingUtil.bind(view);
    }
}
