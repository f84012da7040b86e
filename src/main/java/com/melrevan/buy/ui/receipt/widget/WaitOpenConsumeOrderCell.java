/*
 * Renders one consume-order group row: organisation name, order count or latest finish time, total
 * drawable amount, a three-state select icon, and an expandable nested list of child orders.
 * setData must run before any click handler or getAdapter call, because it stores the whole order
 * list, the row position and the caller-supplied adapter cache that later lookups read. Child
 * adapters live in that cache keyed by row position, so the same adapter instance is reused when a
 * row is rebound. Child toggles go through childListener, which refreshes this row's icon and then
 * notifies the outer child callback. Row toggles select or clear all children and report to the
 * order callback.
 */
package com.melrevan.buy.ui.receipt.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ItemConsumeOrderListBinding;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.adapter.WaitOpenConsumeOrderNewChildAdapter;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 功能模块：开票管理
 * 功能描述：
 * 消费单cell
 */
public class WaitOpenConsumeOrderCell extends SuperLinearLayout {
    public ItemConsumeOrderListBinding binding;
    private List<WaitOpenConsumeOrderEntity> orders;
    /**
     * Row index into orders. childListener also reads it, so child callbacks always refer to the
     * row this cell last bound.
     */
    private int position;
    private String orderType;

    /**
     * 选中回调
     */
    private SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> childSelectListener;
    private SelectCallback<WaitOpenConsumeOrderEntity> orderSelectListener;
    /**
     * 主要用于缓存每个item对应的Adapter
     */
    private HashMap<Integer, WaitOpenConsumeOrderNewChildAdapter> adapterCache;

    public WaitOpenConsumeOrderCell(Context context) {
        this(context, null);
    }

    public WaitOpenConsumeOrderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding
        // is ready before setData.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_consume_order_list,
                this,
                true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
    }

    /**
     * wholeData must contain the row at index position, because the click handlers look the entity
     * up again by that index instead of using data.
     */
    public void setData(String orderType,
                        List<WaitOpenConsumeOrderEntity> wholeData,
                        WaitOpenConsumeOrderEntity data,
                        int position,
                        HashMap<Integer, WaitOpenConsumeOrderNewChildAdapter> adapterCache
            , SelectCallback<WaitOpenConsumeOrderEntity> selectListener
            , SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> childSelectListener) {
        this.orderType = orderType;
        this.position = position;
        this.orders = wholeData;
        this.orderSelectListener = selectListener;
        this.childSelectListener = childSelectListener;
        this.adapterCache = adapterCache;
        binding.tvOrgName.setText(data.getOrgName());
        // An empty count blanks the field for every orderType. Otherwise type "130" puts the
        // latest finish time in this same TextView instead of the count.
        if (TextUtils.isEmpty(data.getOrderCount())) {
            binding.tvOrderCount.setText("");
        } else {
            if (orderType.equals("130")) {
                binding.tvOrderCount.setText(data.getLatelyFinishTime());
            } else {
                binding.tvOrderCount.setText(String.format("订单数：%s"
                        , data.getOrderCount()));
            }
        }
        // An empty amount leaves the field blank, so no bare currency sign is shown.
        if (TextUtils.isEmpty(data.getDrawableTotalAmount())) {
            binding.tvAmount.setText("");
        } else {
            binding.tvAmount.setText(String.format("¥%s"
                    , PriceUtils.parsePriceStringWithTwoDecimals(data.getDrawableTotalAmount())));
        }
        // getAdapter also reloads the adapter's child list from orders, so the icon check below
        // uses current selection.
        WaitOpenConsumeOrderNewChildAdapter adapter = getAdapter(position);
        binding.rvChild.setAdapter(adapter);
        binding.rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binding sets only two icon states. The partial icon appears only after a child toggle
        // runs through childListener.
        if (adapter != null && adapter.isSelectAll()) {
            binding.ivSelect.setImageResource(R.drawable.btn_wait_open_select);
        } else {
            binding.ivSelect.setImageResource(R.drawable.btn_wait_open_unselect);
        }
        binding.rvChild.setVisibility(data.isOpen() ? View.VISIBLE : View.GONE);
        // Type "130" rows hide the expand control, although rvChild still follows isOpen.
        binding.tvDetail.setVisibility(orderType.equals("130") ? View.GONE : View.VISIBLE);
        binding.tvDetail.setSelected(data.isOpen());
        binding.tvDetail.setText(data.isOpen() ? "收起" : "详情");
        // Each clickable view carries the row position as its tag, and the handlers read it back
        // instead of capturing the data argument.
        binding.tvDetail.setTag(position);
        binding.tvDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                if (orders == null) {
                    return;
                }
                // isOpen is toggled on the entity itself, so the expanded state persists when the
                // row is rebound. The views are updated directly, with no adapter notify.
                WaitOpenConsumeOrderEntity data = orders.get(index);
                data.setOpen(!data.isOpen());
                binding.tvDetail.setSelected(data.isOpen());
                binding.tvDetail.setText(data.isOpen() ? "收起" : "详情");
                binding.rvChild.setVisibility(data.isOpen() ? View.VISIBLE : View.GONE);
            }
        });
        // The name, the count and the icon all run the same toggleSelection, so any of them
        // selects or clears the whole row.
        binding.tvOrgName.setTag(position);
        binding.tvOrgName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                toggleSelection(index);
            }
        });
        binding.tvOrderCount.setTag(position);
        binding.tvOrderCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                toggleSelection(index);
            }
        });

        binding.ivSelect.setTag(position);
        binding.ivSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                toggleSelection(index);
            }
        });
    }

    /**
     * One instance per cell is attached to every adapter that getAdapter returns. On each child
     * toggle it recomputes this row's icon (all, part or none selected) before it notifies
     * childSelectListener.
     */
    private SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> childListener =
            new SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean>() {
        @Override
        public void onSelect() {
            super.onSelect();
            WaitOpenConsumeOrderNewChildAdapter adapter = getAdapter(position);
            if (adapter != null) {
                if (adapter.isSelectAll()) {
                    binding.ivSelect.setImageResource(R.drawable.btn_wait_open_select);
                } else if (adapter.isSelectPart()) {
                    binding.ivSelect.setImageResource(R.drawable.btn_wait_open_part_select);
                } else {
                    binding.ivSelect.setImageResource(R.drawable.btn_wait_open_unselect);
                }
            }
            if (childSelectListener != null) {
                childSelectListener.onSelect();
            }
        }
    };

    /**
     * Returns null until setData has supplied orders. On a cache miss it creates and stores an
     * adapter for that position. On every call it resets the adapter's data to the row's current
     * merge list and reattaches this cell's childListener, so a cached adapter first built by
     * another cell now calls back into this one.
     */
    private WaitOpenConsumeOrderNewChildAdapter getAdapter(int position) {
        if (orders==null){
            return null;
        }
        WaitOpenConsumeOrderNewChildAdapter cacheAdapter = adapterCache.get(position);
        if (cacheAdapter == null) {
            cacheAdapter = new WaitOpenConsumeOrderNewChildAdapter(orderType);
            cacheAdapter.setNewData(orders.get(position).getMergeOrderUnitList());
            cacheAdapter.setChildListener(childListener);
            adapterCache.put(position, cacheAdapter);
        }
        cacheAdapter.setNewData(orders.get(position).getMergeOrderUnitList());
        cacheAdapter.setChildListener(childListener);
        return cacheAdapter;
    }

    /**
     * Selection is all-or-nothing. If every child is already selected, all are cleared and the
     * order callback gets false; otherwise, including a partial state, all are selected. Example:
     * two of three children selected, so isSelectAll is false; the icon becomes selected and all
     * three children are selected.
     */
    private void toggleSelection(int position) {
        if (orders == null) {
            return;
        }
        WaitOpenConsumeOrderNewChildAdapter adapter = getAdapter(position);
        if (adapter != null) {
            boolean isSelectAll = adapter.isSelectAll();
            // The icon is chosen from the state before the children change, so it shows the state
            // the toggle produces.
            binding.ivSelect.setImageResource(isSelectAll ? R.drawable.btn_wait_open_unselect : R.drawable.btn_wait_open_select);
            if (!isSelectAll) {
                adapter.selectChildNotifyDataSetChanged(true);
                // After this row is selected, it reports true only if every cached row is fully
                // selected as well.
                orderSelectListener.onSelect(isSelectAll());
            } else {
                adapter.selectChildNotifyDataSetChanged(false);
                orderSelectListener.onSelect(false);
            }
        }
    }

    /**
     * Only adapters present in the cache count, meaning rows that have been bound at least once.
     * Example: the cache holds rows 0 and 2, both fully selected, so the result is true even if
     * orders also has a row 1. A null or empty cache gives false.
     */
    private boolean isSelectAll() {
        if (adapterCache == null || adapterCache.isEmpty()) {
            return false;
        }
        Collection<WaitOpenConsumeOrderNewChildAdapter> invoiceList = adapterCache.values();
        for (WaitOpenConsumeOrderNewChildAdapter invoice : invoiceList) {
            if (invoice == null || !invoice.isSelectAll()) {
                return false;
            }
        }
        return true;
    }

}
