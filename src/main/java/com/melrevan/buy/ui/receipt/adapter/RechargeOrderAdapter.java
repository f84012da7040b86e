/*
 * An outer adapter with two pages, each a RecyclerView with an inner OrderListAdapter over one
 * list of the data source. The selected list is shared by the outer adapter and every inner
 * adapter: taps on page 0 rows toggle entries in it, and selectAll and updateDataSource rebuild
 * it. Each change is reported through notifySelection. A null data source or list reads as empty
 * through waiting and notAllowed, so binding never meets null.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.receipt.entity.RechargeOrder;
import com.melrevan.buy.portal.receipt.entity.RechargeOrderList;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.holder.RechargeOrderListHolder;
import com.melrevan.buy.ui.receipt.holder.RechargeOrderVpHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The two pages of the recharge-invoice list: page 0 the orders waiting for an invoice (each can
 * be ticked, the selection is reported through the select callback), page 1 the orders that
 * cannot be invoiced. An empty page shows the empty state.
 */
public class RechargeOrderAdapter extends RecyclerView.Adapter<RechargeOrderVpHolder> {
    /**
     * Passed to the exception layout's updateLayout when a page has no orders.
     */
    private static final int EMPTY_EXCEPTION = 7;

    private final Context context;
    private RechargeOrderList dataSource;
    /**
     * Filled only from waiting(). Rows are matched with contains and remove, so RechargeOrder
     * equality decides whether a row shows as ticked.
     */
    private final List<RechargeOrder> selected = new ArrayList<>();
    private SelectCallback<RechargeOrder> selectCallback;

    public RechargeOrderAdapter(Context context, RechargeOrderList dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public void setOnSelectEvent(SelectCallback<RechargeOrder> callback) {
        this.selectCallback = callback;
    }

    /**
     * New data clears the selection.
     */
    public void updateDataSource(RechargeOrderList dataSource) {
        // The callback hears the emptied selection before the pages redraw with the new lists.
        this.dataSource = dataSource;
        selected.clear();
        notifySelection();
        notifyDataSetChanged();
    }

    /**
     * true copies the whole waiting list into the selection and false empties it. Either way the
     * callback is told and both pages rebind.
     */
    public void selectAll(boolean select) {
        selected.clear();
        if (select) {
            selected.addAll(waiting());
        }
        notifySelection();
        notifyDataSetChanged();
    }

    private List<RechargeOrder> waiting() {
        return dataSource == null || dataSource.waitingList == null ? Collections.emptyList() : dataSource.waitingList;
    }

    private List<RechargeOrder> notAllowed() {
        return dataSource == null || dataSource.notAllowList == null ? Collections.emptyList() : dataSource.notAllowList;
    }

    private void notifySelection() {
        if (selectCallback != null) {
            // all holds only when something is waiting and the sizes match: 3 waiting with 3
            // selected gives true, while 0 waiting gives false. The callback gets a copy, so it
            // cannot change the adapter's selection.
            boolean all = !waiting().isEmpty() && selected.size() == waiting().size();
            selectCallback.onSelect(new ArrayList<>(selected), all);
        }
    }

    @NonNull
    @Override
    public RechargeOrderVpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_order_vp_adapter, parent, false);
        RechargeOrderVpHolder holder = new RechargeOrderVpHolder(view);
        // The layout manager is set once per page when it is created; binding only swaps the inner
        // adapter.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeOrderVpHolder holder, int position) {
        // The page index picks both the list and whether its rows can be ticked: page 0 is waiting
        // and tickable, page 1 is not-allowed and read-only.
        boolean selectable = position == 0;
        List<RechargeOrder> orders = selectable ? waiting() : notAllowed();
        if (orders.isEmpty()) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.exceptionLinearLayout.setVisibility(View.VISIBLE);
            holder.exceptionLinearLayout.updateLayout(EMPTY_EXCEPTION);
        } else {
            holder.exceptionLinearLayout.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new inner adapter on each bind reads the current list and the shared selection, so
            // a rebind after selectAll shows the new ticks.
            holder.recyclerView.setAdapter(new OrderListAdapter(orders, selectable));
        }
    }

    @Override
    public int getItemCount() {
        // Always two pages, even when both lists are empty, so each tab still shows its empty
        // state.
        return 2;
    }

    private class OrderListAdapter extends RecyclerView.Adapter<RechargeOrderListHolder> {
        private final List<RechargeOrder> orders;
        private final boolean selectable;

        OrderListAdapter(List<RechargeOrder> orders, boolean selectable) {
            this.orders = orders;
            this.selectable = selectable;
        }

        @NonNull
        @Override
        public RechargeOrderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RechargeOrderListHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_vp_rv_two_tab_layout_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RechargeOrderListHolder holder, int position) {
            RechargeOrder order = orders.get(position);
            holder.amountTv.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(order.rechargeAmount)));
            holder.nameTv.setText(order.type);
            holder.timeTv.setText(order.rechargeTime);
            holder.checkIv.setVisibility(selectable ? View.VISIBLE : View.GONE);
            // The tick icon is read from the shared selection on each bind, so it matches whatever
            // selectAll or a tap last left there.
            holder.checkIv.setImageResource(selected.contains(order) ? R.drawable.btn_shopingcart_checked : R.drawable.btn_shoppingcart_uncheck);
            // Page 1 rows get a null listener, which also clears any listener a recycled row view
            // still had.
            holder.rootView.setOnClickListener(selectable ? v -> {
                if (selected.contains(order)) {
                    selected.remove(order);
                } else {
                    selected.add(order);
                }
                // The position is read at tap time rather than at bind time, and then the callback
                // is told the new selection.
                notifyItemChanged(holder.getAdapterPosition());
                notifySelection();
            } : null);
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
