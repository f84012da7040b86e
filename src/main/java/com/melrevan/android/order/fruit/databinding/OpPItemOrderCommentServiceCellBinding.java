/*
 * Gives adapter code direct references to the ten id-tagged views of a service comment cell, which
 * has package and service rating sections. The constructor lets mapBindings gather those views
 * into an eleven-slot array and copies each slot into its field. The layout binds no variables:
 * setVariable declines every id, onFieldChange never asks for a rebind, and executeBindings only
 * clears the dirty flag. Instances are obtained through the static inflate and bind methods.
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
 * Binding of layout op_p_item_order_comment_service_cell.xml: the views the code reaches by field.
 */
public class OpPItemOrderCommentServiceCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. Index 0 holds the root, so the ten ids
        // take 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_package_comment, 1);
        sViewsWithIds.put(R.id.et_service_comment, 2);
        sViewsWithIds.put(R.id.package_layout, 3);
        sViewsWithIds.put(R.id.rb_package_star, 4);
        sViewsWithIds.put(R.id.rb_service_star, 5);
        sViewsWithIds.put(R.id.tv_package_grade, 6);
        sViewsWithIds.put(R.id.tv_package_sensitive_word, 7);
        sViewsWithIds.put(R.id.tv_service_grade, 8);
        sViewsWithIds.put(R.id.tv_service_sensitive_word, 9);
        sViewsWithIds.put(R.id.tv_service_title, 10);
    }

    @NonNull
    public final android.widget.EditText etPackageComment;

    @NonNull
    public final android.widget.EditText etServiceComment;

    @NonNull
    public final android.widget.LinearLayout packageLayout;

    @NonNull
    public final android.widget.RatingBar rbPackageStar;

    @NonNull
    public final android.widget.RatingBar rbServiceStar;

    @NonNull
    public final android.widget.TextView tvPackageGrade;

    @NonNull
    public final android.widget.TextView tvPackageSensitiveWord;

    @NonNull
    public final android.widget.TextView tvServiceGrade;

    @NonNull
    public final android.widget.TextView tvServiceSensitiveWord;

    @NonNull
    public final android.widget.TextView tvServiceTitle;

    /**
     * Non-zero while a pass is pending. invalidateAll sets it to 0x1, and executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1L;

    public OpPItemOrderCommentServiceCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must be at least the highest slot index plus one. null means the layout includes no
        // other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OpPItemOrderCommentServiceCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Each cast must agree with the view type at its slot. A type changed in the layout
        // surfaces here as ClassCastException.
        this.etPackageComment = (android.widget.EditText) bindings[1];
        this.etServiceComment = (android.widget.EditText) bindings[2];
        this.packageLayout = (android.widget.LinearLayout) bindings[3];
        this.rbPackageStar = (android.widget.RatingBar) bindings[4];
        this.rbServiceStar = (android.widget.RatingBar) bindings[5];
        this.tvPackageGrade = (android.widget.TextView) bindings[6];
        this.tvPackageSensitiveWord = (android.widget.TextView) bindings[7];
        this.tvServiceGrade = (android.widget.TextView) bindings[8];
        this.tvServiceSensitiveWord = (android.widget.TextView) bindings[9];
        this.tvServiceTitle = (android.widget.TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Records this binding in the root view's tag, so bind on that view later returns the same
        // instance.
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there is no variable whose change needs its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true after construction or invalidateAll, and false after executeBindings
            // clears the flag.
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
        // Nothing is observed, so returning false means no rebind ever follows a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps the flag consistent when both
            // run at once.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpPItemOrderCommentServiceCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cell is added to root only if attachToRoot is true. With false, root only gives it
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_p_item_order_comment_service_cell, root, attachToRoot);
    }

    @NonNull
    public static OpPItemOrderCommentServiceCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means layout params on the cell's root element are not
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.op_p_item_order_comment_service_cell, null, false);
    }

    public static OpPItemOrderCommentServiceCellBinding bind(@NonNull View view) {
        // Expects this layout's root view, because the result is returned as this binding type.
        return DataBindingUtil.bind(view);
    }
}
