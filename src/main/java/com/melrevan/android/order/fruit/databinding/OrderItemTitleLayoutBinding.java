/*
 * Gives field access to the create-time text, order-type icon and status text of the order title
 * layout. DataBindingUtil builds it through inflate or bind, the public constructor gathers the
 * views with mapBindings into a four-slot array, and the private constructor casts them. The
 * remaining methods just track a dirty flag, as no expressions are bound.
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
 * Binding of layout op_fru_p_order_item_title_layout.xml: the views the code reaches by field.
 */
public class OrderItemTitleLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 here line up with bindings[1] to bindings[3] in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_time, 1);
        sViewsWithIds.put(R.id.order_type_icon, 2);
        sViewsWithIds.put(R.id.status_text, 3);
    }

    @NonNull
    public final android.widget.TextView createTime;

    @NonNull
    public final android.widget.ImageView orderTypeIcon;

    @NonNull
    public final android.widget.TextView statusText;

    private long mDirtyFlags = -1L;

    public OrderItemTitleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderItemTitleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.createTime = (android.widget.TextView) bindings[1];
        // The only image view; order_type_icon must be an ImageView or a subclass in the layout
        // for this cast to hold.
        this.orderTypeIcon = (android.widget.ImageView) bindings[2];
        this.statusText = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so hasPendingBindings stays true until
        // that pass runs.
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
        // Returns false because no observed field exists, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_title_layout, root, attachToRoot);
    }

    @NonNull
    public static OrderItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_title_layout, null, false);
    }

    public static OrderItemTitleLayoutBinding bind(@NonNull View view) {
        // Returns the binding for a view from this layout; the result type is inferred from this
        // method's return type.
        return DataBindingUtil.bind(view);
    }
}
