/*
 * Loads the VIP order list for a logged-in user and passes the pages to the shared list logic in
 * BaseVipOrderListFragment. A first-page request uses direction "down" with cursor "-1" and hands
 * its result to dealFirstLoadData. Paging uses "up" with the cursor in statusFilter and goes
 * through dealLoadMoreLoadData. Failures and network errors only stop the refresh or load-more
 * indicator.
 */
package com.melrevan.buy.ui.order.list.vip;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.order.common.fragment.OrderListPage;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.list.vip.adapter.VipOrderAdapter;
import com.melrevan.vip.model.VipAfterSaleModel;

import java.util.ArrayList;

public class AllVipOrderFragment extends BaseVipOrderListFragment implements OrderListPage {
    @Override
    public String getTitle() {
        return getString(R.string.vip_all_order_page);
    }

    @Override
    public VipOrderAdapter createAdapter() {
        // The adapter starts with no data; dealFirstLoadData supplies the orders later through
        // adapter.notify.
        return new VipOrderAdapter(null, getTheActivity(), 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        initData();
    }

    @Override
    public void pageLazyView() {
        initData();
    }

    @Override
    public void initData() {
        // Without a login, no request is sent and super.initData is skipped too.
        if (!checkLogin()) {
            return;
        }
        super.initData();
        VipAfterSaleModel model = new VipAfterSaleModel(getContext());
        // Passing "-1" rather than the saved statusFilter restarts paging from the first page on
        // every refresh.
        model.getVipAllOrder("down", "-1", new HttpCallback<ArrayList<GoodsOrder>>() {
            @Override
            public void onSuccess(ArrayList<GoodsOrder> results) {
                // 页面被回收掉了，就不再处理
                if (!isHostAlive()) {return;}

                dealFirstLoadData(results);
            }

            @Override
            public void onFail(int errCode, HttpError error) {
                // Only the pull-to-refresh spinner is stopped; orders and the adapter keep their
                // earlier contents.
                finishRefresh();
            }

            @Override
            public void onNetworkError() {
                finishRefresh();
            }
        });
    }

    @Override
    public void loadMore(String statusFilter, boolean isOnClick) {
        super.loadMore(statusFilter, isOnClick);
        VipAfterSaleModel model = new VipAfterSaleModel(getContext());
        // The statusFilter argument is the cursor the base class stored from the last page it
        // received.
        model.getVipAllOrder("up", statusFilter, new HttpCallback<ArrayList<GoodsOrder>>() {
            @Override
            public void onSuccess(ArrayList<GoodsOrder> results) {
                // 页面被回收掉了，就不再处理
                if (!isHostAlive()) {return;}

                dealLoadMoreLoadData(results);
            }

            @Override
            public void onFail(int errCode, HttpError error) {
                finishLoadMore();
            }

            @Override
            public void onNetworkError() {
                finishLoadMore();
            }
        });
    }
}
