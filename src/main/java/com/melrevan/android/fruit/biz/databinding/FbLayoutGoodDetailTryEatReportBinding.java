/*
 * Inflates or binds layout fb_layout_good_detail_try_eat_report and gives callers its content
 * text, image and view-all text views as final fields. DataBindingUtil.inflate and bind build an
 * instance through the public constructor. That constructor collects the views by id into an
 * array, and the private constructor casts them into the fields. The only state is one dirty bit:
 * invalidateAll sets it and executeBindings clears it. Because the layout binds no variables, a
 * rebind never changes a view.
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
 * Binding of layout fb_layout_good_detail_try_eat_report.xml: the views the code reaches by field.
 */
public class FbLayoutGoodDetailTryEatReportBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the values start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_content_tv, 1);
        sViewsWithIds.put(R.id.report_image_iv, 2);
        sViewsWithIds.put(R.id.view_all_tv, 3);
    }

    @NonNull
    public final android.widget.TextView reportContentTv;

    @NonNull
    public final android.widget.ImageView reportImageIv;

    @NonNull
    public final android.widget.TextView viewAllTv;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodDetailTryEatReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array as slots 0 to 3, one more than the highest slot in
        // sViewsWithIds; the null argument means the layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutGoodDetailTryEatReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view found under that id is not of the
        // declared type, so a change of view type in the layout must be matched here.
        this.reportContentTv = (android.widget.TextView) bindings[1];
        this.reportImageIv = (android.widget.ImageView) bindings[2];
        this.viewAllTv = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.bind on the same view
        // returns this instance instead of building another.
        setRootTag(root);
        // Sets the one dirty bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
    public static FbLayoutGoodDetailTryEatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_try_eat_report, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodDetailTryEatReportBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_try_eat_report, null, false);
    }

    public static FbLayoutGoodDetailTryEatReportBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
