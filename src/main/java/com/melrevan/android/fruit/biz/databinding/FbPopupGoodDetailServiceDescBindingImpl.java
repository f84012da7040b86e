/*
 * Connects a service description popup's views to a ServiceDescPopup object, so that taps on
 * closeIcon call its disMissPop and taps on knowButton call iKnowService. The parent class
 * receives only the RecyclerView, while this class keeps the root, closeIcon and knowButton
 * itself. Setting the variable marks bit 0x1 and requests a rebind. executeBindings then consumes
 * the flags and attaches two reused listeners, or nulls when no popup is set.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.popup.ServiceDescPopup;
import com.melrevan.android.ui.text.RTextView;

public class FbPopupGoodDetailServiceDescBindingImpl extends FbPopupGoodDetailServiceDescBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the RecyclerView (slot 3) is found by id. Slots 0 to 2 come from binding tags, four
     * slots in all.
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.lv_service_list, 3);
    }

    // bit 0x1: variable changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    /**
     * closeIcon and knowButton come from slots 1 and 2, and their only use is to receive the click
     * listeners set in executeBindings.
     */
    private final ImageView closeIcon;
    private final RTextView knowButton;
    private OnClickListenerImpl closeClickListener;
    private OnClickListenerImpl1 knowClickListener;

    public FbPopupGoodDetailServiceDescBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four is the slot count: the root, closeIcon, knowButton and the RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIndexMap));
    }

    private FbPopupGoodDetailServiceDescBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the RecyclerView goes to the parent; the 0 means no observable fields are tracked.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.knowButton = (RTextView) bindings[2];
        this.knowButton.setTag(null);
        setRootTag(view);
        // Runs after every view field is assigned, because the pass it schedules calls
        // setOnClickListener on closeIcon and knowButton.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether the initial -1, 0x1 or 0x2, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the ServiceDescPopup id; other ids return false without touching state.
        if (DataBindingVariables.ServiceDescPopup == variableId) {
            setServiceDescPopup((ServiceDescPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceDescPopup(ServiceDescPopup ServiceDescPopup) {
        // Writes the parent's popup field. The views are updated on the next pass, not here.
        this.popup = ServiceDescPopup;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.ServiceDescPopup);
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
            dirtyFlags = this.dirtyFlags;
            // Example: invalidateAll leaves 0x2. This copy takes 0x2 and resets the field to 0, so
            // hasPendingBindings turns false, and since 0x2 & 0x3 is non-zero, both listeners are
            // rebuilt from the current popup.
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl1 popupIKnowServiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl closeIconAndroidViewViewOnClickListener = null;
        ServiceDescPopup popup = this.popup;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null popup skips listener creation, leaving both locals null.
            if (popup != null) {
                // read popup::disMissPop
                if (closeClickListener == null) {
                    closeClickListener = new OnClickListenerImpl();
                }
                closeIconAndroidViewViewOnClickListener = closeClickListener.setValue(popup);

                // read popup::iKnowService
                if (knowClickListener == null) {
                    knowClickListener = new OnClickListenerImpl1();
                }
                // knowClickListener is reused across passes; setValue returns it for a non-null
                // popup.
                popupIKnowServiceAndroidViewViewOnClickListener = knowClickListener.setValue(popup);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null popup, both views lose their click listeners here.
            this.closeIcon.setOnClickListener(closeIconAndroidViewViewOnClickListener);
            this.knowButton.setOnClickListener(popupIKnowServiceAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ServiceDescPopup value;
        public OnClickListenerImpl setValue(ServiceDescPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the click, with the tapped view, to disMissPop.
            value.disMissPop(view);
        }
    }
    /**
     * Same pattern, forwarding to iKnowService.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ServiceDescPopup value;
        public OnClickListenerImpl1 setValue(ServiceDescPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.iKnowService(view);
        }
    }
}
