/*
 * Drives the after-sale detail screen from a refund bean it is given, instead of fetching an
 * order. getGoodsOrderDetail asks the snapshot manager for every refund line's item snapshot in
 * one batch and caches the results by snapshot id. It then copies snapshot fields and selected
 * services onto each refund line. The enriched bean is stored in the shared AppAfterSaleModel, and
 * the overridden callOrderStatus notifies the registered listeners by refund state.
 * findSnapShotGoodInfo reads the same cache, so it returns null until a load has filled it.
 */
package com.melrevan.buy.ui.order.aftersale.app.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailBaseListener;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.buy.ui.order.aftersale.app.contract.AppAfterSaleContract;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后详情页
 */
public class ExpAfterSalePresenter extends AppAfterSalePresenter implements OrderDetailBaseListener {


    /**
     * 快照id与快照商品id映射
     */
    private final Map<String, SnapShotGoodsInfoBean> snapShotGoodsMap = new HashMap<>();

    /**
     * 退款bean
     */
    private RefundBean refundBean;

    /**
     * The refund bean is only held here; it reaches the shared model in applyRefundBean, after the
     * snapshots have loaded and been mapped onto it.
     */
    public ExpAfterSalePresenter(FragmentActivity activity,
                                 AppAfterSaleContract.View viewModel,
                                 RefundBean refundBean) {
        super(activity, viewModel);
        this.refundBean = refundBean;
    }

    /**
     * 获取详情数据
     */
    @Override
    public void getGoodsOrderDetail() {
        // With no refund bean nothing is loaded and no listener is notified; unlike the parent,
        // this override shows no loading dialog.
        if (refundBean == null) {
            return;
        }
        // Mapping must wait for the asynchronous snapshot lookup, so it runs in the callback once
        // the cache has been filled.
        loadSnapShotGoods(refundBean, new Runnable() {
            @Override
            public void run() {
                mapRefundDetails(refundBean);
            }
        });
    }

    /**
     * 映射查询快照信息
     *
     * @param refundBean 退货实体
     */
    private void mapRefundDetails(RefundBean refundBean) {
        // 快照服务id换取
        for (RefundBean.RefundDetailsBean detailsBean : refundBean.getRefundDetails()) {
            // Each refund line is changed in place using its own snapshot id; a line whose
            // snapshot was not returned is left unchanged.
            mapSelectedServices(detailsBean, detailsBean.getItemSnapshotId());
        }

        // The argument is the field itself, so the model receives the same object, now enriched.
        applyRefundBean(refundBean);
    }

    /**
     * 映射查询快照信息
     *
     * @param detailsBean   退货明细实体
     * @param itemSnapshotId 商品快照id
     */
    private void mapSelectedServices(OrderGoodsBean detailsBean, String itemSnapshotId) {
        // Cache lookup: an empty id, or one missing from the batch result, gives null and the line
        // is skipped.
        SnapShotGoodsInfoBean snapShotGoodsInfoBean = findSnapShotGoodInfo(itemSnapshotId);
        if (snapShotGoodsInfoBean == null || detailsBean == null) {
            return;
        }
        // 重新赋值
        SnapShotMapper.mappingField(detailsBean, snapShotGoodsInfoBean);

        // Rebuilding services needs both the line's purchased services (prices and quantities) and
        // the snapshot's service list (names); if either is empty, the line keeps only the
        // snapshot field mapping.
        List<OrderGoodsBean.ItemServiceList> itemServiceList = detailsBean.getItemServiceList();
        if (itemServiceList == null || itemServiceList.isEmpty()) {
            return;
        }
        List<DmGoodBaseBean.DmService> serviceList = snapShotGoodsInfoBean.getServiceList();
        if (serviceList == null || serviceList.isEmpty()) {
            return;
        }

        // Indexes the snapshot services by serviceSn; null entries are skipped, and for a
        // duplicate serviceSn the later service replaces the earlier one.
        Map<String, DmGoodBaseBean.DmService> map = new HashMap<>(serviceList.size());
        for (DmGoodBaseBean.DmService service : serviceList) {
            if (service == null) {
                continue;
            }
            map.put(service.getServiceSn(), service);
        }

        List<OrderGoodsBean.DmSelectService> selectServices = new ArrayList<>();
        for (OrderGoodsBean.ItemServiceList serviceItem : itemServiceList) {
            // A purchased service with no matching snapshot entry is dropped from the rebuilt
            // list.
            DmGoodBaseBean.DmService service = map.get(serviceItem.getServiceSn());
            if (service == null) {
                continue;
            }
            OrderGoodsBean.DmSelectService selectService = new OrderGoodsBean.DmSelectService();
            // Amount and count come from the line's own service record, the names from the
            // snapshot; for example, line service S1 with price 5 and quantity 2, plus snapshot
            // service S1 named Wrap, gives a selection named Wrap with count 2 and amount 5.
            selectService.setServiceActualAmount(serviceItem.getSalesPrice());
            selectService.setServiceCount(serviceItem.getQuantity());
            selectService.setGoodsName(snapShotGoodsInfoBean.getGoodsName());
            selectService.setServiceSn(serviceItem.getServiceSn());
            selectService.setServiceName(service.getServiceName());

            selectServices.add(selectService);

        }

        // Replaces any earlier selected-service list on the line, even with an empty list when no
        // service matched.
        detailsBean.setMgSelectSpecsServiceList(selectServices);
    }

    /**
     * 查询商品快照信息
     *
     * @param callback 回调函数
     */
    private void loadSnapShotGoods(final RefundBean refundBean, final Runnable callback) {
        // Clearing first drops snapshots from a previous load, so lookups only see this refund's
        // items.
        snapShotGoodsMap.clear();
        List<String> itemSnapshotIds = new ArrayList<>();
        // Ids are collected as they are, including any null or empty ones, and sent in one batch
        // request.
        for (RefundBean.RefundDetailsBean detailsBean : refundBean.getRefundDetails()) {
            itemSnapshotIds.add(detailsBean.getItemSnapshotId());
        }

        SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(itemSnapshotIds, new SnapShotCallback<SnapShotGoodsInfoBean>() {
            @Override
            public void onCall(Map<String, SnapShotGoodsInfoBean> map) {
                // The returned map is merged into the cache before mapping runs, because
                // mapSelectedServices reads only from the cache.
                snapShotGoodsMap.putAll(map);
                callback.run();
            }
        });
    }


    private void applyRefundBean(RefundBean refundBean) {
        AppAfterSaleModel.getInstance().setRefundBean(refundBean);
        // Only reached with the non-null field, so the empty view is hidden here.
        getViewModel().setEmptyViewVisibility(refundBean == null);
        callOrderStatus();
    }

    /**
     * 按退款单状态通知各监听者
     */
    @Override
    public void callOrderStatus() {
        // Nothing is passed on until applyRefundBean has stored the bean; this override ignores
        // any order held in the model.
        if (EmptyUtils.isEmpty(AppAfterSaleModel.getInstance().getRefundBean())) {
            return;
        }
        final ArrayList<OrderDetailCallback> orderDetailCallbacks = AfterSaleStatusRegistry.getOrderStatusListener();
        RefundBean refundBean = AppAfterSaleModel.getInstance().getRefundBean();
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onGetServerData(); // the parts read the order just put in the model
            // States are tested in this order and at most one of onReviewing, onNotRefund and
            // onRefund fires; for example, a bean that is both awaiting audit and refunded only
            // gets onReviewing.
            if (refundBean.isWaitAuditRefunding()) {
                orderDetailCallback.onReviewing();
            } else if (refundBean.isRefundingFail()) {
                orderDetailCallback.onNotRefund();
            } else if (refundBean.isRefunded()) {
                orderDetailCallback.onRefund();
            }
            // onNone is called for every listener whatever the refund state, after any state hook.
            orderDetailCallback.onNone();
        }
        // As in the parent, onEnd runs only after every listener has had its data and state
        // callbacks.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onEnd();
        }
    }

    //----------------------------抽象实现---------------------------//
    @Override
    public SnapShotGoodsInfoBean findSnapShotGoodInfo(String itemSnapshotId) {
        // A null or empty id returns null without touching the map.
        if(TextUtils.isEmpty(itemSnapshotId)){
            return null;
        }
        return snapShotGoodsMap.get(itemSnapshotId);
    }
}
