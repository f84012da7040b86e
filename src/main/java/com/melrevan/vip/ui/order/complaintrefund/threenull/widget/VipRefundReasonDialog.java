/*
 * Bottom popup that lists refund reasons and tracks the user's picks in two lists shared by every
 * row. Each row is a primary reason that expands to show its child reasons. Rows read and write
 * those lists through VipRefundReasonItem overrides, and the lists' own overrides keep the confirm
 * button's enabled state in step. A caller may preset picks with setSelectReason, set a runnable
 * that runs before each show, and read the lists back after the popup is dismissed. The list
 * overrides use the binding, which is assigned only in initPopupContent, so the lists must not be
 * changed before that runs.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.VipRefundReasonDialogBinding;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VipRefundReasonDialog extends BottomPopupView {

    private List<FreshReason> reasons;
    private Runnable runnable;
    private ReasonAdapter reasonAdapter;
    private VipRefundReasonDialogBinding binding;

    /**
     * Holds the picked primary reason. Adding "其他" enables confirm at once, since that reason
     * needs no child pick. Any other addition leaves the button as the child list last set it.
     */
    private List<String> selectForParent = new ArrayList<String>() {
        @Override
        public boolean add(String reason) {
            boolean add = super.add(reason);
            if ("其他".equals(reason)) {
                binding.btnConfirm.setEnabled(true);
            }
            return add;
        }
    };
    /**
     * Holds the picked child reasons. After each add, addAll, remove or clear through these
     * overrides, confirm is enabled only while the list is non-empty, so clearing it disables the
     * button.
     */
    private List<String> selectForChild = new ArrayList<String>() {
        @Override
        public boolean add(String reason) {
            boolean add = super.add(reason);
            binding.btnConfirm.setEnabled(!selectForChild.isEmpty());
            return add;
        }


        @Override
        public boolean addAll(Collection<? extends String> c) {
            boolean addAll = super.addAll(c);
            binding.btnConfirm.setEnabled(!selectForChild.isEmpty());
            return addAll;
        }

        @Override
        public boolean remove(Object o) {
            boolean remove = super.remove(o);
            binding.btnConfirm.setEnabled(!selectForChild.isEmpty());
            return remove;
        }

        @Override
        public void clear() {
            super.clear();
            binding.btnConfirm.setEnabled(!selectForChild.isEmpty());
        }

    };

    public VipRefundReasonDialog(Context context, List<FreshReason> reasons) {
        super(context);
        this.reasons = reasons;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.vip_refund_reason_dialog;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setOnClickEvent(this);
        reasonAdapter = new ReasonAdapter(reasons);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(reasonAdapter);

    }

    /**
     * Runs the caller's runnable right before each show, then rebinds every row so that selection
     * and expansion reflect whatever the runnable changed in the shared lists.
     */
    @Override
    protected void beforeShow() {
        super.beforeShow();
        if (runnable != null) {
            runnable.run();
            reasonAdapter.notifyDataSetChanged();
        }
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    private class ReasonAdapter extends BaseQuickAdapter<FreshReason, BaseViewHolder> {
        public ReasonAdapter(List<FreshReason> reasons) {
            super(reasons);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each row is wired to this dialog's two lists. Choosing a row replaces the selection
            // with that one primary reason and clears the child picks. The full rebind then makes
            // every other row redraw as unselected and collapsed.
            return new BaseViewHolder(new VipRefundReasonItem(parent.getContext()) {

                @Override
                public List<String> findSelectForParent() {
                    return selectForParent;
                }

                @Override
                public List<String> findSelectForChild() {
                    return selectForChild;
                }

                @Override
                public void setSelect(String select) {
                    super.setSelect(select);
                    selectForParent.clear();
                    selectForChild.clear();
                    selectForParent.add(select);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshReason item) {
            ((VipRefundReasonItem) helper.itemView).showReason(item);
        }
    }

    /**
     * Order matters for the button. Clearing the child list disables confirm, adding "其他"
     * re-enables it and returns, and for any other parent the button stays off unless a non-empty
     * child string is given. That string is split by TimeUtils.splitString on "$" and the result
     * is added in one call, which enables confirm when the split yields at least one entry.
     */
    public void setSelectReason(String parent, String child) {
        selectForParent.clear();
        selectForChild.clear();
        if (TextUtils.isEmpty(parent)) {
            return;
        }
        selectForParent.add(parent);
        if ("其他".equals(parent)) {
            return;
        }
        if (TextUtils.isEmpty(child)) {
            return;
        }
        selectForChild.addAll(TimeUtils.splitString(child, "$"));
    }

    /**
     * Neither handler touches the selection, so the lists keep whatever was picked, whichever
     * button closed the popup.
     */
    public void showDismiss(View view) {
        dismiss();
    }


    public void onConfirm(View view) {
        dismiss();
    }

    /**
     * Returns the live list rather than a copy, so reads after dismissal see the final picks.
     */
    public List<String> getSelectForParentReason() {
        return selectForParent;
    }

    public List<String> getSelectForChildReason() {
        return selectForChild;
    }

}
