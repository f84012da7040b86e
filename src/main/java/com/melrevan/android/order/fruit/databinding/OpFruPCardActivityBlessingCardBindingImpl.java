/*
 * Connects the blessing card layout to the activity that handles its confirm view. The constructor
 * collects the five id-tagged views into an array for the parent binding and marks the binding
 * dirty. setOnClick, directly or through setVariable, raises a dirty bit and asks for a rebind.
 * executeBindings then snapshots and clears the bits under the lock and attaches or detaches the
 * confirm listener. A single lazily created listener object is kept and pointed at the current
 * activity on each pass.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;

/**
 * Binds layout op_fru_p_card_activity_blessing_card to one variable, onClick, a BlessingCardActivity. btnConfirm calls confirmView.
 */
public class OpFruPCardActivityBlessingCardBindingImpl extends ActivityBlessingCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index into the bindings array. Slot 0 is the root, so the ids use
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.et_receiver, 3);
        sViewsWithIds.put(R.id.et_sender, 4);
        sViewsWithIds.put(R.id.tv_content_count, 5);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl0 confirmViewListener;
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OpFruPCardActivityBlessingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed here must exceed the largest slot index in sViewsWithIds by at least one.
        // sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OpFruPCardActivityBlessingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, so DataBindingUtil.bind on the same view
        // returns this instance.
        setRootTag(root);
        // Leaves a pass pending right after construction, whether or not a variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing is enough, because the 0x3 mask in executeBindings
            // reacts to either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after construction, after setOnClick and after invalidateAll, until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onClick == variableId) {
            // Passing an object of the wrong type under this id throws ClassCastException. Other
            // ids return false so a caller can try elsewhere.
            setOnClick((com.melrevan.android.fruit.project.card.BlessingCardActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClick(@Nullable com.melrevan.android.fruit.project.card.BlessingCardActivity onClick) {
        // The variable is stored before its dirty bit is raised, so the pass that follows sees it.
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding about the onClick
        // property.
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so nothing outside the setter triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a setter racing with this pass
            // schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.card.BlessingCardActivity onClick = this.mOnClick;
        View.OnClickListener confirmViewClick = null;
        // With onClick null, confirmViewClick stays null, and the old listener is then replaced by
        // null below.
        if ((dirtyFlags & 0x3L) != 0 && onClick != null) {
            // The listener is created only once and retargeted by setValue. After
            // setOnClick(activity), a tap on btnConfirm calls activity.confirmView with that view.
            confirmViewClick = ((confirmViewListener == null) ? (confirmViewListener = new OnClickListenerImpl0()) : confirmViewListener).setValue(onClick);
        }
        // A null variable installs null listeners, removing the old click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(confirmViewClick);
        }
    }

    public static class OnClickListenerImpl0 implements View.OnClickListener {
        private com.melrevan.android.fruit.project.card.BlessingCardActivity value;

        public OnClickListenerImpl0 setValue(com.melrevan.android.fruit.project.card.BlessingCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is never null while this listener is attached, since setValue is only called
            // here with a non-null activity.
            this.value.confirmView(arg0);
        }
    }

}
