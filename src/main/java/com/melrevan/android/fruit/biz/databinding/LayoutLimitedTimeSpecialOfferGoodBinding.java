/*
 * Exposes seven views of the limited-time special offer layout as final fields, with no bound
 * variables: the goods list, the two titles, the hour, minute and second text views and the
 * countdown container. mapBindings fills an eight-slot array from the root view tree, and the
 * private constructor casts each slot into its field. invalidateAll then schedules a binding pass.
 * That pass, executeBindings, binds nothing and only resets mDirtyFlags, which hasPendingBindings
 * reads.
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
 * Binding of layout layout_limited_time_special_offer_good.xml: the views the code reaches by field.
 */
public class LayoutLimitedTimeSpecialOfferGoodBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its array slot; for example tv_hour maps to 3, which the constructor
        // reads as bindings[3] into tvHour. The seven ids use slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_layout, 1);
        sViewsWithIds.put(R.id.rv_goods, 2);
        sViewsWithIds.put(R.id.tv_hour, 3);
        sViewsWithIds.put(R.id.tv_main_title, 4);
        sViewsWithIds.put(R.id.tv_minute, 5);
        sViewsWithIds.put(R.id.tv_second, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
    }

    @NonNull
    public final android.widget.LinearLayout countdownLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    @NonNull
    public final android.widget.TextView tvHour;

    @NonNull
    public final android.widget.TextView tvMainTitle;

    @NonNull
    public final android.widget.TextView tvMinute;

    @NonNull
    public final android.widget.TextView tvSecond;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    /**
     * Begins with every bit set, so the binding counts as pending from creation until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutLimitedTimeSpecialOfferGoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 equals slot 0 for the root plus the seven mapped ids. With a smaller count,
        // bindings[7] in the private constructor would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutLimitedTimeSpecialOfferGoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countdownLayout = (android.widget.LinearLayout) bindings[1];
        this.rvGoods = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvHour = (android.widget.TextView) bindings[3];
        this.tvMainTitle = (android.widget.TextView) bindings[4];
        this.tvMinute = (android.widget.TextView) bindings[5];
        this.tvSecond = (android.widget.TextView) bindings[6];
        this.tvSubTitle = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just before this line, then replaced with this binding,
        // which bind later looks up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All three methods touching mDirtyFlags lock on this, so each read or write sees the
        // others' last value.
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
    public static LayoutLimitedTimeSpecialOfferGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_limited_time_special_offer_good, root, attachToRoot);
    }

    @NonNull
    public static LayoutLimitedTimeSpecialOfferGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_limited_time_special_offer_good, null, false);
    }

    public static LayoutLimitedTimeSpecialOfferGoodBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
