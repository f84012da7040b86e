/*
 * Concrete binding of mine_activity_recommended_manager. mapBindings fills a four-slot array with
 * the root at slot 0 and, by id, the recommendation switch, the user-tag switch and the algorithm
 * regulation text at slots 1 to 3. These go to RecommendedManagerBinding. The root is tagged with
 * this binding and invalidateAll queues a first bind, which only clears the dirty flags because
 * nothing is bound.
 */
package com.melrevan.android.mineproject.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout mine_activity_recommended_manager: its views are found by id, its variables are kept for the caller. */
public class MineActivityRecommendedManagerBinding extends RecommendedManagerBinding {

    /**
     * No layouts are included, so there is nothing to describe here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array; the size 4 given to mapBindings counts slot 0 for
        // the root plus three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_recommend, 1);
        sViewsWithIds.put(R.id.switch_user_tag, 2);
        sViewsWithIds.put(R.id.tv_algorithm_regulation, 3);
    }

    public MineActivityRecommendedManagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineActivityRecommendedManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the permissions binding, the slots are passed in plain order 1, 2, 3.
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.item.BuyItemLayout) bindings[1]
            , (com.melrevan.android.ui.item.BuyItemLayout) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just before; from now on it holds this binding.
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings stays true until executeBindings clears
        // the flags.
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
