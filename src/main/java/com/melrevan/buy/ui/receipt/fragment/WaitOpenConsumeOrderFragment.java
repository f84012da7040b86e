/*
 * Lists orders still waiting for an invoice for one orderType and lets the user select them, one
 * by one through the adapter or all at once. It then opens the receipt form for the selected
 * orders. parseIntentValue stores orderType and requests the list. setData replaces the adapter
 * data, clears the selection and resets the select-all icon. The adapter reports selection changes
 * through selectCallback so the icon follows them. openReceipt sums the selected amounts, takes a
 * date and an optional org code, builds the merge units and passes them all to
 * OpenReceiptNewActivity.
 */
package com.melrevan.buy.ui.receipt.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FragmentConsumeOrderListBinding;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnitEntity;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;
import com.melrevan.buy.ui.receipt.adapter.WaitOpenConsumeOrderNewAdapter;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WaitOpenConsumeOrderFragment extends BaseDataBindingFragment<FragmentConsumeOrderListBinding> {

    private WaitOpenConsumeOrderNewAdapter consumeOrderAdapter;

    /**
     * orderType is read from the arguments and passed to the adapter, the list request and the
     * merge-unit builders. openReceipt calls equals on it, so it must be non-null by then.
     */
    private String orderType;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consume_order_list;
    }

    @Override
    public void parseIntentValue(Bundle arg) {
        super.parseIntentValue(arg);
        this.orderType = arg.getString("orderType");
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        // Hands this fragment to the generated binding as a layout variable. selectAll and
        // openConsumeOrder take a View, as layout click handlers do.
        binding.setWaitOpenConsumeOrderFragment(this);
        binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        consumeOrderAdapter = new WaitOpenConsumeOrderNewAdapter(orderType);
        binding.orderRecyclerView.setAdapter(consumeOrderAdapter);
        consumeOrderAdapter.setActivityOnSelectListListener(selectCallback);
    }

    /**
     * The adapter calls this when the selection changes. The select-all icon and its flag follow it.
     */
    private SelectCallback<WaitOpenConsumeOrderEntity> selectCallback = new SelectCallback<WaitOpenConsumeOrderEntity>() {
        @Override
        public void onSelect(boolean select) {
            super.onSelect(select);
            binding.selectAllIv.setSelected(select);
            binding.selectAllIv.setImageResource(select ? R.drawable.btn_wait_open_select : R.drawable.btn_wait_open_unselect);
        }
    };

    /**
     * The icon's selected flag is toggled first and then read back, so the image and the adapter
     * follow the new state. For example, unselected becomes selected, which shows
     * btn_wait_open_select and calls selectAll(true).
     */
    public void selectAll(View view) {
        binding.selectAllIv.setSelected(!binding.selectAllIv.isSelected());
        binding.selectAllIv.setImageResource(binding.selectAllIv.isSelected() ? R.drawable.btn_wait_open_select : R.drawable.btn_wait_open_unselect);
        consumeOrderAdapter.selectAll(binding.selectAllIv.isSelected());
    }

    public void openConsumeOrder(View view) {
        openReceipt();
    }

    public void loadData() {
        InvoiceModel orderModel = new InvoiceModel(getContext());
        orderModel.getWaitInvoicedList(orderType, new HttpCallback<List<WaitOpenConsumeOrderEntity>>() {
            @Override
            public void onSuccess(List<WaitOpenConsumeOrderEntity> data) {
                // A null list is ignored and leaves the screen unchanged.
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onFail(int errCode, HttpError error) {

            }
        });
    }

    private void setData(List<WaitOpenConsumeOrderEntity> data) {
        consumeOrderAdapter.setNewData(data);
        // The selection is cleared for every new list, and the icon is reset below, so a reload
        // always starts with nothing selected.
        resetSelection();
        if (data.isEmpty()) {
            binding.orderRecyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.updateLayout(7);
        } else {
            binding.orderRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
        binding.selectAllLayout.setTag(false);
        binding.selectAllIv.setSelected(false);
        binding.selectAllIv.setImageResource(R.drawable.btn_wait_open_unselect);
    }

    private void resetSelection() {
        consumeOrderAdapter.selectAll(false);
    }

    private void openReceipt() {
        // The adapter is created in initView, so before that there is nothing to read.
        if (consumeOrderAdapter == null) {
            return;
        }
        List<WaitOpenConsumeOrderEntity> selectList = consumeOrderAdapter.getSelectList();
        if (selectList != null && !selectList.isEmpty()) {
            // groupEmpty stays true unless at least one selected order has a non-empty merge-unit
            // list. If every order lacks units, the method returns without a toast.
            boolean groupEmpty = true;
            BigDecimal totalAmount = BigDecimal.ZERO;
            for (WaitOpenConsumeOrderEntity entity : selectList) {
                if (entity == null) {
                    continue;
                }
                if (entity.getMergeOrderUnitList() != null && !entity.getMergeOrderUnitList().isEmpty()) {
                    groupEmpty = false;
                }
                // Each amount is parsed to a double and summed as BigDecimal. For example, "12.50"
                // plus "7.5" gives 20.0, which stripTrailingZeros and toPlainString later turn
                // into "20".
                totalAmount = totalAmount.add(BigDecimal.valueOf(PriceUtils.parseDouble(entity.getDrawableTotalAmount())));
            }
            if (groupEmpty) {
                return;
            }
            // The date comes from the first non-null child of the first selected order. It stays
            // "" when there is none or when that order is null.
            WaitOpenConsumeOrderEntity firstEntity = selectList.get(0);
            List<WaitOpenConsumeOrderEntity.WaitOpenChildBean> childList =
                    (firstEntity == null || firstEntity.getMergeOrderUnitList() == null)
                            ? new ArrayList<WaitOpenConsumeOrderEntity.WaitOpenChildBean>()
                            : firstEntity.getMergeOrderUnitList();
            String receiptDate = "";
            for (WaitOpenConsumeOrderEntity.WaitOpenChildBean bean : childList) {
                if (bean == null) {
                    continue;
                }
                receiptDate = bean.getFinishTime();
                break;
            }

            String orgCode = null;
            // An org code is sent only for exactly one selected order that has exactly one child.
            // Otherwise it is null.
            if (selectList.size() == 1 && childList.size() == 1) {
                orgCode = selectList.get(0).getOrgCode();
            }

            ArrayList<MergeOrderUnitEntity> mergeOrderUnits = MergeOrderUnitEntity.buildMergeOrderUnitArrayList(
                    orderType, selectList);
            String orderChannel = MergeOrderUnitEntity.getOrderChannel(orderType, mergeOrderUnits);
            // The order number comes from the first merge unit, so the builder must return at
            // least one unit here or get(0) throws.
            String channelOrdeSn = mergeOrderUnits.get(0).getChannelOrderNo();

            // The amount detail is built only when orderType is neither "10" nor "130". For those
            // two types, null is passed.
            OpenReceiptNewActivity.actionStart(getActivity(), orderChannel, orderType, orgCode, totalAmount.stripTrailingZeros().toPlainString(),
                    receiptDate, channelOrdeSn,
                    (orderType.equals("10") || orderType.equals("130"))
                            ? null : ReceiptCanOpenAmountDetail.createWithWaitOpenConsumeOrders(selectList),
                    mergeOrderUnits);
        } else {
            // A toast is shown when no order is selected.
            AppToast.I.shortToast("请先选择要开票的数据");
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
