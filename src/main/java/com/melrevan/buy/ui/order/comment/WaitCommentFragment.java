/*
 * Shows the orders still waiting for a comment for one order type, fetching page 1 from
 * OfflineOrderModel and replacing the adapter's contents on every load. initView registers for
 * events, wires item clicks to OrderCommentDetailActivity and pull-to-refresh, then starts the
 * first load. Each result goes through dispatchData: for order types "10" and "130" the goods are
 * first enriched from SnapShotGoodsInfoManager; other types go straight to setData, which also
 * switches between the list and the empty view. A CommentSuccessEvent reloads page 1 while the
 * fragment is visible, and the event registration made in initView is undone in onDestroy.
 */
package com.melrevan.buy.ui.order.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.fruit.project.order.comment.bean.CommentGoodsEntity;
import com.melrevan.android.fruit.project.order.comment.bean.MyOrderCommentEntity;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.databinding.FragmentOrderCommentWaitBinding;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.ui.order.comment.adapter.WaitCommentAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待提交评论列表
 */
public class WaitCommentFragment extends BaseDataBindingFragment<FragmentOrderCommentWaitBinding> {

    private WaitCommentAdapter orderAdapter;
    private String orderType;
    /**
     * Only ever set to 1 and never incremented, so every request asks for page 1.
     */
    private int currentPage = 1;

    @Override
    public void parseIntentValue(Bundle b) {
        super.parseIntentValue(b);
        // With the "" default, a missing argument matches neither snapshot type in dispatchData
        // and takes the plain setData path.
        orderType = b.getString("orderType", "");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_comment_wait;
    }

    @Override
    public void initView() {
        super.initView();
        // Must stay paired with the unRegister in onDestroy so the event bus does not keep calling
        // a destroyed fragment.
        EventManager.getInstance().register(this);
        // Starts with no data; setNewData fills it once a response arrives.
        orderAdapter = new WaitCommentAdapter(null);
        binding.recyclerView.setAdapter(orderAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsTracker.getInstance().trackAppClick("2318_待评价&231801001_评价");
                // The detail screen is opened with the sub order number, ticket and order type of
                // the clicked entity.
                String orderTicket = orderAdapter.getItem(position).getOrderTicket();
                OrderCommentDetailActivity.actionStart(getTheActivity(), orderAdapter.getItem(position).getSubOrderNo(), orderTicket, orderAdapter.getItem(position).getOrderType());
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the page and reloads, replacing the current list.
                currentPage = 1;
                loadComments(currentPage, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No request is made here; the spinner is just closed, so the list never grows
                // past one page.
                binding.refreshLayout.finishLoadMore();
            }
        });
        loadData();
    }

    public void loadData() {
        loadComments(currentPage, false);
    }

    /**
     * isLoadMore only picks which spinner the failure callbacks close; the success path ends in
     * setData, which always calls finishRefresh.
     */
    private void loadComments(int page, final boolean isLoadMore) {
        new OfflineOrderModel(getTheActivity()).orderUnCommentList(orderType, page, new HttpCallback<List<MyOrderCommentEntity>>() {
            @Override
            public void onSuccess(List<MyOrderCommentEntity> data) {
                dispatchData(data, isLoadMore);
            }

            @Override
            public void onFail(int errCode, HttpError error) {
                // On failure the list keeps whatever it showed before; only the spinner is
                // stopped.
                if (isLoadMore) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNetworkError() {
                if (isLoadMore) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void dispatchData(List<MyOrderCommentEntity> orderCommentEntities, boolean isLoadMore) {
        // These two order types need snapshot data merged into their goods before display; all
        // other types skip the lookup.
        if ("10".equals(orderType) || "130".equals(orderType)) {
            getGoodsInfoList(orderCommentEntities, isLoadMore);
            return;
        }
        setData(orderCommentEntities, isLoadMore);
    }

    /**
     * 填入到列表
     */
    private void setData(List<MyOrderCommentEntity> orderCommentEntities, boolean isLoadMore) {
        binding.refreshLayout.finishRefresh();
        // Replaces rather than appends, matching the single-page loading above.
        orderAdapter.setNewData(orderCommentEntities);
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Emptiness is judged on the adapter's data after replacement, so orders removed by
        // applySnapshotInfo count too; while empty, the refresh layout is hidden and the empty
        // view shown.
        boolean isEmpty = CollectionUtils.isEmpty(orderAdapter.getData());
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Gathers the snapshot id of every goods entry with a non-empty id across all orders;
     * duplicate ids are kept as they occur.
     */
    public void getGoodsInfoList(List<MyOrderCommentEntity> orderList, boolean isLoadMore) {
        List<String> snapShotIdList = new ArrayList<>();
        for (MyOrderCommentEntity orderInfo : orderList) {
            if (orderInfo.getGoodsList() != null && orderInfo.getGoodsList().size() > 0) {
                for (int i = 0; i < orderInfo.getGoodsList().size(); i++) {
                    CommentGoodsEntity goodsInfo = orderInfo.getGoodsList().get(i);
                    if (!TextUtils.isEmpty(goodsInfo.getItemSnapshotId())) {
                        snapShotIdList.add(goodsInfo.getItemSnapshotId());
                    }
                }
            }
        }
        // With no ids there is nothing to look up, so the list is shown as received.
        if (snapShotIdList.size() > 0) {
            SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(snapShotIdList, new SnapShotCallback<SnapShotGoodsInfoBean>() {
                @Override
                public void onCall(Map<String, SnapShotGoodsInfoBean> map) {
                    // The callback edits the same orderList that was passed in, then displays it.
                    applySnapshotInfo(orderList, map, isLoadMore);
                }
            });
        } else {
            setData(orderList, isLoadMore);
        }
    }

    /**
     * Drops material goods (and orders left without goods) and copies snapshot fields onto the rest.
     */
    private void applySnapshotInfo(List<MyOrderCommentEntity> orderList, Map<String, SnapShotGoodsInfoBean> snapShotGoodsInfoBeanMap, boolean isLoadMore) {
        // Explicit iterators are used so orders and goods can be removed during the walk without a
        // ConcurrentModificationException.
        for (Iterator<MyOrderCommentEntity> iterator = orderList.iterator(); iterator.hasNext(); ) {
            MyOrderCommentEntity orderInfo = iterator.next();
            if (orderInfo.getGoodsList() != null && orderInfo.getGoodsList().size() > 0) {
                for (Iterator<CommentGoodsEntity> goodsIterator = orderInfo.getGoodsList().iterator(); goodsIterator.hasNext(); ) {
                    CommentGoodsEntity goodsInfo = goodsIterator.next();
                    // Goods with no snapshot id or no entry in the map are kept unchanged.
                    if (!TextUtils.isEmpty(goodsInfo.getItemSnapshotId()) && snapShotGoodsInfoBeanMap.get(goodsInfo.getItemSnapshotId()) != null) {
                        if (snapShotGoodsInfoBeanMap.get(goodsInfo.getItemSnapshotId()).isMaterial()) {
                            goodsIterator.remove();
                        } else {
                            SnapShotMapper.mappingField(goodsInfo, snapShotGoodsInfoBeanMap.get(goodsInfo.getItemSnapshotId()));
                        }
                    }
                }
                // Only orders that started with goods are checked. For example, an order whose two
                // goods are both material ends with an empty list and is dropped, while one
                // material and one non-material item leaves the order with one item.
                if (orderInfo.getGoodsList().isEmpty()) {
                    iterator.remove();
                }
            }
        }
        setData(orderList, isLoadMore);
    }

    /**
     * Runs on the main thread because the reload it starts ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(Event.CommentSuccessEvent event) {
        // A hidden fragment skips the reload and keeps its old list until the next refresh.
        if (!WaitCommentFragment.this.isVisible()) {
            return;
        }
        currentPage = 1;
        loadComments(currentPage, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unRegister(this);
    }
}
