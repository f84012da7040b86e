/*
 * Shows the store side's offline refund orders in a refreshable list, with an empty view when
 * nothing comes back. The first load starts lazily in onLazyInitView, and pull-to-refresh repeats
 * it through loadData. A successful response goes into the adapter at once. It is then passed to
 * StoreHeaderPicModel, whose callback puts the list into the adapter a second time with head
 * pictures attached. There is no paging, and load-more never requests data.
 */
package com.melrevan.buy.ui.threenull.fragment;

import android.os.Bundle;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FragmentStoreComplaintRefundBinding;
import com.melrevan.buy.model.RefundOrderModel;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.adapters.orderlist.StoreComplaintRefundListAdapter;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.utils.EmptyUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StoreThreeNullReturnFragment extends BaseDataBindingFragment<FragmentStoreComplaintRefundBinding> {

    private RefundOrderModel refundModel;
    private StoreComplaintRefundListAdapter complaintRefundAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_complaint_refund;
    }

    @Override
    protected void parseIntentValue(Bundle intent) {
        super.parseIntentValue(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // The model and the adapter are both created here, so loadData must not run before
        // initView.
        refundModel = new RefundOrderModel(getTheActivity());
        complaintRefundAdapter = new StoreComplaintRefundListAdapter(getActivity());
        binding.refundListView.setAdapter(complaintRefundAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                // The refresh animation closes after 1000 ms whatever the request's outcome,
                // because the response arrives separately.
                binding.refreshLayout.finishRefresh(1000);
            }


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When any rows are shown, the footer switches to its no-more-data state. When
                // there are none, it just closes after 1000 ms, so later pulls can still be tried.
                if(complaintRefundAdapter.getCount() > 0){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    binding.refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    private void loadData() {
        refundModel.getOfflineRefundOrderList(new HttpCallback<ArrayList<StoreOrder>>() {
            @Override
            public void onSuccess(ArrayList<StoreOrder> data) {
                showComplaintRefundListView(data);

                // A null list counts as empty, so the empty view appears on a successful call with
                // no rows as well as on failure and network error.
                boolean isDataEmpty =  data == null || data.isEmpty();
                onOperationEnd(isDataEmpty);
            }

            @Override
            public void onFail(int statusCode, HttpError error) {
                onOperationEnd(true);
            }

            @Override
            public void onNetworkError() {
                onOperationEnd(true);
            }

            public void onOperationEnd(boolean isDataEmpty) {
                showEmptyView(isDataEmpty);
            }
        });
    }


    /**
     * 如果有数据 展示列表
     * 否则 展示空布局
     *
     * @param isDataEmpty
     */
    public void showEmptyView(boolean isDataEmpty) {
        // Only the empty view is toggled here; the list's own visibility is left as it is.
        binding.emptyView.setVisibility(isDataEmpty? View.VISIBLE : View.GONE);
    }


    public void showComplaintRefundListView(List<StoreOrder> data) {
        complaintRefundAdapter.notifyDataChanged(data);
        loadHeaderPics(data);
    }

    private void loadHeaderPics(List<StoreOrder> data) {
        // Null or empty lists skip the picture request, leaving the adapter as
        // showComplaintRefundListView set it.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        StoreHeaderPicModel model = new StoreHeaderPicModel();
        model.getStoreOrderHeadPic(getContext(), data, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreOrdersWithHeadPicList(List<StoreOrder> data) {
                // Replaces the adapter's rows with the list returned by the picture lookup.
                complaintRefundAdapter.notifyDataChanged(data);
            }
        });
    }

}
