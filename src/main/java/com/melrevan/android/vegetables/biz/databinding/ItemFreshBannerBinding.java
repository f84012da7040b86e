/*
 * Connects the gpf_item_fresh_banner layout to GpfItemFreshBannerBinding: a banner image, a video
 * container and a play icon are mapped by id. The constructor maps the tree, stores the root, tags
 * the root with this binding and schedules one rebind. Because the layout has no variables, that
 * rebind only resets the dirty flags.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_item_fresh_banner.xml: slot 0 is the tagged root, slots 1..3 the views found by
 * id.
 */
public class ItemFreshBannerBinding extends GpfItemFreshBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_image, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.play_icon, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ItemFreshBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root slot plus the three ids; it must cover the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFreshBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base constructor expects. A view of another type under
        // one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag that was used while mapping; setRootTag then records this binding on
        // the root so a later bind on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because requestRebind may run the pass on another thread, which also locks
        // this object before it reads the flags.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
