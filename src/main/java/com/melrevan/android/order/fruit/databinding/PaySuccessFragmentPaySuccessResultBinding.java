/*
 * Exposes the thirteen views of the pay-success result layout as final fields, from the title,
 * description and dispatch texts to the vip tip, red packet image, fly-in animation view and
 * bottom button. DataBindingUtil creates it from inflate or bind; the public constructor gathers
 * the views with mapBindings into fourteen slots, and the private constructor casts each into its
 * field. The rebind methods only keep a dirty flag, since the layout binds no expressions.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_pay_success_fragment_pay_success_result.xml: the views the code reaches by field.
 */
public class PaySuccessFragmentPaySuccessResultBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 13 in the alphabetical order of their names; the private constructor
        // reads each slot by the same number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anim_end_point_view, 1);
        sViewsWithIds.put(R.id.fl_pay_success_vip_tip, 2);
        sViewsWithIds.put(R.id.fly_in_anim_view, 3);
        sViewsWithIds.put(R.id.iv_red_packet, 4);
        sViewsWithIds.put(R.id.layout_bottom_button, 5);
        sViewsWithIds.put(R.id.layout_store_order, 6);
        sViewsWithIds.put(R.id.tv_bottom_button, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.tv_dispatch_level, 9);
        sViewsWithIds.put(R.id.tv_dispatch_time, 10);
        sViewsWithIds.put(R.id.tv_reparation, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_view_order, 13);
    }

    /**
     * Held as a plain View, so any view type placed under anim_end_point_view passes the cast.
     */
    @NonNull
    public final android.view.View animEndPointView;

    @NonNull
    public final com.melrevan.android.mine.api.widget.vip.VipPrompView flPaySuccessVipTip;

    @NonNull
    public final com.melrevan.android.fruit.order.pay.success.widget.PaySuccessAnimView flyInAnimView;

    @NonNull
    public final android.widget.ImageView ivRedPacket;

    @NonNull
    public final android.widget.FrameLayout layoutBottomButton;

    /**
     * Also typed as a plain View, so code reaching layoutStoreOrder gets only View methods without
     * its own cast.
     */
    @NonNull
    public final android.view.View layoutStoreOrder;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvBottomButton;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvDispatchLevel;

    @NonNull
    public final android.widget.TextView tvDispatchTime;

    @NonNull
    public final android.widget.TextView tvReparation;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvViewOrder;

    private long mDirtyFlags = -1L;

    public PaySuccessFragmentPaySuccessResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PaySuccessFragmentPaySuccessResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animEndPointView = (android.view.View) bindings[1];
        // Each cast to a custom view class requires the layout to declare that class, or a
        // subclass, under the matching id; otherwise construction throws ClassCastException.
        this.flPaySuccessVipTip = (com.melrevan.android.mine.api.widget.vip.VipPrompView) bindings[2];
        this.flyInAnimView = (com.melrevan.android.fruit.order.pay.success.widget.PaySuccessAnimView) bindings[3];
        this.ivRedPacket = (android.widget.ImageView) bindings[4];
        this.layoutBottomButton = (android.widget.FrameLayout) bindings[5];
        this.layoutStoreOrder = (android.view.View) bindings[6];
        this.tvBottomButton = (com.melrevan.android.ui.text.RTextView) bindings[7];
        this.tvDesc = (android.widget.TextView) bindings[8];
        this.tvDispatchLevel = (android.widget.TextView) bindings[9];
        this.tvDispatchTime = (android.widget.TextView) bindings[10];
        this.tvReparation = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[12];
        this.tvViewOrder = (android.widget.TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind once every field is assigned.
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
            // Nonzero from construction or invalidateAll until executeBindings runs.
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
        // The super call registered 0 observed fields, so this is never asked to rebind for one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass sets no text or visibility; the fields are the only way these views change
            // through this class.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PaySuccessFragmentPaySuccessResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout params, and the caller must add
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_pay_success_fragment_pay_success_result, root, attachToRoot);
    }

    @NonNull
    public static PaySuccessFragmentPaySuccessResultBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_pay_success_fragment_pay_success_result, null, false);
    }

    public static PaySuccessFragmentPaySuccessResultBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
