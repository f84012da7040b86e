/*
 * Exposes seven views of the two-column coupon item (amount, name and limit texts, an icon, two
 * tag views, a content layout) as fields and does no binding of values. A static inflate or bind
 * reaches the public constructor through DataBindingUtil. mapBindings there collects the views
 * into an eight-slot array, and the private constructor casts them by index. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty flag, guarded by the object's lock.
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
 * Binding of layout fb_item_coupon_two_list_home.xml: the views the code reaches by field.
 */
public class FbItemCouponTwoListHomeBinding extends ViewDataBinding {

    /**
     * mapBindings puts the view with each id at the slot given here; 0 is not used because the
     * root occupies it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_text, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.coupon_icon, 3);
        sViewsWithIds.put(R.id.coupon_name, 4);
        sViewsWithIds.put(R.id.crash_tag, 5);
        sViewsWithIds.put(R.id.discount_tag, 6);
        sViewsWithIds.put(R.id.limit_text, 7);
    }

    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.ImageView couponIcon;

    @NonNull
    public final android.widget.TextView couponName;

    @NonNull
    public final android.view.View crashTag;

    @NonNull
    public final android.view.View discountTag;

    @NonNull
    public final android.widget.TextView limitText;

    /**
     * Reset to 0x1L by invalidateAll and to 0 by executeBindings; the starting all-ones value does
     * not last past the constructor.
     */
    private long mDirtyFlags = -1L;

    public FbItemCouponTwoListHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FbItemCouponTwoListHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The field order matches the table, with index 1 for amount_text through index 7 for
        // limit_text.
        this.amountText = (android.widget.TextView) bindings[1];
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.couponIcon = (android.widget.ImageView) bindings[3];
        this.couponName = (android.widget.TextView) bindings[4];
        this.crashTag = (android.view.View) bindings[5];
        this.discountTag = (android.view.View) bindings[6];
        this.limitText = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared, then the binding itself is recorded on the root for
        // DataBindingUtil lookups.
        setRootTag(root);
        // Leaves one pass pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled; the flag stays set until that pass runs.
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
            // The pass has no expressions to apply, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbItemCouponTwoListHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root the view takes its layout parameters from it; attachToRoot also
        // makes it a child of root.
        return DataBindingUtil.inflate(inflater, R.layout.fb_item_coupon_two_list_home, root, attachToRoot);
    }

    @NonNull
    public static FbItemCouponTwoListHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_item_coupon_two_list_home, null, false);
    }

    public static FbItemCouponTwoListHomeBinding bind(@NonNull View view) {
        // Expects the root view of this layout; DataBindingUtil decides the binding class from the
        // view's layout.
        return DataBindingUtil.bind(view);
    }
}
