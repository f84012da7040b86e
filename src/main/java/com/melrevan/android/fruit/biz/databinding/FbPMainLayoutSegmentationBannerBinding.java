/*
 * Exposes the three views of layout fb_p_main_layout_segmentation_banner that have ids as typed
 * fields: a RecyclerView of banners, an AfternoonTeaGoodLayout header and a plain spacer View. The
 * layout binds no variables or expressions, so callers work with the views directly. Construction
 * maps the tree into a four-slot array, casts slots 1 to 3 into the fields, tags the root with
 * this binding and schedules one pass. The mDirtyFlags field, guarded by the instance lock, tracks
 * whether that pass is still pending.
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
 * Binding of layout fb_p_main_layout_segmentation_banner.xml: the views the code reaches by field.
 */
public class FbPMainLayoutSegmentationBannerBinding extends ViewDataBinding {

    /**
     * Maps banner_list, header_container and space_view to indexes 1, 2 and 3; index 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_list, 1);
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.space_view, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bannerList;

    @NonNull
    public final com.melrevan.android.fruit.biz.afternoontea.AfternoonTeaGoodLayout headerContainer;

    @NonNull
    public final android.view.View spaceView;

    /**
     * Set to -1 so that a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public FbPMainLayoutSegmentationBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root and one for each of the three ids. For example, bindings[2]
        // is the header_container view, or null if no such id is found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbPMainLayoutSegmentationBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.headerContainer = (com.melrevan.android.fruit.biz.afternoontea.AfternoonTeaGoodLayout) bindings[2];
        // Declared as a plain View, so any view type in the layout passes the cast.
        this.spaceView = (android.view.View) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Tagging root lets bind(root) return this binding instead of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The exact value does not matter; hasPendingBindings only tests it against zero.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later, so invalidations in a row share one
        // pass.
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
        // No observable fields are registered, so nothing can request a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags so that hasPendingBindings is false until the next invalidation.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPMainLayoutSegmentationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates this layout into a new binding; the view joins root only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_layout_segmentation_banner, root, attachToRoot);
    }

    @NonNull
    public static FbPMainLayoutSegmentationBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_layout_segmentation_banner, null, false);
    }

    public static FbPMainLayoutSegmentationBannerBinding bind(@NonNull View view) {
        // Returns the binding already tagged on view, or maps view as this layout's root.
        return DataBindingUtil.bind(view);
    }
}
