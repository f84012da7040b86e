/*
 * Binds a payed-order cancel popup layout to a BaseOrderPayedCancelPopup. The root, a close button
 * and a commit button are found by tag, and a RecyclerView is found by id. Setting the popup marks
 * the binding dirty and requests a rebind. executeBindings then reads and clears the dirty bits
 * under the instance lock, wraps the popup in two reusable click-listener objects and installs
 * them on the close and commit buttons. Bit 0x1 means the popup changed and bit 0x2 means a full
 * invalidation; either one rebinds both buttons.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fruit.project.order.cancel.payed.BaseOrderPayedCancelPopup;
import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.ui.text.RTextView;

public class OpPOrderCancelPayedPopupBindingImpl extends OpPOrderCancelPayedPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the bindings array is filled by looking up this view id; slots 0 to 2 hold the
        // tagged root, close button and commit button.
        sViewsWithIds.put(R.id.lv_reason_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RTextView closeButton;
    /**
     * Created on the first bind that has a non-null popup and reused afterwards; setValue only
     * changes which popup it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mClosePopupListener;
    @Nullable
    private OnClickListenerImpl1 mCommitCancelListener;

    // runtime flags
    private long mDirtyFlags = -1L;

    public OpPOrderCancelPayedPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to cover slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OpPOrderCancelPayedPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that located this view during mapping.
        this.rootLayout.setTag(null);
        this.closeButton = (RTextView) bindings[1];
        this.closeButton.setTag(null);
        this.btnCommit.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the buttons' listener state is set even before a popup is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; both bits fall
                // inside the 0x3 mask checked in executeBindings, so the rebind does the same
                // work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1L with every bit set, so this reports pending work until the
        // first executeBindings clears it.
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
        // Only the BaseOrderPayedCancelPopup id is accepted; any other id leaves the binding
        // unchanged and returns false.
        if (BR.BaseOrderPayedCancelPopup == variableId) {
            setBaseOrderPayedCancelPopup((BaseOrderPayedCancelPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseOrderPayedCancelPopup(@Nullable BaseOrderPayedCancelPopup BaseOrderPayedCancelPopup) {
        // The field is assigned before the dirty bit is set, so the pass this call triggers reads
        // the new popup.
        this.popup = BaseOrderPayedCancelPopup;
        synchronized(this) {
            // Example: with flags at 0 this sets them to 0x1, and 0x1 & 0x3 is non-zero, so the
            // next executeBindings reinstalls both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.BaseOrderPayedCancelPopup);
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
            // Snapshotting and zeroing under one lock means a setter that runs during the bind
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseOrderPayedCancelPopup popup = this.popup;
        OnClickListenerImpl popupClosePopupAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 popupCommitCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null popup both listeners stay null, so the buttons below lose their
                // click listeners.
                if (popup != null) {
                    // read popup::onClosePopup
                    popupClosePopupAndroidViewViewOnClickListener = (((mClosePopupListener == null) ? (mClosePopupListener = new OnClickListenerImpl()) : mClosePopupListener).setValue(popup));
                    // read popup::onCommitCancel
                    popupCommitCancelAndroidViewViewOnClickListener = (((mCommitCancelListener == null) ? (mCommitCancelListener = new OnClickListenerImpl1()) : mCommitCancelListener).setValue(popup));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(popupClosePopupAndroidViewViewOnClickListener);
            this.btnCommit.setOnClickListener(popupCommitCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BaseOrderPayedCancelPopup mPopup;

        public OnClickListenerImpl setValue(BaseOrderPayedCancelPopup value) {
            this.mPopup = value;
            // Returning null for a null popup means no listener with a null target is installed,
            // so when executeBindings attaches this listener, onClick always has a popup.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPopup.onClosePopup(arg0); 
        }
    }
    /**
     * Forwards clicks the same way as OnClickListenerImpl but calls onCommitCancel, so each button
     * has its own listener instance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BaseOrderPayedCancelPopup mPopup;

        public OnClickListenerImpl1 setValue(BaseOrderPayedCancelPopup value) {
            this.mPopup = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPopup.onCommitCancel(arg0); 
        }
    }
}
