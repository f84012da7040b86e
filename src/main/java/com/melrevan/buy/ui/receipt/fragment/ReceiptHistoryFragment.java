/*
 * Shows past invoice records in a list, choosing between two server lists by a "position" number
 * read from the fragment arguments. parseIntentValue stores position and starts the request. The
 * response goes through setData, which fills the adapter and switches between the list and the
 * empty layout. Tapping a row opens ReceiptDetailActivity with that row's channel, an order number
 * picked by position, and an order type.
 */
package com.melrevan.buy.ui.receipt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FragmentHistoryReceiptListBinding;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.OpenReceiptHistory;
import com.melrevan.buy.ui.receipt.ReceiptDetailActivity;
import com.melrevan.buy.ui.receipt.adapter.OpenReceiptHistoryListAdapter;
import com.melrevan.buy.ui.receipt.entity.HistoryInvoice;

import java.util.List;

public class ReceiptHistoryFragment extends BaseDataBindingFragment<FragmentHistoryReceiptListBinding> {

    /**
     * Position 0 requests getInvoicedHistoryList and shows consumeInvoiceList. Any other value
     * requests getHistoryList and shows rechargeInvoiceList. It also decides which order number a
     * row tap sends.
     */
    private int position;
    private OpenReceiptHistoryListAdapter historyAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_history_receipt_list;
    }

    @Override
    protected void parseIntentValue(Bundle arg) {
        super.parseIntentValue(arg);
        // A missing "position" key gives 0, so the invoiced-history list is the default.
        position = arg.getInt("position", 0);
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new OpenReceiptHistoryListAdapter();
        binding.historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HistoryInvoice> list = historyAdapter.getData();
                // A tap on an empty list returns before indexing into it.
                if (list.isEmpty()) {
                    return;
                }
                // For position 0 this is always channelOrderNo. For other positions it is
                // channelOrderSn, unless that is empty, in which case it falls back to
                // channelOrderNo. For example, with position 1, an empty channelOrderSn and
                // channelOrderNo "A1", "A1" is sent.
                String orderSn = ReceiptHistoryFragment.this.position == 0
                        || TextUtils.isEmpty(list.get(position).channelOrderSn)
                        ? list.get(position).channelOrderNo : list.get(position).channelOrderSn;
                // An empty orderType is sent as "10".
                ReceiptDetailActivity.actionStart(getContext(), list.get(position).orderChannel, orderSn,
                        TextUtils.isEmpty(list.get(position).orderType) ? "10" : list.get(position).orderType,
                        2);
            }
        });
    }

    private void loadData() {
        if (position == 0) {
            new InvoiceModel(getTheActivity()).getInvoicedHistoryList(new HttpCallback<OpenReceiptHistory>() {
                @Override
                public void onSuccess(OpenReceiptHistory data) {
                    // A null response is replaced with an empty object so its list field can be
                    // read. That field may still be null, and setData handles that case.
                    if (data == null) {
                        data = new OpenReceiptHistory();
                    }
                    setData(data.consumeInvoiceList);
                }

                // Failures are ignored, so the screen keeps whatever it showed before.
                @Override
                public void onFail(int errCode, HttpError error) {

                }
            });
        } else {
            new InvoiceModel(getTheActivity()).getHistoryList(new HttpCallback<OpenReceiptHistory>() {
                @Override
                public void onSuccess(OpenReceiptHistory data) {
                    if (data == null) {
                        data = new OpenReceiptHistory();
                    }
                    setData(data.rechargeInvoiceList);
                }

                @Override
                public void onFail(int errCode, HttpError error) {

                }
            });
        }
    }

    private void setData(List<HistoryInvoice> data) {
        // The adapter gets the list even when it is null or empty, before visibility is chosen.
        historyAdapter.setNewData(data);
        if (data == null || data.isEmpty()) {
            binding.historyRecyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.updateLayout(7);
        } else {
            binding.historyRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }
}
