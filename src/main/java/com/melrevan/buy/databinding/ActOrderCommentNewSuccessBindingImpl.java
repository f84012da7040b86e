/*
 * Concrete binding for the comment success page. Setting onClickEvent sets dirty bit 0x1 and
 * requests a rebind. executeBindings then points two reusable listener objects at the activity and
 * sets them on the green and buy TextViews, so a click calls clickSuccessGreen or clickSuccessBuy
 * on it. A null activity puts null listeners on both views, which removes their click handling.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_order_comment_new_success.xml: slot 0 is the tagged root, slots 1..5 the views tagged binding_N.
 */
public class ActOrderCommentNewSuccessBindingImpl extends ActOrderCommentNewSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Null until the first pass with a non-null activity; after that, the same object is kept and
     * only its target changes.
     */
    private ClickSuccessGreenListenerImpl clickSuccessGreenListener;
    private ClickSuccessBuyListenerImpl clickSuccessBuyListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActOrderCommentNewSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five tagged TextViews, in the order the base constructor
        // takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActOrderCommentNewSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.tvIntegral.setTag(null);
        this.tvNoIntegralTipOne.setTag(null);
        this.tvNoIntegralTipTwo.setTag(null);
        this.tvSuccessGreen.setTag(null);
        this.tvSuccessBuy.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the variable's bit 0x1, and the mask 0x3 in executeBindings matches
            // either one.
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
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (com.melrevan.buy.BR.onClickEvent == variableId) {
            setOnClickEvent((com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickEvent(@Nullable com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity onClickEvent) {
        this.mOnClickEvent = onClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is observable, so listeners on this binding learn that onClickEvent
        // changed.
        notifyPropertyChanged(com.melrevan.buy.BR.onClickEvent);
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
        com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity onClickEventValue = this.mOnClickEvent;
        ClickSuccessGreenListenerImpl clickSuccessGreenValue = null;
        ClickSuccessBuyListenerImpl clickSuccessBuyValue = null;
        // Example: invalidateAll leaves the flags at 0x2, and setOnClickEvent(a) makes them 0x3.
        // The pass reads 0x3; since 0x3 & 0x3 is not 0 and a is not null, both listeners now
        // target a. If a is null, both values stay null.
        if ((dirtyFlags & 0x3L) != 0 && onClickEventValue != null) {
            if (this.clickSuccessGreenListener == null) {
                this.clickSuccessGreenListener = new ClickSuccessGreenListenerImpl();
            }
            clickSuccessGreenValue = this.clickSuccessGreenListener.setValue(onClickEventValue);
            if (this.clickSuccessBuyListener == null) {
                this.clickSuccessBuyListener = new ClickSuccessBuyListenerImpl();
            }
            clickSuccessBuyValue = this.clickSuccessBuyListener.setValue(onClickEventValue);
        }
        // Runs even when the activity is null, so listeners from an earlier activity are replaced
        // by null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSuccessGreen.setOnClickListener(clickSuccessGreenValue);
            this.tvSuccessBuy.setOnClickListener(clickSuccessBuyValue);
        }
    }

    public static class ClickSuccessGreenListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity value;

        public ClickSuccessGreenListenerImpl setValue(com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller set no listener at all, instead of
            // one that would call a null activity.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is never null here, because setValue only hands out this object for a non-null
            // target.
            this.value.clickSuccessGreen(arg0);
        }
    }

    public static class ClickSuccessBuyListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity value;

        public ClickSuccessBuyListenerImpl setValue(com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickSuccessBuy(arg0);
        }
    }

}
