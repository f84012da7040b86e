/*
 * Row view for one primary refund reason, with a flex-wrapped list of its child reasons that is
 * shown only while this reason is selected. It reads the shared selection lists through
 * findSelectForParent and findSelectForChild, which a subclass overrides. It hands the child list
 * on to ReasonChildAdapter through findSelectForChildItem, and a click anywhere on the row selects
 * its own primary reason via setSelect.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.VipRefundReasonItemBinding;
import com.melrevan.vip.ui.order.complaintrefund.threenull.adapter.ReasonChildAdapter;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;

import java.util.List;

public class VipRefundReasonItem extends LinearLayout implements View.OnClickListener {

    private VipRefundReasonItemBinding binding;
    private ReasonChildAdapter childAdapter;
    private String primaryReason;

    public VipRefundReasonItem(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.vip_refund_reason_item, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
        childAdapter = new ReasonChildAdapter() {
            @Override
            public List<String> findSelectForChildItem() {
                return VipRefundReasonItem.this.findSelectForChild();
            }
        };
        binding.rvChildReason.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW));
        binding.rvChildReason.setAdapter(childAdapter);
        setOnClickListener(this);
    }

    /**
     * Sets all row state from the bound reason. Selection comes from membership in the parent list
     * rather than being stored in the view, so a rebind after the lists change restores the
     * correct highlight and expansion.
     */
    public void showReason(FreshReason reason) {
        this.primaryReason = reason.getPrimaryReason();
        binding.tvTitle.setText(reason.getPrimaryReason());
        boolean contains = findSelectForParent().contains(reason.getPrimaryReason());
        binding.getRoot().setSelected(contains);
        binding.rvChildReason.setVisibility(contains ? VISIBLE : GONE);
        childAdapter.setNewData(reason.getReason());
    }

    /**
     * The base versions return null, and both setSelect and showReason dereference the result. An
     * instance therefore needs an override that supplies the lists, as the dialog's adapter
     * provides.
     */
    public List<String> findSelectForParent() {
        return null;
    }

    public List<String> findSelectForChild() {
        return null;
    }

    /**
     * Only expands and highlights the row when its reason is not yet selected. It does not write
     * the lists; overrides handle that.
     */
    public void setSelect(String select) {
        if (!findSelectForParent().contains(select)) {
            binding.rvChildReason.setVisibility(VISIBLE);
            binding.getRoot().setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the reason from the last showReason call, so the row acts on whatever item it is
        // currently bound to.
        setSelect(primaryReason);
    }
}
