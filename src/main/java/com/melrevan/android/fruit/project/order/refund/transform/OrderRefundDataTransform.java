/*
 * Adapts order-detail beans for the refund page in two variants. The V2 transform walks each goods
 * item. For each one it maps snapshot fields onto the item, collapses its per-part refundable
 * amounts into one summary detail, and rebuilds its selected-service list from the snapshot's
 * service catalogue. The V1 transform first indexes refund details by goods number and then lets
 * the parent transform run. In its service and payment hooks it attaches a refund detail (amount,
 * joined reason text, images) to goods whose service set matches the refund, or to goods that have
 * no services. The V1 index is instance state that is replaced on every transform call.
 */
package com.melrevan.android.fruit.project.order.refund.transform;

import android.text.TextUtils;

import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBeanV2;
import com.melrevan.android.fruit.project.bean.PaymentBean;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailBaseListener;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.transform.OrderDetailDataTransformFactory;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ClassName: OrderRefundDataTransform
 * Description: 退款页数据转换
 */
public class OrderRefundDataTransform {

    /**
     * 订单详情V2数据转换
     */
    public static class OrderRefundDataTransformV2 extends OrderDetailDataTransformFactory.OrderDetailDataTransformV2 {

        /**
         * Fills refund data into the given bean in place and returns that same bean.
         */
        @Override
        public OrderDetailBeanV2 onTransformOrderBean(OrderDetailBeanV2 orderDetailBean, OrderDetailBaseListener findSnapShotGoodsInfoBeanCallback) {
            fillRefundItems(orderDetailBean, findSnapShotGoodsInfoBeanCallback);
            return orderDetailBean;
        }

        /**
         * Returns at once for a null or empty item list. Otherwise each item is handled on its
         * own, so one item's services never affect another item's list.
         */
        private void fillRefundItems(OrderDetailBeanV2 orderDetailBean, OrderDetailBaseListener findSnapShotGoodsInfoBeanCallback) {
            List<OrderGoodsBeanV2> itemList = orderDetailBean.getItems();
            if (null == itemList || itemList.isEmpty()) {
                return;
            }

            for (OrderGoodsBeanV2 orderGoodsBean : itemList) {
                //快照字段映射
                SnapShotGoodsInfoBean snapShotGoodsInfoBean = findSnapShotGoodsInfoBeanCallback.findSnapShotGoodInfo(orderGoodsBean.getItemSnapshotId());
                SnapShotMapper.mappingField(orderGoodsBean, snapShotGoodsInfoBean);

                List<OrderGoodsBean.ItemServiceList> serviceList = orderGoodsBean.getItemServiceList();
                // The refund summary is built for every item, whether or not the item has
                // services.
                fillRefundAmountDetail(orderGoodsBean, orderGoodsBean.getRefundAmountDetailList());

                if (null != serviceList && !serviceList.isEmpty()) {
                    //服务名称从快照的服务列表中取
                    SnapShotGoodsInfoBean snapShotGoodsInfo = findSnapShotGoodsInfoBeanCallback.findSnapShotGoodInfo(orderGoodsBean.getItemSnapshotId());
                    List<DmGoodBaseBean.DmService> ambryServiceList = snapShotGoodsInfo.getServiceList();
                    if (ambryServiceList != null && !ambryServiceList.isEmpty()) {
                        // Indexing the snapshot services by service number lets each ordered
                        // service find its display name in one lookup. If two snapshot entries
                        // share a number, the later one wins.
                        Map<String, DmGoodBaseBean.DmService> ambryServiceMap = new HashMap<>(ambryServiceList.size());
                        for (DmGoodBaseBean.DmService ambryService : ambryServiceList) {
                            if (null == ambryService) {
                                continue;
                            }
                            ambryServiceMap.put(ambryService.getServiceSn(), ambryService);
                        }
                        List<OrderGoodsBean.DmSelectService> selectSpecsServiceList = new ArrayList<>();
                        // Ordered services whose number is absent from the snapshot are dropped,
                        // so the result can be shorter than the ordered list. For example, ordered
                        // S1 and S2 with only S1 in the snapshot yields one entry.
                        for (OrderGoodsBean.ItemServiceList item : serviceList) {
                            DmGoodBaseBean.DmService ambryService = ambryServiceMap.get(item.getServiceSn());
                            if (ambryService == null) {
                                continue;
                            }

                            OrderGoodsBean.DmSelectService dmSelectService = new OrderGoodsBean.DmSelectService();
                            // Amount and count come from the order line, while the goods name and
                            // service name come from the snapshot.
                            dmSelectService.setServiceActualAmount(item.getSalesPrice());
                            dmSelectService.setServiceCount(item.getQuantity());
                            dmSelectService.setGoodsName(snapShotGoodsInfo.getGoodsName());
                            dmSelectService.setServiceSn(item.getServiceSn());
                            dmSelectService.setServiceName(ambryService.getServiceName());
                            selectSpecsServiceList.add(dmSelectService);
                        }
                        //已选规格的服务列表
                        orderGoodsBean.setMgSelectSpecsServiceList(selectSpecsServiceList);
                    }
                }
            }
        }

        /**
         * 汇总可退金额明细
         */
        private void fillRefundAmountDetail(OrderGoodsBeanV2 orderGoodsBean, List<OrderGoodsBean.RefundAmountDetail> refundAmountDetailList) {
            // With no detail entries, the item keeps whatever summary and type mask it already
            // had.
            if (null == refundAmountDetailList || refundAmountDetailList.isEmpty()) {
                return;
            }
            OrderGoodsBean.RefundAmountDetail refundAmountDetail = new OrderGoodsBean.RefundAmountDetail();
            String goodsTypeMask = null;

            // Each field is summed as an int over all non-null entries and stored back as a
            // string. For example, entries with maxRefundAmount "300" and "200" give "500".
            int maxRefundAmount = 0;
            int diffRefundSharing = 0;
            int activitySharing = 0;
            int couponSharing = 0;
            int itemConsumables = 0;
            int integralSharing = 0;

            for (OrderGoodsBean.RefundAmountDetail amountDetail : refundAmountDetailList) {
                if (null == amountDetail) {
                    continue;
                }
                maxRefundAmount=maxRefundAmount+ PriceUtils.parseInt(amountDetail.getMaxRefundAmount());
                diffRefundSharing=diffRefundSharing+ PriceUtils.parseInt(amountDetail.getDiffRefundSharing());
                activitySharing=activitySharing+ PriceUtils.parseInt(amountDetail.getActivitySharing());
                couponSharing=couponSharing+ PriceUtils.parseInt(amountDetail.getCouponSharing());
                itemConsumables=itemConsumables+ PriceUtils.parseInt(amountDetail.getItemConsumables());
                integralSharing+=PriceUtils.parseInt(amountDetail.getIntegralSharing());

                // The type mask is not merged. Each non-null entry overwrites it, so the last
                // entry's value is kept even when that value is empty, in which case the "0"
                // fallback below applies.
                goodsTypeMask = amountDetail.getGoodsTypeMask();
            }
            refundAmountDetail.setMaxRefundAmount(String.valueOf(maxRefundAmount));
            refundAmountDetail.setDiffRefundSharing(String.valueOf(diffRefundSharing));
            refundAmountDetail.setActivitySharing(String.valueOf(activitySharing));
            refundAmountDetail.setCouponSharing(String.valueOf(couponSharing));
            refundAmountDetail.setItemConsumables(String.valueOf(itemConsumables));
            refundAmountDetail.setIntegralSharing(String.valueOf(integralSharing));

            // 这里没有任何主站商品类型就按普通商品处理
            orderGoodsBean.setGoodsTypeMask(TextUtils.isEmpty(goodsTypeMask) ? "0"
                    : goodsTypeMask);
            orderGoodsBean.setRefundAmountDetail(refundAmountDetail);
        }
    }

    /**
     * 订单详情V1数据转换
     */
    public static class OrderRefundDataTransformV1 extends OrderDetailDataTransformFactory.OrderDetailDataTransformV1 {
        /**
         * Maps goods number to refund detail for the order most recently passed to
         * onTransformOrderBean. Both overridden hooks below read it.
         */
        Map<String, RefundBean.RefundDetailsBean> refundDetailsMap = new HashMap<>();

        @Override
        public OrderDetailBeanV1 onTransformOrderBean(OrderDetailBeanV1 orderDetailBean, OrderDetailBaseListener findSnapShotGoodsInfoBeanCallback) {
            //按商品编号建立退款详情映射
            refundDetailsMap = buildRefundDetailsMap(orderDetailBean);
            // The map is replaced before the parent transform runs, so any call the parent makes
            // into the overridden hooks sees this order's refund details rather than an earlier
            // order's.
            return super.onTransformOrderBean(orderDetailBean, findSnapShotGoodsInfoBeanCallback);

        }

        /**
         * Flattens the details of the qualifying refund records into one list, then keys them by
         * goods number. When two details share a goods number, the one that comes later in refund
         * order overwrites the earlier one.
         */
        private static Map<String, RefundBean.RefundDetailsBean> buildRefundDetailsMap(OrderDetailBeanV1 orderDetailBean) {
            List<RefundBean.RefundDetailsBean> refundDetailsList = new ArrayList<>();
            List<RefundBean> refundList = orderDetailBean.getRefund();
            //只取退款模式为"1"的退款详情
            for (int i = 0; i < refundList.size(); i++) {
                RefundBean refundBean = refundList.get(i);
                if (null == refundBean || !"1".equals(refundBean.getRefundModel())) {
                    continue;
                }
                List<RefundBean.RefundDetailsBean> details = refundBean.getRefundDetails();
                if (null == details) {
                    continue;
                }
                refundDetailsList.addAll(details);
            }

            Map<String, RefundBean.RefundDetailsBean> goodsRefundDetailMap = new HashMap<>(refundDetailsList.size());

            for (int i = 0; i < refundDetailsList.size(); i++) {
                RefundBean.RefundDetailsBean refundDetailsBean = refundDetailsList.get(i);
                if (null == refundDetailsBean) {
                    continue;
                }
                goodsRefundDetailMap.put(refundDetailsBean.getGoodsSn(), refundDetailsBean);
            }
            return goodsRefundDetailMap;
        }

        /**
         * 处理服务信息时增加对比退款商品详情
         */
        @Override
        protected void fillServiceSelections(OrderGoodsBean orderGoodsBean, List<OrderGoodsBean.ItemServiceList> serviceList, Map<String, OrderDetailBean.GoodsAndServiceBean> serviceMap) {
            // The parent fills the selected-service list first, and the comparison below reads
            // that list, so this call has to stay ahead of it.
            super.fillServiceSelections(orderGoodsBean, serviceList, serviceMap);
            if (null == refundDetailsMap || refundDetailsMap.isEmpty()) {
                return;
            }
            List<OrderGoodsBean.DmSelectService> orderServiceList = orderGoodsBean.getMgSelectSpecsServiceList();
            Set<String> orderServiceSnSet = new HashSet<>();
            // Expects the parent to have set a non-null selected-service list on the goods.
            for (OrderGoodsBean.DmSelectService service : orderServiceList) {
                if (null == service) {
                    continue;
                }
                orderServiceSnSet.add(service.getServiceSn());
            }
            //退款商品详情
            if (!refundDetailsMap.containsKey(orderGoodsBean.getGoodsSn()) || null == refundDetailsMap.get(orderGoodsBean.getGoodsSn())) {
                return;
            }
            RefundBean.RefundDetailsBean refundDetailsBean = refundDetailsMap.get(orderGoodsBean.getGoodsSn());
            if (null == refundDetailsBean || null == refundDetailsBean.getItemServiceList() || refundDetailsBean.getItemServiceList().isEmpty()) {
                return;
            }
            Set<String> refundDetailsServiceSnSet = new HashSet<>();
            List<OrderGoodsBean.ItemServiceList> detailsSelectServiceList = refundDetailsBean.getItemServiceList();
            for (OrderGoodsBean.ItemServiceList service : detailsSelectServiceList) {
                if (null == service) {
                    continue;
                }
                refundDetailsServiceSnSet.add(service.getServiceSn());
            }

            //两个服务sn集合长度相等且取并集时不变，说明两者相同，此时回填退款详情
            if (orderServiceSnSet.size() == refundDetailsServiceSnSet.size() && !orderServiceSnSet.addAll(refundDetailsServiceSnSet)) {
                fillRefundDetail(orderGoodsBean, refundDetailsBean);
            }
        }

        /**
         * 处理支付信息时也增加对比退款商品详情
         */
        @Override
        protected void fillItemFromPayment(OrderGoodsBean orderGoodsBean, List<PaymentBean.GoodsListBean> paymentList) {
            // Runs after the parent's payment handling, and only when this order has refund
            // details.
            super.fillItemFromPayment(orderGoodsBean, paymentList);
            if (null == refundDetailsMap || refundDetailsMap.isEmpty()) {
                return;
            }

            if (!refundDetailsMap.containsKey(orderGoodsBean.getGoodsSn()) || null == refundDetailsMap.get(orderGoodsBean.getGoodsSn())) {
                return;
            }

            RefundBean.RefundDetailsBean refundDetailsBean = refundDetailsMap.get(orderGoodsBean.getGoodsSn());

            // Goods that carry their own services return here; for them the detail can only come
            // from the service-comparison hook above.
            if (null != orderGoodsBean.getItemServiceList() && !orderGoodsBean.getItemServiceList().isEmpty()) {
                return;
            }
            //商品没有服务时直接回填退款详情
            fillRefundDetail(orderGoodsBean, refundDetailsBean);
        }

        /**
         * Reason and description are joined with a semicolon only when both are non-empty.
         * "broken" and "leaked" give "broken;leaked", an empty reason with "leaked" gives
         * "leaked", and both empty give an empty string. The amount and images are copied as
         * given.
         */
        private void fillRefundDetail(OrderGoodsBean orderGoodsBean, RefundBean.RefundDetailsBean refundDetailsBean) {
            if (null == refundDetailsBean) {
                return;
            }
            //退款原因跟退款说明用分号拼接在一起
            StringBuilder refundDesc = new StringBuilder();
            if (!TextUtils.isEmpty(refundDetailsBean.getRefundReason())) {
                refundDesc.append(refundDetailsBean.getRefundReason());
            }
            if (!TextUtils.isEmpty(refundDetailsBean.getRefundDesc())) {
                if (refundDesc.length() > 0) {
                    refundDesc.append(";");
                }
                refundDesc.append(refundDetailsBean.getRefundDesc());
            }
            //填充退款详情
            OrderGoodsBean.RefundDetailBean refundDetail = new OrderGoodsBean.RefundDetailBean();
            refundDetail.setRefundAmount(refundDetailsBean.getRefundAmount());
            refundDetail.setRefundReason(refundDesc.toString());
            refundDetail.setRefundPicList(refundDetailsBean.getRefundImages());
            orderGoodsBean.setRefundDetail(refundDetail);
        }
    }
}
