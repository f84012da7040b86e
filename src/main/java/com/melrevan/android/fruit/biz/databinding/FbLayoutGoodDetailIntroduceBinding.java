/*
 * Gives typed access to the brand wall, description lists, detail picture list and price
 * description views of the good detail introduce layout, with no expression binding. mapBindings
 * walks the root and fills a seven-slot array, with slot 0 for the root and the six ids at the
 * slots given by sViewsWithIds. The private constructor casts slots 1 to 6 into the fields.
 * invalidateAll, executeBindings and hasPendingBindings set, clear and read mDirtyFlags under the
 * instance lock.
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
 * Binding of layout fb_layout_good_detail_introduce.xml: the views the code reaches by field.
 */
public class FbLayoutGoodDetailIntroduceBinding extends ViewDataBinding {

    /**
     * brand_wall_view through price_desc_tv are numbered 1 to 6, the same order the private
     * constructor uses when it reads the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_wall_view, 1);
        sViewsWithIds.put(R.id.desc_list_container, 2);
        sViewsWithIds.put(R.id.desc_list_layout, 3);
        sViewsWithIds.put(R.id.detail_pic_list_view, 4);
        sViewsWithIds.put(R.id.price_desc_layout, 5);
        sViewsWithIds.put(R.id.price_desc_tv, 6);
    }

    /**
     * Slot 1. brandWallView and detailPicListView share this container type but come from
     * different ids.
     */
    @NonNull
    public final com.melrevan.android.good.api.bigbitmap.ImageViewContainer brandWallView;

    /**
     * Slot 2 must be a LinearLayout, and so must slots 3 and 5, or the casts fail during
     * construction.
     */
    @NonNull
    public final android.widget.LinearLayout descListContainer;

    @NonNull
    public final android.widget.LinearLayout descListLayout;

    @NonNull
    public final com.melrevan.android.good.api.bigbitmap.ImageViewContainer detailPicListView;

    @NonNull
    public final android.widget.LinearLayout priceDescLayout;

    @NonNull
    public final android.widget.TextView priceDescTv;

    /**
     * Stays non-zero until executeBindings runs. The -1 starting value is set to 1 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutGoodDetailIntroduceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root and six for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbLayoutGoodDetailIntroduceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, as the 0 shows, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.brandWallView = (com.melrevan.android.good.api.bigbitmap.ImageViewContainer) bindings[1];
        this.descListContainer = (android.widget.LinearLayout) bindings[2];
        this.descListLayout = (android.widget.LinearLayout) bindings[3];
        this.detailPicListView = (com.melrevan.android.good.api.bigbitmap.ImageViewContainer) bindings[4];
        this.priceDescLayout = (android.widget.LinearLayout) bindings[5];
        this.priceDescTv = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view so that bind on the same view returns it.
        setRootTag(root);
        // The flags move from -1 to 1, so a rebind is pending as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind it requests only reaches executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Rejects every variable id by returning false; the layout has no variables.
     */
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
        // Clears the flag under the lock without touching any view, as no expressions are bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true. A non-null root still
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_introduce, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_introduce, null, false);
    }

    /**
     * Only the root view of this layout is valid here, and an existing stored binding is reused.
     */
    public static FbLayoutGoodDetailIntroduceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
