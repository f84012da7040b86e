/*
 * Gives typed access to four views of fb_layout_new_user_home: a coupon list, a layout and tip
 * text, and a login button. DataBindingUtil creates the binding on inflate or bind. The
 * constructor fills all four fields from one tree walk, registers the binding on the root and
 * marks it dirty. Since the layout has no expressions, executeBindings only clears the dirty mark.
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
 * Binding of layout fb_layout_new_user_home.xml: the views the code reaches by field.
 */
public class FbLayoutNewUserHomeBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four IDs take slots 1 to 4 in the order they are put here. Slot 0 is the root.
        sViewsWithIds.put(R.id.coupon_recycler_view, 1);
        sViewsWithIds.put(R.id.integral_layout, 2);
        sViewsWithIds.put(R.id.integral_tip, 3);
        sViewsWithIds.put(R.id.login_button, 4);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView couponRecyclerView;

    @NonNull
    public final android.widget.LinearLayout integralLayout;

    @NonNull
    public final android.widget.TextView integralTip;

    @NonNull
    public final android.widget.TextView loginButton;

    /**
     * -1L sets every bit. The constructor's invalidateAll sets it to 0x1, and executeBindings sets
     * it to 0. Each access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutNewUserHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 5 is the root plus four mapped views. Mapping a fifth view means slot 5
        // and a count of 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FbLayoutNewUserHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // coupon_recycler_view must be a RecyclerView, or the cast throws ClassCastException.
        this.couponRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // integral_layout must be a LinearLayout itself; a different ViewGroup subclass fails this
        // cast.
        this.integralLayout = (android.widget.LinearLayout) bindings[2];
        this.integralTip = (android.widget.TextView) bindings[3];
        // login_button is a TextView in the layout, so it is typed as a TextView, not a Button.
        this.loginButton = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil returns this instance for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. The flag keeps the binding pending until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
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
        // No local fields are observed, so this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without updating any of the four views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutNewUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root immediately; false leaves adding it to
        // the caller.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_new_user_home, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutNewUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_new_user_home, null, false);
    }

    public static FbLayoutNewUserHomeBinding bind(@NonNull View view) {
        // The view must have been inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
