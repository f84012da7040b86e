/*
 * Wires an InvalidItemGroup object to the click handlers of a layout that holds a clear button, a
 * look-more row and a RecyclerView. The constructors collect the layout's views into a four-slot
 * array, keep three of them here and pass the RecyclerView to InvalidGroupBinding. Setting the
 * group through setInvalidItemGroup or setVariable raises a dirty bit in pendingFlags and asks for
 * a rebind. executeBindings later reads and clears those bits under the object's lock, then
 * attaches or removes the two listeners. The listener objects are cached in fields and reused, and
 * each forwards clicks to one method of the current group.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPShopItemGroupInvalidBindingImpl extends InvalidGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
            viewIndexMap.put(R.id.lv_invalid_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RTextView clearButton;
    @NonNull
    private final RelativeLayout lookMoreLayout;
    @Nullable
    private OnClickListenerImpl lookMoreListener;
    @Nullable
    private OnClickListenerImpl1 clearListener;

    public GpfPShopItemGroupInvalidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings returns an array of 4 views, indexes 0 to 3, which the private
            // constructor then splits between this class and the superclass.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndexMap));
    }
    private GpfPShopItemGroupInvalidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (RTextView) bindings[1];
        this.clearButton.setTag(null);
        this.lookMoreLayout = (RelativeLayout) bindings[2];
        this.lookMoreLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass; until a group is set, that
        // pass gives both views null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones starting value with
                // just bit 0x2, which still passes the 0x3 test in executeBindings.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the InvalidItemGroup id is accepted; any other id leaves the binding untouched and
        // returns false, so the caller can tell the value was ignored.
        if (BindingVariables.InvalidItemGroup == variableId) {
            setInvalidItemGroup((com.melrevan.android.fresh.shopcart.container.InvalidItemGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvalidItemGroup(@Nullable com.melrevan.android.fresh.shopcart.container.InvalidItemGroup InvalidItemGroup) {
        this.invalidItemGroup = InvalidItemGroup;
        synchronized(this) {
            // Bit 0x1 marks the group as changed, and the OR keeps a pending 0x2 from
            // invalidateAll. Example: after construction the flags are 0x2; this makes them 0x3,
            // and the next pass binds both listeners.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.InvalidItemGroup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The group is not observed for field changes, so nothing here triggers a rebind; only the
        // setter does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change made during this pass
        // sets new bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Field
        com.melrevan.android.fresh.shopcart.container.InvalidItemGroup invalidItemGroup = this.invalidItemGroup;
                OnClickListenerImpl1 viewCommonCallbackClearInvalidGoodsListViewOnClickViewCommon = null;

        OnClickListenerImpl viewCommonCallbackLookMoreInvalidGoodsViewOnClickViewCommon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null group both locals stay null, so the views below get null listeners and
            // clicks on them do nothing.
            if (invalidItemGroup != null) {
                // read invalidItemGroup::lookMoreInvalidGoods(VIEW::ViewCommon)
                    OnClickListenerImpl lookMoreListener = this.lookMoreListener;

                    // The listener is created on first use and kept, so later rebinds reuse the
                    // same object and only swap its target.
                    if (lookMoreListener == null) {
                        lookMoreListener = new OnClickListenerImpl();
                        this.lookMoreListener = lookMoreListener;
                    }
                viewCommonCallbackLookMoreInvalidGoodsViewOnClickViewCommon = lookMoreListener.setValue(invalidItemGroup);
                // read invalidItemGroup::clearInvalidGoodsList(VIEW::ViewCommon)
                    OnClickListenerImpl1 clearListener = this.clearListener;

                    if (clearListener == null) {
                        clearListener = new OnClickListenerImpl1();
                        this.clearListener = clearListener;
                    }
                viewCommonCallbackClearInvalidGoodsListViewOnClickViewCommon = clearListener.setValue(invalidItemGroup);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clearButton.setOnClickListener(viewCommonCallbackClearInvalidGoodsListViewOnClickViewCommon);
            this.lookMoreLayout.setOnClickListener(viewCommonCallbackLookMoreInvalidGoodsViewOnClickViewCommon);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the group that look-more clicks are forwarded to; it is replaced on every rebind
         * that has a non-null group.
         */
        private com.melrevan.android.fresh.shopcart.container.InvalidItemGroup value;
        public OnClickListenerImpl setValue(com.melrevan.android.fresh.shopcart.container.InvalidItemGroup value) {
            this.value = value;
            // Returning null for a null group lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // calls setValue with a non-null group.
            this.value.lookMoreInvalidGoods(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private com.melrevan.android.fresh.shopcart.container.InvalidItemGroup value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.fresh.shopcart.container.InvalidItemGroup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // A click on the clear button calls clearInvalidGoodsList on the group, passing the
            // clicked view.
            this.value.clearInvalidGoodsList(arg0);
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidItemGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
