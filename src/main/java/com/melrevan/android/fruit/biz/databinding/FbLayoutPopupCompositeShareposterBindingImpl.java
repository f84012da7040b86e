/*
 * Hooks the close icon and share button of a share-poster popup to CompositeSharePosterPopup. The
 * constructor collects nine views, passes seven to the superclass, keeps the root and close icon
 * itself, and flags a full rebind. setCompositeSharePosterPopup stores the popup and requests a
 * rebind. executeBindings clears the dirty bits under the instance lock and gives each control a
 * reused listener pointed at the popup, or null when there is no popup.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup;

public class FbLayoutPopupCompositeShareposterBindingImpl extends FbLayoutPopupCompositeShareposterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 3 to 8 of the nine-entry array come from these ids. Slots 0 to 2 are the root, the
        // close icon and the share button, found by their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_share_container, 3);
        viewsWithIds.put(R.id.riv_user_icon, 4);
        viewsWithIds.put(R.id.iv_good_pic, 5);
        viewsWithIds.put(R.id.ll_mini_app_icon, 6);
        viewsWithIds.put(R.id.tv_goods_name, 7);
        viewsWithIds.put(R.id.iv_mini_app_code, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView closeButton;
    // listeners
    private OnClickListenerImpl shareListener;
    private OnClickListenerImpl1 closeListener;

    public FbLayoutPopupCompositeShareposterBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 9 must cover slot 8, the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private FbLayoutPopupCompositeShareposterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The close icon is slot 1 and is kept here because only this class attaches its listener.
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.btnShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone requests a full pass, and the 0x3 mask in executeBindings accepts
                // it just like 0x1.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the CompositeSharePosterPopup id is handled. Any other id returns false with no
        // state change.
        if (DataBindingVariables.CompositeSharePosterPopup == variableId) {
            setCompositeSharePosterPopup((com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompositeSharePosterPopup(@androidx.annotation.Nullable com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup CompositeSharePosterPopup) {
        this.compositeSharePosterPopup = CompositeSharePosterPopup;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, 0x2 | 0x1 = 0x3, which still leads to a
            // single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.CompositeSharePosterPopup);
        // Schedules a pass rather than binding now, so repeated calls before it runs share one
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one block means a concurrent setter's bit survives for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup compositeSharePosterPopup = this.compositeSharePosterPopup;
        android.view.View.OnClickListener androidViewViewOnClickListenerShareCircleAndroidViewViewCompositeSharePosterPopup = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerClosePopupAndroidViewViewCompositeSharePosterPopup = null;

        // Each listener object is made once and then re-pointed by setValue. A listener already on
        // a view therefore reaches the current popup. A null popup leaves both locals null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read CompositeSharePosterPopup != null ? CompositeSharePosterPopup::shareCircle : null
                androidViewViewOnClickListenerShareCircleAndroidViewViewCompositeSharePosterPopup = (((compositeSharePosterPopup) != null) ? (((shareListener == null) ? (shareListener = new OnClickListenerImpl()) : shareListener).setValue(compositeSharePosterPopup)) : null);
                // read CompositeSharePosterPopup != null ? CompositeSharePosterPopup::closePopup : null
                AndroidViewViewOnClickListenerClosePopupAndroidViewViewCompositeSharePosterPopup = (((compositeSharePosterPopup) != null) ? (((closeListener == null) ? (closeListener = new OnClickListenerImpl1()) : closeListener).setValue(compositeSharePosterPopup)) : null);
        }
        // The close listener goes on the close icon and the share listener on btnShare.
        // setCompositeSharePosterPopup(null) sets 0x1, which passes the mask and clears both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(AndroidViewViewOnClickListenerClosePopupAndroidViewViewCompositeSharePosterPopup);
            this.btnShare.setOnClickListener(androidViewViewOnClickListenerShareCircleAndroidViewViewCompositeSharePosterPopup);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CompositeSharePosterPopup value;
        public OnClickListenerImpl setValue(CompositeSharePosterPopup value) {
            // Returns this so the call can stand as the listener, or null for a null popup.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls shareCircle with the clicked view on the popup last given to setValue.
            this.value.shareCircle(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CompositeSharePosterPopup value;
        public OnClickListenerImpl1 setValue(CompositeSharePosterPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls closePopup with the clicked view on the popup last given to setValue.
            this.value.closePopup(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compositeSharePosterPopup
        flag 1 (0x2L): null
    flag mapping end*/

}
