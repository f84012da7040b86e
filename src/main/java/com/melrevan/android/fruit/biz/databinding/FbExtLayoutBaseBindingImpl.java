/*
 * Routes clicks on the subtract, add and commit controls of a spec-selection layout to a
 * SpecPopupLayoutBase held in uiExtLayout. The public constructor collects nine views and passes
 * them to the superclass, then marks everything dirty. setUIExtLayout stores a new target and
 * requests a rebind. executeBindings then reads and clears the dirty bits under the instance lock,
 * reuses one listener object per control, points each one at the current target and attaches it. A
 * null target leaves all three controls with a null click listener.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase;

public class FbExtLayoutBaseBindingImpl extends FbExtLayoutBaseBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots of the nine-entry array that mapBindings fills. Slots 4 to 8 come
        // from these ids. Slots 0 to 3 hold the views whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.gil_layout_goods, 4);
        viewsWithIds.put(R.id.ll_ext_spec_container, 5);
        viewsWithIds.put(R.id.sl_layout_service, 6);
        viewsWithIds.put(R.id.tv_good_count, 7);
        viewsWithIds.put(R.id.tv_current_select_desc, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView addButton;
    // listeners
    private OnClickListenerImpl subListener;
    private OnClickListenerImpl1 commitListener;
    private OnClickListenerImpl2 addListener;

    public FbExtLayoutBaseBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 9 must exceed the highest slot read below, which is 8. A smaller array would
        // make the casts in the private constructor index past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private FbExtLayoutBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observable fields this binding tracks, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.text.RTextView) bindings[3]
            , (com.melrevan.android.fruit.biz.shopcart.popup.widget.GoodsInfoLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melrevan.android.fruit.biz.shopcart.popup.widget.ServiceLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.melrevan.android.ui.text.RTextView) bindings[7]
            );
        // Each view found by its tag has that tag reset to null once the view is held in a field.
        this.commitButton.setTag(null);
        this.subButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (android.widget.ImageView) bindings[2];
        this.addButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2 before the first pass. 0x2 still
        // matches the 0x3 mask, so the first pass attaches listeners.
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
            // A nonzero value, 0x1 from the setter or 0x2 from invalidateAll, means a change has
            // not yet reached executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingVariables.UIExtLayout == variableId) {
            setUIExtLayout((com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUIExtLayout(@androidx.annotation.Nullable com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase UIExtLayout) {
        this.uiExtLayout = UIExtLayout;
        synchronized(this) {
            // OR keeps any pending 0x2. For example, 0x2 | 0x1 = 0x3, and either bit alone is
            // enough to pass the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.UIExtLayout);
        // Schedules a pass instead of binding at once, so several setter calls made before the
        // pass are served by one executeBindings.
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
            // Reading and zeroing inside one lock means a setter running after this block sets a
            // fresh bit that the next pass will see, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.biz.shopcart.popup.SpecPopupLayoutBase uiExtLayout = this.uiExtLayout;
        android.view.View.OnClickListener androidViewViewOnClickListenerCommitSelectAndroidViewViewUiExtLayout = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerSubNumberAndroidViewViewUiExtLayout = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerAddNumberAndroidViewViewUiExtLayout = null;

        // Each listener object is created on first use and then reused. setValue re-points it, so
        // a listener already on a view follows the new target. When uiExtLayout is null, all three
        // locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read UIExtLayout != null ? UIExtLayout::subNumber : null
                AndroidViewViewOnClickListenerSubNumberAndroidViewViewUiExtLayout = (((uiExtLayout) != null) ? (((subListener == null) ? (subListener = new OnClickListenerImpl()) : subListener).setValue(uiExtLayout)) : null);
                // read UIExtLayout != null ? UIExtLayout::commitSelect : null
                androidViewViewOnClickListenerCommitSelectAndroidViewViewUiExtLayout = (((uiExtLayout) != null) ? (((commitListener == null) ? (commitListener = new OnClickListenerImpl1()) : commitListener).setValue(uiExtLayout)) : null);
                // read UIExtLayout != null ? UIExtLayout::addNumber : null
                AndroidViewViewOnClickListenerAddNumberAndroidViewViewUiExtLayout = (((uiExtLayout) != null) ? (((addListener == null) ? (addListener = new OnClickListenerImpl2()) : addListener).setValue(uiExtLayout)) : null);
        }
        // With a null target, setOnClickListener(null) runs on every control. For example,
        // setUIExtLayout(null) sets 0x1, which passes the mask and clears all three listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.commitButton.setOnClickListener(androidViewViewOnClickListenerCommitSelectAndroidViewViewUiExtLayout);
            this.subButton.setOnClickListener(AndroidViewViewOnClickListenerSubNumberAndroidViewViewUiExtLayout);
            this.addButton.setOnClickListener(AndroidViewViewOnClickListenerAddNumberAndroidViewViewUiExtLayout);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SpecPopupLayoutBase value;
        /**
         * Returns this so the call can be used inline as the listener, or null for a null target.
         */
        public OnClickListenerImpl setValue(SpecPopupLayoutBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to subNumber on the target last given to setValue. This
            // listener is attached only while that target is non-null.
            this.value.subNumber(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SpecPopupLayoutBase value;
        public OnClickListenerImpl1 setValue(SpecPopupLayoutBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Follows the same pattern as OnClickListenerImpl, forwarding to commitSelect.
            this.value.commitSelect(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SpecPopupLayoutBase value;
        public OnClickListenerImpl2 setValue(SpecPopupLayoutBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Follows the same pattern, forwarding to addNumber.
            this.value.addNumber(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UIExtLayout
        flag 1 (0x2L): null
    flag mapping end*/

}
