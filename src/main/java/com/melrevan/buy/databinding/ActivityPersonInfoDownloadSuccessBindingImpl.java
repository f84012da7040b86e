/*
 * Binds the download-success screen so its single rounded button sends clicks to the activity's
 * onClick. Setting the activity sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under a lock and installs a cached OnClickListenerImpl pointed at the
 * current activity, or removes the listener when the activity is null.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity;

public class ActivityPersonInfoDownloadSuccessBindingImpl extends ActivityPersonInfoDownloadSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no view here is found by id alone; mapBindings needs no id table.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private OnClickListenerImpl clickListener;
    private long mDirtyFlags = -1L;

    public ActivityPersonInfoDownloadSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the RoundedTextView button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityPersonInfoDownloadSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melrevan.android.ui.text.RoundedTextView) bindings[1]
        );
        // Clears the layout tag mapBindings used to find the button.
        this.twOpenThePersonInfoDownLoadSuccessButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, which the 0x3 mask in executeBindings still covers.
            // The first pass therefore installs the listener, or clears it if no activity is set
            // yet.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 41 is the only one accepted; any other id returns false without a change.
        if (41 == variableId) {
            setPersonInfoDownloadSuccessActivity((PersonInfoDownloadSuccessActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonInfoDownloadSuccessActivity(@Nullable PersonInfoDownloadSuccessActivity PersonInfoDownloadSuccessActivity) {
        this.activity = PersonInfoDownloadSuccessActivity;
        synchronized (this) {
            // Sets bit 0x1; notifyPropertyChanged(41) then tells observers of the activity
            // property before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setter triggers a further pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity activity = this.activity;
        OnClickListenerImpl activityOnClick = null;
        // Worked example: flags are 0x1 after a setter, and 0x1 & 0x3 = 0x1, so the listener is
        // rebound; flags of 0 would skip everything.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // one cached click listener, rebound to the current activity
                {
                    // The listener object is created once and reused; only its target activity
                    // changes.
                    OnClickListenerImpl clickListener = this.clickListener;
                    if ((clickListener == null)) {
                        clickListener = new OnClickListenerImpl();
                        this.clickListener = clickListener;
                    }
                    activityOnClick = clickListener.setValue(activity);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.twOpenThePersonInfoDownLoadSuccessButton.setOnClickListener(activityOnClick);
        }
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity value) {
            this.value = value;
            // Returns null for a null activity so setOnClickListener removes the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Looks up value at click time, so clicks reach the most recently bound activity.
            this.value.onClick(arg0);
        }
    }
}
