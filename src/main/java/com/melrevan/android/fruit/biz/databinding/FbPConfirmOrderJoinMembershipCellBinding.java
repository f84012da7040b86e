/*
 * Gives typed access to ten id-bearing views of the fb_p_confirm_order_join_membership_cell layout
 * and takes part in the data-binding rebind cycle without binding any expressions. A caller gets
 * an instance through inflate, or through bind on an existing view; the public constructor then
 * has mapBindings walk the view tree into an eleven-slot array, and the private constructor casts
 * each slot into a final field. The dirty flag starts set, invalidateAll marks it and schedules a
 * rebind, and executeBindings only clears it, so hasPendingBindings turns false once that
 * scheduled pass has run.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_confirm_order_join_membership_cell.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderJoinMembershipCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 10, and the casts in the private constructor must
        // use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.earn_its_cost_label, 1);
        sViewsWithIds.put(R.id.interests_layout, 2);
        sViewsWithIds.put(R.id.join_membership_check, 3);
        sViewsWithIds.put(R.id.rv_coupons, 4);
        sViewsWithIds.put(R.id.tv_agreement, 5);
        sViewsWithIds.put(R.id.tv_interests, 6);
        sViewsWithIds.put(R.id.tv_join_membership_amount, 7);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.vip_privilege_entry, 10);
    }

    @NonNull
    public final android.widget.TextView earnItsCostLabel;

    @NonNull
    public final android.widget.LinearLayout interestsLayout;

    @NonNull
    public final android.view.View joinMembershipCheck;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCoupons;

    @NonNull
    public final android.widget.TextView tvAgreement;

    @NonNull
    public final android.widget.TextView tvInterests;

    @NonNull
    public final android.widget.TextView tvJoinMembershipAmount;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View vipPrivilegeEntry;

    /**
     * Bit flags of pending work. The -1 sets every bit; the constructor's invalidateAll then
     * narrows it to 0x1, and either value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public FbPConfirmOrderJoinMembershipCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at index 0 plus the ten ids listed above. A smaller count
        // would leave no room for index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FbPConfirmOrderJoinMembershipCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.earnItsCostLabel = (android.widget.TextView) bindings[1];
        this.interestsLayout = (android.widget.LinearLayout) bindings[2];
        this.joinMembershipCheck = (android.view.View) bindings[3];
        this.rvCoupons = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tvAgreement = (android.widget.TextView) bindings[5];
        this.tvInterests = (android.widget.TextView) bindings[6];
        this.tvJoinMembershipAmount = (android.widget.TextView) bindings[7];
        this.tvSubTitle = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.vipPrivilegeEntry = (android.view.View) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass; hasPendingBindings reports false once that
        // pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPConfirmOrderJoinMembershipCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil, which returns this binding type for it.
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_join_membership_cell, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderJoinMembershipCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_join_membership_cell, null, false);
    }

    public static FbPConfirmOrderJoinMembershipCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
