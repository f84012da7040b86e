/*
 * Shows the store order list in a ListView. It fetches pages through OfflineOrderModel and gives
 * the resulting list to StoreConsumeAdapter. A full load (lazy page show, loadData or
 * pull-to-refresh) replaces storeOrders. Scrolling to the last row appends the next page, using
 * lastUpdate as the cursor. After each list change, header pictures are requested and the adapter
 * is given the list the picture model returns.
 */
package com.melrevan.buy.ui.order.list.store;

import android.view.View;
import android.widget.AbsListView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.order.common.fragment.OrderListPage;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.ui.order.list.common.BaseOrderListFragment;
import com.melrevan.buy.ui.order.list.store.adapter.StoreConsumeAdapter;
import com.melrevan.buy.utils.EmptyUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderFragment extends BaseOrderListFragment implements OrderListPage {

    /**
     * Created in initView from storeOrders, which is null until a fetch succeeds, so the adapter
     * starts with zero rows and is later fed through setStoreOrders.
     */
    private StoreConsumeAdapter consumeAdapter;
    /**
     * Fragment's own copy of the loaded orders: replaced whole by initData, merged into by
     * loadMore, null until the first successful response.
     */
    private List<StoreOrder> storeOrders;

    /**
     * Paging cursor: the tradeTime of the last order in the latest non-empty page. For example, a
     * page ending with an order traded at time T makes the next loadMore request "up" from T.
     */
    private String lastUpdate = "";


    @Override
    public void initView(View root) {
        super.initView(root);
        // The adapter must exist before any network callback calls setStoreOrders on it, so it is
        // built here before data is requested.
        consumeAdapter = new StoreConsumeAdapter(getContext(), storeOrders);
        goodOrdersView.setAdapter(consumeAdapter);
        // 设置滑动监听器
        goodOrdersView.setOnScrollListener(new MyOnScrollListener());

        // Pull-to-refresh reloads the list only when no load-more is running; otherwise it just
        // closes the refresh indicator without sending a request.
        mMonkeyFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!loadingMoreData) {
                    initData();
                } else {
                    finishRefresh();
                }
            }
        });
    }

    @Override
    public void pageLazyView() {
        // A lazy page show triggers the same full reload as pull-to-refresh.
        initData();
    }

    @Override
    public void loadData() {
        // The base class's loadData runs first, then the list is fully reloaded.
        super.loadData();
        initData();
    }

    @Override
    public void initData() {
        OfflineOrderModel model = new OfflineOrderModel(getContext());
        // The full load sends direction "down" with an empty cursor, whereas loadMore sends "up"
        // with lastUpdate.
        model.offlineOrderList("down", "", new HttpCallback<ArrayList<StoreOrder>>() {
            @Override
            public void onSuccess(ArrayList<StoreOrder> storeOrdersNew) {
                // Replaces rather than merges, so pages appended earlier by loadMore are dropped;
                // a null response leaves storeOrders null and the adapter then shows no rows.
                storeOrders = storeOrdersNew;
                consumeAdapter.setStoreOrders(storeOrders);

                //加载订单对应的海报图
                loadHeaderPics();

                // With 20 orders the cursor becomes the tradeTime of index 19; a null or empty
                // response resets it to "".
                lastUpdate = (storeOrders != null && storeOrders.size() > 0) ? storeOrders.get(storeOrders.size() - 1).tradeTime : "";

                // The empty view and the refresh finish run on success and on failure alike, so
                // the refresh indicator is closed either way.
                autoShowEmptyView();
                finishRefresh();
            }

            @Override
            public void onFail(int code, HttpError error) {
                // On failure the previous storeOrders are kept, and the empty view is decided from
                // them.
                autoShowEmptyView();
                finishRefresh();
            }
        });
    }

    public void autoShowEmptyView() {
        // Passes the current list, possibly null, to the inherited empty-view check.
        setEmptyViewVisibility(storeOrders);
    }

    @Override
    protected void loadMore(String status, boolean needResetScroll) {
        super.loadMore(status, needResetScroll);
        OfflineOrderModel model = new OfflineOrderModel(getContext());
        model.offlineOrderList("up", lastUpdate, new HttpCallback<ArrayList<StoreOrder>>() {
            @Override
            public void onSuccess(ArrayList<StoreOrder> storeOrdersNew) {
                // A null response leaves the list and cursor untouched but still ends the
                // load-more.
                if (storeOrdersNew != null) {
                    if (storeOrders == null) {
                        storeOrders = new ArrayList<>();
                    }
                    for (StoreOrder order : storeOrdersNew) {
                        // contains and indexOf rely on StoreOrder.equals. A matching order is
                        // overwritten at its existing position; any other order is appended at the
                        // end.
                        if (storeOrders.contains(order)) {
                            int n = storeOrders.indexOf(order);
                            storeOrders.set(n, order);
                        } else {
                            storeOrders.add(order);
                        }
                    }
                    consumeAdapter.setStoreOrders(storeOrders);

                    //加载订单对应的海报图
                    loadHeaderPics();

                    // An empty page keeps the old cursor, so the next scroll to the bottom
                    // requests from the same point again.
                    lastUpdate = storeOrdersNew.size() > 0 ? storeOrdersNew.get(storeOrdersNew.size() - 1).tradeTime : lastUpdate;
                }
                // finishLoadMore runs on both success and failure, closing the load-more indicator
                // either way.
                finishLoadMore();
            }

            @Override
            public void onFail(int code, HttpError error) {
                finishLoadMore();
            }
        });
    }

    /**
     * 加载订单对应的海报图
     */
    private void loadHeaderPics() {
        // No picture request is sent for a null or empty list.
        if(EmptyUtils.isEmpty(storeOrders)){
            return;
        }
        StoreHeaderPicModel storeHeaderPicModel = new StoreHeaderPicModel();
        // The callback gives the adapter the list returned by the picture model; the storeOrders
        // field is not reassigned here.
        storeHeaderPicModel.getStoreOrderHeadPic(getContext(), storeOrders, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreOrdersWithHeadPicList(List<StoreOrder> storeOrdersNew) {
                //刷新界面
                consumeAdapter.setStoreOrders(storeOrdersNew);
            }
        });
    }

    /**
     * <pre>
     * listView 的 setOnScrollListener 实现
     * </pre>
     *
     * @Description 此作用其实就是监听ListView滚动的事件.
     * <p>
     * 滑到底部（最后一条Item）并停止滚动后，加载下一页数据
     * <pre>
     * 1. 利用AbsListView.setOnScrollListener()这个方法来实现对ListView是否到底的判断：
     *   listView.setSetOnScrollListener()这个方法有一个参数：OnScrollListener;
     *   它的中有两个待实现的方法 ：
     *    1）、onScrollStateChanged：是用来监听ListView的滚动状态。滚动停止，手指按在上面移动，和抛滑动，状态的值在这个方法中可以拿到
     *    2）、onScroll：就是listView滚动的过程中不断的回调这个方法
     * </pre>
     */
    class MyOnScrollListener implements AbsListView.OnScrollListener {
        /**
         * <pre>
         *  滚动状态有三种：SCROLL_STATE_FLING，SCROLL_STATE_IDLE，SCROLL_STATE_TOUCH_SCROLL
         *  <p>
         *  SCROLL_STATE_FLING：滑动后惯性滑动
         *  SCROLL_STATE_IDLE：静止状态
         *  SCROLL_STATE_TOUCH_SCROLL：触碰状态滚动
         *  </p>
         * </pre>
         *
         * @param absListView 当前滚动ListView对象
         * @param scrollState 滚动状态
         */
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // 获取当前的adapter的总条目数
            int totalCount = absListView.getAdapter().getCount();
            // 这是获取当前最后一个条目显示的索引, 注：索引从0开始
            int lastVisiblePosition = absListView.getLastVisiblePosition();
            //无滚动且当前没有正在加载数据
            if (scrollState == SCROLL_STATE_IDLE && lastVisiblePosition == totalCount - 1 && !loadingMoreData) {
                // Reached only when scrolling has stopped, the last adapter row is visible and no
                // load-more is running. It passes the inherited statusFilter and does not reset
                // the scroll position.
                loadMore(statusFilter, false);
            }
        }

        /**
         * <pre>
         * 滚动监听
         * </pre>
         *
         * @param absListView             当前滚动ListView对象
         * @param firstVisibleItem        第一个是看的条目的索引
         * @param visibleItemCount        当前看见的条目总数
         * @param totalItemCount          总共条目总数
         */
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    @Override
    public String getTitle() {
        // This page supplies an empty title.
        return "";
    }
}
