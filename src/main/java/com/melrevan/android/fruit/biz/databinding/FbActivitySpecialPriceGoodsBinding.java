/*
 * Wraps the inflated special-price goods layout so callers reach its content layout, empty-status
 * page, indicator and view pager as typed final fields. Construction runs mapBindings once over
 * the view tree and fills a five-slot array: slot 0 holds the root, and slots 1 to 4 come from the
 * ID table below. The private constructor then casts each slot into its field. The dirty-flag
 * methods follow the ViewDataBinding contract, but with no variables or expressions a rebind only
 * clears the flag.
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
 * Binding of layout fb_activity_special_price_goods.xml: the views the code reaches by field.
 */
public class FbActivitySpecialPriceGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; for example the view with
        // R.id.view_pager lands in bindings[4] and is cast to ViewPager in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.default_page, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout defaultPage;

    @NonNull
    public final com.melrevan.android.fruit.specialprice.widget.SpecialPriceIndicator indicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Starts at -1L, with all bits set, so the binding counts as pending even before invalidateAll
     * runs; 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public FbActivitySpecialPriceGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array size: the root plus the four mapped IDs. It must be larger than
        // the highest index in sViewsWithIds, or reading bindings[4] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FbActivitySpecialPriceGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.defaultPage = (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[2];
        this.indicator = (com.melrevan.android.fruit.specialprice.widget.SpecialPriceIndicator) bindings[3];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so bind(root) and DataBindingUtil lookups return
        // this instance instead of building a second one.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbActivitySpecialPriceGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_special_price_goods, root, attachToRoot);
    }

    @NonNull
    public static FbActivitySpecialPriceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_special_price_goods, null, false);
    }

    public static FbActivitySpecialPriceGoodsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
