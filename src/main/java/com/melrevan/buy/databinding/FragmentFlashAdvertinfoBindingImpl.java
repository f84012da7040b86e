/*
 * Concrete binding for the flash advert layout. The public constructor locates the root frame and
 * three tagged views, clears their tags and schedules a first rebind. The setter, invalidateAll
 * and executeBindings share the dirty-flag long, which is changed only under the object lock. On
 * each rebind with a relevant bit set, it attaches two cached listeners that forward clicks on the
 * advert image to jumperAdvert and on the close-time text to closeAdvert; with no fragment, it
 * removes both.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_flash_advertinfo.xml: slot 0 is the tagged root, slots 1..3 the views tagged binding_N.
 */
public class FragmentFlashAdvertinfoBindingImpl extends FragmentFlashAdvertinfoBinding {

    /**
     * No included layouts and no id-only views, so the three views are located purely by their
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Created on first need and then reused; each rebind only swaps the fragment inside.
     */
    private JumperAdvertListenerImpl jumperAdvertListener;
    private CloseAdvertListenerImpl closeAdvertListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public FragmentFlashAdvertinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root frame at 0 and the three cast views at 1..3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFlashAdvertinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The tags served only to locate the views during mapping, so they are cleared.
        this.advertLayout.setTag(null);
        this.ivAdvert.setTag(null);
        this.tvCloseTime.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.bind on the root return this binding instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever is pending with the full-rebind bit. executeBindings treats this
            // the same as a changed fragment, because its 0x3 mask covers both bits.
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
        // Any other variable id returns false without touching state.
        if (com.melrevan.buy.BR.FlashAdvertInfoFragment == variableId) {
            setFlashAdvertInfoFragment((com.melrevan.buy.ui.splash.FlashAdvertInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlashAdvertInfoFragment(@Nullable com.melrevan.buy.ui.splash.FlashAdvertInfoFragment flashAdvertInfoFragment) {
        // A null fragment is accepted; on the next pass it removes both click listeners.
        this.mFlashAdvertInfoFragment = flashAdvertInfoFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.FlashAdvertInfoFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.splash.FlashAdvertInfoFragment flashAdvertInfoFragmentValue = this.mFlashAdvertInfoFragment;
        JumperAdvertListenerImpl jumperAdvertValue = null;
        CloseAdvertListenerImpl closeAdvertValue = null;
        // Example: setFlashAdvertInfoFragment(f) sets bit 0x1; 0x1 & 0x3 is non-zero and f is
        // non-null, so both listeners end up holding f.
        if ((dirtyFlags & 0x3L) != 0 && flashAdvertInfoFragmentValue != null) {
            if (this.jumperAdvertListener == null) {
                this.jumperAdvertListener = new JumperAdvertListenerImpl();
            }
            jumperAdvertValue = this.jumperAdvertListener.setValue(flashAdvertInfoFragmentValue);
            if (this.closeAdvertListener == null) {
                this.closeAdvertListener = new CloseAdvertListenerImpl();
            }
            closeAdvertValue = this.closeAdvertListener.setValue(flashAdvertInfoFragmentValue);
        }
        // Kept separate from the block above, so the null-fragment case still reaches the setters
        // with null values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAdvert.setOnClickListener(jumperAdvertValue);
            this.tvCloseTime.setOnClickListener(closeAdvertValue);
        }
    }

    public static class JumperAdvertListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.splash.FlashAdvertInfoFragment value;

        /**
         * Returning null for null keeps the image from getting a listener that would forward to
         * nothing.
         */
        public JumperAdvertListenerImpl setValue(com.melrevan.buy.ui.splash.FlashAdvertInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.jumperAdvert(arg0);
        }
    }

    public static class CloseAdvertListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.splash.FlashAdvertInfoFragment value;

        public CloseAdvertListenerImpl setValue(com.melrevan.buy.ui.splash.FlashAdvertInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.closeAdvert(arg0);
        }
    }

}
