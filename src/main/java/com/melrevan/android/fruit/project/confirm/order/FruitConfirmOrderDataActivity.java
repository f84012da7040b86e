/*
 * Loads, shows and submits the data of a fruit confirm-order screen. All state lives in one
 * ConfirmOrderLiveData object that every method reads and writes. reloadSettlement may first offer
 * a nearer pickup store, and then requestSettlement sends the cart, address, delivery slot,
 * coupons and options to ConfirmOrderModel. applySettlementResult writes the reply back into live
 * data, and its overridden setter fires onSettlementUpdated. Submitting runs validateBeforeSubmit,
 * then refreshExpiredDeliveryTime, then doRequestPayOrderSubmit. Business errors from either
 * request pass through an ExceptionChain of error-code handlers, and many of these, like the
 * address and store pickers, end in another reloadSettlement.
 */
package com.melrevan.android.fruit.project.confirm.order;

import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.fruit.FruitStoreAddressCache;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.project.confirm.order.chain.ExceptionChain;
import com.melrevan.android.fruit.project.confirm.order.bean.BlessCardBean;
import com.melrevan.android.fruit.project.confirm.order.bean.BusinessSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.CityInfoBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSubmitOrderBean;
import com.melrevan.android.fruit.project.confirm.order.bean.VipCardInfoBean;
import com.melrevan.android.fruit.project.confirm.order.help.CouponHelper;
import com.melrevan.android.fruit.project.confirm.order.help.GoodsHelper;
import com.melrevan.android.fruit.project.confirm.order.livedata.ConfirmOrderLiveData;
import com.melrevan.android.fruit.project.confirm.order.livedata.OrderAddressInfo;
import com.melrevan.android.fruit.project.confirm.order.model.CityModel;
import com.melrevan.android.fruit.project.confirm.order.model.ConfirmOrderModel;
import com.melrevan.android.fruit.project.confirm.order.model.NearStoreModel;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.exception.BizException;
import com.melrevan.android.okretrofit.callback.LoadingListener;
import com.melrevan.android.okretrofit.callback.ProgressCallback;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.order.common.confirm.ConfirmOrderBaseActivity;
import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.android.thirdparty.map.LocationBizApi;
import com.melrevan.android.thirdparty.map.api.MapApi;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Screen-level data controller that subclasses extend through the empty onSettlementUpdated and
 * payOrderSubmitFail hooks and the overridable header, footer and dialog methods.
 */
@SuppressWarnings("WeakerAccess")
public class FruitConfirmOrderDataActivity extends ConfirmOrderBaseActivity {

    /**
     * Rebuilt on every settlement error: handleSettlementError calls destroy before joining new
     * links, so handlers from an earlier error do not pile up.
     */
    private final ExceptionChain settlementErrorChain = new ExceptionChain();
    /**
     * Rebuilt on every submit error in the same way, and also destroyed in onDestroy.
     */
    private final ExceptionChain submitErrorChain = new ExceptionChain();

    /**
     * Anonymous subclass so that two setters carry side effects; everything else comes from
     * ConfirmOrderLiveData unchanged.
     */
    private ConfirmOrderLiveData liveData = new ConfirmOrderLiveData() {

        @Override
        public void setSettlementBean(DmSettlementBean settlementBean) {
            // The super call comes first so that onSettlementUpdated already sees the new bean
            // through getSettlementBean.
            super.setSettlementBean(settlementBean);
            onSettlementUpdated();
        }

        @Override
        public void setBuyPattern(int buyPattern) {
            // Clears the chosen slot before the pattern changes, so a slot picked under the old
            // buy pattern is not sent with the new one.
            getLiveData().clearDeliveryTime();
            super.setBuyPattern(buyPattern);
        }
    };

    /**
     * Created lazily by getOrderModel; read it through that method, since the field stays null
     * until the first call.
     */
    private ConfirmOrderModel orderModel;

    public ConfirmOrderLiveData getLiveData() {
        return liveData;
    }

    private ConfirmOrderModel getOrderModel() {
        if (orderModel == null) {
            orderModel = new ConfirmOrderModel(this);
        }
        return orderModel;
    }

    @Override
    protected void initHeaderViews() {

    }

    /**
     * The footer setup starts the first settlement load, so the screen has no settlement bean
     * until that request answers.
     */
    @Override
    protected void initFooterViews() {
        reloadSettlement();
    }

    /**
     * Empty hook, called each time the live data receives a settlement bean, including from
     * applySettlementResult.
     */
    protected void onSettlementUpdated() {
    }

    protected void reloadSettlement() {
        // Every reload first resets the delivery slot, so requestSettlement reads whatever this
        // leaves rather than the user's earlier pick.
        getLiveData().setDeliveryTime(0, 0, null);
        // Courier (delivery) orders skip the nearby-store check and request the settlement at
        // once.
        if (liveData.isCourier()) {
            requestSettlement();
        } else {
            // The location check runs only for pickup with a store already chosen and only until
            // the switch prompt has been shown once; queryNearbyStores sets that flag, and later
            // reloads come straight here.
            if (!liveData.isHasShowCurrentNotNearlyStore() && getLiveData().getAddressInfo().getStore() != null) {
                // Both callbacks end in a settlement request, either directly or through
                // queryNearbyStores, so a location failure never blocks loading.
                FruitLocationChecker.getInstance().autoLocation(new LocationBizApi.OnLocationCallBackListener() {
                    @Override
                    public void onSuccess(LocationAddress locationAddress) {
                        queryNearbyStores(locationAddress);
                    }

                    @Override
                    public void onFail(int i) {
                        requestSettlement();
                    }
                });
            } else {
                requestSettlement();
            }

        }

    }

    protected void requestSettlement() {
        // Read after reloadSettlement has reset the slot, so a reload through reloadSettlement
        // sends an empty begin time.
        DmSettlementBean.DeliveryTimeSplitBean.SplitListBean timeItem = getLiveData().getDeliveryTime();
        boolean isBuildSettlement = getLiveData().isBuildSettlement();
        // The build flag is set by submit error 450024; a request that carries it always starts
        // with integral unchecked.
        if (isBuildSettlement) {
            getLiveData().setIntegralChecked(false);
        }
        List<DmOrderCoupon> couponList = getLiveData().getAvailableCouponList();
        List<DmOrderCoupon> cashList = getLiveData().getAvailableCashCouponList();
        // The integral activity is sent only when an earlier settlement exists, it offers an
        // activity and the user has ticked integral; otherwise null goes out.
        DmSettlementBean.IntegralActivityInfo item = null;
        if (getLiveData().getSettlementBean() != null) {
            DmSettlementBean.IntegralInfo info = getLiveData().getSettlementBean().getIntegralInfo();
            if (info != null && info.getActivity() != null) {
                if (getLiveData().isIntegralChecked()) {
                    item = info.getActivity();
                }
            }
        }
        // The build flag is consumed here, before the call, so only this one request carries it
        // even if it fails.
        getLiveData().setBuildSettlement(false);
        // Besides dismissing the loading view, this handler also cancels whatever ProgressCallback
        // getCallBack returns before the new request starts.
        loadingHandler.hideDialog();
        // Sends an empty begin time when no slot is chosen and a null uuid when no earlier
        // settlement exists or an error link cleared it.
        getOrderModel().requestSettlement(getLiveData().getCartSelectGoods(),
                timeItem != null ? timeItem.getDeliveryTimeBegin() : "", getLiveData().getAddressInfo(),
                getLiveData().getVipCardInfoBean(),
                getLiveData().getBuyPattern(),
                getLiveData().getSettlementBean() != null ? getLiveData().getSettlementBean().getUuid() : null,
                getLiveData().isCheckJoinMembership(), getLiveData().isCheckBlessCard(), isBuildSettlement,
                couponList,
                cashList,
                item,
                new ResultCallback<HttpResult<BusinessSettlementBean>, BusinessSettlementBean>(loadingHandler) {

                    @Override
                    public void onSuccess(BusinessSettlementBean bean) {
                        // A null reply or one without an inner settlement is dropped silently, and
                        // the live data keeps the previous settlement.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getDmSettlementBean() == null) {
                            return;
                        }
                        applySettlementResult(bean);
                    }

                    @Override
                    public void onBizError(BizException ex) {
                        // The base handling runs first; the chain then decides on retries, dialogs
                        // or closing the screen.
                        super.onBizError(ex);
                        handleSettlementError(ex);
                    }
                });
    }

    /**
     * Normalises the reply, then stores it. The store and the settlement bean are written last so
     * that onSettlementUpdated sees every adjusted field, and messages are shown only after that.
     */
    private void applySettlementResult(BusinessSettlementBean dmSettlementBean) {

        DmSettlementBean settlementBean = dmSettlementBean.getDmSettlementBean();
        // Result code 50401 strips activity codes from the selected cart goods, so the next
        // request goes without them.
        if (TextUtils.equals("50401", settlementBean.getResultCode())) {
            GoodsHelper.clearGoodsActivityCode(getLiveData().getCartSelectGoods());
        }

        // Vip code 221019 turns off join-membership here and hides the returned card below.
        if (settlementBean.getVipCardCode() == 221019) {
            getLiveData().setCheckJoinMembership(false);
        }

        if (dmSettlementBean.getVipCardInfoBean() != null) {
            VipCardInfoBean vipCardInfoBean = dmSettlementBean.getVipCardInfoBean();
            if (settlementBean.getVipCardCode() == 221019) {
                vipCardInfoBean.setShow(false);
            }
            getLiveData().setVipCardInfoBean(vipCardInfoBean);
        }
        if (settlementBean.getCouponInfo() != null) {
            // The server's current choice wins; the default better list is used only when there is
            // no current choice.
            List<DmOrderCoupon> autoChooseCouponList = settlementBean.getCouponInfo().getCurrentChoose() != null ? settlementBean.getCouponInfo().getCurrentChoose() : settlementBean.getCouponInfo().getDefaultBetter();
            CouponHelper.buildDefaultBestChooseCoupons(settlementBean.getCouponInfo(), autoChooseCouponList);
        }
        if (settlementBean.getVoucherCouponInfo() != null) {
            List<DmOrderCoupon> autoChooseCouponList = settlementBean.getVoucherCouponInfo().getDefaultBetter();
            if (settlementBean.getVoucherCouponInfo().getCurrentChoose() != null) {
                // The voucher current choice is trimmed to the max use number. For example, 3
                // chosen with a max of 2 gives subList(0, 2), the first two; with 2 chosen and a
                // max of 2 the list is kept whole.
                autoChooseCouponList = settlementBean.getVoucherCouponInfo().getCurrentChoose().size() > settlementBean.getVoucherCouponMaxUseNum() ?
                        settlementBean.getVoucherCouponInfo().getCurrentChoose().subList(0, settlementBean.getVoucherCouponMaxUseNum()) : settlementBean.getVoucherCouponInfo().getCurrentChoose();
            }
            CouponHelper.buildDefaultBestChooseCoupons(settlementBean.getVoucherCouponInfo(), autoChooseCouponList);
        }

        // The store is set before setSettlementBean so the settlement hook sees the store from
        // this reply.
        getLiveData().getAddressInfo().setStore(settlementBean.getStore());
        getLiveData().setSettlementBean(settlementBean);

        // Vip code 220915 shows the blocking vip dialog instead of any toast or invalid-goods
        // dialog. In that branch the activity-end flag is not reset.
        if (settlementBean.getVipCardCode() == 220915) {
            showVipCardTipDialog(settlementBean.getVipCardTip());
        } else {
            // The activity-end flag, set by submit error 35407 which already showed a toast,
            // suppresses the toast or invalid-goods dialog for one settlement and is then cleared.
            if (!getLiveData().isActivityEndReq()) {
                if (!TextUtils.isEmpty(settlementBean.getToastContent())) {
                    ToastUtils.showToast(settlementBean.getToastContent());
                } else {
                    handleInvalidGoods(settlementBean);
                }
            }
            getLiveData().setActivityEndReq(false);
        }

    }

    /**
     * A failed check calls the payOrderSubmitFail hook and sends nothing; a stale first slot is
     * refreshed only once checks pass, just before the request.
     */
    public void doRequestPayOrderSubmitBefore() {
        if (!validateBeforeSubmit()) {
            payOrderSubmitFail();
            return;
        }
        refreshExpiredDeliveryTime();
        doRequestPayOrderSubmit();
    }

    public void doRequestPayOrderSubmit() {
        // Distance stays 0 unless this is a courier order with both a chosen address and a known
        // phone location.
        LocationAddress locationAddress = LocationManager.getInstance().getPhoneLocation();
        int distance = 0;
        OrderAddressInfo address = getLiveData().getAddressInfo();
        if (getLiveData().isCourier()) {
            if (address.getAddressInfo() != null && locationAddress != null) {
                distance = MapManager.getInstance().getMapApi().getLocationApi().calculateTwoPointDistance(address.getLat(), address.getLon(), locationAddress.getLat(), locationAddress.getLon());
            }
        }
        // A bless card is sent only when it is ticked and the order is courier; pickup orders
        // always send null.
        BlessCardBean blessCardBean = getLiveData().isCheckBlessCard() ?
                getLiveData().isCourier() ?
                        getLiveData().getBlessCardBean()
                        : null
                : null;
        if (blessCardBean != null) {
            // The card amount is copied from the latest settlement before sending, since the bean
            // in live data may have been filled before it.
            blessCardBean.setBlessCardAmount(getLiveData().getSettlementBean().getBlessCardAmount());
        }
        List<DmOrderCoupon> confirmOrderCoupon = getLiveData().getAvailableCouponList();
        List<DmOrderCoupon> cashCouponList = getLiveData().getAvailableCashCouponList();
        // The vip card goes only when join-membership is ticked, and the integral deduction comes
        // from getIntegralDeduction.
        getOrderModel().reqOrderSubmit(getLiveData().getBuyPattern(), getLiveData().getSettlementBean(),
                getLiveData().getAddressInfo(), blessCardBean,
                getLiveData().isCheckJoinMembership() ? getLiveData().getVipCardInfoBean() : null,
                getLiveData().getDeliveryTime(),
                getLiveData().getOrderRemark(),
                getLiveData().getPayAmount(),
                getLiveData().isCheckBlessCard(),
                getIntegralDeduction(),
                distance,
                false,
                confirmOrderCoupon,
                cashCouponList,
                new ResultCallback<HttpResult<DmSubmitOrderBean>, DmSubmitOrderBean>(new
                                                                                             LoadingListener() {
                                                                                                 @Override
                                                                                                 public void showDialog() {
                                                                                                     LoadingManager.showLoading(FruitConfirmOrderDataActivity.this);
                                                                                                 }

                                                                                                 @Override
                                                                                                 public void hideDialog() {
                                                                                                     LoadingManager.dismiss(FruitConfirmOrderDataActivity.this);
                                                                                                 }
                                                                                             }) {
                    @Override
                    public void onSuccess(DmSubmitOrderBean orderBean) {
                        // A missing reply or empty order number counts as failure: a fixed toast,
                        // then the fail hook, with the screen left open.
                        if (orderBean == null || TextUtils.isEmpty(orderBean.getOrderNo())) {
                            ToastUtils.showToast("生成订单失败，请重试");
                            payOrderSubmitFail();
                            return;
                        }
                        // Only courier orders remember the address as the last store address.
                        if (getLiveData().isCourier()) {
                            FruitStoreAddressCache.saveLastStoreAddress(getLiveData().
                                    getAddressInfo().getAddressInfo());
                        }
                        // The bless card is cleared before leaving, so a later screen built on
                        // this live data starts without it.
                        getLiveData().setBlessCardBean(null);
                        List<DmFruitConfirmOrderGoodsBean> inTimeGoods = getLiveData().getSettlementBean().getRealValidInTimeGoodsList();
                        // The second argument is true when the settlement has no valid in-time
                        // goods.
                        OrderNavigator.get().startOrderDetailActivityFormConfirmOrder(orderBean.getOrderNo(),
                                inTimeGoods.isEmpty());
                        // Refreshes the cart, since ordered goods leave it, then closes this
                        // screen.
                        ShopCartManager.getInstance().getCartInfo();
                        finish();
                    }

                    @Override
                    public void onBizError(BizException ex) {
                        super.onBizError(ex);
                        // The fail hook runs before the chain, so subclasses reset their submit UI
                        // whatever the error code.
                        payOrderSubmitFail();
                        handleSubmitError(ex);

                    }
                });
    }

    /**
     * The links run in join order. Each one either stops or calls proceed to pass the exception
     * on. The first link always runs and clears the settlement uuid, so the next request goes out
     * with a null uuid.
     */
    private void handleSettlementError(BizException ex) {
        settlementErrorChain.destroy();
        settlementErrorChain.join(chain -> {
            DmSettlementBean bean = getLiveData().getSettlementBean();
            if (bean != null) {
                bean.setUuid(null);
            }
            chain.proceed();
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // Error 450031 unticks integral and reloads, and the chain stops here; the message, if
            // any, is shown as a toast.
            if (bizException.getErrorCode() == 450031) {
                getLiveData().setIntegralChecked(false);
                reloadSettlement();
                if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                    AppToast.I.shortToast(ex.getErrorMsg());
                }
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            // Error 6146 opens the address dialog, whose button leads to the address or store
            // picker, and stops the chain.
            if (chain.getBizException().getErrorCode() == 6146) {
                showAddressErrorDialog(ex.getErrorMsg());
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            // Any other code shows its message, empties the container and bottom layouts, then
            // passes on so the last link can still close the screen.
            if (!TextUtils.isEmpty(chain.getBizException().getErrorMsg())) {
                AppToast.I.shortToast(ex.getErrorMsg());
            }
            getContainerLayout().removeAllViews();
            getBottomLayout().removeAllViews();
            chain.proceed();
        }).join(chain -> {
            // Only 31042 closes the screen; for all other codes the emptied layouts remain.
            if (31042 == chain.getBizException().getErrorCode()) {
                this.finish();
            }
        }).start(ex);
    }

    /**
     * Submit errors pass through these links in order. For example, code 1008 passes the first
     * three links, then link four shows its toast and reloads the settlement, and the chain stops
     * there.
     */
    private void handleSubmitError(BizException ex) {
        submitErrorChain.destroy();
        submitErrorChain.join(chain -> {
            BizException bizException = chain.getBizException();
            // Error 220915 shows the same vip dialog as settlement code 220915 and stops the
            // chain.
            if (bizException.getErrorCode() == 220915) {
                showVipCardTipDialog(bizException.getErrorMsg());
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // Error 221019 drops join-membership and reloads, after a dialog when there is a
            // message.
            if (bizException.getErrorCode() == 221019) {
                showJoinMembershipError(bizException.getErrorMsg());
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // Error 450030 toasts any message and reloads the settlement.
            if (bizException.getErrorCode() == 450030) {
                if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                    ToastUtils.showToast(bizException.getErrorMsg());
                }
                reloadSettlement();
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // Codes 1007, 1008 and 1009 share one path: toast any message and reload.
            switch (bizException.getErrorCode()) {
                case 1007:
                case 1008:
                case 1009:
                    if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                        ToastUtils.showToast(bizException.getErrorMsg());
                    }
                    reloadSettlement();
                    break;
                default:
                    chain.proceed();
            }
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // Error 35407 sets the activity-end flag before reloading, so applySettlementResult
            // skips its toast or invalid-goods dialog once.
            if (bizException.getErrorCode() == 35407) {
                getLiveData().setActivityEndReq(true);
                if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                    ToastUtils.showToast(bizException.getErrorMsg());
                }
                reloadSettlement();
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // Error 450024 sets the build flag, which makes the reload untick integral and send
            // the build flag once.
            if (bizException.getErrorCode() == 450024) {
                getLiveData().setBuildSettlement(true);
                if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                    ToastUtils.showToast(bizException.getErrorMsg());
                }
                reloadSettlement();
            } else {
                chain.proceed();
            }
        }).join(chain -> {
            BizException bizException = chain.getBizException();
            // 6133 is silent, and 6102 shows a fixed toast. For 35403, 35402 and 35002 with a
            // message, the return ends the chain after the toast; without a message they fall to
            // proceed like the others.
            switch (bizException.getErrorCode()) {
                case 6133:
                    break;
                //    没有查询到收货地址信息
                case 6102:
                    ToastUtils.showToast("没有查询到收货地址信息");
                    break;
                case 35403:
                case 35402:
                case 35002:
                    if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                        ToastUtils.showToast(bizException.getErrorMsg());
                        return;
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                        ToastUtils.showToast(bizException.getErrorMsg());
                    }
            }
            chain.proceed();
        }).join(chain -> {
            // Codes 50401 and 50402 strip activity codes from the cart goods before later links
            // reload.
            int errorCode = chain.getBizException().getErrorCode();
            if (errorCode == 50401 || errorCode == 50402) {
                GoodsHelper.clearGoodsActivityCode(getLiveData().getCartSelectGoods());
            }
            chain.proceed();
        }).join(chain -> {
            // Last link: every code except 30116 toasts any message and reloads the settlement,
            // unless the message equals the fixed store-closed text.
            BizException bizException = chain.getBizException();
            if (bizException.getErrorCode() != 30116) {
                if (!TextUtils.isEmpty(bizException.getErrorMsg())) {
                    ToastUtils.showToast(bizException.getErrorMsg());
                }
                if (!"当前门店不营业".equalsIgnoreCase(bizException.getErrorMsg())) {
                    reloadSettlement();
                }
            }
            chain.proceed();
        }).start(ex);
    }

    /**
     * With a message, membership is dropped only when the button is tapped; with none it is
     * dropped and reloaded at once.
     */
    private void showJoinMembershipError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            new AlertDialogManager().setContentGravity(Gravity.LEFT)
                    .setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLiveData().setCheckJoinMembership(false);
                            reloadSettlement();
                        }
                    }).showAlert(getTheActivity(), errorMsg, "", "我知道了");
        } else {
            getLiveData().setCheckJoinMembership(false);
            reloadSettlement();
        }
    }

    /**
     * The right button opens the order list with argument "10" and closes this screen; the left
     * button only closes the dialog.
     */
    private void showVipCardTipDialog(String message) {
        new AlertDialogManager().setContentGravity(Gravity.LEFT)
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderNavigator.get().startOrderListActivity(getTheActivity(), "10");
                        finish();
                    }
                }).showAlert(getTheActivity(), message, "取消", "查看详情");
    }


    /**
     * Returns activityBaseMoney only when the live data allows integral after divide, the
     * settlement allows integral and the user ticked it. For example, a base of 500 with all three
     * true gives 500, and any false gives 0.
     */
    private int getIntegralDeduction() {
        int integralDeduction = 0;
        DmSettlementBean settlementBean = getLiveData().getSettlementBean();
        if (settlementBean == null) {
            return 0;
        }
        if (getLiveData().isCanUseIntegralAfterDivide()) {
            integralDeduction = settlementBean.getActivityBaseMoney();
        }
        return settlementBean.isCanUseIntegral() && getLiveData().isIntegralChecked()
                ? integralDeduction : 0;
    }

    /**
     * Empty hook for subclasses, called on every submit failure: failed checks, an empty order
     * number and business errors.
     */
    public void payOrderSubmitFail() {

    }

    /**
     * Checks run in this order: bless card text, then address or store, then the delivery slot.
     * The first failure shows one toast and returns false.
     */
    private boolean validateBeforeSubmit() {
        if (getLiveData().isCourier()) {
            // getBlessCardBean is dereferenced whenever the bless card is ticked on a courier
            // order.
            if (getLiveData().isCheckBlessCard() && TextUtils.isEmpty(getLiveData().getBlessCardBean().getBlessCardContent())) {
                AppToast.I.shortToast("祝福卡还没填写哦~");
                return false;
            }
            if (isAddressMissing()) {
                AppToast.I.shortToast("请选择收货地址");
                return false;
            }
        } else {
            if (isAddressMissing()) {
                AppToast.I.shortToast("请选择自提门店");
                return false;
            }
        }
        List<DmFruitConfirmOrderGoodsBean> inTimeGoods = getLiveData().getSettlementBean() != null ? getLiveData().getSettlementBean().getRealValidInTimeGoodsList() : null;
        // Slot checks apply only when the settlement has valid in-time goods; orders without them
        // pass with no slot.
        if (getLiveData().getSettlementBean() != null && inTimeGoods != null && inTimeGoods.size() > 0) {
            if (getLiveData().getDeliveryTime() == null) {
                if (getLiveData().isCourier()) {
                    AppToast.I.shortToast(R.string.fb_confirm_order_please_select_delivery_time);

                } else {
                    AppToast.I.shortToast(R.string.fb_confirm_order_please_select_pickup_time);
                }
                return false;
            }
            String now = TimeFormatUtils.formatTimeByDate(SystemTime.getFixedCurrTime(), "yyyy-MM-dd HH:mm:ss");
            DmSettlementBean.DeliveryTimeSplitBean.SplitListBean selectedDeliveryTime = getLiveData().getDeliveryTime();
            // Only a later slot on the first day is rechecked here. A positive getTimeDiff(now,
            // begin) asks the user to choose again; the first slot of the first day is instead
            // refreshed by refreshExpiredDeliveryTime.
            if (getLiveData().getDayGroupPosition() == 0 && getLiveData().getTimeItemPosition() != 0) {
                if (selectedDeliveryTime == null || TimeUtils.getTimeDiff(now, selectedDeliveryTime.getDeliveryTimeBegin()) > 0) {
                    AppToast.I.shortToast(R.string.fb_confirm_order_please_select_delivery_time_again);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For a courier order on the first slot of the first day, a begin time that tests as passed is
     * replaced in place with now to now plus 59 seconds. For example, a current time of 10:00:00
     * gives begin 10:00:00, end 10:00:59, and a description built from the end time in MM-dd HH:mm
     * form.
     */
    private void refreshExpiredDeliveryTime() {
        DmSettlementBean.DeliveryTimeSplitBean.SplitListBean selectedDeliveryTime = getLiveData().getDeliveryTime();
        if (selectedDeliveryTime == null) {
            return;
        }
        if (getLiveData().isCourier() && getLiveData().getDayGroupPosition() == 0 && getLiveData().getTimeItemPosition() == 0) {
            String now = TimeFormatUtils.formatTimeByDate(SystemTime.getFixedCurrTime(), "yyyy-MM-dd HH:mm:ss");
            String nowAdd59Seconds = TimeFormatUtils.formatTimeByDate(SystemTime.getFixedCurrTime(), 59, "yyyy-MM-dd HH:mm:ss");
            if (TimeUtils.getTimeDiff(now, selectedDeliveryTime.getDeliveryTimeBegin()) > 0) {
                selectedDeliveryTime.setDeliveryTimeBegin(now);
                selectedDeliveryTime.setDeliveryTimeEnd(nowAdd59Seconds);
                selectedDeliveryTime.setDesc(String.format("预计%s送达", TimeFormatUtils.pareTimeDateToStr(nowAdd59Seconds, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
            }
        }
    }


    /**
     * A server invalid-goods message wins and shows one dialog. Otherwise the once-only flags pick
     * at most one mode-specific dialog, and then a general dialog covers goods ids not seen
     * before.
     */
    private void handleInvalidGoods(DmSettlementBean settlementBean) {
        List<DmFruitConfirmOrderGoodsBean> unAvailableGoosList = settlementBean.getUnAvailableGoosList();
        if (!TextUtils.isEmpty(settlementBean.getInvaildMessage())) {
            showInfoDialog(TextUtils.isEmpty(settlementBean.getInvaildMessage()) ? getString(R.string.fb_confirm_order_goods_count_change) : settlementBean.getInvaildMessage());
        } else {
            if (getLiveData().isCourier()) {
                // Each disposable flag allows its dialog once: it is removed before the dialog
                // shows, and later settlements skip this branch.
                if (GoodsHelper.isInvalidContainTakeGoods(unAvailableGoosList
                ) && getLiveData()
                        .containsDisposableFlagByKey("hasShowOnlyPickUpGoodsNoCourier")) {
                    getLiveData().removeDisposableFlag("hasShowOnlyPickUpGoodsNoCourier");
                    showSwitchToPickUpDialog();
                    getLiveData().addInvalidGoodsIds(GoodsHelper.getGoodsIds(unAvailableGoosList));
                }
            } else {
                if (GoodsHelper.isInvalidContainB2cGoods(unAvailableGoosList) &&
                        GoodsHelper.isInvalidContainDeliveryOnlyGoods(unAvailableGoosList) &&
                        getLiveData().containsDisposableFlagByKey("hasShowB2cAndCourierGoodsNoPickUp")) {
                    // Removes all three pickup flags so neither narrower dialog follows this
                    // combined one on a later settlement.
                    getLiveData().removeDisposableFlag("hasShowB2cGoodsNoPickUp");
                    getLiveData().removeDisposableFlag("hasShowB2cAndCourierGoodsNoPickUp");
                    getLiveData().removeDisposableFlag("hasShowOnlyCourierGoodsNoPickUp");
                    showInfoDialog(getString(R.string
                            .fb_confirm_order_send_only_b2c_not_support_pick));

                    getLiveData().addInvalidGoodsIds(GoodsHelper.getGoodsIds(unAvailableGoosList));
                } else if (GoodsHelper.isInvalidContainB2cGoods(unAvailableGoosList)
                        && getLiveData()
                        .containsDisposableFlagByKey("hasShowB2cGoodsNoPickUp")) {
                    getLiveData().removeDisposableFlag("hasShowB2cGoodsNoPickUp");
                    showInfoDialog(getString(R.string.fb_confirm_order_b2c_goods_not_support_pick_up));

                    getLiveData().addInvalidGoodsIds(GoodsHelper.getGoodsIds(unAvailableGoosList));
                } else if (GoodsHelper.isInvalidContainDeliveryOnlyGoods(unAvailableGoosList)
                        && getLiveData()
                        .containsDisposableFlagByKey("hasShowOnlyCourierGoodsNoPickUp")) {
                    getLiveData().removeDisposableFlag("hasShowOnlyCourierGoodsNoPickUp");
                    showInfoDialog(getString(R.string.fb_confirm_order_send_only_not_support_pick));

                    getLiveData().addInvalidGoodsIds(GoodsHelper.getGoodsIds(unAvailableGoosList));
                }
            }

            // Shown only for unavailable goods whose ids are not already in the history; adding
            // them makes the same set silent next time.
            if (unAvailableGoosList != null && unAvailableGoosList.size() > 0 && GoodsHelper.notContainsInvalidGoodsId(getLiveData().getHistoryInvalidGoodsId(), GoodsHelper.getGoodsIds(unAvailableGoosList))) {
                showInfoDialog(getString(R.string.fb_confirm_order_goods_count_change));
                getLiveData().addInvalidGoodsIds(GoodsHelper.getGoodsIds(unAvailableGoosList));
            }
        }
    }

    /**
     * The left button switches to buy pattern 1, which through the live data override also clears
     * the slot, then reloads.
     */
    private void showSwitchToPickUpDialog() {
        new AlertDialogManager().
                setContentGravity(Gravity.LEFT).setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLiveData().setBuyPattern(1);
                reloadSettlement();
            }
        }).showAlert(this, "提示", "自提专享商品不支持配送上门", "切回自提", "我知道了");
    }


    private void showInfoDialog(String message) {
        new AlertDialogManager().setContentGravity(Gravity.LEFT).showAlert(this, "提示", message, "", "我知道了");
    }


    protected void showAddressErrorDialog(String tip) {
        // An empty tip falls back to a fixed address-error text.
        String textContent = TextUtils.isEmpty(tip) ? "配送地址信息有误，请重新选择" : tip;
        new AlertDialogManager().setContentGravity(Gravity.LEFT)
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getLiveData().isCourier()) {
                            DmSettlementBean settlementBean = getLiveData().getSettlementBean();
                            // Uses the settlement's goods without gifts when a settlement exists,
                            // else the raw cart selection.
                            List<? extends DmGoodBaseBean> goodsList = settlementBean != null ? settlementBean.getTotalGoodListExceptGift() : getLiveData().getCartSelectGoods();
                            startSelectReceiveAddressActivity(goodsList);
                        } else {
                            startSelectStoreActivity();
                        }
                    }
                }).showAlert(getTheActivity(), "", textContent, "确定");
    }

    /**
     * For pickup, the address is missing when there is no store, the store id is empty or the
     * store does not support pickup. For courier with any b2c goods, only a named address is
     * needed. Otherwise a store that is set and not default is also required.
     */
    protected boolean isAddressMissing() {
        OrderAddressInfo addressInfo = getLiveData().getAddressInfo();
        if (!getLiveData().isCourier()) {
            return addressInfo.getStore() == null || TextUtils.isEmpty(addressInfo.getStore().getStoreID())
                    || !addressInfo.getStore().isSupportTake();
        }
        //如果有一个b2c的商品，只要选中一个地址就行
        if (getLiveData().isHasB2cGoods()) {
            return addressInfo.getAddressInfo() == null || TextUtils.isEmpty(addressInfo.getAddressInfo().getName());
        }

        return addressInfo.getAddressInfo() == null || TextUtils.isEmpty(addressInfo.getAddressInfo().getName())
                || addressInfo.getStore() == null
                || addressInfo.getStore().isStoreCodeNullOrDefault();
    }

    /**
     * The picker receives whether the goods include in-time goods and b2c goods. A null first
     * result means nothing was chosen, and the live data is left alone.
     */
    public void startSelectReceiveAddressActivity(List<? extends DmGoodBaseBean> goodList) {
        Pair<Boolean, Boolean> data = checkGoodsHasInTimeB2cGoods(goodList);
        AddressBean selectedAddress = getLiveData().getAddressInfo().getAddressInfo();

        FreshRouterHelper.get().startFruitReceiveAddressListByConfirmOrder(getTheActivity().getSupportFragmentManager(), selectedAddress != null ? selectedAddress.getAddressId() : null,
                data.first, data.second,
                result -> {
                    if (result.first == null) {
                        return;
                    }
                    // The service result is stored with the address, and both are written before
                    // the reload reads them.
                    getLiveData().getAddressInfo().setCheckServiceResult((CheckServiceResult) result.second);
                    getLiveData().getAddressInfo().setAddress((AddressBean) result.first);
                    reloadSettlement();
                });
    }

    /**
     * Works like the address picker: the current store and service result seed the picker, and a
     * non-null choice replaces them and reloads.
     */
    public void startSelectStoreActivity() {
        FreshRouterHelper.get()
                .startFruitSelectStoresActivityByConfirmOrder(getTheActivity().getSupportFragmentManager(),
                        getLiveData().getAddressInfo().getStore(), getLiveData().getAddressInfo().getCheckServiceResult(),
                        result -> {
                            if (result.first == null) {
                                return;
                            }
                            getLiveData().getAddressInfo().setCheckServiceResult((CheckServiceResult) result.second);
                            getLiveData().getAddressInfo().setStore((StoreConfigBean) result.first);
                            reloadSettlement();
                        });
    }

    /**
     * Asks for nearby stores and, when the nearest one is closer than the current store, offers to
     * switch. Every path ends in one settlement request, right away or after a dialog button.
     */
    protected void queryNearbyStores(LocationAddress locationAddress) {
        new NearStoreModel(this).getNearStoresList(locationAddress, true, new HttpCallback<List<StoreInfoBean>>() {
            @Override
            public void onSuccess(List<StoreInfoBean> data) {
                if (data != null && data.size() > 0) {
                    //实现距离从小到大排列
                    Collections.sort(data, new Comparator<StoreInfoBean>() {
                        @Override
                        public int compare(StoreInfoBean o1, StoreInfoBean o2) {
                            int distance1 = NumberUtils.Standard.parseInt(o1.getDistance(), 0);
                            int distance2 = NumberUtils.Standard.parseInt(o2.getDistance(), 0);
                            return distance1 - distance2;
                        }
                    });
                    StoreConfigBean storeConfigBean = data.get(0);
                    // The prompt is considered only when the nearest store is valid, a current
                    // store exists and the two ids differ.
                    if (storeConfigBean != null && !storeConfigBean.isStoreCodeNullOrDefault() && getLiveData().getAddressInfo().getStore() != null) {
                        StoreConfigBean currentStore = getLiveData().getAddressInfo().getStore();
                        if (!TextUtils.equals(storeConfigBean.getStoreID(), currentStore.getStoreID())) {
                            //地图初始化好了才根据经纬度算距离
                            int neearlyStoreDistance = 0;
                            int currentStoreDistance = 0;
                            MapApi mapApi = MapManager.getInstance().getMapApi();
                            // If the map is not initialised both distances stay 0, 0 < 0 is false,
                            // and the flow falls through to the settlement request without a
                            // prompt.
                            if (mapApi.isInit()) {
                                neearlyStoreDistance = mapApi.getLocationApi().calculateTwoPointDistance(storeConfigBean.getLat(), storeConfigBean.getLon(), locationAddress.lat, locationAddress.lon);
                                currentStoreDistance = mapApi.getLocationApi().calculateTwoPointDistance(currentStore.getLat(), currentStore.getLon(), locationAddress.lat, locationAddress.lon);
                            }
                            if (neearlyStoreDistance < currentStoreDistance) {
                                // Set before the dialog so later reloads never run the location
                                // check again, whichever button is tapped.
                                liveData.setHasShowCurrentNotNearlyStore(true);

                                // Below 1000 m the distance shows in metres; for example, 850
                                // gives "850m". At 1000 m and above a fixed over-1km text is used.
                                String content = "当前门店距您" + (currentStoreDistance < 1000 ? (currentStoreDistance + "m") : "1km以上") + "，是否需要切换到最近的" + storeConfigBean.
                                        getShortName();
                                new AlertDialogManager().setContentGravity(Gravity.LEFT).setLeftClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestSettlement();
                                    }
                                }).setRightClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switchToNearbyStore(storeConfigBean);
                                    }
                                }).showAlert(getTheActivity(),
                                        content,
                                        "暂不切换", "切换门店");
                                // The return leaves the settlement request to the dialog buttons,
                                // so it is not sent twice.
                                return;
                            }
                        }
                    }
                }
                requestSettlement();
            }

            @Override
            public void onFail(int code, HttpError error) {
                requestSettlement();
            }
        });
    }

    /**
     * The store and city switch only when the city lookup returns a city with an id. The
     * settlement is requested either way, with the old store on failure.
     */
    private void switchToNearbyStore(StoreConfigBean storeConfigBean) {
        new CityModel(getTheActivity()).getCityInfo(storeConfigBean.getCityID(), storeConfigBean.getCityName(), new HttpCallback<CityInfoBean>() {
            @Override
            public void onSuccess(CityInfoBean data) {
                if (data != null && data.getCity() != null && !TextUtils.isEmpty(data.getCity().cityID)) {
                    getLiveData().getAddressInfo().setCity(data.getCity());
                    getLiveData().getAddressInfo().setStore(storeConfigBean);
                    ToastUtils.showToast("已为您更换最近的" + storeConfigBean.getShortName() + "，请留意门店地址");
                }
                requestSettlement();
            }

            @Override
            public void onFail(int code, HttpError error) {
                requestSettlement();
            }
        });
    }

    /**
     * Null goods are skipped. A null or empty list gives (false, false); first means any in-time
     * goods and second any b2c goods.
     */
    public Pair<Boolean, Boolean> checkGoodsHasInTimeB2cGoods(List<? extends DmGoodBaseBean> goodList) {
        boolean hasInTimeGoods = false;
        boolean hasB2cGoods = false;
        if (goodList != null && goodList.size() > 0) {
            for (DmGoodBaseBean good : goodList) {
                if (good != null) {
                    if (good.isB2c()) {
                        hasB2cGoods = true;
                    }
                    if (good.isInTimeGoods()) {
                        hasInTimeGoods = true;
                    }
                }
            }
        }
        return new Pair<>(hasInTimeGoods, hasB2cGoods);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the submit chain is destroyed here.
        submitErrorChain.destroy();

    }

    /**
     * Shared by settlement requests. hideDialog also cancels the progress of the current callback,
     * which requestSettlement relies on before each new request.
     */
    final LoadingListener loadingHandler = new LoadingListener() {
        @Override
        public void showDialog() {
            LoadingManager.showLoading(FruitConfirmOrderDataActivity.this);
        }

        @Override
        public void hideDialog() {
            LoadingManager.dismiss(FruitConfirmOrderDataActivity.this);
            ProgressCallback callback = getCallBack();
            if (callback != null) {
                callback.onCancelProgress();
            }
        }
    };
}
