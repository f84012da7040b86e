/*
 * Shows fruit orders as a paged list in a pull-to-refresh RecyclerView, with a loading dialog over
 * the first load. The model and adapter are created lazily by their getters, so they exist
 * whichever method runs first. The first lazy load and each refresh ask for page 1 with "-1",
 * while load-more asks for the current page after the last order's create time. All three report
 * to one shared requestCallback, which replaces or appends rows and advances pageNum on success.
 * The adapter builds cells wired to the fruit button set, FruitOrderFilter and the fragment's
 * snapshot lookup.
 */
package com.melrevan.android.fruit.project.list.fruit;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.BaseSnapshotDataFragment;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.model.OrderListModel;
import com.melrevan.android.fruit.project.list.widget.BaseOrderCell;
import com.melrevan.android.fruit.project.list.widget.DmOrderCell;
import com.melrevan.android.fruit.project.list.widget.EshopOrderCell;
import com.melrevan.android.fruit.project.list.widget.InnerOrderListAdapter;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentFruitOrderListBinding;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.ui.list.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FruitOrderListFragment extends BaseSnapshotDataFragment<OrderListFragmentFruitOrderListBinding> implements OnLoadMoreListener, OnRefreshListener {
    private OrderListModel fruitModel;
    private FruitOrderListAdapter fruitAdapter;
    /**
     * 1 means the next request asks for the first page. It only advances after a successful response,
     * so a failed load-more retries the same page.
     */
    private int pageNum = 1;


    public static FruitOrderListFragment newInstance() {
        return new FruitOrderListFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_order_list_fragment_fruit_order_list;
    }

    /**
     * Created on first use and then reused, so every request goes through one model.
     */
    private OrderListModel getFruitModel() {
        if (fruitModel == null) {
            fruitModel = new OrderListModel(getTheActivity());
        }
        return fruitModel;
    }

    /**
     * Built lazily so initView and the callbacks always touch the same adapter instance.
     */
    private FruitOrderListAdapter getFruitAdapter() {
        if (fruitAdapter == null) {
            fruitAdapter = new FruitOrderListAdapter();
        }
        return fruitAdapter;
    }


    @Override
    protected void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        ListEmptyView view = new ListEmptyView(getTheActivity());
        view.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        view.updateView(R.mipmap.op_fru_detail_default_icon,
                getString(R.string.op_fru_p_order_list_fruit_empty));
        getFruitAdapter().setEmptyView(view);
        // Hides the empty view until the first successful response turns it on, so no empty
        // message shows while page 1 is loading.
        getFruitAdapter().isUseEmpty(false);
        binding.recyclerView.setAdapter(getFruitAdapter());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Only the lazy first load shows this dialog; both callback methods dismiss it, so it
        // closes whether the request succeeds or fails.
        LoadingManager.showLoading(getTheActivity());
        pageNum = 1;
        getFruitModel().getFruitOrderList(pageNum, "-1", wrapCallback(requestCallback));
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh drops back to page 1 from any page, for example from pageNum 4, and its
        // success replaces the rows instead of adding to them.
        pageNum = 1;
        getFruitModel().getFruitOrderList(pageNum, "-1", wrapCallback(requestCallback));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        List<OrderListBean> data = getFruitAdapter().getData();
        // the create time of the last loaded order marks where the next page starts
        String lastCreateTime =data.isEmpty() ? "-1" : data.get(data.size() -1).getCreateTime();
        getFruitModel().getFruitOrderList(pageNum, lastCreateTime, wrapCallback(requestCallback));
    }

    final HttpCallback<List<OrderListBean>> requestCallback = new HttpCallback<List<OrderListBean>>() {

        @Override
        public void onSuccess(List<OrderListBean> orderEntities) {
            LoadingManager.dismiss(getTheActivity());
            // Chooses between replace and append by the kind of request that is pending.
            if (!binding.refreshLayout.isLoading()) {
                // A first page with zero orders now shows the empty view.
                getFruitAdapter().isUseEmpty(true);
                getFruitAdapter().setNewData(orderEntities);
                binding.refreshLayout.finishRefresh();
            } else {
                getFruitAdapter().addData(orderEntities);
                binding.refreshLayout.finishLoadMore();
            }

            // Advances for either branch: for example, a successful load-more of page 2 makes the
            // next one ask for page 3.
            pageNum++;
        }

        @Override
        public void onFail(int i, HttpError httpError) {
            LoadingManager.dismiss(getTheActivity());
            // Only the indicator is closed; rows and pageNum are left unchanged.
            if (!binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

        }
    };


    /**
     * Overrides the two cell factory methods of InnerOrderListAdapter; both cells use the fruit
     * button set, FruitOrderFilter and the fragment's snapshot lookup.
     */
    private class FruitOrderListAdapter extends InnerOrderListAdapter {

        @Override
        public <T extends EshopOrderCell> T createEshopOrderCell(ViewGroup parent) {
            // The anonymous cell is cast to T unchecked, so a caller can use it only as an
            // EshopOrderCell or one of its supertypes.
            return (T) new EshopOrderCell(parent.getContext()) {
                @Override
                public List<OrderItemButtonConfig> getTypeButtonList() {
                    return OrderButtonConfigs.newInstance().getFruitBtnGroup().getFruitList();
                }

                @Override
                public SnapShotGoodsInfoBean findSnapShotGoodInfo(String orderNo) {
                    return FruitOrderListFragment.this.findSnapShotGoodInfo(orderNo);
                }

                @Override
                public boolean doFilter(OrderItemButtonConfig itemButtonConfig) {
                    // Button configs are checked by FruitOrderFilter against the order this cell
                    // returns from getOrderDetailBean.
                    return FruitOrderFilter.INSTANCE.onFilter(itemButtonConfig,getOrderDetailBean());
                }
            };
        }

        @Override
        public <T extends DmOrderCell> T createDmOrderCell(ViewGroup parent) {
            return (T) new DmOrderCell(parent.getContext()) {
                @Override
                public List<OrderItemButtonConfig> getTypeButtonList() {
                    return OrderButtonConfigs.newInstance().getFruitBtnGroup().getFruitList();
                }

                @Override
                public SnapShotGoodsInfoBean findSnapShotGoodInfo(String orderNo) {
                    return FruitOrderListFragment.this.findSnapShotGoodInfo(orderNo);
                }

                @Override
                public boolean doFilter(OrderItemButtonConfig itemButtonConfig) {
                    return FruitOrderFilter.INSTANCE.onFilter(itemButtonConfig,getOrderDetailBean());
                }
            };
        }


        @Override
        protected void convert(BaseViewHolder holder, OrderListBean item) {
            // Hands every bound row to convertOrder, so both cell kinds share one binding path.
            convertOrder(holder, item);
        }

        @Override
        protected void convertOrder(BaseViewHolder holder, OrderListBean item) {

            ((BaseOrderCell) holder.itemView).setData(item);
        }
    }
}
