/*
 * Gives typed access to eight views with ids in layout fb_p_main_top_container. They include a
 * LinearLayout and several app widgets: ActivityHotContainer, SegmentationBannerLayout,
 * OrderInfoLayout, FruitMainBannerGoodLayout, FruitMainMetroAreaContainer, FruitHomeToolsLayout
 * and NewUserHomeLayout. The layout binds no variables or expressions, so this class only locates
 * the views. The public constructor has mapBindings fill nine slots, the root plus one per id. The
 * private constructor casts each slot into its field, tags the root with this binding and
 * schedules a pass. mDirtyFlags is set by invalidateAll and cleared by executeBindings, both under
 * the instance lock.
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
 * Binding of layout fb_p_main_top_container.xml: the views the code reaches by field.
 */
public class FbPMainTopContainerBinding extends ViewDataBinding {

    /**
     * Each id maps to its index in the array that mapBindings returns; the indexes run 1 to 8 and
     * index 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_hot_view, 1);
        sViewsWithIds.put(R.id.bottom_area, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.focus_refresh_area, 4);
        sViewsWithIds.put(R.id.main_banner_good_view, 5);
        sViewsWithIds.put(R.id.middle_area, 6);
        sViewsWithIds.put(R.id.tools_view, 7);
        sViewsWithIds.put(R.id.top_area, 8);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.ActivityHotContainer activityHotView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.SegmentationBannerLayout bottomArea;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.OrderInfoLayout focusRefreshArea;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.FruitMainBannerGoodLayout mainBannerGoodView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.FruitMainMetroAreaContainer middleArea;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.FruitHomeToolsLayout toolsView;

    @NonNull
    public final com.melrevan.android.fruit.biz.newuser.NewUserHomeLayout topArea;

    /**
     * -1 makes hasPendingBindings true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FbPMainTopContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root and 1 to 8 for the ids in sViewsWithIds, so adding an id
        // means raising this count and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FbPMainTopContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the layout observes nothing.
        super(bindingComponent, root, 0);
        // Each cast must match the view class that the layout declares for that id, or a
        // ClassCastException is thrown here.
        this.activityHotView = (com.melrevan.android.fruit.biz.widget.ActivityHotContainer) bindings[1];
        this.bottomArea = (com.melrevan.android.fruit.biz.widget.SegmentationBannerLayout) bindings[2];
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.focusRefreshArea = (com.melrevan.android.fruit.biz.widget.OrderInfoLayout) bindings[4];
        this.mainBannerGoodView = (com.melrevan.android.fruit.biz.widget.FruitMainBannerGoodLayout) bindings[5];
        this.middleArea = (com.melrevan.android.fruit.biz.widget.FruitMainMetroAreaContainer) bindings[6];
        this.toolsView = (com.melrevan.android.fruit.biz.widget.FruitHomeToolsLayout) bindings[7];
        this.topArea = (com.melrevan.android.fruit.biz.newuser.NewUserHomeLayout) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on root so that bind(root) can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind runs later, so several invalidations lead to one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that the writers use, so a change made on another thread is
            // seen.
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
        // With no observed fields, there is never a reason to rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flags, since no expression is applied.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPMainTopContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout; root supplies layout params and receives the view only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_top_container, root, attachToRoot);
    }

    @NonNull
    public static FbPMainTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, and the view is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_top_container, null, false);
    }

    public static FbPMainTopContainerBinding bind(@NonNull View view) {
        // Reuses an existing binding on view if one is tagged there.
        return DataBindingUtil.bind(view);
    }
}
