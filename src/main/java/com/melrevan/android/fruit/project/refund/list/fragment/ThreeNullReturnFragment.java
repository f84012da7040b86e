/*
 * Lists refund orders of one type, taken from the fragment arguments, with pull-to-refresh and
 * load-more using offsets in steps of 10. Loading starts in onLazyInitView and goes through
 * loadData, which asks RefundOrderRepository for a page. Next, getGoodsInfoList fetches snapshots
 * for that page's goods, and then setData appends or replaces the adapter rows. Snapshots collect
 * in snapshotMap, which cells read through findSnapShotGoodsInfo when they bind. pageIndex and
 * cursorTime carry paging state between calls and are reset on refresh.
 */
package com.melrevan.android.fruit.project.refund.list.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.fruit.project.refund.list.repository.RefundOrderRepository;
import com.melrevan.android.fruit.project.refund.list.bean.ThreeNullReturnEntity;
import com.melrevan.android.fruit.project.refund.list.cells.ThreeNullReturnCell;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.ThreeNullFragmentBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三无的列表
 */
public class ThreeNullReturnFragment extends BaseDataBindingFragment<ThreeNullFragmentBinding> {

    /**
     * Order type from the arguments, passed unchanged to every list request; null when the key is
     * absent.
     */
    private String orderType;
    private RefundOrderRepository refundRepository;
    private ThreeNullRefundAdapter refundAdapter;
    /**
     * Count of non-empty pages received since the last refresh; the request offset is this times
     * 10, so after two pages the next load-more asks from offset 20.
     */
    private int pageIndex;

    /**
     * Creation time of the last listed order, sent with load-more requests; null on refresh.
     */
    private String cursorTime;

    /**
     * Merged into across pages and refreshes; nothing here removes entries.
     */
    private Map<String, SnapShotGoodsInfoBean> snapshotMap = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_three_null_fragment;
    }

    @Override
    public void parseIntentValue(Bundle data) {
        super.parseIntentValue(data);
        orderType = data.getString("orderType");
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before the first loadData, which uses both the repository and the adapter.
        refundRepository = new RefundOrderRepository(getTheActivity());
        refundAdapter = new ThreeNullRefundAdapter();
        binding.rvRefundList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRefundList.setAdapter(refundAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is a refresh, started from the lazy-init hook.
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {

        if (isRefresh) {
            // A refresh starts from offset 0 with no cursor.
            pageIndex = 0;
            cursorTime = null;
        } else {
            // With an empty adapter the previous cursor is kept; an empty last createTime is sent
            // as null.
            if (refundAdapter.getData().size() > 0) {
                String lastCreateTime = refundAdapter.getData().get(refundAdapter.getData().size() - 1).getCreateTime();
                cursorTime = !TextUtils.isEmpty(lastCreateTime) ?  lastCreateTime : null;
            }
        }

        // Offset is pageIndex times 10; e.g. pageIndex 3 gives 30.
        refundRepository.getRefundOrderList(orderType, cursorTime, (pageIndex) * 10, new HttpCallback<List<ThreeNullReturnEntity>>() {
            @Override
            public void onSuccess(List<ThreeNullReturnEntity> data) {

                // Serializes and re-parses the result so that each element is built as
                // ThreeNullReturnEntity.
                List<ThreeNullReturnEntity> parsedData = JsonFactory.I.fromJsonArray(JsonFactory.I.toJson(data), ThreeNullReturnEntity.class);

                //刷新 空的话，显示空的布局
                if (isRefresh) {
                    // Ends the refresh animation after a 1000 ms delay.
                    binding.refreshLayout.finishRefresh(1000);
                    if (parsedData != null && parsedData.size() > 0) {
                        // Rows reach the adapter only when the snapshot fetch calls back, which
                        // can be after pageIndex has been raised.
                        getGoodsInfoList(parsedData, false);
                        pageIndex++;
                    } else {
                        // An empty or null first page shows the empty view.
                        showEmptyView(true);
                    }
                } else {
                    if (parsedData != null && parsedData.size() > 0) {
                        pageIndex++;
                        getGoodsInfoList(parsedData, true);
                        binding.refreshLayout.finishLoadMore(1000);
                    } else {
                        // An empty page ends paging, and the footer reports no more data.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // A failure shows the empty view only when nothing is listed yet, so rows already
                // loaded stay visible.
                showEmptyView(refundAdapter.getData().size() == 0);
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(1000);
                } else {
                    binding.refreshLayout.finishLoadMore(1000);
                }
            }
        });

    }

    /**
     * The empty view and the list are always set to opposite states.
     */
    public void showEmptyView(boolean isVisible) {
        binding.emptyView.setVisibility(isVisible ? View.VISIBLE:View.GONE);
        binding.rvRefundList.setVisibility(isVisible ? View.GONE:View.VISIBLE);
    }

    public void getGoodsInfoList(List<ThreeNullReturnEntity> entityList, boolean isLoadMore) {

        // Collects each non-empty snapshot ID across all goods of the page; duplicates are kept.
        List<String> goodsIdList = new ArrayList<>();

        // One proxy is reused for every entity of the page.
        OrderDetailBeanProxy proxy = new OrderDetailBeanProxy();
        for (ThreeNullReturnEntity entity : entityList) {
            proxy.setData(entity);
            for (int k = 0; k < proxy.getOrderGoodsList().size(); k++) {
                OrderGoodsBean bean = proxy.getOrderGoodsList().get(k);
                if (!TextUtils.isEmpty(bean.getItemSnapshotId())) {
                    goodsIdList.add(bean.getItemSnapshotId());
                }
            }
        }

        // Pages with no snapshot IDs skip the fetch and go straight to the adapter.
        if (goodsIdList.size() > 0) {

            SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(goodsIdList, new SnapShotCallback<SnapShotGoodsInfoBean>() {
                @Override
                public void onCall(Map<String, SnapShotGoodsInfoBean> map) {
                    // The map is merged before rows are set, so cells find their snapshots when
                    // they first bind.
                    setDataWithSnapshots(entityList, map, isLoadMore);
                }

            });
        } else {
            setData(entityList, isLoadMore);
        }

    }

    private void setData(List<ThreeNullReturnEntity> entityList, boolean isLoadMore) {

        if (isLoadMore) {
            // Load-more appends rows; refresh replaces all of them.
            refundAdapter.addData(entityList);
        } else {
            refundAdapter.setNewData(entityList);
        }

        // The empty view follows the total row count, not the size of this page.
        showEmptyView(refundAdapter.getData().size() == 0);
    }

    private void setDataWithSnapshots(List<ThreeNullReturnEntity> entityList, Map<String, SnapShotGoodsInfoBean> map, boolean isLoadMore) {
        snapshotMap.putAll(map);
        setData(entityList, isLoadMore);
    }

    public class ThreeNullRefundAdapter extends BaseQuickAdapter<ThreeNullReturnEntity, BaseViewHolder> {

        public ThreeNullRefundAdapter() {
            // Starts with no data; rows come only through setData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // An anonymous cell whose lookup reads the fragment's snapshotMap at bind time, so
            // snapshots merged later are seen on a rebind.
            return new BaseViewHolder(new ThreeNullReturnCell(parent.getContext()) {
                @Override
                protected SnapShotGoodsInfoBean findSnapShotGoodsInfo(String goodSnapshotId) {
                    return snapshotMap.get(goodSnapshotId);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ThreeNullReturnEntity item) {
            bindItem(helper, item);
        }

        /**
         * Hands the order to the cell, which runs all its bind steps.
         */
        protected void bindItem(BaseViewHolder helper, ThreeNullReturnEntity item) {
            ((ThreeNullReturnCell)helper.itemView).setData(item);
        }
    }
}
