/*
 * Binds the personal-info download screen to its activity: the two clickable views get listeners
 * that forward to the activity, while the email field, warning text and two labels are only mapped
 * into fields. Setting the activity marks bit 0x1 dirty and requests a rebind. executeBindings
 * then reads and clears the flags under a lock and attaches or removes the two click listeners.
 * Both listener objects are cached and pointed at whichever activity is current.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity;

/**
 * Binds the personal-info download layout to a PersonInfoDownloadActivity. Two listener classes
 * exist because btnGetEms forwards clicks to getEMS and ivContentClear forwards them to onClick.
 */
public class ActivityPersonInfoDownloadBindingImpl extends ActivityPersonInfoDownloadBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views occupy slots 3 to 6; slots 1 and 2 hold the two views with bound click
        // handlers and are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.et_input_email, 5);
        sViewsWithIds.put(R.id.tv_email_warning, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private OnClickListenerImpl clickListener;
    private OnClickListenerImpl1 emsClickListener;
    /**
     * All bits set at creation, then narrowed to 0x2 by the constructor. 0x1 marks an activity
     * change and 0x2 a full rebind, and both lead to the same work here.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonInfoDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 for the root and 1 to 6 for the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPersonInfoDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the layout tags mapBindings used to find the two clickable views.
        this.btnGetEms.setTag(null);
        this.ivContentClear.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which installs null listeners until an activity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x2; since the only mask checked is 0x3, this loses nothing a
            // pending 0x1 would have done.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is accepted; any other id returns false and changes nothing.
        if (40 == variableId) {
            setPersonInfoDownloadActivity((PersonInfoDownloadActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonInfoDownloadActivity(@Nullable PersonInfoDownloadActivity PersonInfoDownloadActivity) {
        this.activity = PersonInfoDownloadActivity;
        synchronized (this) {
            // Sets bit 0x1 and notifies property 40 before scheduling the rebind that repoints
            // both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running meanwhile sets new bits and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity activity = this.activity;
        OnClickListenerImpl1 activityGetEms = null;
        OnClickListenerImpl activityOnClick = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null activity leaves both locals null, so both views lose their click handlers
            // below.
            if (activity != null) {
                // cached click listeners, rebound to the current activity
                {
                    OnClickListenerImpl clickListener = this.clickListener;
                    if ((clickListener == null)) {
                        clickListener = new OnClickListenerImpl();
                        this.clickListener = clickListener;
                    }
                    activityOnClick = clickListener.setValue(activity);

                    {
                        // Created and cached independently of clickListener; on later rebinds only
                        // setValue runs, pointing it at the new activity.
                        OnClickListenerImpl1 emsClickListener = this.emsClickListener;
                        if ((emsClickListener == null)) {
                            emsClickListener = new OnClickListenerImpl1();
                            this.emsClickListener = emsClickListener;
                        }
                        activityGetEms = emsClickListener.setValue(activity);
                    }

                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnGetEms.setOnClickListener(activityGetEms);
            this.ivContentClear.setOnClickListener(activityOnClick);
        }
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity value) {
            this.value = value;
            // A null activity yields a null listener, so the view gets no handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity value;

        /**
         * Same caching contract as OnClickListenerImpl: the stored activity is replaced and null
         * input returns null.
         */
        public OnClickListenerImpl1 setValue(com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.getEMS(arg0);
        }
    }
}
