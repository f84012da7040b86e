/*
 * Wraps the inflated contact and navigation block of the order detail screen and keeps typed
 * handles to ten of its views. These are two tappable views, a barcode image and seven text views.
 * Each is located once at construction. The static table gives each id a slot, mapBindings fills
 * an array of those slots with the root at 0, and the private constructor casts every slot into a
 * final field. The binding is then attached to the root. A single dirty bit tracks pending work:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view.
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
 * Binding of layout op_fru_p_order_detail_contact_navigation.xml: the views the code reaches by field.
 */
public class OrderDetailContactNavigationBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids get slots 1 to 10 in listing order. For example, tv_take_code maps to 8 and is
        // read as bindings[8] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_contact_view, 1);
        sViewsWithIds.put(R.id.iv_barcode, 2);
        sViewsWithIds.put(R.id.navigation_view, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_deliver_time, 5);
        sViewsWithIds.put(R.id.tv_deliver_title, 6);
        sViewsWithIds.put(R.id.tv_extra, 7);
        sViewsWithIds.put(R.id.tv_take_code, 8);
        sViewsWithIds.put(R.id.tv_take_tip, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    /**
     * Typed as plain View, so only base View behaviour such as clicks is reachable here.
     */
    @NonNull
    public final android.view.View callContactView;

    @NonNull
    public final android.widget.ImageView ivBarcode;

    @NonNull
    public final android.view.View navigationView;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvDeliverTime;

    @NonNull
    public final android.widget.TextView tvDeliverTitle;

    @NonNull
    public final android.widget.TextView tvExtra;

    @NonNull
    public final android.widget.TextView tvTakeCode;

    @NonNull
    public final android.widget.TextView tvTakeTip;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailContactNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten listed ids plus the root at index 0. An id missing from the layout leaves
        // its slot, and its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OrderDetailContactNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.callContactView = (android.view.View) bindings[1];
        // The view at iv_barcode must be an ImageView. Any other type throws a ClassCastException
        // while the binding is built.
        this.ivBarcode = (android.widget.ImageView) bindings[2];
        this.navigationView = (android.view.View) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvDeliverTime = (android.widget.TextView) bindings[5];
        this.tvDeliverTitle = (android.widget.TextView) bindings[6];
        this.tvExtra = (android.widget.TextView) bindings[7];
        this.tvTakeCode = (android.widget.TextView) bindings[8];
        this.tvTakeTip = (android.widget.TextView) bindings[9];
        // The last listed id. Slot 10 is the highest index the 11-entry array can hold.
        this.tvTitle = (android.widget.TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Attaches the binding to the root, so DataBindingUtil.bind on that root returns it
        // instead of mapping the views again.
        setRootTag(root);
        // Schedules the first pass. With no expressions, that pass just resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. It is written under the lock so hasPendingBindings reads a
            // consistent value.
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
        // Returns false, because no observable field exists that could mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDetailContactNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
        // layout params for the layout's root element.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_contact_navigation, root, attachToRoot);
    }

    @NonNull
    public static OrderDetailContactNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not applied and the view stays
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_contact_navigation, null, false);
    }

    public static OrderDetailContactNavigationBinding bind(@NonNull View view) {
        // Returns any binding already set on the view by setRootTag; otherwise a binding for the
        // view's layout is built.
        return DataBindingUtil.bind(view);
    }
}
