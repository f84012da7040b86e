/*
 * Implements the logistics activity binding by mapping its three views and holding one
 * ExpressLogisticsActivity variable. setLogisticsActivity, called directly or through setVariable,
 * stores the object and sets dirty bit 0x1, while invalidateAll sets bit 0x2. The queued
 * executeBindings takes and clears the bits under the lock. If either bit is set, it points one
 * cached click listener at the current object and installs it on the banner.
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
 * Binds layout op_fru_p_activity_logistics to one variable, LogisticsActivity, a ExpressLogisticsActivity. notificationBanner calls openClick.
 */
public class OpFruPActivityLogisticsBindingImpl extends OpFruPActivityLogisticsBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 feed the three views passed up to the super constructor; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.notification_banner, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl0 openClickListener;
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OpFruPActivityLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OpFruPActivityLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.buy.ui.order.widget.MagicIndicatorCommon) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so a pending 0x1 is dropped. The 0x2 bit
            // alone still passes the 0x3 test in executeBindings, so the listener is rebuilt
            // anyway.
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
        // Lets generic callers set the variable by id. Any other id returns false so the caller
        // can tell it was not handled. A non-null object of another type makes the cast throw
        // ClassCastException.
        if (BR.LogisticsActivity == variableId) {
            setLogisticsActivity((com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLogisticsActivity(@Nullable com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity logisticsActivity) {
        // The field is written before the lock is taken; the lock guards only the flag bits.
        this.mLogisticsActivity = logisticsActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered for this variable's id, then queues the
        // rebind that rewires the click listener.
        notifyPropertyChanged(BR.LogisticsActivity);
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
            // Copying and zeroing the flags together under the lock means a set call racing with
            // this rebind leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity logisticsActivity = this.mLogisticsActivity;
        View.OnClickListener openClickClick = null;
        // Example: after construction, setLogisticsActivity(a) leaves flags 0x2 | 0x1 = 0x3, so
        // the test passes and the cached listener is pointed at a. With a null variable the
        // listener object is left untouched.
        if ((dirtyFlags & 0x3L) != 0 && logisticsActivity != null) {
            openClickClick = ((openClickListener == null) ? (openClickListener = new OnClickListenerImpl0()) : openClickListener).setValue(logisticsActivity);
        }
        // A null variable installs null listeners, removing the old click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.notificationBanner.setOnClickListener(openClickClick);
        }
    }

    /**
     * Reused across rebinds, with only its target swapped by setValue.
     */
    public static class OnClickListenerImpl0 implements View.OnClickListener {
        private com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity value;

        public OnClickListenerImpl0 setValue(com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity value) {
            this.value = value;
            // Returning null for a null target keeps a listener that would call openClick on null
            // from being installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns this
            // only for a non-null value.
            this.value.openClick(arg0);
        }
    }

}
