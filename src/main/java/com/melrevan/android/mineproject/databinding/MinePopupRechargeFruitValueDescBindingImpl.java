/*
 * Binds a popup to a RechargeFruitValueDescPopup; the popup has a root RelativeLayout, a close
 * image, a description text view and a content TextView. Clicks on both the close image and the
 * description view go to the popup's onClose. Setting the popup raises a dirty bit and requests a
 * rebind. executeBindings reads and clears the bits under a lock and attaches one reused listener
 * to both views.
 */
package com.melrevan.android.mineproject.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.mineproject.BR;
import com.melrevan.android.mineproject.R;

public class MinePopupRechargeFruitValueDescBindingImpl extends RechargeFruitValueDescPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content view is found by its plain id, and it is placed at index 3. Indices 0
        // to 2 come from binding tags, making four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_desc, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView closeButton;
    @NonNull
    private final com.melrevan.android.ui.text.RTextView descriptionButton;
    // listeners, reused between rebinds
    private OnClickListenerImpl mRechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener;

    public MinePopupRechargeFruitValueDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root, the close image, the description view and the content view
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MinePopupRechargeFruitValueDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes to the parent constructor cast to TextView, so the view with id
        // tv_content_desc must be a TextView or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.descriptionButton = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.descriptionButton.setTag(null);
        // With the binding tags cleared, the binding is stored on the root, and invalidateAll
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) makes the first pass set the listener even before any popup is
                // supplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than RechargeFruitValueDescPopup return false without touching the dirty
        // flags.
        if (BR.RechargeFruitValueDescPopup == variableId) {
            setRechargeFruitValueDescPopup((com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeFruitValueDescPopup(@Nullable com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup RechargeFruitValueDescPopup) {
        this.mRechargeFruitValueDescPopup = RechargeFruitValueDescPopup;
        synchronized(this) {
            // Flag 0 (0x1) records the new popup; the views change only when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RechargeFruitValueDescPopup);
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
            // Copying and zeroing the flags under the lock lets a concurrent set raise a new bit
            // for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup rechargeFruitValueDescPopup = mRechargeFruitValueDescPopup;
        OnClickListenerImpl rechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is non-zero. The block therefore runs
        // even with a null popup, and both views have their listener cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (rechargeFruitValueDescPopup != null) {
                    // read RechargeFruitValueDescPopup::onClose
                    rechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener = (((mRechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener == null) ? (mRechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener).setValue(rechargeFruitValueDescPopup));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener instance, so either click calls onClose with the
            // view that was clicked.
            this.closeButton.setOnClickListener(rechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener);
            this.descriptionButton.setOnClickListener(rechargeFruitValueDescPopupOnCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup value;
        /**
         * Returning null for a null popup means the views get no listener rather than one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClose(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeFruitValueDescPopup
        flag 1 (0x2L): null
    flag mapping end*/
}
