/*
 * Attaches click handling to a dialog layout: both the close image and the confirm text forward
 * their clicks to showDismiss on one bound FruitDmBoxAmountDialog. The constructor locates the
 * views and calls invalidateAll, which marks the binding dirty and asks for a rebind.
 * setOnClickEvent, or setVariable with the matching id, stores the target, sets bit 0x1 and asks
 * again. executeBindings later takes and clears the dirty bits under the lock, then hands both
 * views either one cached OnClickListenerImpl aimed at the target or null. The other views are
 * only exposed, never bound.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;

public class OpFruPDmBoxAmountDialogBindingImpl extends com.melrevan.android.order.fruit.databinding.OpFruPDmBoxAmountDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 to 2 have no entry and are found
        // by layout tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_goods, 4);
        sViewsWithIds.put(R.id.tv_packing_amount, 5);
        sViewsWithIds.put(R.id.tv_package_desc_label, 6);
        sViewsWithIds.put(R.id.tv_package_desc_point_one, 7);
    }

    private com.melrevan.android.order.fruit.databinding.OpFruPDmBoxAmountDialogBindingImpl.OnClickListenerImpl mOnClickListener;

    public OpFruPDmBoxAmountDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering indices 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OpFruPDmBoxAmountDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.melrevan.android.ui.text.RTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivClose.setTag(null);
        this.contentLayout.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // The flags start with all bits set; invalidateAll narrows them to 0x2, so the first pass
        // sets both listeners, null if no dialog has been supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings (0x2 &
                // 0x3 = 0x2), so both listeners are set again on the next pass.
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

    /**
     * Only BR.onClickEvent is accepted; other ids return false and change nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickEvent == variableId) {
            setOnClickEvent((com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickEvent(@Nullable com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // ORed with pending bits, so several setter calls before the next pass collapse into
            // one executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickEvent);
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
            // Snapshot and clear happen in one locked step, so a setter running during the rest of
            // this method sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog dialog = this.mOnClickEvent;
        android.view.View.OnClickListener onClickEventDialogShowDismissAndroidViewViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no dialog the local stays null, and the views below receive null, dropping
                // any click handling an earlier pass set.
                if (dialog != null) {
                // One instance is made lazily and retargeted by setValue on every pass.
                if (mOnClickListener == null) {
                    mOnClickListener = new com.melrevan.android.order.fruit.databinding.OpFruPDmBoxAmountDialogBindingImpl.OnClickListenerImpl();
                }
                onClickEventDialogShowDismissAndroidViewViewAndroidViewViewOnClickListener = mOnClickListener.setValue(dialog);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share the listener, so either click calls showDismiss with the view that
            // was clicked.
            this.ivClose.setOnClickListener(onClickEventDialogShowDismissAndroidViewViewAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(onClickEventDialogShowDismissAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog value) {
            this.value = value;
            // Null in gives null out, so a view is never handed a listener whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDismiss(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
