/*
 * Shows a paged list of solitaire orders. It loads lazily when the fragment first becomes visible,
 * reloads on pull-to-refresh and grows with load-more. All three entry points send their request
 * through getOrderModel with the shared listCallback. That callback tells a reload from an append
 * by whether the refresh layout is loading more, and it advances pageNum only on success. Each row
 * is a DmOrderCell whose buttons and button filter come from the solitaire configuration, and
 * whose cancel action triggers a refresh.
 */
package com.melrevan.android.fruit.project.list.solitaire;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.OrderActions;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.model.OrderListModel;
import com.melrevan.android.fruit.project.list.widget.DmOrderCell;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentSolitaireOrderListBinding;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paged list of solitaire orders with pull-to-refresh and load-more. pageNum holds the next page
 * to request.
 */
public class SolitaireOrderListFragment extends BaseDataBindingFragment<OrderListFragmentSolitaireOrderListBinding> implements OnRefreshListener, OnLoadMoreListener {

    public static SolitaireOrderListFragment getSolitaireInstance() {
        return new SolitaireOrderListFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_order_list_fragment_solitaire_order_list;
    }

    private OrderListModel orderModel;
    /**
     * Created on first use rather than at construction, so the activity is read after the fragment
     * is attached; later calls reuse the same model.
     */
    private OrderListModel getOrderModel() {
        if (orderModel == null) {
            orderModel = new OrderListModel(getTheActivity());
        }
        return orderModel;
    }

    private SolitaireOrderListAdapter adapter;
    /**
     * Built lazily and kept for the fragment's life, so initView and the callbacks all work on one
     * adapter and one data list.
     */
    private SolitaireOrderListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SolitaireOrderListAdapter();
        }
        return adapter;
    }

    /**
     * Rows come from a custom cell instead of a layout resource, and convert only hands each bean
     * to that cell.
     */
    private class SolitaireOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

        public SolitaireOrderListAdapter() {
            // Starts with no data; rows arrive only through setNewData or addData in listCallback.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            DmOrderCell cell = new DmOrderCell(parent.getContext()) {
                @Override
                public void onCancelOrder(View view) {
                    // Not the cell's own cancel, which reopens the list: after a cancel, autoRefresh
                    // runs onRefresh, which reloads page 1 so the cancelled order shows its new state.
                    OrderActions.INSTANCE.onCancelOrder(getContext(), getOrderDetailBean().get(),
                            () -> SolitaireOrderListFragment.this.binding.refreshLayout.autoRefresh());
                }

                @Override
                public List<OrderItemButtonConfig> getTypeButtonList() {
                    return OrderButtonConfigs.newInstance().getJieLongBtnGroup().getJieLongList();
                }

                @Override
                public boolean doFilter(OrderItemButtonConfig config) {
                    // The filter gets the order bound to this cell, so the same config can give a
                    // different answer for each row.
                    return SolitaireOrderFilter.INSTANCE.onFilter(config, getOrderDetailBean());
                }

            };
            return new BaseViewHolder(cell);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean item) {
            ((DmOrderCell) helper.itemView).setData(item);
        }

    }

    @Override
    protected void initView() {
        super.initView();

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        emptyView.updateView(R.mipmap.op_fru_detail_default_icon, getString(R.string.op_fru_p_order_list_fruit_empty));
        getAdapter().setEmptyView(emptyView);
        // The empty view stays hidden while the initial load runs, so it does not flash over the
        // list; onSuccess turns it on.
        getAdapter().isUseEmpty(false);
        binding.recyclerView.setAdapter(getAdapter());
    }

    /**
     * A value of 1 means the next request asks for the first page. Each success then adds one,
     * so after two successes it is 3.
     */
    private int pageNum = 1;
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only the first lazy load shows the blocking loading dialog, while refresh and load-more
        // rely on the layout's own spinners; both callback paths dismiss it.
        LoadingManager.showLoading(getTheActivity());

        pageNum = 1;
        getOrderModel().getSolitaireOrderList(pageNum, "-1", listCallback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so that a successful refresh leaves pageNum at 2, ready for the
        // next load-more.
        pageNum = 1;
        getOrderModel().getSolitaireOrderList(pageNum, "-1", listCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        List<OrderListBean> datas = getAdapter().getData();
        // Sends the create time of the last shown row along with pageNum; with no rows it falls
        // back to the same "-1" the first-page calls use.
        String objectId = datas.isEmpty() ? "-1" : datas.get(datas.size() - 1).getCreateTime();
        getOrderModel().getSolitaireOrderList(pageNum, objectId, listCallback);
    }

    /**
     * Shared by all three requests. Whether a response is a reload or an append is read from
     * refreshLayout.isLoading() when it arrives, not from which call started it, so the lazy first
     * load takes the replace branch.
     */
    final HttpCallback<List<OrderListBean>> listCallback = new HttpCallback<List<OrderListBean>>() {
        @Override
        public void onSuccess(List<OrderListBean> datas) {
            LoadingManager.dismiss(getTheActivity());

            // The initial load and refresh replace the data and end the refresh spinner; load-more
            // appends and ends load-more.
            if (!binding.refreshLayout.isLoading()) {
                getAdapter().isUseEmpty(true);
                getAdapter().setNewData(datas);
                binding.refreshLayout.finishRefresh();
            } else {
                getAdapter().addData(datas);
                binding.refreshLayout.finishLoadMore();
            }
            pageNum++;
        }
        @Override
        public void onFail(int errorCode, HttpError error) {
            LoadingManager.dismiss(getTheActivity());

            // A failure only stops the active spinner: the rows stay and pageNum is unchanged, so
            // the next load-more asks for the same page again.
            if (!binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    };

}
