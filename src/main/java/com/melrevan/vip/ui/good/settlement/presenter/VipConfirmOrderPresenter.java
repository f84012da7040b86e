/*
 * Drives the VIP confirm-order screen: it works out the store and address to use, prices the
 * selected cart goods on the server, then submits the order and removes the ordered goods from the
 * cart. The address is resolved first, through getStoreInfo → buildLatelyAddress →
 * loadLatelyAddress → applyDeliveryAddress/applyPickUpAddress, which ends by calling
 * doAfterGetLatelyAddress on the view. orderSettlement sends the goods, the chosen activity and
 * the address, then stores the returned settlement and the reconciled activity in fields.
 * orderSubmit reads that state, builds sub-orders with the delivery windows picked in the view,
 * and on many failures settles again. State shared across calls includes latelyAddress,
 * settlementResult, selectJoinActivity, the first-settlement and expired-special-price flags, and
 * the delivery start dates of the latest submit.
 */
package com.melrevan.vip.ui.good.settlement.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.addressbiz.CheckServiceCallback;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.ShoppingCartManager;
import com.melrevan.android.store.api.StoreApi;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.buy.R;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.good.settlement.contract.VipConfirmOrderContract;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.entity.SettlementActInfo;
import com.melrevan.vip.ui.good.settlement.entity.SubOrderListEntity;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipLatelyAddress;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.helper.VipDialogHelper;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipConfirmOrderPresenter extends BasePresenter<VipConfirmOrderContract.View> {

    /**
     * Used only as the tag for debug logging.
     */
    private final String TAG = VipConfirmOrderPresenter.class.getSimpleName();
    /**
     * Latest settlement response, replaced on every successful settlement even when it is empty;
     * orderSubmit does nothing while this is empty.
     */
    private VipSettlementResult settlementResult;
    /**
     * Stays null until the recent-address request has returned; isDeliveryType and both server
     * calls read delivery-or-pick-up from it.
     */
    private VipLatelyAddress latelyAddress;
    /**
     * At most one activity is sent to the server; chooseJoinActivity reconciles it against each
     * new settlement result.
     */
    private VipJoinActivity selectJoinActivity;
    /**
     * Sent only for pick-up orders, since delivery orders always send 1 in its place; it holds 0
     * until setIsNeedPackingBag is called.
     */
    private int isNeedPackingBag;
    /**
     * The helper receives this presenter so its dialogs can call back into it.
     */
    private VipDialogHelper dialogHelper;
    /**
     * Used only for the recent-address request; settlement and submit each build a new model.
     */
    private final VipAfterSaleModel orderModel;

    //是否首次结算
    private boolean firstSettlement = true;
    //特价活动是否过期
    private boolean specialActivityExpired = false;
    //当次提交订单的送达时间
    private List<String> deliveryStartDates = new ArrayList<>();

    public VipConfirmOrderPresenter(FragmentActivity activity, VipConfirmOrderContract.View viewModel) {
        super(activity, viewModel);
        dialogHelper = new VipDialogHelper(activity, this);
        orderModel = new VipAfterSaleModel(activity);
    }

    /**
     * 获取门店详情
     */
    public void getStoreInfo() {
        IBizCityStatus.IBizFreshCityStatus freshBizCityStatus = CityStatusManager.getFreshBizCityStatus();
        StoreConfigBean store = freshBizCityStatus.getStore();
        //未选择过门店时无需请求门店详情
        if (store != null && !store.isStoreCodeNullOrDefault()) {
            // On success the fresh store detail replaces the cached config; on failure the cached
            // config is used, so the address chain goes on either way.
            StoreApi.get().getStoreDetail(getContext(), store.getStoreCode(), store.getStoreID(), false, new HttpCallback<StoreInfoBean>() {
                @Override
                public void onSuccess(StoreInfoBean result) {
                    buildLatelyAddress(result);
                }

                @Override
                public void onFail(int errorCode, HttpError error) {
                    buildLatelyAddress(store);
                }
            });
        } else {
            // Also covers a null store; buildLatelyAddress accepts null and then fills only the
            // service result and the address.
            buildLatelyAddress(store);
        }
    }

    /**
     * 填充最近使用地址信息
     */
    private void buildLatelyAddress(StoreConfigBean store) {
        IBizCityStatus.IBizFreshCityStatus freshBizCityStatus = CityStatusManager.getFreshBizCityStatus();
        final VipLatelyAddress address = new VipLatelyAddress();
        // The city's service-check result is attached first, so it is present even when no store
        // qualifies.
        address.setCheckServiceResult(freshBizCityStatus.getCheckServiceResult());

        if (store != null && !store.isStoreCodeNullOrDefault()) {
            // The same store may fill both slots, one of them, or neither, depending on its two
            // VIP support flags.
            if (store.isSupportVipDelivery()) {
                address.setCurrentAddressStore(store);
            }
            if (store.isSupportVip()) {
                address.setStore(store);
            }
        }

        // A delivery address is attached only when the city check address is an AddressBean;
        // otherwise the address slot stays empty.
        if (freshBizCityStatus.getCityCheckAddress() instanceof AddressBean) {
            address.setAddress((AddressBean) freshBizCityStatus.getCityCheckAddress());
            // Fallback when the delivery store is missing or has a default code: the first store
            // in the service-check list that supports VIP delivery and has a real code wins, so
            // list order decides. For example, with [A without delivery, B, C] it picks B.
            if ((address.getCurrentAddressStore() == null || address.getCurrentAddressStore().isStoreCodeNullOrDefault()) && (freshBizCityStatus.getCheckServiceResult() != null && freshBizCityStatus.getCheckServiceResult().getStoreList() != null)) {
                //当前收货地址没有配送门店，找到第一家能够配送到家的门店
                for (StoreConfigBean storeConfig : freshBizCityStatus.getCheckServiceResult().getStoreList()) {
                    if (storeConfig.isSupportVipDelivery() && !storeConfig.isStoreCodeNullOrDefault()) {
                        address.setCurrentAddressStore(storeConfig);
                        break;
                    }
                }
            }
        }
        loadLatelyAddress(address);
    }

    private void loadLatelyAddress(final VipLatelyAddress address) {
        // The response is read only for its delivery type; the address built locally is what gets
        // stored.
        orderModel.getLatelyOrderAddress(new HttpCallback<VipLatelyAddress>() {
            @Override
            public void onSuccess(VipLatelyAddress latelyAddress) {
                if (latelyAddress.isDeliveryType()) {
                    applyDeliveryAddress(address);
                } else {
                    applyPickUpAddress(address);
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // A failed request defaults to pick-up, so the view is still notified and the
                // screen can go on.
                applyPickUpAddress(address);
            }
        });
    }

    private void applyDeliveryAddress(VipLatelyAddress address) {
        // Both apply methods tag the way, store the address in the field and notify the view, in
        // that order, so the view can read getLatelyAddress in its callback.
        address.setLatelyDeliveryWay("2");
        setLatelyAddress(address);
        getViewModel().doAfterGetLatelyAddress();
    }

    private void applyPickUpAddress(VipLatelyAddress address) {
        address.setLatelyDeliveryWay("1");
        setLatelyAddress(address);
        getViewModel().doAfterGetLatelyAddress();
    }

    public boolean isDeliveryType() {
        // Before the address loads this returns false, so settlement and submit treat the order as
        // pick-up until then.
        if (getLatelyAddress() != null) {
            return getLatelyAddress().isDeliveryType();
        }
        return false;
    }

    /**
     * 更新自取标识
     */
    public void updatePickUpTag(boolean isSelect) {
        getViewModel().updatePickUpTag(isSelect);
    }

    /**
     * 结算
     */
    public void orderSettlement() {
        // Keeps the currently selected activity in the calculation.
        orderSettlement(false);
    }

    /**
     * 结算
     * @param cleanActivity 本次结算是否不参与活动计算
     */
    public void orderSettlement(boolean cleanActivity) {
        // The loading dialog is shown first; the early return and every callback below dismiss it,
        // except a success that arrives after the activity has finished.
        getViewModel().onShowLoadingDialog();
        List<DmFreshGoodBean> selectNormalAndPre = getViewModel().getSelectNormalAndPreSaleGoods();
        List<ShoppingCartEntity.SubSuperVipCartGoodsList> selectGift = getViewModel().getSelectBuyGiftGoods();

        // With neither normal/pre-sale goods nor gift goods selected, no request is sent.
        if (EmptyUtils.isEmpty(selectNormalAndPre) && EmptyUtils.isEmpty(selectGift)) {
            getViewModel().onDismissLoadingDialog();
            Logger2.debug(TAG, "无可结算商品信息");
            return;
        }

        SettlementActInfo activityInfo = new SettlementActInfo();
        // Activity calculation is off when nothing is selected or the caller asks to leave
        // activities out; otherwise a single-element list holds the selected activity.
        if (EmptyUtils.isEmpty(selectJoinActivity) || cleanActivity) {
            activityInfo.isEnableActCalc = "N";
        } else {
            activityInfo.isEnableActCalc = "Y";
            List<VipJoinActivity> selectActivityList = new ArrayList<>();
            selectActivityList.add(selectJoinActivity);
            activityInfo.activityInfoInputList = selectActivityList;
        }

        final IBizCityStatus.IBizFreshCityStatus manager = CityStatusManager.getFreshBizCityStatus();
        // When delivering from a store whose code differs from the app's current store, the
        // default store is switched. The callback is empty, so settlement goes on without waiting
        // for the switch.
        if (latelyAddress != null && latelyAddress.isDeliveryType() && (manager.getSafeStore() != null && !latelyAddress.getCurrentAddressStore().isStoreCodeNullOrDefault()) && !TextUtils.equals(latelyAddress.getCurrentAddressStore().getStoreCode(), manager.getSafeStore().getStoreCode())) {
            //切换微菜配送门店,更新默认门店
            FreshAddressManager.getInstance().switchStoreAddress(latelyAddress.getCurrentAddressStore(), new CheckServiceCallback() {
                @Override
                public void handlerCheckServiceResult(CheckServiceResult result) {

                }
            });
        }

        final VipAfterSaleModel msOrderModel = new VipAfterSaleModel(getTheActivity());
        // The packing-bag argument is forced to 1 for delivery. firstSettlement is cleared only on
        // a success, so failed attempts still send true.
        msOrderModel.orderSettlement(latelyAddress, buildGoodsParams(selectNormalAndPre), buildBuyGiftParams(selectGift), activityInfo, isDeliveryType() ? 1 : isNeedPackingBag, firstSettlement, new HttpCallback<VipSettlementResult>() {

            @Override
            public void onSuccess(VipSettlementResult settlementResult) {
                // Cleared before the finished check, so even a success that is ignored counts as
                // the first settlement.
                firstSettlement = false;
                if (getViewModel().isActivityFinished()) {
                    return;
                }
                // The flag is only ever set to true, so this dialog appears at most once for this
                // presenter, and not at all after submit has already reported expiry.
                if (!specialActivityExpired && settlementResult != null && settlementResult.hasSpecialActivityException()) {
                    //特价活动已过期
                    specialActivityExpired = true;
                    dialogHelper.showSpecialActivityHasExpiredDialog(false);
                }

                getViewModel().onDismissLoadingDialog();
                // Stored before the emptiness check, so an empty result also makes a later
                // orderSubmit return early.
                setSettlementResult(settlementResult);

                if (EmptyUtils.isEmpty(settlementResult)) {
                    //结算结果为空
                    getViewModel().setEmptyViewVisibility(true);
                } else {
                    //结算成功
                    getViewModel().setEmptyViewVisibility(false);
                    // The activity is reconciled and default coupons are built before the view
                    // receives the data, so the view shows the final selection.
                    chooseJoinActivity(settlementResult);
                    VipConfirmOrderPresenter.this.settlementResult.buildDefaultBestCoupons();
                    getViewModel().setData(settlementResult);
                    // Only one follow-up prompt is shown, in this order: invalid goods, then the
                    // one-buy popup (whose confirm settles again), then the delivery-time change
                    // notice, which is skipped once special prices have expired.
                    if (!EmptyUtils.isEmpty(VipConfirmOrderPresenter.this.settlementResult.toastGoodsList)) {
                        dialogHelper.showGoodsInvalidDialog(VipConfirmOrderPresenter.this.settlementResult.toastGoodsList);
                    } else if (!EmptyUtils.isEmpty(VipConfirmOrderPresenter.this.settlementResult.unSatisfyOneBuyPupop)) {
                        dialogHelper.showUnSatisfyOneBuyPupop(getContext(), VipConfirmOrderPresenter.this.settlementResult.unSatisfyOneBuyPupop, () -> {
                            orderSettlement();
                        });
                    }else if (!specialActivityExpired && getViewModel().getGoodsView().isNeedShowDeliveryTimeChangeDialog()) {
                        ToastUtils.showToast("门店接单时间变更，请重新选择配送时间");
                        getViewModel().getGoodsView().showRetryChooseDeliveryTime();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                getViewModel().onDismissLoadingDialog();
                // A missing or empty error ends handling after the dialog is dismissed.
                if (!EmptyUtils.isNotEmpty(error)) {
                    return;
                }
                // For this code the delivery store and address are cleared and settlement runs
                // again, but only when an address exists.
                if (error.errorCode == 35403) {
                    //当前微菜配送门店无法配送
                    ToastUtils.showToast(error.getErrorMessage());
                    if (latelyAddress != null) {
                        //清空配送门店
                        getLatelyAddress().setCurrentAddressStore(null);
                        getLatelyAddress().setAddress(null);
                        //重新结算
                        orderSettlement();
                    }
                } else if (error.errorCode == 35402) {
                    //当前微菜自取门店无法自取
                    if (latelyAddress != null) {
                        getViewModel().getDeliveryWayView().showChooseStoreCannotPickUp();
                    }
                } else {
                    // Every other code shows the empty view first; 6150 adds nothing more, and
                    // unlisted codes show the server message.
                    getViewModel().setEmptyViewVisibility(true);
                    switch (error.errorCode) {
                        case 35400:
                            //城市不服务
                            dialogHelper.showCityCanNotServiceDialog(error.getErrorMessage());
                            break;
                        case 6150:
                            break;
                        case 6142:
                            //微菜运费变化
                            dialogHelper.showFreightFreeDialog(error.getErrorMessage());
                            break;
                        default:
                            ToastUtils.showToast(error.getErrorMessage());
                            break;
                    }
                }
            }

            @Override
            public void onNetworkError() {
                // A network failure leaves the previous settlementResult in place and shows the
                // empty view.
                getViewModel().onDismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
                getViewModel().setEmptyViewVisibility(true);
            }
        });

    }

    /**
     * 选中参与的活动，当前选中的活动不可参与时默认选中第一个
     */
    private void chooseJoinActivity(VipSettlementResult settlementResult) {
        // Example: the selected activity has type X and the new list holds [Y, Z], so no type
        // matches and Y is selected and flagged. An empty or missing list clears the selection.
        if (EmptyUtils.isNotEmpty(settlementResult.joinActivityList)) {
            if (EmptyUtils.isEmpty(selectJoinActivity)) {
                selectFirstJoinActivity(settlementResult);
            }
            if (EmptyUtils.isNotEmpty(selectJoinActivity) && !containsActivity(settlementResult.joinActivityList, selectJoinActivity)) {
                //选中的活动不在可参与活动列表
                selectFirstJoinActivity(settlementResult);
            }
        } else {
            //当前没有可选活动
            setSelectJoinActivity(null);
        }
    }

    private void selectFirstJoinActivity(VipSettlementResult settlementResult) {
        // Sets the flag on the list entry itself, so the entry in the settlement result reads as
        // selected.
        VipJoinActivity joinActivity = settlementResult.joinActivityList.get(0);
        joinActivity.isSelected = true;//默认选中
        setSelectJoinActivity(joinActivity);
    }

    /**
     * 是否包含活动
     */
    private boolean containsActivity(List<VipJoinActivity> data, VipJoinActivity currentActivity) {
        // Matching is by activityType only, not by object identity, so a fresh object of the same
        // type counts as present; an empty list gives false.
        for (int i = 0; i < data.size(); i++) {
            final VipJoinActivity joinActivity = data.get(i);
            if (currentActivity != null && joinActivity.activityType.equals(currentActivity.activityType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 构建普通&预售商品参数
     */
    private Object[] buildGoodsParams(List<DmFreshGoodBean> goods) {
        // Each good becomes one map: goodsID parsed to an int, count as a string, and activityCode
        // only when non-empty. For example, id "123" with count 2 gives {goodsID:123, count:"2"}.
        // A null list gives an empty array.
        List<Map<String, Object>> params = new ArrayList<>();
        if (goods != null) {
            String goodsId;
            String count;
            for (DmFreshGoodBean selectGood : goods) {
                Map<String, Object> goodsParams = new HashMap();
                goodsId = selectGood.getEshopGoodsId();
                goodsParams.put("goodsID", PriceUtils.parseInt(goodsId));
                count = String.valueOf(selectGood.getCount());
                goodsParams.put("count", count);
                if (!TextUtils.isEmpty(selectGood.getActivityCode())) {
                    goodsParams.put("activityCode", selectGood.getActivityCode());
                }
                params.add(goodsParams);
            }
        }

        return params.toArray();
    }

    /**
     * 构建满赠商品参数
     */
    private Object[] buildBuyGiftParams(List<ShoppingCartEntity.SubSuperVipCartGoodsList> selectGoods) {
        // Gift entries are kept only when they carry gift info with a non-empty activity code and
        // the activity is enabled; others are dropped.
        List<Map<String, Object>> params = new ArrayList<>();
        if (selectGoods != null) {
            for (ShoppingCartEntity.SubSuperVipCartGoodsList selectGood : selectGoods) {
                ShoppingCartEntity.CartBuyGiftInfoEntity specialItem = selectGood.getBuyGiftActivityInfo();
                if (specialItem != null && !TextUtils.isEmpty(specialItem.getBuyGiftActivityCode()) && specialItem.isBuyGiftActivityEnable()) {
                    //满赠活动可结算
                    Map<String, Object> goodsParams = new HashMap();
                    goodsParams.put("activityCode", specialItem.getBuyGiftActivityCode());
                    goodsParams.put("buyLimitType", specialItem.getSatisfyType());
                    goodsParams.put("isDoubleSend", specialItem.getIsDoubleSend());
                    goodsParams.put("buyLimitAmount", specialItem.getBuyLimitAmount());
                    goodsParams.put("maxLimit", specialItem.getMaxLimit());
                    goodsParams.put("giftCountMultiple", specialItem.getGiftCountMultiple());
                    List<Map<String, Object>> giftGoodsList = new ArrayList<>();
                    // giftGoodsList is added only when the activity has gift goods, so the key is
                    // absent otherwise.
                    if (!EmptyUtils.isEmpty(specialItem.getGoodsList())) {
                        for (ShopCartGoodBean selected : specialItem.getGoodsList()) {
                            Map<String, Object> giftGoods = new HashMap();
                            giftGoods.put("goodsId", selected.getEshopGoodsId());
                            giftGoods.put("originCount", selected.getOriginCount());
                            giftGoods.put("count", selected.getCount());
                            giftGoodsList.add(giftGoods);
                        }
                        //保存赠品数量
                        goodsParams.put("giftGoodsList", giftGoodsList);
                    }
                    // joinGoodsList comes from the first label whose code matches the entry's
                    // activity code; with no match the key is left out.
                    if (!EmptyUtils.isEmpty(specialItem.getBuyGiftActivityList())) {
                        for (ShoppingCartEntity.BuyGiftActivityLabel label : specialItem.getBuyGiftActivityList()) {
                            if (label != null && TextUtils.equals(label.getBuyGiftActivityCode(), specialItem.getBuyGiftActivityCode())) {
                                //保存当前满赠活动的参与商品
                                goodsParams.put("joinGoodsList", label.getJoinGoodsList());
                                break;
                            }
                        }
                    }
                    params.add(goodsParams);
                }
            }
        }

        return params.toArray();
    }

    /**
     * 提交订单
     */
    public void orderSubmit() {
        if (EmptyUtils.isEmpty(settlementResult)) {
            return;
        }
        // Cleared on each submit, so the fully-booked dialog sees only the dates picked for this
        // attempt.
        deliveryStartDates.clear();
        String payUserName = "";
        String payUserPhone = "";
        // Delivery sends empty payer name and phone; pick-up needs a store and valid input, then
        // takes the name and phone from the view.
        if (isDeliveryType()) {
            //选择的微菜配送
            final boolean isAddressEmpty = getViewModel().getChangeAddressView().isShowAddressEmpty();
            if (isAddressEmpty) {
                ToastUtils.showToast(getTheActivity().getString(R.string.vip_select_delivery_address));
                return;
            }
            payUserName = "";
            payUserPhone = "";
        } else {
            //选择的微菜自取
            final boolean isStoreEmpty = getViewModel().getChangeAddressView().isShowAddressEmpty();
            if (isStoreEmpty) {
                ToastUtils.showToast(getTheActivity().getString(R.string.vip_select_pick_up_store));
                return;
            }
            final boolean isValidateSuccess = getViewModel().getChangeAddressView().validateInputData();
            if (!isValidateSuccess) {
                return;
            }
            payUserName = getViewModel().getChangeAddressView().getStoreName();
            payUserPhone = getViewModel().getChangeAddressView().getStorePhone();
        }

        //generate subOrderList
        List<SubOrderListEntity> subOrderList = new ArrayList<>();

        // Special-price goods are collected in both modes; only delivery also builds sub-orders.
        List<Map> specialGoodsInfoList = new ArrayList<>();
        if (isDeliveryType()) {
            //微菜配送
            for (int i = 0; i < settlementResult.subOrderList.size(); i++) {
                // Changes are made on the clone, and the cart cleanup after a successful submit
                // reads goodsList from the entries in settlementResult.
                final SubOrderListEntity orderListEntity = settlementResult.subOrderList.get(i).clone();
                for (int j = 0; j < orderListEntity.goodsList.size(); j++) {
                    Good good = orderListEntity.goodsList.get(j);
                    // Only goods with an active special price and a joined count above zero are
                    // sent. For example, a good with 3 units at the special price gives {goodsID,
                    // count:3, activityCode}.
                    if (good != null && good.specialActivityInfo != null && good.specialActivityInfo.hasSpecialActivity() && good.joinSpecialPriceCount > 0) {
                        Map<String, Object> specialGoods = new HashMap<>();
                        specialGoods.put("goodsID", good.goodsID);
                        specialGoods.put("count", good.joinSpecialPriceCount);
                        specialGoods.put("activityCode", good.specialActivityInfo.activityCode);
                        specialGoodsInfoList.add(specialGoods);
                    }
                }
                // Normal and pre-sale sub-orders each need a chosen delivery window; a missing one
                // shows a toast, highlights that sub-order and stops the whole submit before the
                // loading dialog appears. A sub-order that is neither is not sent.
                if (orderListEntity.normalGood()) {
                    //常规商品，配送时段必选
                    DeliveryHourInterval dh = getViewModel().getGoodsView().getDeliveryTime(orderListEntity.getDeliveryTimeKey());
                    if (EmptyUtils.isEmpty(dh)) {
                        ToastUtils.showToast(getTheActivity().getString(R.string.vip_select_delivery_time));
                        getViewModel().getGoodsView().setTextColorAndScrollToPosition(orderListEntity.getDeliveryTimeKey());
                        return;
                    }
                    // The goods list is dropped from the sent sub-order; only the window is set,
                    // and its start date is kept for the fully-booked dialog.
                    orderListEntity.goodsList = null;
                    orderListEntity.deliveryTimeBegin = dh.deliveryTimeBegin;
                    orderListEntity.deliveryTimeEnd = dh.deliveryTimeEnd;
                    deliveryStartDates.add(dh.getStartDate());
                    subOrderList.add(orderListEntity);
                }
                if (orderListEntity.preSaleGood()) {
                    //预售商品，配送时段必选
                    DeliveryHourInterval dh = getViewModel().getGoodsView().getDeliveryTime(orderListEntity.getDeliveryTimeKey());
                    if (EmptyUtils.isEmpty(dh)) {
                        ToastUtils.showToast(getTheActivity().getString(R.string.vip_select_delivery_time));
                        getViewModel().getGoodsView().setTextColorAndScrollToPosition(orderListEntity.getDeliveryTimeKey());
                        return;
                    }
                    orderListEntity.goodsList = null;
                    orderListEntity.deliveryTimeBegin = dh.deliveryTimeBegin;
                    orderListEntity.deliveryTimeEnd = dh.deliveryTimeEnd;
                    deliveryStartDates.add(dh.getStartDate());
                    subOrderList.add(orderListEntity);
                }
            }
        } else {
            //微菜自取
            for (int i = 0; i < settlementResult.subOrderList.size(); i++) {
                final SubOrderListEntity orderListEntity = settlementResult.subOrderList.get(i).clone();
                for (int j = 0; j < orderListEntity.goodsList.size(); j++) {
                    Good good = orderListEntity.goodsList.get(j);
                    if (good != null && good.specialActivityInfo != null && good.specialActivityInfo.hasSpecialActivity() && good.joinSpecialPriceCount > 0) {
                        Map<String, Object> specialGoods = new HashMap<>();
                        specialGoods.put("goodsID", good.goodsID);
                        specialGoods.put("count", good.joinSpecialPriceCount);
                        specialGoods.put("activityCode", good.specialActivityInfo.activityCode);
                        specialGoodsInfoList.add(specialGoods);
                    }
                }
            }
        }

        // The submit button is disabled only after every check has passed; each failure and
        // network path enables it again.
        getViewModel().getBottomView().setButtonEnable(false);
        getViewModel().onShowLoadingDialog();

        // Holds zero or one activity, matching what settlement sent.
        List<VipJoinActivity> actives = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(getSelectJoinActivity())) {
            actives.add(getSelectJoinActivity());
        }
        VipAfterSaleModel vipMsOrderModel = new VipAfterSaleModel(getTheActivity());
        // Captured for the callback; a delivery order saves empty strings here, overwriting the
        // last pick-up name and phone.
        final String finalPayUserName = payUserName;
        final String finalPayUserPhone = payUserPhone;
        vipMsOrderModel.orderSubmit(latelyAddress, subOrderList, specialGoodsInfoList, actives,
                settlementResult.getSelectedCoupons(), settlementResult.couponKey, payUserName, payUserPhone,
                isDeliveryType() ? 1 : isNeedPackingBag, new HttpCallback<PaymentOrder>() {
                    @Override
                    public void onSuccess(PaymentOrder result) {
                        if (getViewModel().isActivityFinished()) {
                            return;
                        }
                        AppConfig.getAppSettings().setVipLastPickUpOrderUserName(finalPayUserName);
                        AppConfig.getAppSettings().setVipLastPickUpOrderUserPhone(finalPayUserPhone);
                        getViewModel().onDismissLoadingDialog();
                        Logger2.debug(TAG, result.toString());
                        // The order detail screen opens and this screen finishes before the cart
                        // cleanup runs.
                        VipAppOrderDetailActivity.actionStartWithExtra(getTheActivity(), false, result.payOrderID, 1);
                        getTheActivity().finish();
                        // Selected cart goods are mapped by e-shop id, so a later duplicate id
                        // wins; goods in the settled sub-orders that are not found in the cart are
                        // skipped, and the rest are deleted.
                        List<DmFreshGoodBean> selectGoods = ShoppingCartManager.findAllSelectedGoodsList();
                        Map<String, DmFreshGoodBean> goodsMap = new HashMap<>();
                        for (DmFreshGoodBean goodBean : selectGoods) {
                            goodsMap.put(goodBean.getEshopGoodsId(), goodBean);
                        }
                        List<DmFreshGoodBean> removeGoods = new ArrayList<>();
                        for (SubOrderListEntity item : settlementResult.subOrderList) {
                            List<Good> good = item.goodsList;
                            if (good == null || good.isEmpty()) {
                                continue;
                            }
                            for (Good selectGood : good) {
                                final DmFreshGoodBean goodBean = goodsMap.get(selectGood.goodsID);
                                if (goodBean != null) {
                                    removeGoods.add(goodBean);
                                }
                            }
                        }
                        CartManager.getInstance().delete(getContext(), removeGoods);
                    }

                    @Override
                    public void onFail(int errorCode, HttpError error) {
                        getViewModel().getBottomView().setButtonEnable(true);
                        getViewModel().onDismissLoadingDialog();
                        if (!EmptyUtils.isNotEmpty(error)) {
                            return;
                        }
                        // These four codes, and any unlisted code, settle again so that the screen
                        // shows fresh prices.
                        switch (error.errorCode) {
                            case 6133:
                            case 6134:
                            case 6137:
                            case 31000:
                                orderSettlement();
                                break;
                            case 6141:
                                dialogHelper.showOverDelayTimeDialog(error.getErrorMessage());
                                break;
                            case 6142:
                                dialogHelper.showFreightFreeDialog(error.getErrorMessage());
                                break;
                            case 35450:
                            case 50401:
                            case 50402:
                                //特价活动已失效
                                specialActivityExpired = true;
                                dialogHelper.showSpecialActivityHasExpiredDialog(true);
                                break;
                            case 35452:
                                // Both codes show a one-button dialog whose click settles again,
                                // and both use the same fragment tag.
                                VipCommonDialogFragment.createWithOneButton(error.getErrorMessage(), "我知道了",
                                        (dialogFragment, view, bundle) -> orderSettlement())
                                        .show(getTheActivity().getSupportFragmentManager(), "VipConfirmOrderPresenter35452");
                                break;
                            case 35453:
                                VipCommonDialogFragment.createWithOneButton(error.getErrorMessage(), "我知道了",
                                        (dialogFragment, view, bundle) -> orderSettlement())
                                        .show(getTheActivity().getSupportFragmentManager(), "VipConfirmOrderPresenter35452");
                                break;
                            case 35403://当前微菜配送门店无法配送
                                getViewModel().getDeliveryWayView().showChooseStoreCannotDelivery();
                                break;
                            case 35402://当前微菜自取门店无法自取
                                getViewModel().getDeliveryWayView().showChooseStoreCannotPickUp();
                                break;
                            case 30118://请选择符合条件的优惠券
                                dialogHelper.showCouponNotUseDialog();
                                break;
                            case 59999://所选配送时段已约满
                                // Passes the start dates from this submit and the model that made
                                // the request.
                                dialogHelper.showHasFullThisMonmentDialog(getAppContext(), deliveryStartDates, error.getErrorMessage(), vipMsOrderModel);
                                break;
                            default:
                                ToastUtils.showToast(error.getErrorMessage());
                                orderSettlement();
                                break;
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        // Only the button and dialog are restored; no new settlement is started.
                        getViewModel().getBottomView().setButtonEnable(true);
                        getViewModel().onDismissLoadingDialog();
                        ToastUtils.showNoNetworkToast();
                    }
                });
    }

    public VipSettlementResult getSettlementResult() {
        return settlementResult;
    }

    public void setSettlementResult(VipSettlementResult settlementResult) {
        this.settlementResult = settlementResult;
    }

    public VipLatelyAddress getLatelyAddress() {
        return latelyAddress;
    }

    public void setLatelyAddress(VipLatelyAddress latelyAddress) {
        this.latelyAddress = latelyAddress;
    }

    public void setSelectJoinActivity(VipJoinActivity selectJoinActivity) {
        this.selectJoinActivity = selectJoinActivity;
    }

    public VipJoinActivity getSelectJoinActivity() {
        return selectJoinActivity;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getIsNeedPackingBag() {
        return isNeedPackingBag;
    }

    public void setIsNeedPackingBag(int needPackingBag) {
        this.isNeedPackingBag = needPackingBag;
    }

    /**
     * 是否选中了"满折"活动
     */
    public boolean isDiscountActivity() {
        // Null-guarded, so this is false when no activity is selected.
        return EmptyUtils.isNotEmpty(getSelectJoinActivity()) && getSelectJoinActivity().isDiscountActivity();
    }

    /**
     * 是否选中了"满赠"活动
     */
    public boolean isGiftActivity() {
        // Null-guarded in the same way as isDiscountActivity.
        return EmptyUtils.isNotEmpty(getSelectJoinActivity()) && getSelectJoinActivity().isGiftActivity();
    }

    /**
     * 更新包装袋免费状态的显示
     */
    public void updatePackageFreeShow(boolean isPackageFree) {
        // Passes the state straight to the view's package-free widget.
        getViewModel().getPackageFree().updateState(isPackageFree);
    }

}
