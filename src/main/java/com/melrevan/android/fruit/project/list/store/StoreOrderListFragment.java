/*
 * Lists orders fetched page by page through getNationalDeliveryOrderList, with a lazy first load,
 * pull-to-refresh and load-more. Its model and adapter are created eagerly in initView. Every
 * request passes the shared listCallback through wrapCallback from the base class. The callback
 * replaces or appends rows depending on whether the refresh layout is loading more, and moves
 * pageNum forward only on success. Rows are DmOrderCell instances that look up goods snapshot info
 * through this fragment.
 */
package com.melrevan.android.fruit.project.list.store;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.BaseSnapshotDataFragment;
import com.melrevan.android.fruit.project.list.b2c.B2cOrderFilter;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.model.OrderListModel;
import com.melrevan.android.fruit.project.list.widget.DmOrderCell;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentStoreOrderListBinding;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StoreOrderListFragment extends BaseSnapshotDataFragment<OrderListFragmentStoreOrderListBinding> implements OnRefreshListener, OnLoadMoreListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_order_list_fragment_store_order_list;
    }

    @Override
    protected void initView() {
        super.initView();

        // Model and adapter are set only here, so onLazyInitView and the refresh handlers depend
        // on initView having run first; before that both fields are null.
        orderModel = new OrderListModel(getTheActivity());
        adapter = new StoreOrderListAdapter();

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        emptyView.updateView(R.drawable.app_ui_icon_empty, getString(R.string.op_fru_p_order_list_fruit_empty));
        adapter.setEmptyView(emptyView);
        // Kept off so the placeholder does not appear before the first response has arrived.
        adapter.isUseEmpty(false);
        binding.recyclerView.setAdapter(adapter);
    }

    /*************************************************
     * 分页
     ***********************************************/

    private int pageNum = 1;
    private OrderListModel orderModel;
    private StoreOrderListAdapter adapter;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LoadingManager.showLoading(getTheActivity());
        // pageNum is set to 1, but the literal 1 is what gets sent; a success then moves pageNum
        // to 2 for the next load-more.
        pageNum = 1;
        orderModel.getNationalDeliveryOrderList(1, "-1", wrapCallback(listCallback));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Same request as the first load but without the loading dialog, since the refresh header
        // already shows progress.
        orderModel.getNationalDeliveryOrderList(1, "-1", wrapCallback(listCallback));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        List<OrderListBean> datas = adapter.getData();
        // Load-more passes the last row's create time together with pageNum; with an empty list it
        // falls back to "-1", as the first-page calls do.
        String objectId = datas.isEmpty() ? "-1" : datas.get(datas.size() - 1).getCreateTime();
        orderModel.getNationalDeliveryOrderList(pageNum, objectId, wrapCallback(listCallback));
    }

    /**
     * One callback serves all three requests, each time wrapped by wrapCallback. isLoading() at
     * arrival picks the branch; the lazy first load has neither spinner active, so it takes the
     * replace branch.
     */
    final HttpCallback<List<OrderListBean>> listCallback = new HttpCallback<List<OrderListBean>>() {
        @Override
        public void onSuccess(List<OrderListBean> datas) {
            LoadingManager.dismiss(getTheActivity());

            // The initial load and refresh replace the rows and show the empty view if none came
            // back. Load-more pages are appended.
            if (!binding.refreshLayout.isLoading()) {
                adapter.isUseEmpty(true);
                adapter.setNewData(datas);
                binding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(datas);
                binding.refreshLayout.finishLoadMore();
            }
            // Example: the lazy load succeeds and pageNum goes from 1 to 2; a load-more then
            // requests page 2 and, on success, leaves 3.
            pageNum++;
        }
        @Override
        public void onFail(int errorCode, HttpError error) {
            LoadingManager.dismiss(getTheActivity());

            // Failure keeps the current rows and pageNum, so retrying load-more asks for the same
            // page.
            if (!binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    };



    /*************************************************
     * 列表
     ***********************************************/

    private class StoreOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

        public StoreOrderListAdapter() {
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each cell takes its button list from the national-delivery group and gets snapshot
            // goods info from the enclosing fragment.
            DmOrderCell cell = new DmOrderCell(parent.getContext()) {
                @Override
                public List<OrderItemButtonConfig> getTypeButtonList() {
                    return OrderButtonConfigs.newInstance().getNationalDeliveryBtnGroup().getNationalDeliveryList();
                }

                @Override
                public SnapShotGoodsInfoBean findSnapShotGoodInfo(String goodsSkuId) {
                    // Delegates to the lookup this fragment inherits from
                    // BaseSnapshotDataFragment, so every cell reads from one source of snapshot
                    // data.
                    return StoreOrderListFragment.this.findSnapShotGoodInfo(goodsSkuId);
                }

                @Override
                public boolean doFilter(OrderItemButtonConfig config) {
                    // Button filtering reuses B2cOrderFilter and reads the order bound to this
                    // cell.
                    return B2cOrderFilter.INSTANCE.onFilter(config, getOrderDetailBean());
                }

            };
            return new BaseViewHolder(cell);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean item) {
            ((DmOrderCell) helper.itemView).setData(item);
        }

    }

}
