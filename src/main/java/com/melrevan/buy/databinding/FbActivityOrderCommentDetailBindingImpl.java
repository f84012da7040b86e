/*
 * Concrete binding for the order-comment detail screen. It maps six tagged views, keeps slot 0 as
 * the root, and turns the clickEvent variable into click listeners on the agree and submit views.
 * setClickEvent or setVariable stores the activity and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2. The next executeBindings then reuses two cached listener objects, points them at
 * the activity, and installs or clears them.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fb_activity_order_comment_detail.xml: slot 0 is the tagged root, slots 1..5 the views tagged binding_N.
 */
public class FbActivityOrderCommentDetailBindingImpl extends FbActivityOrderCommentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first bind with a non-null activity and reused on later passes, with only its
     * target replaced.
     */
    private ChangeAgreeClickListenerImpl changeAgreeClickListener;
    /**
     * Cached like changeAgreeClickListener, so repeated binds do not allocate new listeners.
     */
    private SubmitClickListenerImpl submitClickListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Requests 6 slots: the root plus five views, all found by tag because the include and id
     * tables are null.
     */
    public FbActivityOrderCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow slot order 1 to 5, matching the base constructor parameters; a view of
     * another type in a slot throws ClassCastException.
     */
    private FbActivityOrderCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags once the views are captured, so the tag values no longer sit on
        // the views.
        this.tvIntegralHint.setTag(null);
        this.recyclerView.setTag(null);
        this.ivAgree.setTag(null);
        this.tvAgreement.setTag(null);
        this.btnSubmit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set; the mask goes from -1 to 0x2, the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is above the clickEvent bit 0x1, so a full rebind and a variable change can be
            // told apart, though executeBindings tests them together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the mask, including after each
            // setClickEvent.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only clickEvent is accepted; any other id returns false.
        boolean variableSet = true;
        if (com.melrevan.buy.BR.clickEvent == variableId) {
            // A value that is not an OrderCommentDetailActivity throws ClassCastException here.
            setClickEvent((com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity clickEvent) {
        // Stored before the mask is marked, so the next executeBindings reads the new activity.
        this.mClickEvent = clickEvent;
        synchronized (this) {
            // ORs in bit 0x1; a pending 0x2 is kept, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks that clickEvent changed.
        notifyPropertyChanged(com.melrevan.buy.BR.clickEvent);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and resets the mask under the lock used by setClickEvent and invalidateAll, so a
        // mark made meanwhile stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the mask is taken, so a value set just before is picked up in this pass.
        com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity clickEventValue = this.mClickEvent;
        ChangeAgreeClickListenerImpl changeAgreeClickValue = null;
        SubmitClickListenerImpl submitClickValue = null;
        // Mask 0x3 matches either the variable bit or the full-rebind bit; for example, -1 before
        // construction ends, 0x2 after invalidateAll, or 0x1 after setClickEvent all pass.
        if ((dirtyFlags & 0x3L) != 0 && clickEventValue != null) {
            // The listener is made lazily, only when a non-null activity first needs it.
            if (this.changeAgreeClickListener == null) {
                this.changeAgreeClickListener = new ChangeAgreeClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null activity, so the view receives
            // the cached object.
            changeAgreeClickValue = this.changeAgreeClickListener.setValue(clickEventValue);
            if (this.submitClickListener == null) {
                this.submitClickListener = new SubmitClickListenerImpl();
            }
            submitClickValue = this.submitClickListener.setValue(clickEventValue);
        }
        // Repeats the mask test without the null check, so a null activity still reaches the
        // setters below with null listeners and removes any earlier click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears the listener; a non-null value forwards taps to the activity.
            this.ivAgree.setOnClickListener(changeAgreeClickValue);
            this.btnSubmit.setOnClickListener(submitClickValue);
        }
    }

    /**
     * Adapts a View click to OrderCommentDetailActivity.changeAgreeClick for whichever activity
     * was last set.
     */
    public static class ChangeAgreeClickListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity value;

        public ChangeAgreeClickListenerImpl setValue(com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity value) {
            this.value = value;
            // Returning null for a null target keeps executeBindings from installing a listener
            // that has nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the activity's handler.
            this.value.changeAgreeClick(arg0);
        }
    }

    /**
     * Adapts a View click to OrderCommentDetailActivity.submitClick, with the same caching and
     * retargeting as the agree listener.
     */
    public static class SubmitClickListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity value;

        public SubmitClickListenerImpl setValue(com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity value) {
            this.value = value;
            // A null target yields null, so the submit view is left without a listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's submit handler.
            this.value.submitClick(arg0);
        }
    }

}
