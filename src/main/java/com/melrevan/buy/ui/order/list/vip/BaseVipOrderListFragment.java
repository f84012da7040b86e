/*
 * Shared list behaviour for the VIP order pages: it wires the adapter, pull-to-refresh and
 * scroll-to-bottom paging. It then merges server pages into one sorted orders list. Subclasses
 * supply createAdapter, initData and loadMore, and their callbacks return through
 * dealFirstLoadData or dealLoadMoreLoadData. Those methods set the statusFilter cursor for the
 * next page, re-sort, push the list to the adapter and end the matching indicator.
 */
package com.melrevan.buy.ui.order.list.vip;

import android.view.View;
import android.widget.AbsListView;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.list.common.BaseOrderListFragment;
import com.melrevan.buy.ui.order.list.common.OrderSortComparator;
import com.melrevan.buy.ui.order.list.vip.adapter.VipOrderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseVipOrderListFragment extends BaseOrderListFragment {

    protected VipOrderAdapter adapter;
    protected List<GoodsOrder> orders;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        adapter = createAdapter();
        goodOrdersView.setAdapter(adapter);
        setEmptyIcon(R.drawable.home_no_order_new_default_page);
        goodOrdersView.setOnScrollListener(new MyOnScrollListener());
        mMonkeyFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh that arrives while loadingMoreData is set is dropped and its spinner
                // closed at once, so a first-page reload does not start during a page load.
                if (!loadingMoreData) {
                    initData();
                } else {
                    finishRefresh();
                }
            }
        });
    }

    public abstract VipOrderAdapter createAdapter();

    class MyOnScrollListener implements AbsListView.OnScrollListener
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Paging starts only when scrolling has stopped with the last adapter item on screen.
            // With 10 items, itemsLastIndex is 9, so loadMore runs once position 9 is the last
            // visible one and no page load is running.
            int itemsLastIndex = view.getAdapter().getCount() - 1;//数据集最后一项的索引
            int lastIndex = view.getLastVisiblePosition();//屏幕中最后一项的索引
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastIndex == itemsLastIndex) {
                if(!loadingMoreData) {
                    loadMore(statusFilter, false);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setting the same adapter again when the page becomes visible after resume makes the list
        // rebuild its rows; with no orders nothing is done.
        if (hasResumed && getUserVisibleHint() && !CollectionUtils.isEmpty(orders)) {
            goodOrdersView.setAdapter(adapter);
        }
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        super.finishLoadMore();
    }

    public void dealFirstLoadData(ArrayList<GoodsOrder> results) {
        // The new page replaces the list outright; if results is null, statusFilter keeps its
        // previous value.
        this.orders = results;
        if (orders != null) {
            int size = orders.size();
            // An empty page resets the cursor to "-1". Otherwise the last order's nextRequestTime
            // becomes the cursor, and it is read before sortOrders, so it follows the server's
            // order.
            if (size == 0) {
                statusFilter = "-1";
            } else {
                statusFilter = orders.get(size - 1).nextRequestTime;
            }
        }
        sortOrders();
        adapter.notify(orders);
        setEmptyViewVisibility(orders);
        finishRefresh();
    }

    public void dealLoadMoreLoadData(ArrayList<GoodsOrder> results) {
        // Each received order replaces an equal one already in orders, as judged by
        // GoodsOrder.equals, or is appended, so a repeated order appears only once.
        if (results != null && results.size() > 0) {
            for (GoodsOrder order : results) {
                if (orders.contains(order)) {
                    int index = orders.indexOf(order);
                    orders.set(index, order);
                } else {
                    orders.add(order);
                }
            }
            if (orders != null) {
                int size = orders.size();
                if (size == 0) {
                    statusFilter = "-1";
                } else {
                    // The cursor comes from the last order of the page as received.
                    statusFilter = results.get(results.size() - 1).nextRequestTime;
                }
            }
            sortOrders();
            adapter.notify(orders);
        }
        // These steps run even for an empty or null page, so the empty view and the load-more
        // indicator are updated after every response.
        setEmptyViewVisibility(orders);
        finishLoadMore();
    }

    /**
     * 使用 OrderSortComparator 对订单数据排序
     */
    private void sortOrders() {
        if (orders != null && orders.size() > 0) {
            Collections.sort(orders, new OrderSortComparator());
        }
    }

}
