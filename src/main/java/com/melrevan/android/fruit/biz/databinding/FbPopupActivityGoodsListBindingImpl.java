/*
 * Connects a popup's views to an ActivityGoodsListPopup object, so that taps on bannerImage call
 * its onAdBannerClick and taps on closeView call onClosePopup. Setting the variable stores it in
 * the parent's popup field, marks bit 0x1 and requests a rebind. executeBindings consumes the
 * flags and attaches two reused listeners, or nulls when no popup is set.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.location.popup.ActivityGoodsListPopup;

public class FbPopupActivityGoodsListBindingImpl extends ActivityGoodsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIndexMap;

    static {
        // No view is located by id. All three slots, the root and two ImageViews, come from
        // binding tags, so mapBindings gets a null map.
        viewIndexMap = null;
    }

    // bit 0x1: variable changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;

    /**
     * Slot 0, held only to clear its tag in the constructor.
     */
    private final LinearLayout rootLayout;
    private OnClickListenerImpl adBannerClickListener;
    private OnClickListenerImpl1 closeClickListener;

    public FbPopupActivityGoodsListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIndexMap));
    }

    private FbPopupActivityGoodsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two ImageViews in slots 1 and 2 go to the parent class, which exposes them as
        // bannerImage and closeView. The 0 says no observable fields are tracked.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.bannerImage.setTag(null);
        this.closeView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass; until a popup is set, that pass leaves both ImageViews with
        // null click listeners.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction on, since dirtyFlags starts at -1, and again after every
            // variable change or invalidateAll until a pass runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; the matching id needs an ActivityGoodsListPopup or the cast
        // fails.
        if (DataBindingVariables.ActivityGoodsListPopup == variableId) {
            setActivityGoodsListPopup((ActivityGoodsListPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityGoodsListPopup(ActivityGoodsListPopup ActivityGoodsListPopup) {
        // The popup field is declared in the parent class and is read by executeBindings on the
        // next pass.
        this.popup = ActivityGoodsListPopup;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.ActivityGoodsListPopup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setter running at the same
            // time either lands before the copy or raises the flags for another pass.
            this.dirtyFlags = 0;
        }
        ActivityGoodsListPopup popup = this.popup;
        OnClickListenerImpl adBannerViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 closeViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a popup nothing is created, and both locals stay null.
            if (popup != null) {
                // read popup::onAdBannerClick
                if (adBannerClickListener == null) {
                    adBannerClickListener = new OnClickListenerImpl();
                }
                adBannerViewAndroidViewViewOnClickListener = adBannerClickListener.setValue(popup);

                // read popup::onClosePopup
                if (closeClickListener == null) {
                    closeClickListener = new OnClickListenerImpl1();
                }
                closeViewAndroidViewViewOnClickListener = closeClickListener.setValue(popup);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are updated in the same pass, so they refer to the same popup afterwards.
            this.bannerImage.setOnClickListener(adBannerViewAndroidViewViewOnClickListener);
            this.closeView.setOnClickListener(closeViewAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ActivityGoodsListPopup value;
        public OnClickListenerImpl setValue(ActivityGoodsListPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // value is the popup last passed to setValue from a pass with a non-null popup.
            value.onAdBannerClick(view);
        }
    }
    /**
     * Same pattern, forwarding to onClosePopup.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ActivityGoodsListPopup value;
        public OnClickListenerImpl1 setValue(ActivityGoodsListPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.onClosePopup(view);
        }
    }
}
