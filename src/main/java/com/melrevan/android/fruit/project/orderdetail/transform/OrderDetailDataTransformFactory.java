/*
 * Converts order detail beans into display-ready form in two variants that share one decoration
 * step. The V1 transform copies per-item amounts, counts, gift flags and special prices from
 * payment data, through either a goods-and-service map or the payment goods list. It then totals
 * the special-price saving and decorates the items. The V2 transform instead builds each item's
 * selected services by matching the item's service list against its goods snapshot, then
 * decorates. Decoration maps snapshot fields onto items, sets count from quantity, builds
 * service-number lists and labels, and recomputes the comment flag, all in place on the passed
 * bean.
 */
package com.melrevan.android.fruit.project.orderdetail.transform;

import android.text.TextUtils;

import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.PaymentBean;
import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailBaseListener;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so it cannot be instantiated; the nested transforms and the decorateItems helper are
 * static and need no outer instance.
 */
public abstract class OrderDetailDataTransformFactory {
    /**
     * V1 variant: fills payment-derived values and special-price savings, then decorates, editing
     * and returning the same bean.
     */
    public static class OrderDetailDataTransformV1 extends BaseOrderDetailDataTransform<OrderDetailBeanV1> {
        @Override
        public OrderDetailBeanV1 onTransformOrderBean(OrderDetailBeanV1 orderDetailBean,
                                                      OrderDetailBaseListener listener) {
            fillOrderPayments(orderDetailBean, listener);
            // Order type "0" marks a merged order: every sub-order in getMixOrderList is decorated
            // with the parent's label style config, so that list must be non-null here.
            // fillOrderPayments instead picks sub-orders by whether the list is empty.
            if (TextUtils.equals(orderDetailBean.getOrderType(), "0")) {
                // 合单下单
                for (OrderDetailBeanV1 items : orderDetailBean.getMixOrderList()) {
                    decorateItems(items, orderDetailBean.getGoodsLabelStyleConfig(), listener);
                }
            } else {
                decorateItems(orderDetailBean, orderDetailBean.getGoodsLabelStyleConfig(), listener);
            }
            return orderDetailBean;
        }

        /**
         * getPayment() must be non-null because its goods list is read unconditionally. The
         * parent's payment list and service map are reused for every sub-order.
         */
        private void fillOrderPayments(OrderDetailBeanV1 orderDetailBean, OrderDetailBaseListener listener) {
            Map<String, OrderDetailBean.GoodsAndServiceBean> goodsAndServiceMap =
                    orderDetailBean.getGoodsAndServiceMapInPayment();

            List<PaymentBean.GoodsListBean> paymentGoodsList =
                    orderDetailBean.getPayment().getGoodsList();
            List<OrderDetailBeanV1> mixOrderList =  orderDetailBean.getMixOrderList();
            // Without sub-orders the parent's own items are filled; otherwise only the sub-orders'
            // items are, and the parent's items are left alone.
            if (mixOrderList == null || mixOrderList.isEmpty()){
                fillOrderBean(listener, paymentGoodsList, orderDetailBean, goodsAndServiceMap);
            } else {
                for (OrderDetailBeanV1 bean : mixOrderList) {
                    fillOrderBean(listener, paymentGoodsList, bean, goodsAndServiceMap);
                }
            }
        }

        /**
         * Items are filled first because computeTotalSpecialSave reads the amounts, counts and
         * special prices that filling writes.
         */
        protected void fillOrderBean(OrderDetailBaseListener listener, List<PaymentBean.GoodsListBean> paymentGoodsList, OrderDetailBeanV1 orderDetailBean, Map<String, OrderDetailBean.GoodsAndServiceBean> goodsAndServiceMap) {
            if (orderDetailBean == null) {
                return;
            }
            fillItemList(listener, paymentGoodsList, orderDetailBean.getItems(),
                    goodsAndServiceMap);
            int totalSpecialSaveAmount = computeTotalSpecialSave(orderDetailBean.getItems());
            // Stored only when positive, so a zero total leaves any earlier value on the bean
            // unchanged.
            if (totalSpecialSaveAmount > 0) {
                orderDetailBean.setTotalSpecialSaveAmount(String.valueOf(totalSpecialSaveAmount));
            }
        }

        /**
         * The items list must be non-null; null entries are skipped.
         */
        protected void fillItemList(OrderDetailBaseListener listener,
                                    List<PaymentBean.GoodsListBean> paymentGoodsList,
                                    List<? extends OrderGoodsBean> items,
                                    Map<String, OrderDetailBean.GoodsAndServiceBean> goodsAndServiceMap) {
            for (OrderGoodsBean item : items) {
                if (item == null) {
                    continue;
                }
                fillItem(listener, paymentGoodsList, item, goodsAndServiceMap);
            }
        }

        /**
         * Snapshot fields are mapped onto the item before payment data is copied. Items with
         * services take their values from the service map; all others, and every item when the map
         * is null, fall back to the payment goods list.
         */
        protected void fillItem(OrderDetailBaseListener listener, List<PaymentBean.GoodsListBean> paymentGoodsList, OrderGoodsBean item, Map<String, OrderDetailBean.GoodsAndServiceBean> goodsAndServiceMap) {
            SnapShotMapper.mappingField(item, listener.findSnapShotGoodInfo(item.getItemSnapshotId()));
            List<OrderGoodsBean.ItemServiceList> itemServiceList = item.getItemServiceList();
            if (itemServiceList == null || itemServiceList.isEmpty() || goodsAndServiceMap == null) {
                fillItemFromPayment(item, paymentGoodsList);
            } else {
                fillServiceSelections(item, itemServiceList, goodsAndServiceMap);
            }
        }

        /**
         * Looks up each ordered service under the key goodsSn_serviceSn; for example, goods A1
         * with service S2 gives "A1_S2". Services without an entry are skipped. Each hit adds a
         * selected service and overwrites the item's amount, count, refund detail, gift flag and
         * special data, so with several hits the last one wins.
         */
        protected void fillServiceSelections(OrderGoodsBean item, List<OrderGoodsBean.ItemServiceList> itemServiceList, Map<String, OrderDetailBean.GoodsAndServiceBean> goodsAndServiceMap) {
            List<OrderGoodsBean.DmSelectService> selectServiceList = new ArrayList<>();
            for (OrderGoodsBean.ItemServiceList itemService : itemServiceList) {
                OrderDetailBean.GoodsAndServiceBean goodsAndServiceBean =
                        goodsAndServiceMap.get(String.format("%s_%s", item.getGoodsSn(), itemService.getServiceSn()));
                if (goodsAndServiceBean == null) {
                    continue;
                }
                OrderGoodsBean.DmSelectService selectService = new OrderGoodsBean.DmSelectService();
                selectService.setServiceActualAmount(goodsAndServiceBean.getServiceActualAmount());
                selectService.setServiceCount(goodsAndServiceBean.getServiceCount());
                selectService.setGoodsName(goodsAndServiceBean.getGoodsName());
                selectService.setServiceSn(goodsAndServiceBean.getServiceSn());
                selectService.setServiceName(goodsAndServiceBean.getServiceName());
                selectServiceList.add(selectService);

                item.setActualAmount(goodsAndServiceBean.getActualAmount());
                item.setGoodsCount(goodsAndServiceBean.getGoodsCount());
                item.setRefundAmountDetail(goodsAndServiceBean.getRefundAmountDetail());
                item.setIsGift(goodsAndServiceBean.isGift() ? "Y" : "N");

                // Keeps a copy of the amount so computeTotalSpecialSave can fall back to it when
                // it does not rewrite actualAmount from the special price.
                item.setActualAmountInPaymentGoodsList(item.getActualAmount());
                item.setJoinSpecialPriceCount(goodsAndServiceBean.getJoinSpecialPriceCount());
                item.setSpecialPrice(goodsAndServiceBean.getSpecialPrice());
            }
            // Set even when empty, replacing any earlier selection list.
            item.setMgSelectSpecsServiceList(selectServiceList);
        }

        /**
         * A null payment list, or no matching entry, leaves the item unchanged.
         */
        protected void fillItemFromPayment(OrderGoodsBean item, List<PaymentBean.GoodsListBean> paymentGoodsList) {
            if (paymentGoodsList == null) {
                return;
            }
            for (PaymentBean.GoodsListBean payment : paymentGoodsList) {
                // Only entries with the same goods number that carry no services match; if several
                // match, the last one's values stay on the item.
                if (payment != null && TextUtils.equals(payment.getGoodsSn(), item.getGoodsSn())
                        && payment.isHasNoServices()) {
                    item.setActualAmount(payment.getActualAmount());
                    item.setGoodsCount(payment.getGoodsCount());
                    item.setIsGift(payment.isGift() ? "Y" : "N");
                    item.setRefundAmountDetail(payment.getRefundAmountDetail());

                    item.setActualAmountInPaymentGoodsList(payment.getActualAmount());
                    item.setJoinSpecialPriceCount(payment.getJoinSpecialPriceCount());
                    item.setSpecialPrice(payment.getSpecialPrice());
                }
            }
        }

        /**
         * For each item, groups all items with the same goods number, sums their goods counts and
         * special-price counts, and settles the group's special price. If every unit in the group
         * is special-priced, the item's amount becomes special price times its own count and adds
         * no saving. Otherwise the saved payment amount is used, and when a special price exists,
         * (amount / count - special price) * special-price count is added. Example: amount 1000,
         * count 4, special price 200, two special units gives (250 - 200) * 2 = 100.
         */
        protected static int computeTotalSpecialSave(List<? extends OrderGoodsBean> items) {
            int totalSpecialSaveAmount = 0;
            for (OrderGoodsBean item : items) {
                if (item == null) {
                    continue;
                }
                int joinSpecialPriceCount = item.getJoinSpecialPriceCount();
                int totalGoodsCount = item.getGoodsCount();// 一个商品只有一个规格或者无规格时，当前规格商品数量就是总数量。

                // 单独求同一个商品，所有数量总和和总的参加特价数量总和
                int totalCountSum = 0, joinSpecialPriceCountSum = 0;
                int specialPrice = 0;
                // The inner scan includes the item itself, so its own counts are part of both
                // sums.
                for (OrderGoodsBean sameGoodsItem : items) {
                    if (sameGoodsItem == null) {
                        continue;
                    }
                    if (TextUtils.equals(item.getGoodsSn(), sameGoodsItem.getGoodsSn())) {
                        totalCountSum += sameGoodsItem.getGoodsCount();
                        joinSpecialPriceCountSum += sameGoodsItem.getJoinSpecialPriceCount();

                        // 求特价。如果某一个商品正好参加了特价，需要将特价信息存储到所有商品对应的数据中
                        int itemSpecialPrice = PriceUtils.parseInt(sameGoodsItem.getSpecialPrice());
                        // A positive special price becomes the current one and is written to the
                        // outer item, and later same-goods items without one receive it. Example:
                        // two A items with special prices "0" and "300". On the first item's pass
                        // the second sets 300, so the first also gets "300".
                        if (itemSpecialPrice > 0) {
                            specialPrice = itemSpecialPrice;
                            item.setSpecialPrice(String.valueOf(specialPrice));
                        } else if (specialPrice > 0) {
                            sameGoodsItem.setSpecialPrice(String.valueOf(specialPrice));
                        }
                    }
                }

                // Overwrites with the last positive special price in the group, or "0" when none
                // was found.
                item.setSpecialPrice(String.valueOf(specialPrice));
                boolean isTotalCountSpecialPrice = joinSpecialPriceCountSum == totalCountSum;// 同一件商品是否所有的都是特价
                // When both sums are zero, as with all counts zero, this branch also runs and sets
                // the amount to "0".
                if (isTotalCountSpecialPrice) {
                    item.setActualAmount(String.valueOf(specialPrice * totalGoodsCount));
                } else {
                    // Takes the amount saved while filling, not the current actualAmount.
                    item.setActualAmount(item.getActualAmountInPaymentGoodsList());
                    if (specialPrice > 0) {
                        // Integer division gives the unit amount, and a goods count of zero is
                        // replaced by 1 as the divisor.
                        totalSpecialSaveAmount +=
                                (PriceUtils.parseInt(item.getActualAmount())
                                        / (item.getGoodsCount() == 0 ? 1 : item.getGoodsCount()) - specialPrice)
                                        * joinSpecialPriceCount;
                    }
                }
            }
            return totalSpecialSaveAmount;
        }
    }

    /**
     * V2 variant: builds selected services from snapshots instead of payment data and computes no
     * special-price saving.
     */
    public static class OrderDetailDataTransformV2 extends BaseOrderDetailDataTransform<OrderDetailBeanV2> {
        @Override
        public OrderDetailBeanV2 onTransformOrderBean(OrderDetailBeanV2 orderDetailBean,
                                                      OrderDetailBaseListener listener) {
            // For merged orders (type "0"), each sub-order is filled and then decorated with the
            // parent's label config; the mix list must be non-null.
            if (TextUtils.equals(orderDetailBean.getOrderType(), "0")) {
                // 合单下单
                List<OrderDetailBeanV2> orderList = orderDetailBean.getMixOrderList();
                for (OrderDetailBeanV2 items : orderList) {
                    fillServiceDetails(items, listener);
                    decorateItems(items, orderDetailBean.getGoodsLabelStyleConfig(), listener);
                }
            } else {
                fillServiceDetails(orderDetailBean, listener);
                decorateItems(orderDetailBean, orderDetailBean.getGoodsLabelStyleConfig(), listener);
            }
            return orderDetailBean;
        }

        /**
         * Skips items without services and items whose snapshot lists no services. For items that
         * do have services, the listener must return a non-null snapshot.
         */
        private void fillServiceDetails(OrderDetailBean<? extends OrderDetailBean, ? extends OrderGoodsBean> orderDetailBean,
                                        OrderDetailBaseListener listener) {
            List<? extends OrderGoodsBean> items = orderDetailBean.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }

            for (OrderGoodsBean orderGoodsBean : items) {
                List<OrderGoodsBean.ItemServiceList> itemServiceList = orderGoodsBean.getItemServiceList();
                if (itemServiceList == null || itemServiceList.isEmpty()) {
                    continue;
                }

                SnapShotGoodsInfoBean itemSnapshot =
                        listener.findSnapShotGoodInfo(orderGoodsBean.getItemSnapshotId());
                List<DmGoodBaseBean.DmService> snapshotService = itemSnapshot.getServiceList();
                if (snapshotService == null || snapshotService.isEmpty()) {
                    continue;
                }

                // Indexes snapshot services by service number; with duplicate numbers the later
                // one wins.
                Map<String, DmGoodBaseBean.DmService> serviceMap = new HashMap<>(snapshotService.size());
                for (DmGoodBaseBean.DmService service : snapshotService) {
                    if (service == null) {
                        continue;
                    }
                    serviceMap.put(service.getServiceSn(), service);
                }

                List<OrderGoodsBean.DmSelectService> selectServiceList = new ArrayList<>();
                // Each ordered service found in the snapshot becomes a selection priced and
                // counted from the order but named from the snapshot. Unmatched services are
                // dropped, and the list is set even when empty.
                for (OrderGoodsBean.ItemServiceList service : itemServiceList) {
                    DmGoodBaseBean.DmService snapShotService = serviceMap.get(service.getServiceSn());
                    if (snapShotService == null) {
                        continue;
                    }
                    OrderGoodsBean.DmSelectService selectService = new OrderGoodsBean.DmSelectService();
                    selectService.setServiceActualAmount(service.getSalesPrice());
                    selectService.setServiceCount(service.getQuantity());
                    selectService.setGoodsName(itemSnapshot.getGoodsName());
                    selectService.setServiceSn(service.getServiceSn());
                    selectService.setServiceName(snapShotService.getServiceName());
                    selectServiceList.add(selectService);
                }

                orderGoodsBean.setMgSelectSpecsServiceList(selectServiceList);
            }
        }
    }

    /**
     * A null item list returns at once and leaves the comment flag as it was, while an empty list
     * sets the flag to false.
     */
    private static void decorateItems(
            OrderDetailBean<? extends OrderDetailBean, ? extends OrderGoodsBean> orderDetailBean,
            OrderDetailBean.OrderLabelBean labelBean, OrderDetailBaseListener listener) {
        List<? extends OrderGoodsBean> items = orderDetailBean.getItems();
        if (items == null) {
            return;
        }

        // The order stays commentable only if it already was and at least one non-null item's
        // snapshot is not material; otherwise the flag ends false.
        boolean canComment = false;
        for (OrderGoodsBean item : items) {
            if (item == null) {
                continue;
            }
            SnapShotGoodsInfoBean snapShotGoodInfo = listener.findSnapShotGoodInfo(item.getItemSnapshotId());
            // Because of short-circuit evaluation, isMaterial is only called when the order is
            // commentable.
            if (orderDetailBean.isCanComment() && !snapShotGoodInfo.isMaterial()) {
                canComment = true;
            }
            // 映射快照字段
            SnapShotMapper.mappingField(item, snapShotGoodInfo);
            // Count is copied from quantity after the snapshot mapping has run.
            item.setCount(item.getQuantity());

            List<OrderGoodsBean.ItemServiceList> itemServiceList = item.getItemServiceList();
            // Holds DmSelectService objects that carry only the service number, stored under the
            // DmService element type.
            List<DmGoodBaseBean.DmService> selectSpecsServiceList = new ArrayList<>();
            if (itemServiceList != null) {
                for (OrderGoodsBean.ItemServiceList listBean : itemServiceList) {
                    if (listBean == null) {
                        continue;
                    }
                    OrderGoodsBean.DmSelectService orderService = new OrderGoodsBean.DmSelectService();
                    orderService.setServiceSn(listBean.getServiceSn());
                    selectSpecsServiceList.add(orderService);
                }
            }
            item.setSelectSpecsServiceList(selectSpecsServiceList);
            // Labels are replaced only when a config exists. One label is chosen, in order: B2C
            // delivery, then pick-up only, then delivery only. An item matching none of them gets
            // an empty list.
            if (labelBean != null) {
                List<DmGoodBaseBean.GoodsLabel> goodsLabelList = new ArrayList<>();
                if (item.isB2c()) {
                    goodsLabelList.add(labelBean.getB2cDelivery());
                } else if (item.isTakeOnlyGood()) {
                    goodsLabelList.add(labelBean.getOnlyPickUp());
                } else if (item.isValueTrue(item.getIsDeliveryOnly())) {
                    goodsLabelList.add(labelBean.getOnlyInTime());
                }
                item.setGoodsLabelList(goodsLabelList);
            }
        }
        orderDetailBean.setCanComment(canComment);
    }
}
