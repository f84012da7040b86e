/*
 * Binds the video player's controller cover layout to a Cover object, so that a tap on the
 * play/pause image calls the cover's onClickPlayOrPause. Setting the cover or invalidating marks
 * bits in a shared dirty mask under the object's lock and schedules a rebind. executeBindings then
 * snapshots and clears that mask, and installs or clears the click listener. A single listener
 * instance is kept and retargeted at each new cover.
 */
package com.melrevan.android.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.videoplayer.BR;
import com.melrevan.android.videoplayer.R;
import com.melrevan.android.videoplayer.covers.Cover;

public class VplCoverControllerBindingImpl extends CoverControllerBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the 7-entry bindings array. Slots 0 and 1 are not listed; the
     * constructor reads them as the root RelativeLayout and the play/pause ImageView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_controller_show, 2);
        sViewsWithIds.put(R.id.tvStartTime, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.ivVolumeState, 5);
        sViewsWithIds.put(R.id.bottom_progressbar, 6);
    }
    private final RelativeLayout rootLayout;
    private VplCoverControllerBindingImpl.OnClickListenerImpl onClickListener;
    /**
     * Bit 0x1 marks a changed ControllerCover and 0x2 marks a full invalidation. The constructor's
     * invalidateAll overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;

    public VplCoverControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VplCoverControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[6]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (SeekBar) bindings[4]
            , (TextView) bindings[3]
            );
        // Clearing the tags after mapping stops these views from being treated as binding roots
        // again.
        this.ivPlayOrPause.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings pass runs even before any cover is set, leaving
        // the click listener null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.ControllerCover is accepted; any other id leaves state untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.ControllerCover == variableId) {
            setControllerCover((Cover) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControllerCover(Cover ControllerCover) {
        // The field is written before the dirty bit, so the next executeBindings pass reads the
        // new cover.
        this.mControllerCover = ControllerCover;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ControllerCover);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means changes made while binding set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Cover controllerCover = this.mControllerCover;
        android.view.View.OnClickListener controllerCoverOnClickPlayOrPauseAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the cover bit and the invalidate bit, so either one refreshes the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null cover leaves the listener variable null, so the setOnClickListener call
                // below clears any earlier listener.
                if (controllerCover != null) {
                    // read ControllerCover::onClickPlayOrPause
                    controllerCoverOnClickPlayOrPauseAndroidViewViewOnClickListener = ((onClickListener == null) ? (onClickListener = new VplCoverControllerBindingImpl.OnClickListenerImpl()) : onClickListener).setValue(controllerCover);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPlayOrPause.setOnClickListener(controllerCoverOnClickPlayOrPauseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Cover cover;
        /**
         * Returning null for a null cover lets the caller pass the result straight to
         * setOnClickListener to remove the listener.
         */
        public VplCoverControllerBindingImpl.OnClickListenerImpl setValue(Cover value) {
            this.cover = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the cover last passed to setValue.
            this.cover.onClickPlayOrPause(arg0);
        }
    }
}
