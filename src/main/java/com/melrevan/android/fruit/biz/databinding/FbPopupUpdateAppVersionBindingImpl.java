/*
 * Implements the app-update popup binding by routing three buttons to the UpdateAppVersionPopup
 * variable. Setting the variable sets bit 0x1 and schedules a rebind. When bit 0x1 or 0x2 is set,
 * executeBindings fills two reusable listener objects with the popup, installs the update listener
 * on updateBtn and shares the close listener between closeBtn and cancelBtn. A null variable
 * leaves all three buttons with no listener.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

/**
 * Binds layout fb_popup_update_app_version to one variable, UpdateAppVersionPopup, a UpdateAppVersionPopup. updateBtn calls onUpdate; closeBtn calls onClose; cancelBtn calls onClose.
 */
public class FbPopupUpdateAppVersionBindingImpl extends FbPopupUpdateAppVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 8 with the root in slot 0, which is why mapBindings is asked for
        // 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_btn, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.network_tip, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.progress_layout, 6);
        sViewsWithIds.put(R.id.progress_text, 7);
        sViewsWithIds.put(R.id.update_btn, 8);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl0 onCloseListener;
    /**
     * Both listeners are created on the first rebind that has a non-null popup and are reused
     * after that.
     */
    @Nullable
    private OnClickListenerImpl1 onUpdateListener;
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FbPopupUpdateAppVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FbPopupUpdateAppVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first rebind wires the buttons even if no variable has
        // been set; with a null popup, that wiring installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (DataBindingVariables.UpdateAppVersionPopup == variableId) {
            setUpdateAppVersionPopup((com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUpdateAppVersionPopup(@Nullable com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup updateAppVersionPopup) {
        this.mUpdateAppVersionPopup = updateAppVersionPopup;
        synchronized (this) {
            // The OR keeps a pending 0x2, so right after construction this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear of the change before the rebind is queued.
        notifyPropertyChanged(DataBindingVariables.UpdateAppVersionPopup);
        super.requestRebind();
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
        // Read once so that all three buttons are wired from the same popup in this pass.
        com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup updateAppVersionPopup = this.mUpdateAppVersionPopup;
        View.OnClickListener onCloseClick = null;
        View.OnClickListener onUpdateClick = null;
        // Example: flags at 0x1 with a popup set fill both listeners, while flags at 0 skip the
        // whole body and leave the current listeners in place.
        if ((dirtyFlags & 0x3L) != 0 && updateAppVersionPopup != null) {
            // setValue returns the listener itself for a non-null popup, so the cached object is
            // what gets installed.
            onCloseClick = ((onCloseListener == null) ? (onCloseListener = new OnClickListenerImpl0()) : onCloseListener).setValue(updateAppVersionPopup);
            onUpdateClick = ((onUpdateListener == null) ? (onUpdateListener = new OnClickListenerImpl1()) : onUpdateListener).setValue(updateAppVersionPopup);
        }
        // A null variable installs null listeners, removing the old click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.updateBtn.setOnClickListener(onUpdateClick);
            this.closeBtn.setOnClickListener(onCloseClick);
            // closeBtn and cancelBtn share one listener, so both call onClose on the same popup.
            this.cancelBtn.setOnClickListener(onCloseClick);
        }
    }

    public static class OnClickListenerImpl0 implements View.OnClickListener {
        private com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup value;

        public OnClickListenerImpl0 setValue(com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup value) {
            this.value = value;
            // A null popup yields null, which the caller installs as no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to onClose of the popup stored by the last setValue.
            this.value.onClose(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup value;

        public OnClickListenerImpl1 setValue(com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to onUpdate of the popup stored by the last setValue.
            this.value.onUpdate(arg0);
        }
    }

}
