/*
 * Wraps the inflated order detail screen and keeps typed handles to its six containers and button
 * group, located once at construction. The static table assigns each id a slot after the root.
 * mapBindings fills an array of those slots, and the private constructor casts each one into a
 * final field of the matching type. The constructor also attaches the binding to the root. A
 * single dirty bit records whether a rebind is pending. executeBindings only clears that bit,
 * because no view takes a bound value.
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
 * Binding of layout op_fru_p_order_detail_activity.xml: the views the code reaches by field.
 */
public class OrderDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 6 in the order listed. For example, order_button_view goes to
        // slot 6 and is read back as bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.bottom_sheet, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.sheet_container, 4);
        sViewsWithIds.put(R.id.top_container, 5);
        sViewsWithIds.put(R.id.order_button_view, 6);
    }

    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    /**
     * Typed as a plain View, so only base View methods are reachable through this field.
     */
    @NonNull
    public final android.view.View bottomSheet;

    @NonNull
    public final com.melrevan.android.fruit.project.orderdetail.widget.ContentContainer contentContainer;

    @NonNull
    public final android.widget.LinearLayout sheetContainer;

    @NonNull
    public final android.widget.LinearLayout topContainer;
    @NonNull
    public final com.melrevan.android.order.project.widget.btn.OrderButtonViewGroup orderButtonView;

    /**
     * Starts with all bits set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: one for the root and six for the ids in the table. An id missing from the
        // layout leaves its slot, and therefore its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OrderDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observable fields means no value is watched, so onFieldChange never needs
        // to report a change.
        super(bindingComponent, root, 0);
        this.bottomContainer = (android.widget.LinearLayout) bindings[1];
        this.bottomSheet = (android.view.View) bindings[2];
        // Each cast needs the view at that id to be of the field's type. A mismatch throws a
        // ClassCastException while the binding is built.
        this.contentContainer = (com.melrevan.android.fruit.project.orderdetail.widget.ContentContainer) bindings[3];
        this.sheetContainer = (android.widget.LinearLayout) bindings[4];
        this.topContainer = (android.widget.LinearLayout) bindings[5];
        this.orderButtonView = (com.melrevan.android.order.project.widget.btn.OrderButtonViewGroup) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root, so DataBindingUtil.bind on the root returns it
        // instead of mapping again.
        setRootTag(root);
        // Schedules a first pass. That pass just resets the flag, since no expressions are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps the flag write and the read in hasPendingBindings consistent across
            // threads.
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
            // Clearing the flag ends the pending state. There are no views to write.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic call infers the return type. If the layout does not map to this class, the
        // return throws a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_activity, root, attachToRoot);
    }

    @NonNull
    public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_activity, null, false);
    }

    public static OrderDetailActivityBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
