/*
 * Builds one after-sale list from two paged server lists: orders that can still apply for
 * after-sale, then orders already in after-sale. loadOrders pages through the first list with
 * applyCursor. Once a page comes back with anything other than 10 entries, firstListEnded is set
 * and loadAfterSaleList continues with afterSaleCursor, so later load-more calls read only the
 * second list. appendOrders merges pages into goodsOrderList, the list the adapter was built with,
 * and advances the cursors from each page's last item. A downward (refresh) load resets both
 * cursors and the flag and clears the list.
 */
package com.melrevan.buy.ui.threenull.fragment;

import android.os.Bundle;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FragmentAppComplaintRefundBinding;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.Order;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.order.aftersale.app.adapter.VipApplyAfterSaleAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VipThreeNullReturnFragment extends BaseDataBindingFragment<FragmentAppComplaintRefundBinding> {

    private VipApplyAfterSaleAdapter afterSaleAdapter;
    private List<GoodsOrder> goodsOrderList;
    private VipAfterSaleModel afterSaleModel;
    /**
     * Set by appendOrders when either page was full and checked by onLoadMore before it requests
     * anything. When it is false, the footer shows no-more-data without a request.
     */
    private boolean hasMoreData = true;
    /**
     * "-1" is the cursor sent for the first page of each list, and both cursors return to it on
     * every DOWN load.
     */
    private String applyCursor = "-1";
    private String afterSaleCursor = "-1";
    // 申请售后列表是否已加载完
    private boolean firstListEnded;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_app_complaint_refund;
    }

    @Override
    public void parseIntentValue(Bundle intent) {
        super.parseIntentValue(intent);
    }

    @Override
    public void initView() {
        super.initView();
        afterSaleModel = new VipAfterSaleModel(getTheActivity());
        goodsOrderList = new ArrayList<>();
        afterSaleAdapter = new VipApplyAfterSaleAdapter(goodsOrderList, getActivity());
        binding.orderListView.setAdapter(afterSaleAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(Order.Action.DOWN);
                binding.refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMoreData) {
                    loadOrders(Order.Action.UP);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadOrders(Order.Action.DOWN);
    }

    /**
     * 加载申请售后订单列表
     *
     * @param action
     */
    private void loadOrders(final Order.Action action) {
        // UP first recomputes the empty view from the current list size. DOWN resets the paging
        // state so both lists restart from their first page.
        if (action == Order.Action.UP) {
            showNoDataView(false);
        } else {
            firstListEnded = false;
            applyCursor = "-1";
            afterSaleCursor = "-1";
        }

        // Once the first list has ended, an upward load skips it and asks the second list
        // directly, passing an empty first page.
        if (firstListEnded) {
            loadAfterSaleList(action, new ArrayList<GoodsOrder>());
        } else {
            afterSaleModel.getApplyAfterSaleOrderLoadMore(action == Order.Action.DOWN ? "down" : "up", applyCursor, new HttpCallback<ArrayList<GoodsOrder>>() {
                @Override
                public void onSuccess(ArrayList<GoodsOrder> data) {
                    // The response may arrive after the fragment's host is gone, and then no views
                    // are touched.
                    if (!isHostAlive()) {
                        return;
                    }
                    handleFirstPage(action, data);
                }

                @Override
                public void onFail(int statusCode, HttpError error) {
                    onOperationEnd(action, true);
                    binding.refreshLayout.finishLoadMore();
                }
            });
        }
    }

    private void handleFirstPage(final Order.Action action, ArrayList<GoodsOrder> data) {
        // A page of exactly 10 counts as full: it is shown, and the second list is not requested
        // yet. Example: 10 items are appended and hasMoreData stays true. With 4 items or null,
        // firstListEnded is set and the second list is fetched, so both pages are appended
        // together.
        if (data != null && data.size() == 10) {
            appendOrders(action, data, null);
            onOperationEnd(action, false);
        } else {
            firstListEnded = true;
            loadAfterSaleList(action, data);
        }
    }

    /**
     * statusCode有错误时展示无数据
     *
     * @param isDataEmpty
     */
    public void onOperationEnd(Order.Action action, boolean isDataEmpty) {
        // On UP, the empty state comes from the list's size through showNoDataView. On DOWN,
        // showEmptyView applies the flag, then showNoDataView sets it again from the list's size.
        if (action == Order.Action.UP) {
            showNoDataView(isDataEmpty);
        } else {
            showEmptyView(isDataEmpty);
            showNoDataView(false);
        }
    }

    /**
     * 加载已申请售后订单列表
     *
     * @param action
     */
    private void loadAfterSaleList(final Order.Action action, final ArrayList<GoodsOrder> firstPage) {
        if (action == Order.Action.DOWN) {
            afterSaleCursor = "-1";
        }

        afterSaleModel.getAfterSaleList(
                action == Order.Action.DOWN ? "down" : "up",
                afterSaleCursor,
                new HttpCallback<ArrayList<GoodsOrder>>() {

                    @Override
                    public void onSuccess(ArrayList<GoodsOrder> data) {
                        if (!isHostAlive()) {
                            return;
                        }
                        appendOrders(action, firstPage, data);

                        // Emptiness is judged by the adapter's total row count, not by this page.
                        // An empty second page after earlier rows therefore does not show the
                        // empty view.
                        boolean isDataEmpty = afterSaleAdapter.getCount() == 0;
                        onOperationEnd(action, isDataEmpty);
                    }

                    // On failure the fetched first page is still shown and the spinner stopped.
                    @Override
                    public void onFail(int statusCode, HttpError error) {
                        onAfterSaleFail(action, firstPage);
                    }
                }
        );
    }

    /**
     * hasMoreData is forced true so the next load-more asks again, even after a short first page.
     * The empty view follows the adapter's total count.
     */
    private void onAfterSaleFail(Order.Action action, ArrayList<GoodsOrder> firstPage) {
        if (!isHostAlive()) {
            return;
        }
        if (firstPage != null && firstPage.size() > 0) {
            appendOrders(action, firstPage, null);
        } else if (action == Order.Action.UP) {
            binding.refreshLayout.finishLoadMore();
        }
        hasMoreData = true;
        onOperationEnd(action, afterSaleAdapter.getCount() == 0);
    }

    private void appendOrders(Order.Action action,
                              ArrayList<GoodsOrder> data,
                              ArrayList<GoodsOrder> dataAfter) {

        // hasMoreData is true if either page held exactly 10 items. For example, pages of 3 and 10
        // keep it true, while 3 and 7 clear it.
        if ((data != null && data.size() == 10) ||
                (dataAfter != null && dataAfter.size() == 10)) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }

        // DOWN replaces the whole list, while UP closes the load-more footer. The footer shows
        // no-more-data only when the first page is non-null and empty and the second is null or
        // empty. For example, ([], null) and ([], []) end paging, but ([], [2 items]) does not.
        if (action == Order.Action.DOWN) {
            goodsOrderList.clear();
        } else {
            if (data == null || data.size() != 0 || (dataAfter != null && dataAfter.size() != 0)) {
                binding.refreshLayout.finishLoadMore(1000);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


        if (data != null) {
            // Each list's cursor moves only when that list's page is present, and an empty page
            // sets the cursor to null through extractCursor.
            applyCursor = extractCursor(data);
            goodsOrderList.addAll(data);
        }

        if (dataAfter != null) {
            afterSaleCursor = extractCursor(dataAfter);
            goodsOrderList.addAll(dataAfter);
        }


        showAppComplaintRefundListView(goodsOrderList);
    }

    /**
     * Returns the last item's lastUpdate as the next cursor, or null for an empty list. A value
     * containing "-" is parsed as "yyyy-MM-dd HH:mm:ss" and turned into milliseconds text. Values
     * without a dash are passed on unchanged.
     */
    private String extractCursor(ArrayList<GoodsOrder> data) {
        String lastCursor = null;
        if (data.size() > 0) {
            GoodsOrder order = data.get(data.size() - 1);
            lastCursor = order.lastUpdate;
            if (lastCursor.contains("-")) {
                lastCursor = String.valueOf(DateUtils.formatMilliseconds(lastCursor, "yyyy-MM-dd HH:mm:ss"));
            }
        }
        return lastCursor;
    }

    /**
     * 如果有数据 展示列表
     * 否则 展示空布局
     *
     * @param isDataEmpty
     */
    public void showEmptyView(boolean isDataEmpty) {
        if (binding.emptyView != null) {
            // The empty view and the list always get opposite visibility.
            binding.emptyView.setVisibility(isDataEmpty ? View.VISIBLE : View.GONE);
        }

        if (binding.orderListView != null) {
            binding.orderListView.setVisibility(isDataEmpty ? View.GONE : View.VISIBLE);
        }
    }


    public void showAppComplaintRefundListView(List<GoodsOrder> goodsOrderList) {
        // The adapter receives goodsOrderList itself, the same list it was built with.
        afterSaleAdapter.notify(goodsOrderList);
        if (binding.orderListView != null) {
            binding.orderListView.setVisibility(View.VISIBLE);
        }
    }

    public void showNoDataView(boolean isDataEmpty) {
        // The empty state is taken from goodsOrderList's size, so the result follows the list's
        // current contents.
        boolean empty = goodsOrderList.size() == 0;
        showEmptyView(empty);
    }
}
