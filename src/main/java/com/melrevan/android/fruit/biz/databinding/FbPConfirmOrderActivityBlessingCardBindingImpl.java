/*
 * Binds the blessing card screen's layout to a BlessingCardActivity so that a tap on the confirm
 * button calls the activity's confirmView. setOnClick stores the activity and raises dirty bit
 * 0x1, and invalidateAll, called once from the constructor, sets 0x2. executeBindings consumes
 * these bits and, if any bit in 0x3 is set, attaches or clears the single click listener, which is
 * created once and then reused.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity;

public class FbPConfirmOrderActivityBlessingCardBindingImpl extends BlessingCardActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The receiver, content, sum and sender views have no binding tags, so they are placed by
        // id in slots 2 to 5; slot 1 is the confirm button.
        sViewsWithIds.put(R.id.et_receiver, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_sum, 4);
        sViewsWithIds.put(R.id.et_sender, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl confirmListener;

    public FbPConfirmOrderActivityBlessingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root LinearLayout and the rest are the views cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FbPConfirmOrderActivityBlessingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the marker tags on the root and on the confirm button, which mapBindings used to
        // find them.
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x2, which is enough on its own to rebuild the
                // listener in executeBindings.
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
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // The variable id is named onClick but holds the activity; any other id returns false and
        // changes nothing.
        if (DataBindingVariables.onClick == variableId) {
            setOnClick((com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity OnClick) {
        // Stored in the superclass's activity field, which executeBindings reads on its next pass.
        this.activity = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.onClick);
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
            // Taken and zeroed under the lock, so a setOnClick call made during binding queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity activity = this.activity;
        android.view.View.OnClickListener activityConfirmViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null activity leaves the listener null, so the confirm button loses its click
                // action.
                if (activity != null) {
                    // read activity::confirmView(android.view.View)
                    OnClickListenerImpl activityConfirmViewAndroidViewViewOnClickListenerTmp = confirmListener;
                    // The listener is built on the first pass that has an activity and is kept
                    // afterwards; later passes only retarget it through setValue.
                    if (activityConfirmViewAndroidViewViewOnClickListenerTmp == null) {
                        activityConfirmViewAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl();
                        confirmListener = activityConfirmViewAndroidViewViewOnClickListenerTmp;
                    }
                    activityConfirmViewAndroidViewViewOnClickListener = activityConfirmViewAndroidViewViewOnClickListenerTmp.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(activityConfirmViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BlessingCardActivity value;
        /**
         * Returns null for a null activity, so no listener without a target is installed.
         */
        public OnClickListenerImpl setValue(BlessingCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity set most recently.
            this.value.confirmView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
