/*
 * Shows national delivery orders as a paged list in a pull-to-refresh RecyclerView. initView
 * creates the model and adapter and sets this fragment as the layout's refresh and load-more
 * listener. The first lazy load and each refresh ask for page 1 with "-1". Load-more asks for the
 * current page after the last order's create time. All three requests report to one shared
 * requestCallback, which replaces or appends rows, closes the matching indicator and advances
 * pageNum on success.
 */
package com.melrevan.android.fruit.project.list.b2c;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.BaseSnapshotDataFragment;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.model.OrderListModel;
import com.melrevan.android.fruit.project.list.widget.DmOrderCell;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentNationalDeliveryOrderListBinding;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NationalDeliveryOrderListFragment extends BaseSnapshotDataFragment<OrderListFragmentNationalDeliveryOrderListBinding> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Created in initView, so onLazyInitView and the listener callbacks rely on initView having
     * run first.
     */
    private OrderListModel nationalModel;
    private NationalDeliveryOrderListAdapter nationalAdapter;
    /**
     * 1 means the next request asks for the first page. It only advances after a successful response,
     * so a failed load-more asks for the same page again.
     */
    private int pageNum = 1;

    public static NationalDeliveryOrderListFragment newInstance() {
        return new NationalDeliveryOrderListFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_order_list_fragment_national_delivery_order_list;
    }


    @Override
    protected void initView() {
        super.initView();

        nationalModel = new OrderListModel(getTheActivity());
        nationalAdapter = new NationalDeliveryOrderListAdapter();

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        ListEmptyView view = new ListEmptyView(getTheActivity());
        view.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        view.updateView(R.mipmap.op_fru_detail_default_icon,
                getString(R.string.op_fru_p_order_list_fruit_empty));
        nationalAdapter.setEmptyView(view);
        // Keeps the empty view hidden until the first successful response, so no empty message
        // shows while page 1 is still loading.
        nationalAdapter.isUseEmpty(false);
        binding.recyclerView.setAdapter(nationalAdapter);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // On success pageNum becomes 2, so the next load-more asks for page 2.
        pageNum = 1;
        nationalModel.getNationalDeliveryOrderList(pageNum, "-1", wrapCallback(requestCallback));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging even after several pages: for example, pageNum 4 drops back to
        // 1, and on success the rows are replaced rather than added to.
        pageNum = 1;
        nationalModel.getNationalDeliveryOrderList(pageNum, "-1", wrapCallback(requestCallback));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        List<OrderListBean> data = nationalAdapter.getData();
        // the create time of the last loaded order marks where the next page starts
        String lastCreateTime = data.isEmpty() ? "-1" : data.get(data.size() - 1).getCreateTime();
        nationalModel.getNationalDeliveryOrderList(pageNum, lastCreateTime, wrapCallback(requestCallback));
    }

    /**
     * One instance serves the lazy load, refresh and load-more requests, so it tells them apart by
     * the layout's state rather than by the response.
     */
    final HttpCallback<List<OrderListBean>> requestCallback = new HttpCallback<List<OrderListBean>>() {

        @Override
        public void onSuccess(List<OrderListBean> orderEntities) {

            // Chooses between replace and append by the kind of request that is pending.
            if (!binding.refreshLayout.isLoading()) {
                // Turning the empty view on here means a first page with zero orders shows the
                // empty message.
                nationalAdapter.isUseEmpty(true);
                nationalAdapter.setNewData(orderEntities);
                binding.refreshLayout.finishRefresh();
            } else {
                nationalAdapter.addData(orderEntities);
                binding.refreshLayout.finishLoadMore();
            }

            // Runs for both branches: for example, after a load-more of page 2 succeeds, the next
            // load-more asks for page 3.
            pageNum++;
        }

        @Override
        public void onFail(int i, HttpError httpError) {
            // Only the indicator is closed; rows and pageNum stay as they were.
            if (!binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

        }
    };

    /**
     * Each row is a DmOrderCell built in code, with its buttons, snapshot lookup and button filter
     * supplied by the overrides below.
     */
    private class NationalDeliveryOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
        public NationalDeliveryOrderListAdapter() {
            // Passes no initial list; rows arrive through setNewData and addData in the callback.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            DmOrderCell cell = new DmOrderCell(parent.getContext()) {
                @Override
                public List<OrderItemButtonConfig> getTypeButtonList() {
                    return OrderButtonConfigs.newInstance().getNationalDeliveryBtnGroup().getNationalDeliveryList();
                }

                @Override
                public SnapShotGoodsInfoBean findSnapShotGoodInfo(String orderNo) {
                    return NationalDeliveryOrderListFragment.this.findSnapShotGoodInfo(orderNo);
                }

                @Override
                public boolean doFilter(OrderItemButtonConfig itemButtonConfig) {
                    // Each button config is checked by B2cOrderFilter against the order the cell
                    // returns from getOrderDetailBean.
                    return B2cOrderFilter.INSTANCE.onFilter(itemButtonConfig, getOrderDetailBean());
                }
            };
            return new BaseViewHolder(cell);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListBean item) {
            bindOrderCell(holder, item);
        }

        protected void bindOrderCell(BaseViewHolder holder, OrderListBean item) {
            ((DmOrderCell) holder.itemView).setData(item);
        }

    }
}
