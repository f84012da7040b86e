/*
 * Builds the order confirmation screen from the settlement data held in the base activity's live
 * data. Each time a settlement arrives, onSettlementUpdated clears both layouts and stacks the
 * cells in a fixed order: notice, address, goods groups, amount lines, membership offer, invoice
 * and the bottom pay bar. On the way it derives the membership savings figures those cells share.
 * User actions on the cells (buy pattern, membership, blessing card, coupons, points, delivery
 * time) write the choice into live data and then call reloadSettlement or requestSettlement; with
 * the "fruit" new-path flag off, some coupon and points changes only redraw the pay bar locally.
 * Fields keep the latest goods, coupon, points and bottom cells so callbacks can patch them
 * without a rebuild, and a login listener registered in initView is removed in onDestroy.
 */
package com.melrevan.android.fruit.project.confirm.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.config.AddressConfig2;
import com.melrevan.android.addressbiz.config.IAddressService;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.coupon.confirm.order.DmSelectCouponActivity;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.InTimeGroupSummary;
import com.melrevan.android.fruit.biz.shopcart.freight.CityFreightBean;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.android.fruit.project.confirm.order.bean.BlessCardBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.VipCardInfoBean;
import com.melrevan.android.fruit.project.confirm.order.cells.AmountInfoCell;
import com.melrevan.android.fruit.project.confirm.order.cells.CouponCell;
import com.melrevan.android.fruit.project.confirm.order.cells.FloatTipCell;
import com.melrevan.android.fruit.project.confirm.order.cells.FruitBottomInfoCell;
import com.melrevan.android.fruit.project.confirm.order.cells.FruitGoodsListCell;
import com.melrevan.android.fruit.project.confirm.order.cells.IntegralCell;
import com.melrevan.android.fruit.project.confirm.order.cells.JoinMembershipCell;
import com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderBoxesAmountDialog;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderFreightDialog;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderIntegralDeductionDialog;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderOpenVipPreferentialDialog;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderPackageAmountDialog;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderSelectDeliveryTimeDialog;
import com.melrevan.android.fruit.project.confirm.order.factory.AmountCellFactory;
import com.melrevan.android.fruit.project.confirm.order.factory.BottomCellFactory;
import com.melrevan.android.fruit.project.confirm.order.factory.GoodsListCellFactory;
import com.melrevan.android.fruit.project.confirm.order.factory.InvoiceCellFactory;
import com.melrevan.android.fruit.project.confirm.order.factory.JoinMembershipCellFactory;
import com.melrevan.android.fruit.project.confirm.order.factory.MainCellFactory;
import com.melrevan.android.fruit.project.confirm.order.help.AmountTextAnimator;
import com.melrevan.android.fruit.project.confirm.order.help.CouponHelper;
import com.melrevan.android.fruit.project.confirm.order.help.GoodsHelper;
import com.melrevan.android.fruit.project.confirm.order.help.PriceCalculator;
import com.melrevan.android.fruit.project.confirm.order.help.ScrollListenerManager;
import com.melrevan.android.fruit.project.confirm.order.livedata.OrderAddressInfo;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.android.thirdparty.map.api.MapApi;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.ui.span.LabelSpan;
import com.melrevan.android.utils.MaskUtils;
import com.melrevan.android.utils.SpannableUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 确认订单页
 */

public class FruitConfirmOrderActivity extends FruitConfirmOrderDataActivity {

    /**
     * Cached copy of the "fruit" new-path flag, read once in initView. When true, coupon and
     * points changes call reloadSettlement and the pay bar is drawn by updatePayButton; when
     * false, those changes only recompute the pay bar through updatePayButtonNoGray.
     */
    private boolean newUrlPathEnabled;

    /**
     * In-time goods cell from the latest rebuild. The blessing card and remark callbacks read this
     * field when they fire, not when they were created, so their results land on the cell that is
     * currently on screen.
     */
    private FruitGoodsListCell goodsListCell;
    /**
     * Assigned only inside the createItem callbacks of showAmountCells. Until then they are null,
     * and updateCouponCell and updateCashCouponCell return without doing anything.
     */
    private CouponCell couponCell, cashCouponCell;
    private IntegralCell integralCell;
    /**
     * Pay bar from the last rebuild. It does not exist before the first settlement is shown, which
     * is why the pay-button methods and payOrderSubmitFail check it for null.
     */
    private FruitBottomInfoCell bottomInfoCell;

    /**
     * Passes no extras. Everything the screen shows comes from the cart and settlement state that
     * the base activity loads.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FruitConfirmOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs the settleability check before the base setup. It then styles the header, attaches the
     * shared scroll listener hub and registers the login listener.
     */
    @TrackTimerStart
    @Override
    protected void initView() {
        // 不可结算时切换购买方式
        if (!isSettlementAvailable()) {
            // Set ahead of super.initView() so the forced buy pattern is already in live data when
            // the base initialisation runs. Moving it after that call would let the base start
            // with the pattern that just failed isSettlementAvailable.
            getLiveData().setBuyPattern(1);
        }

        super.initView();
        // Read once and cached in the field. onSettlementUpdated queries the same flag again
        // directly when it picks which freight value feeds the coupon math.
        newUrlPathEnabled = GrayHostUtils.isUpdateNewUrlPath("fruit");
        setHeaderColors(R.color.color_15ad56, R.color.color_ffffff);
        setLeftBackIconRes(R.mipmap.fb_p_confirm_order_icon_white_back);
        setOnScrollChangeListener(ScrollListenerManager.getInstance());
        // Paired with unRegister in onDestroy. Without that pairing the address service would keep
        // a reference to this activity after it is destroyed.
        AddressConfig2.getAddressService()
                .register(userStateListener);
    }

    /**
     * Held in a field so the same instance can be passed to unRegister later. A logout (isLogin
     * false) finishes the screen; a login notification does nothing.
     */
    IAddressService.ListenerUserState userStateListener = isLogin -> {
        if (!isLogin) {
            finish();
        }
    };

    /**
     * Rebuilds the whole page from the current settlement, and returns early, leaving the screen
     * as it is, when no settlement is held. The membership figures computed here are saveMoney,
     * earnItsCost, vipDiscount, the coupon batch numbers and the split H5 title. They feed the
     * amount, membership and bottom cells, so they must be ready before those show calls run.
     */
    @Override
    protected void onSettlementUpdated() {
        if (getLiveData().getSettlementBean() == null) {
            return;
        }

        // 移除滑动回调
        ScrollListenerManager.clearScrollListener();
        // 移除所有View
        getContainerLayout().removeAllViews();
        // Scroll listeners and both layouts are cleared first because every show call below adds
        // new views. Skipping this would stack a second copy of each cell on every settlement.
        getBottomLayout().removeAllViews();

        DmSettlementBean settlementBean = getLiveData().getSettlementBean();
        // These presence flags come from the raw in-time and B2C lists, while the goods cells are
        // fed the "real valid" lists. A group can therefore count as present here even when its
        // cell shows nothing.
        boolean hasInTimeGoods = !CollectionUtils.isEmpty(settlementBean.getInTimeGoodsList());
        boolean hasB2cGoods = !CollectionUtils.isEmpty(settlementBean.getB2cGoodsList());

        //店铺公告
        showNotice(settlementBean.getNotice());
        //地址
        StoreAddressCell addressCell = createStoreAddressCell(getLiveData().getAddressInfo(), hasInTimeGoods,
                hasB2cGoods, getLiveData().isHasFruitGoods(), getLiveData().isHasB2cGoods());
        //商品 & 祝福卡 & 配送时间 & 备注
        showGoodsCells(getLiveData().isCourier(), settlementBean.getRealValidInTimeGoodsList(),
                settlementBean.getRealValidB2cGoodsList(), settlementBean.getUnAvailableGoosList(),
                getLiveData().getOrderRemark(), settlementBean.getBlessCardAmount(),
                getLiveData().isCheckBlessCard(), isSuperVip() || getLiveData().isCheckJoinMembership(),
                settlementBean.isExistReparationActivity(), settlementBean.isCutoffOrder(),
                settlementBean.isRapidlySupport(), settlementBean.getDeliveryTimeSplit(),
                getLiveData().getDeliveryTime(), getLiveData().getDayGroupPosition(),
                getLiveData().getTimeItemPosition());
        //VIP信息
        VipCardInfoBean vipCardInfoBean = getLiveData().getVipCardInfoBean();
        // When there is no card info, the card price falls back to "0" and the show flag to false.
        // That keeps the whole membership calculation block below from running.
        String buyCardAmount = vipCardInfoBean != null ? vipCardInfoBean.getMoney() : "0";
        boolean isShowBuyVip = vipCardInfoBean != null && vipCardInfoBean.isShow();
        // 是否赚回会费
        boolean earnItsCost = false;
        // 专享券优惠是否高于当前已选券优惠
        boolean isShowBuyXiaoXiangOnly = false;
        String h5Title = "";
        String h5TitleSuffix = "";
        String saveMoney = "0";
        String vipDiscount = "";
        // Coupons that come with the card. An empty list is used when there is no card info, so
        // the helper calls below need no null checks.
        List<DmOrderCoupon> vipCouponAmountList = vipCardInfoBean != null ? vipCardInfoBean.getCouponList() : new ArrayList<>();
        // Saving from member prices on all valid goods except gifts. It is computed even when the
        // membership block is skipped, because the bottom bar receives it as beforeAmount.
        String vipFreePrice = PriceCalculator.calculateVipFreePrice(settlementBean.getTotalValidGoodListExceptGift());
        //最优专享券批次号
        List<String> vipVirtualSelectCouponList = new ArrayList<>();
        // With the new-path flag on, the base freight is used for the coupon calculations;
        // otherwise the total freight is used.
        String allCurrentFreight = GrayHostUtils.isUpdateNewUrlPath("fruit") ? settlementBean.getCurrentBaseFreight() : settlementBean.getTotalFreight();
        // Runs only when the membership offer is shown. It works out the amount coupons can apply
        // to, the best member-coupon discount on that amount, the total saving, and whether that
        // saving covers the card price.
        if (isShowBuyVip) {
            //扣除不支持用券的餐盒费
            String currentBoxCouponUsePrice = String.valueOf(NumberUtils.Standard.parseInt(settlementBean.getTotalBoxAmount(), 0) -
                    NumberUtils.Standard.parseInt(PriceCalculator.calculateNotSupportCouponBoxAmount(settlementBean.getTotalValidGoodListExceptGift()), 0));
            // The coupon-eligible amount is built from the in-time goods, the packing fee, the box
            // fee that accepts coupons, and the blessing card fee only when the card is checked.
            // The coupon box fee is the total box fee minus the part that accepts no coupons, e.g.
            // 300 - 100 = "200".
            String currentTotalAmount = PriceCalculator.calculateAvailableCouponAmount(settlementBean.getRealValidInTimeGoodsList(),
                    settlementBean.getPackAmount(), currentBoxCouponUsePrice, getLiveData().isCheckBlessCard() ? settlementBean.getBlessCardAmount() : "0");
            // Discount from the best combination of the order's coupons and the card's coupons,
            // given the eligible amount and the freight chosen above.
            vipDiscount = CouponHelper.getVirtualVipOnlyAmount(currentTotalAmount, allCurrentFreight,
                    CouponHelper.getConfirmOrderCouponBeans(getLiveData().isCheckJoinMembership(), settlementBean.getCouponInfo(), vipCardInfoBean));
            if (!isSuperVip()) {
                // Only users who are not already members get the batch numbers of the best
                // member-only coupons. showJoinMembership passes them to the membership cell
                // together with the card's coupon list.
                vipVirtualSelectCouponList = CouponHelper.getVirtualVipOnlyOptimumCouponBatchNums(currentTotalAmount, allCurrentFreight,
                        CouponHelper.getVipOnlyCoupons(vipCouponAmountList));
            }
            // Example: vipFreePrice "5.00" plus vipDiscount "3" gives saveMoney "8.00". Both
            // strings go through new BigDecimal, so a non-numeric value throws here.
            saveMoney = new BigDecimal(vipFreePrice).add(new BigDecimal(vipDiscount)).toString();
            //节省金额不低于开卡金额即赚回会费
            earnItsCost = !isSuperVip() && NumberUtils.Standard.parseDouble(saveMoney, 0) >= NumberUtils.Standard.parseDouble(buyCardAmount, 0);
            if (!getLiveData().isCheckJoinMembership()) {
                // Only when membership is not ticked. It compares what the auto-selected coupons
                // save, freight coupons excluded, with what member-only coupons would save without
                // their freight relief. 0 is used when the settlement has no coupon info.
                double autoSelectCouponPrice = settlementBean.getCouponInfo() != null ? CouponHelper.getSelectedCouponExceptFreight(settlementBean.getCouponInfo().getAvailableList()) : 0d;
                //专享券除运费减免外的优惠金额
                String vipCoupons = CouponHelper.getVirtualVipOnlyAmountExcludeFreeFreight(currentTotalAmount, CouponHelper.getVipOnlyCoupons(vipCouponAmountList));
                // True when the member-only coupons beat the current selection, e.g. 12 against 8.
                // The pay button then shows the open-membership hint once before submitting.
                isShowBuyXiaoXiangOnly = NumberUtils.Standard.parseDouble(vipCoupons) > autoSelectCouponPrice;
            }
        }
        // Written on every rebuild, including false when the block above is skipped. Without this,
        // a value from an earlier settlement would remain in live data.
        getLiveData().setEarnItsCost(earnItsCost);
        //H5标题以|分隔前后两段
        if (vipCardInfoBean != null && !TextUtils.isEmpty(vipCardInfoBean.getH5Title()) &&
                vipCardInfoBean.getH5Title().split("\\|").length > 1) {
            // The title is split on a literal '|', escaped because split takes a regex. "AB|CD"
            // gives prefix "AB" and suffix "CD", a third part is ignored, and with no separator
            // both stay empty.
            h5Title = vipCardInfoBean.getH5Title().split("\\|")[0];
            h5TitleSuffix = vipCardInfoBean.getH5Title().split("\\|")[1];
        }
        //金额
        showAmountCells(getLiveData().isCourier(), getLiveData().getGoodsTotalAmount(),
                settlementBean.getTotalValidGoodListExceptGift(),
                settlementBean.getInTimeGoodsList(), settlementBean.getB2cGoodsList(),
                settlementBean.getCouponInfo(), settlementBean.getVoucherCouponInfo(),
                settlementBean.getIntegralInfo(),
                settlementBean.getBlessCardAmount(), getLiveData().isCheckBlessCard()
                , getLiveData().isCheckJoinMembership(), getLiveData().isStartAmountAnimation(),
                settlementBean.getTotalBoxAmount(), settlementBean.getPackAmount(),
                saveMoney, h5Title, h5TitleSuffix, settlementBean.getWholeFreight(), settlementBean.getTotalFreight(),
                settlementBean.getFreightTip(), "");
        //优惠享受
        showJoinMembership(vipCardInfoBean, saveMoney, earnItsCost,
                getLiveData().isCheckJoinMembership(), vipVirtualSelectCouponList);
        //发票
        showInvoice(getLiveData().getAddressInfo().getStore());
        //底部
        showBottomInfo(addressCell, getLiveData().isCheckJoinMembership(), earnItsCost,
                isShowBuyXiaoXiangOnly, vipCardInfoBean != null ? vipCardInfoBean.getMoney() : "0",
                vipCardInfoBean != null ? vipCardInfoBean.getCycle() : "0", vipFreePrice, vipDiscount,
                h5Title, h5TitleSuffix, hasInTimeGoods, hasB2cGoods, getLiveData().getAddressInfo());
        //埋点
        sensorAppViewScreen(getContainerLayout(), isShowBuyVip, earnItsCost);
    }

    /**
     * Attaches screen-view data to the container's tag under sensor_data_tag, for the
     * annotation-driven tracking to read. The tag is rewritten on every rebuild.
     */
    @TrackAppViewScreen(
            city = @CityType(1),
            value = @ScreenElement(screenCode = "2301", screenName = "确认订单页")
    )
    private void sensorAppViewScreen(View view, boolean viewVipRegion, boolean earnItsCost) {
        Map<String, Object> map = new HashMap<>();
        map.put("ViewVipRegion", viewVipRegion ? "是" : "否");
        // The saving flag is added only when the membership area is visible; otherwise the map
        // carries just ViewVipRegion.
        if (viewVipRegion) {
            map.put("VipSaveMoney", earnItsCost ? "是" : "否");
        }
        view.setTag(R.id.sensor_data_tag, map);
    }

    /**
     * Adds a notice bar as the first cell of the container. Nothing is added when the notice is
     * missing or its content is empty.
     */
    private void showNotice(DmSettlementBean.NoticeBean noticeBean) {
        if (noticeBean == null || TextUtils.isEmpty(noticeBean.getContent())) {
            return;
        }

        MainCellFactory.getDefault()
                .createNoticeBar(getContainerLayout())
                .setNoticeContent(noticeBean.getContent());
    }

    /**
     * Builds the delivery-address or pickup-store cell and wires its listeners. The returned cell
     * is later linked to the bottom bar through the scroll listener hub. The first two flags come
     * from the settlement lists, the last two from live data.
     */
    private StoreAddressCell createStoreAddressCell(OrderAddressInfo addressInfo,
                                                    boolean hasInTimeGoods, boolean hasB2cGoods, boolean hasFruitGoods,
                                                    boolean hasCrossborderGoods) {

        StoreAddressCell storeAddressCell;

        boolean supportBuyPattern;
        // false with no fruit goods, and true with no cross-border goods. When both kinds are
        // present it is false only if there are B2C goods but no in-time goods. It decides only
        // whether a tip text is set.
        if (!hasFruitGoods) {
            supportBuyPattern = false;
        } else if (!hasCrossborderGoods) {
            supportBuyPattern = true;
        } else if (hasInTimeGoods && hasB2cGoods) {
            supportBuyPattern = true;
        } else if (!hasB2cGoods) {
            supportBuyPattern = true;
        } else {
            supportBuyPattern = false;
        }

        // Switching between delivery and pickup stores the new pattern, marks the settlement to be
        // rebuilt and reloads. The page is redrawn from the new result rather than patched in
        // place.
        StoreAddressCell.BuyPatternChangeListener buyPatternChangeListener = buyPattern -> {
            getLiveData().setBuyPattern(buyPattern);
            getLiveData().setBuildSettlement(true);
            reloadSettlement();
        };
        // In courier mode this opens the receive-address picker with the current goods, or null
        // when no settlement is held. In pickup mode it opens the store picker.
        StoreAddressCell.AddressClickListener addressClickListener = () -> {
            if (getLiveData().isCourier()) {
                DmSettlementBean settlementBean = getLiveData().getSettlementBean();
                List<DmFruitConfirmOrderGoodsBean> goodsList = settlementBean != null ?
                        settlementBean.getTotalGoodListExceptGift() : null;
                startSelectReceiveAddressActivity(goodsList);
            } else {
                startSelectStoreActivity();
            }
        };

        if (getLiveData().isCourier()) {
            //到家
            LocationAddress phoneLocation = LocationManager.getInstance().getPhoneLocation();
            // Distance stays 0, which keeps the far-address tip hidden, unless a saved address, a
            // phone location and an initialised map API all exist.
            int distance = 0;
            if (addressInfo.getAddressInfo() != null && phoneLocation != null) {
                MapApi mapApi = MapManager.getInstance().getMapApi();
                if (mapApi.isInit()) {
                    distance = mapApi.getLocationApi().calculateTwoPointDistance(addressInfo.getLat(), addressInfo.getLon(),
                            phoneLocation.getLat(), phoneLocation.getLon());
                }
            }
            // When the address is missing, the title and subtitle stay null and the cell shows the
            // empty hint instead.
            boolean addressEmpty = isAddressMissing();
            SpannableString addressTitle = null;
            String addressSubTitle = null;
            if (!addressEmpty) {
                // When the address has both a label and a label color, the title becomes label +
                // space + GIS address + detail address, with a LabelSpan on the label text.
                // Otherwise the title is just the GIS address followed by the detail address.
                if (!TextUtils.isEmpty(addressInfo.getAddressInfo().getLabel()) && !TextUtils.isEmpty(addressInfo.getAddressInfo().getLabelNameColor())) {
                    LabelSpan labelSpan = new LabelSpan(this, addressInfo.getAddressInfo().getLabel(),
                            addressInfo.getAddressInfo().getSafetyTextColor(), addressInfo.getAddressInfo().getSafetyTextColor(),
                            AppContextHolder.INSTANCE.dip2px(11F),
                            AppContextHolder.INSTANCE.dip2px(4F));
                    addressTitle = SpannableUtils.mapSpannableStringSpan(String.format("%s %s%s", addressInfo.getAddressInfo().getLabel(),
                            addressInfo.getAddressInfo().getGisAddress(), addressInfo.getAddressInfo().getAddress()), new String[]{addressInfo.getAddressInfo().getLabel()}, labelSpan);
                } else {
                    addressTitle = new SpannableString(addressInfo.getAddressInfo().getGisAddress() + addressInfo.getAddressInfo().getAddress());
                }
                // The receiver's name and phone number are masked before they are shown.
                addressSubTitle = MaskUtils.userNameMasking2(addressInfo.getAddressInfo().getName()) + " " + MaskUtils.phoneNumberMasking(addressInfo.getAddressInfo().getPhoneNumber());
                //仅跨境或仅全国送商品时不展示配送门店
                if (!(hasCrossborderGoods && !hasFruitGoods) && !(!hasInTimeGoods && hasB2cGoods)
                        && !TextUtils.isEmpty(addressInfo.getStoreName())) {
                    // The delivering store's name is appended in parentheses, except when the
                    // order has cross-border goods but no fruit goods, or B2C goods but no in-time
                    // goods.
                    addressSubTitle = addressSubTitle + " " + String.format("(%s配送)", addressInfo.getStoreName());
                }
            }
            // The distance tip appears only when supportBuyPattern holds and the distance exceeds
            // 1000, in the units calculateTwoPointDistance returns; the tip text speaks of 1 km.
            // The pattern switch is visible when there are fruit goods or no cross-border goods.
            storeAddressCell = MainCellFactory.getDefault()
                    .createStoreAddress(getContainerLayout())
                    .addressEmptyHint(getString(R.string.fb_confirm_order_select_address))
                    .addressEmpty(isAddressMissing())
                    .setItemTitle(addressTitle)
                    .setItemSubTitle(addressSubTitle)
                    .selectedCourier()
                    .setBuyPatternChangeListener(buyPatternChangeListener)
                    .setAddressClickListener(addressClickListener)
                    .buyPatternVisibility(hasFruitGoods || !hasCrossborderGoods)
                    .setTip(supportBuyPattern && distance > 1000 ? "所选地址距您1km以上，请仔细核对" : "");
        } else {
            //自提
            StoreConfigBean storeConfig = addressInfo.getStore();
            // Pickup shows the store name, the store address and the opening time, using the same
            // listeners. The bring-your-own-bag tip is set only when supportBuyPattern holds.
            storeAddressCell = MainCellFactory.getDefault()
                    .createStoreAddress(getContainerLayout())
                    .addressEmptyHint(getString(R.string.fb_confirm_order__select_pick_up_store))
                    .addressEmpty(isAddressMissing())
                    .setItemTitle(addressInfo.getStoreName())
                    .setItemSubTitle(storeConfig.getAddress())
                    .setStoreOpeningTime(getString(R.string.fb_confirm_order_store_open_time, storeConfig.getOpeningTime()))
                    .selectedPickUp()
                    .setBuyPatternChangeListener(buyPatternChangeListener)
                    .setAddressClickListener(addressClickListener)
                    .buyPatternVisibility(hasFruitGoods || !hasCrossborderGoods)
                    .setTip(supportBuyPattern ? "助力环保，人人有责，提货请自备购物袋或到店购买哦~" : "");
        }
        return storeAddressCell;
    }

    /**
     * Adds up to three goods groups in this order: in-time, nationwide B2C, invalid. Only the
     * in-time group gets remark, blessing card, compensation and delivery-time controls, and only
     * it is kept in goodsListCell. All three lists are read with size(), so callers must pass
     * non-null lists.
     */
    private void showGoodsCells(boolean isCourier, List<DmFruitConfirmOrderGoodsBean> inTimeGoodsList,
                                List<DmFruitConfirmOrderGoodsBean> b2cGoodsList, List<DmFruitConfirmOrderGoodsBean> unAvailableGoosList,
                                String orgRemark, String blessCardAmount, boolean checkBlessCard,
                                boolean isVip, boolean isExistOvertimeCompensation, boolean isCutoffOrder,
                                boolean isRapidlySupport, List<DmSettlementBean.DeliveryTimeSplitBean> deliveryTimeSplit,
                                DmSettlementBean.DeliveryTimeSplitBean.SplitListBean deliveryTime,
                                int dayGroupPosition, int timeItemPosition) {
        String title;

        //到家
        if (inTimeGoodsList.size() > 0) {
            String price = "", discount = "";
            Pair<BigDecimal, BigDecimal> pair = PriceCalculator.calculateGoodsListSubTotalPrice(isVip, inTimeGoodsList);
            // The group subtotal appears only when this group has more than one item and the other
            // group is also present; otherwise price and discount stay empty. The pair comes from
            // calculateGoodsListSubTotalPrice with the member flag.
            if (inTimeGoodsList.size() > 1 && b2cGoodsList.size() > 0) {
                price = String.format("¥%s", NumberUtils.Amount.parse(pair.first.toString()));
                // The second figure is shown next to the first only when the two differ; equal
                // figures leave discount empty.
                if (pair.first.subtract(pair.second).abs().compareTo(BigDecimal.ZERO) > 0) {
                    discount = String.format("¥%s", NumberUtils.Amount.parse(pair.second.toString()));
                }
            }

            // The delivery hint is computed here only to measure it. A hint longer than 13
            // characters sets the small-style flag, passed as 1 to showSendTime. The title
            // variable is then reused for the group label.
            title = getDeliveryHint(isCourier, isCutoffOrder, deliveryTime);
            boolean isSmall = !TextUtils.isEmpty(title) && title.length() > 13;

            goodsListCell = GoodsListCellFactory.getDefault().create(getContainerLayout());
            title = "及时达";
            SpannableString titleSpan = SpannableUtils.mapSpannableStringSpan(title, new String[]{title},
                    new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F)));
            goodsListCell
                    .isVip(isVip)
                    .showGoodsList(titleSpan, inTimeGoodsList)
                    .showSubTotalAmount(price, discount)
                    //备注
                    .updateRemark(orgRemark)
                    .showRemark()
                    //祝福卡
                    .showBlessCard(blessCardAmount, isCourier, checkBlessCard)
                    .setGreetingCardContent(getLiveData().getBlessCardBean())
                    .setBlessCardCheckStateListener(checkState -> {
                        // Toggling the card stores the state and reloads the settlement so the
                        // card fee and totals are recomputed. It then tracks a check or uncheck
                        // event.
                        getLiveData().setCheckBlessCard(checkState);
                        reloadSettlement();
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("screen_code", "2301");
                        objectMap.put("screen_name", "确认订单页");
                        if (checkState) {
                            objectMap.put("element_code", "230100015");
                            objectMap.put("element_name", "选中祝福卡");
                        } else {
                            objectMap.put("element_code", "230100016");
                            objectMap.put("element_name", "取消祝福卡");
                        }
                        SensorCenter.getInstance().get().trackAppClick(objectMap);
                    })
                    .setBlessCardClickListener(v -> {

                        // Opens the card editor prefilled from the stored bean. Its result
                        // replaces the bean with a new instance and refreshes the current goods
                        // cell.
                        BlessCardBean blessCardBean = getLiveData().getBlessCardBean();

                        BlessingCardActivity.BlessingCardPage.start(getSupportFragmentManager(),
                                blessCardBean.getBlessCardReceiver(), blessCardBean.getBlessCardContent(),
                                blessCardBean.getBlessCardSender(), (blessCardReceiver, blessCardContent, blessCardSender) -> {

                                    // 更新祝福卡
                                    BlessCardBean bean = BlessCardBean.newInstance();
                                    bean.setBlessCardReceiver(blessCardReceiver);
                                    bean.setBlessCardContent(blessCardContent);
                                    bean.setBlessCardSender(blessCardSender);
                                    getLiveData().setBlessCardBean(bean);

                                    // goodsListCell is read when the editor returns. The page may
                                    // have been rebuilt meanwhile, so the update goes to the cell
                                    // on screen.
                                    if (goodsListCell != null) {
                                        goodsListCell.setGreetingCardContent(bean);
                                    }
                                });
                    })
                    //备注
                    .setOrderRemarkClickListener(new View.OnClickListener() {
                        @AppClickEvent(
                                city = @CityType(1),
                                eventCode = "230100008",
                                eventName = "备注",
                                screenCode = "2301",
                                screenName = "确认订单页"
                        )
                        @Override
                        public void onClick(View v) {

                            // The remark editor is prefilled from the cell's current remark. The
                            // result is also saved to live data, so the next rebuild's
                            // updateRemark(orgRemark) shows it again.
                            AddRemarkActivity.AddRemarkPage.start(getSupportFragmentManager(), goodsListCell.getRemark(), goodsOrderRemark -> {
                                getLiveData().setOrderRemark(goodsOrderRemark);
                                if (goodsListCell != null) {
                                    goodsListCell.updateRemark(goodsOrderRemark);
                                }
                            });
                        }
                    })
                    //超时赔付
                    .showOverTimeCompensation(isCourier && isExistOvertimeCompensation ? "超时赔券"
                                    : "",
                            v -> {
                                //超时赔券协议页
                                H5Navigator.get()
                                        .startHybridWebViewActivity(
                                                getContext(),
                                                H5UrlConfig.getDefault()
                                                        .getOvertimeCompensationCouponAgreementURL());
                            })
                    //配送时间
                    .showSendTime(getDeliveryHint(isCourier, isCutoffOrder, deliveryTime),
                            isCourier && !isCutoffOrder ? AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_p_confirm_icon_min_29_minute) : null, isSmall ? 1 : 0,
                            new View.OnClickListener() {
                                // Kept as fields of the anonymous listener, not as locals, because
                                // the dialog callback must reassign them. A second open then
                                // starts at the last picked slot without waiting for a rebuild.
                                int dayPosition = dayGroupPosition;
                                int timePosition = timeItemPosition;

                                @Override
                                public void onClick(View v) {

                                    // No dialog after the cutoff. In that state the arrow is also
                                    // hidden and the text turns red through sendTimeRight and
                                    // sendTimeColor below.
                                    if (isCutoffOrder) {
                                        // 已经超过配送时间
                                        return;
                                    }
                                    // Without time slots from the settlement there is nothing to
                                    // choose, so the tap is ignored.
                                    if (deliveryTimeSplit == null || deliveryTimeSplit.isEmpty()) {
                                        return;
                                    }

                                    ConfirmOrderSelectDeliveryTimeDialog
                                            .showDialog(getTheActivity(), deliveryTimeSplit, dayPosition, timePosition,
                                                    (selectedDeliveryTime, selectedDayPosition, selectedTimePosition) -> {
                                                        dayPosition = selectedDayPosition;
                                                        timePosition = selectedTimePosition;

                                                        // Saves the slot and its positions, then requests a
                                                        // new settlement. The next rebuild passes these
                                                        // positions back in as dayGroupPosition and
                                                        // timeItemPosition.
                                                        getLiveData().setDeliveryTime(selectedDayPosition, selectedTimePosition, selectedDeliveryTime);

                                                        requestSettlement();
                                                    });

                                    // Only pickup-time taps are tracked; delivery-time taps open
                                    // the dialog without an event.
                                    if (!isCourier) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("screen_code", "2301");
                                        map.put("screen_name", "确认订单页");
                                        map.put("element_code", "230100006");
                                        map.put("element_name", "自提时间");
                                        SensorCenter.getInstance().get().trackAppClick(map);
                                    }
                                }
                            })
                    .sendTimeRight(!isCutoffOrder)
                    .sendTimeColor(isCutoffOrder ? AppContextHolder.INSTANCE.getColor(R.color.color_f64742) : AppContextHolder.INSTANCE.getColor(R.color.color_00A644));

            // Checked only when an in-time group exists, so a B2C-only order never shows the
            // rapid-delivery toast.
            updateLastRapidlySupport(isRapidlySupport);
        }

        //跨境
        if (b2cGoodsList.size() > 0) {
            String price = "", discount = "";
            Pair<BigDecimal, BigDecimal> pair = PriceCalculator.calculateGoodsListSubTotalPrice(isVip, b2cGoodsList);
            //该处价格仅在同时包含到家和跨境商品的情况下展示
            if (b2cGoodsList.size() > 1 && inTimeGoodsList.size() > 0) {
                // Same subtotal rule as the in-time group: shown only with more than one B2C item
                // and at least one in-time item.
                price = String.format("¥%s", NumberUtils.Amount.parse(pair.first.toString()));
                if (pair.first.subtract(pair.second).abs().compareTo(BigDecimal.ZERO) > 0) {
                    discount = String.format("¥%s", NumberUtils.Amount.parse(pair.second.toString()));
                }
            }
            title = "全国送";
            SpannableString titleSpan = SpannableUtils.mapSpannableStringSpan(title, new String[]{title},
                    new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_ff9d00)));
            // The B2C group has a fixed send-time text and no arrow. It is not kept in a field, so
            // no callback patches it later.
            GoodsListCellFactory.getDefault()
                    .create(getContainerLayout())
                    .isVip(isVip)
                    .showGoodsList(titleSpan, b2cGoodsList)
                    .showSubTotalAmount(price, discount)
                    .sendTimeRight(false)
                    .showSendTime("大仓直发，快递到家");
        }

        //无效商品
        if (unAvailableGoosList.size() > 0) {
            // The invalid group uses a plain-string title and a fixed reason from resources, with
            // no arrow.
            title = "失效";
            GoodsListCellFactory.getDefault()
                    .create(getContainerLayout())
                    .isVip(isVip)
                    .showGoodsList(title, unAvailableGoosList)
                    .sendTimeRight(false)
                    .showSendTime(getString(R.string.fb_confirm_order_invalid_reason));
        }
    }

    /**
     * Order of priority: the cutoff message wins over everything else. Next, when no slot is
     * chosen, a prompt asks for a delivery or pickup time depending on the mode. Otherwise the
     * chosen slot's description is returned.
     */
    private String getDeliveryHint(boolean isCourier, boolean isCutoffOrder, DmSettlementBean.DeliveryTimeSplitBean.SplitListBean deliveryTime) {
        String title;
        if (isCutoffOrder) {
            title = getString(R.string.fb_confirm_order_please_submit_order_tomorrow);
        } else if (deliveryTime == null) {
            title = isCourier ?
                    getString(R.string.fb_confirm_order_please_select_delivery_time)
                    : getString(R.string.fb_confirm_order_please_select_pickup_time);
        } else {
            title = deliveryTime.getDesc();
        }
        return title;
    }

    /**
     * Compares the previous settlement with the current one. The toast shows when the last
     * settlement had rapid delivery in the first slot (day 0, time 0), the first slot is still
     * selected, and rapid delivery is no longer supported.
     */
    private void updateLastRapidlySupport(boolean isRapidlySupport) {
        // 上次为快送而本次不支持快送时提示
        boolean isFirstRapidly = getLiveData().isLastRapidlySupport()
                && getLiveData().getDayGroupPosition() == 0
                && getLiveData().getTimeItemPosition() == 0
                && !isRapidlySupport;

        if (isFirstRapidly) {
            AppToast.I.shortToast("因当前配送距离超过1.5公里，订单更改为59分钟送达");
        }

        // 记录本次是否选中快送
        boolean isLastFirstRapidly = getLiveData().getDayGroupPosition() == 0
                && getLiveData().getTimeItemPosition() == 0
                && isRapidlySupport;
        // Overwritten only after the check above has used the old value. Any slot other than the
        // first records false, so moving off the first slot can never trigger the toast later.
        getLiveData().setLastRapidlySupport(isLastFirstRapidly);
    }

    /**
     * Adds the amount block. Callers must pass freightTips and the numeric strings used by new
     * BigDecimal. From onSettlementUpdated, vipTotalAmount receives the saveMoney figure, and that
     * is the value the membership dialog logic reads.
     */
    private void showAmountCells(boolean isCourier, String goodsTotalAmount, List<DmFruitConfirmOrderGoodsBean> totalGoodsList,
                                 List<DmFruitConfirmOrderGoodsBean> deliveryGoodsList,
                                 List<DmFruitConfirmOrderGoodsBean> directSupplyGoodsList,
                                 DmSettlementBean.CouponInfoBean couponInfoBean, DmSettlementBean.CouponInfoBean voucherCouponInfoBean,
                                 DmSettlementBean.IntegralInfo integralInfo,
                                 String blessCardAmount, boolean checkBlessCard, boolean isCheckJoinVip,
                                 boolean stateStartAmountAnimation, String totalBoxAmount, String packAmount,
                                 String vipTotalAmount, String xiaoXiangTotalAmount, String saveMoney,
                                 String wholeFreight, String totalFreight, List<String> freightTips, String weight) {
        String title;

        AmountInfoCell amountCell = AmountCellFactory.getDefault().create(getContainerLayout());

        // pair.first > 0 selects the member-price total as the goods row's second text.
        // pair.second is the member saving used in the description and in the membership dialog
        // below.
        Pair<BigDecimal, BigDecimal> pair = PriceCalculator.calculateTotalFreePrice(totalGoodsList);
        double calculateTotalMemberPrice = GoodsHelper.getTotalValidGoodMemberPrice(totalGoodsList);
        String beforeAmount = "";
        String desc = "";
        // Members, and users who ticked membership, get the member total and a line naming the
        // saving, but only when that saving is positive.
        if (isSuperVip() || isCheckJoinVip) {
            if (pair.second.compareTo(BigDecimal.ZERO) > 0) {
                beforeAmount = String.format("¥%s", NumberUtils.Amount.parse(calculateTotalMemberPrice));
                desc = String.format("本单已享￥%s心享价优惠", NumberUtils.Amount.parse(pair.second.toString()));
            }
        }

        title = "商品金额";
        // The goods total gets a 10dp size span and a bold span on the ¥ sign and the number. Its
        // second text is the member total when pair.first > 0; otherwise it is beforeAmount, which
        // is empty unless the member case above applied.
        amountCell.createItem(
                title,
                SpannableUtils.mapSpannableStringSpan(String.format("¥%s", NumberUtils.Amount.parse(goodsTotalAmount)),
                        new String[]{"¥", "" + NumberUtils.Amount.parse(goodsTotalAmount)},
                        //字号大小
                        new AbsoluteSizeSpan(10, true),
                        //字体加粗
                        new StyleSpan(Typeface.BOLD)),
                pair.first.compareTo(BigDecimal.ZERO) > 0 ? String.format("¥%s", NumberUtils.Amount.parse(calculateTotalMemberPrice)) : beforeAmount,
                desc, true, false, null);
        // The blessing card line appears only when the fee is positive and the card is checked.
        if (NumberUtils.Standard.parseDouble(blessCardAmount, 0) > 0 && checkBlessCard) {
            title = "祝福卡";
            amountCell.createItem(
                    title,
                    SpannableUtils.mapSpannableStringSpan(String.format("¥%s", NumberUtils.Amount.parse(blessCardAmount)),
                            new String[]{"¥"},
                            //字号大小
                            new AbsoluteSizeSpan(10, true)));
        }
        // The box fee line is clickable and opens a dialog with the goods that carry spec services
        // and the total box fee. The event code here has a leading space in its string.
        if (NumberUtils.Standard.parseDouble(totalBoxAmount, 0) > 0) {
            title = "餐盒费";
            amountCell.createItem(
                    title,
                    SpannableUtils.mapSpannableStringSpan(String.format("¥%s", NumberUtils.Amount.parse(totalBoxAmount)),
                            new String[]{"¥"}, new AbsoluteSizeSpan(10, true)),
                    true,
                    new View.OnClickListener() {
                        @AppClickEvent(
                                city = @CityType(1),
                                eventCode = " 230100013",
                                eventName = "餐盒费明细",
                                screenCode = "2301",
                                screenName = "确认订单页"
                        )
                        @Override
                        public void onClick(View v) {
                            ConfirmOrderBoxesAmountDialog.showDialog(getTheActivity(), GoodsHelper.getSpecsServiceListGoods(totalGoodsList), totalBoxAmount);
                        }
                    });
        }
        // The packing fee line opens a dialog that shows only the packing amount.
        if (NumberUtils.Standard.parseDouble(packAmount, 0) > 0) {
            title = "包装费";
            amountCell.createItem(
                    title,
                    SpannableUtils.mapSpannableStringSpan(String.format("¥%s", NumberUtils.Amount.parse(packAmount)),
                            new String[]{"¥"}, new AbsoluteSizeSpan(10, true)),
                    true,
                    v -> {
                        ConfirmOrderPackageAmountDialog.showDialog(getTheActivity(), packAmount);
                    });
        }

        //到家，或自提时仅有全国送商品，展示配送费
        if (isCourier
                || (deliveryGoodsList == null || deliveryGoodsList.size() == 0)
                && directSupplyGoodsList != null && directSupplyGoodsList.size() > 0) {
            // && binds tighter than ||, so the freight line shows for delivery, or for pickup when
            // there are no in-time goods but some B2C goods. Pickup with in-time goods shows no
            // freight line.
            View.OnClickListener clickListener = v -> {
                ConfirmOrderFreightDialog.showDialog(getTheActivity(), freightTips);
            };
            // A positive weight is divided by 1000 for the title, e.g. 2500 gives "(2.5kg)".
            if (NumberUtils.Standard.parseDouble(weight, 0.0) > 0) {
                title = String.format("配送费(%skg)", NumberUtils.Standard.parseDouble(weight, 0.0) / 1000d);
            } else {
                title = "配送费";
            }
            // When the whole freight is positive and above the charged freight, the line shows the
            // charged amount plus the whole amount as second text, e.g. ¥5.00 with ¥8.00.
            // Otherwise only the charged amount is shown.
            if (NumberUtils.Standard.parseDouble(wholeFreight, 0) > 0
                    && (NumberUtils.Standard.parseDouble(wholeFreight, 0) - NumberUtils.Standard.parseDouble(totalFreight, 0)) > 0) {
                amountCell.createItem(title,
                        SpannableUtils.mapSpannableStringSpan(String.format("¥%s", NumberUtils.Amount.parse(totalFreight)),
                                new String[]{"¥"}, new AbsoluteSizeSpan(10, true)),
                        String.format("¥%s", NumberUtils.Amount.parse(wholeFreight)),
                        null, true, true, clickListener);
            } else {
                amountCell.createItem(title,
                        SpannableUtils.mapSpannableStringSpan(String.format("¥%s", NumberUtils.Amount.parse(totalFreight)),
                                new String[]{"¥"}, new AbsoluteSizeSpan(10, true)),
                        true, clickListener);
            }
        }

        //优惠券
        if (couponInfoBean != null) {
            // The coupon row is built inside the createItem callback, and couponCell is assigned
            // there; the row is drawn through updateCouponCell at the end of the callback.
            amountCell.createItem(group -> {
                couponCell = AmountCellFactory.getDefault()
                        .createCouponCell(group)
                        .setSelectCouponsClickListener(new View.OnClickListener() {
                            @AppClickEvent(
                                    city = @CityType(1),
                                    eventCode = "230100005",
                                    eventName = "优费券",
                                    screenCode = "2301",
                                    screenName = "确认订单页"
                            )
                            @Override
                            public void onClick(View v) {

                                // Opens the picker in mode 1 with the available and unavailable
                                // lists. A result is applied only when isUpdateCouponChoice
                                // reports a change, and the list is replaced on the bean itself,
                                // so later reads of couponInfoBean see the new selection.
                                DmSelectCouponActivity.SelectCouponsPage.start(getSupportFragmentManager(),
                                        1, couponInfoBean.getAvailableList(), couponInfoBean.getUnavailableList(),
                                        couponOrderList -> {
                                            if (CouponHelper.isUpdateCouponChoice(couponInfoBean.getAvailableList(), couponOrderList)) {
                                                couponInfoBean.setAvailableList(couponOrderList);
                                                updateCouponCell(couponInfoBean);
                                                updateIntegralCell(couponInfoBean, integralInfo);
                                                // With the new path the settlement is reloaded.
                                                // Otherwise only the pay bar is recomputed, and the
                                                // amount lines built above keep their old numbers.
                                                if (newUrlPathEnabled) {
                                                    reloadSettlement();
                                                } else {
                                                    updatePayButtonNoGray();
                                                }
                                            }
                                        });

                            }
                        });
                //已选开通会员且需播放金额动画时，提示开通会员的优惠
                if (isCheckJoinVip && !isSuperVip() && stateStartAmountAnimation && new BigDecimal(vipTotalAmount).compareTo(BigDecimal.ZERO) > 0) {
                    // Reached only when membership is ticked, the user is not already a member,
                    // the animation flag is set and vipTotalAmount is positive. new BigDecimal
                    // throws on a non-numeric vipTotalAmount.
                    BigDecimal virtualVipTotalPrice = pair.second;
                    // This click handler has an empty body; only its tracking annotation records
                    // the tap.
                    View.OnClickListener onClick = new View.OnClickListener() {
                        @AppClickEvent(
                                city = @CityType(1),
                                eventCode = "230101003",
                                eventName = "我知道了",
                                screenCode = "2301",
                                screenName = "确认订单页"
                        )
                        @Override
                        public void onClick(View v) {

                        }
                    };
                    //判断当前可用券是否仅含专属券
                    if (couponInfoBean.getDefaultBetter() != null && couponInfoBean.getDefaultBetter().size() > 0 &&
                            CouponHelper.isContainsOnlyVipCoupon(couponInfoBean.getAvailableList())) {
                        // When the default-best list is non-empty and the available coupons are
                        // member-only ones, the dialog also gets the rest of the saving. Example:
                        // 8.00 - 3.00 = "5.00".
                        BigDecimal remainAmount = new BigDecimal(vipTotalAmount).subtract(virtualVipTotalPrice);
                        ConfirmOrderOpenVipPreferentialDialog.showDialog(getTheActivity(),
                                remainAmount.toString(), virtualVipTotalPrice.toString(), "",
                                "", onClick);
                    } else {
                        // Otherwise the dialog appears only when the member price saving is
                        // positive, and without the remaining figure.
                        if (pair.second.compareTo(BigDecimal.ZERO) > 0) {
                            ConfirmOrderOpenVipPreferentialDialog.showDialog(getTheActivity(),
                                    "", virtualVipTotalPrice.toString(), "",
                                    "", onClick);
                        }
                    }
                }
                // Draws the coupon row as soon as it is created.
                updateCouponCell(couponInfoBean);
            });
        }

        //代金券
        if (voucherCouponInfoBean != null) {
            // The voucher row works like the coupon row, but every change reloads the settlement
            // whatever the path flag says.
            amountCell.createItem(group -> {
                cashCouponCell = AmountCellFactory.getDefault()
                        .createCashCouponCell(group)
                        .setSelectCouponsClickListener(new View.OnClickListener() {
                            @AppClickEvent(
                                    city = @CityType(1),
                                    eventCode = "230100005",
                                    eventName = "优费券",
                                    screenCode = "2301",
                                    screenName = "确认订单页"
                            )
                            @Override
                            public void onClick(View v) {

                                // The amount before vouchers is the pay amount plus the current
                                // voucher value, both parsed as ints, e.g. 4500 + 500 = "5000". It
                                // is passed to the picker together with the maximum number of
                                // vouchers.
                                String price = BigDecimal.valueOf(NumberUtils.Standard.parseInt(getLiveData().getSettlementBean().getPayAmount())).add(
                                        BigDecimal.valueOf(NumberUtils.Standard.parseInt(getLiveData().getSettlementBean().getVoucherCouponValue()))).toString();

                                DmSelectCouponActivity.SelectCouponsPage.startByVoucherCoupon(getSupportFragmentManager(),
                                        2, voucherCouponInfoBean.getAvailableList(), voucherCouponInfoBean.getUnavailableList(),
                                        price, getLiveData().getSettlementBean().getVoucherCouponMaxUseNum(),
                                        couponOrderList -> {
                                            if (CouponHelper.isUpdateCouponChoice(voucherCouponInfoBean.getAvailableList(), couponOrderList)) {
                                                voucherCouponInfoBean.setAvailableList(couponOrderList);
                                                updateCashCouponCell(voucherCouponInfoBean);
                                                reloadSettlement();
                                            }
                                        });

                            }
                        });
                updateCashCouponCell(voucherCouponInfoBean);
            });
        }

        //积分
        if (integralInfo != null) {
            // The points row is built inside the createItem callback, and integralCell is assigned
            // there.
            amountCell.createItem(group -> {
                integralCell = AmountCellFactory
                        .getDefault()
                        .createIntegralCell(group)
                        .setTitle("积分抵扣")
                        .setCheckedListener((v, isChecked) -> {
                            // Only unchecking sends an event; checking just updates the state.
                            if (!isChecked) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("screen_code", "2301");
                                map.put("screen_name", "确认订单页");
                                map.put("element_code", "230100021");
                                map.put("element_name", "取消积分抵现");
                                SensorCenter.getInstance().get().trackAppClick(map);
                            }
                            // The choice is saved before reloading or redrawing, so either path
                            // reads the new value.
                            getLiveData().setIntegralChecked(isChecked);
                            if (newUrlPathEnabled) {
                                reloadSettlement();
                            } else {
                                updatePayButtonNoGray();
                            }
                        })
                        .setQuestionClickListener(v -> {
                            // The rules dialog opens only when the settlement carries deduction
                            // rules; otherwise the tap does nothing.
                            DmSettlementBean.DeductionRulesBean deductionRules = integralInfo.getDeductionRules();
                            if (deductionRules != null) {
                                ConfirmOrderIntegralDeductionDialog
                                        .showDialog(getTheActivity(),
                                                deductionRules.getUseConditions(),
                                                deductionRules.getUseCount());
                            }
                        });
                // The first render already takes coupon info into account, so the coupon-adjusted
                // threshold applies from the start.
                updateIntegralCell(couponInfoBean, integralInfo);
            });
        }
    }

    /**
     * 更新积分抵扣Cell
     */
    private void updateIntegralCell(DmSettlementBean.CouponInfoBean couponInfoBean, DmSettlementBean.IntegralInfo integralInfo) {
        // Decides whether points can be used and what the row says. canUseIntegralAfterDivide is
        // reset to false first and set to true only in the usable branch, so it never keeps a
        // value from an earlier call.
        if (integralCell != null) {
            DmSettlementBean settlementBean = getLiveData().getSettlementBean();
            getLiveData().setCanUseIntegralAfterDivide(false);
            if (integralInfo != null) {
                String noActivity = "当前暂无积分抵扣活动";
                List<DmOrderCoupon> availableList = null;
                if (couponInfoBean != null) {
                    availableList = couponInfoBean.getAvailableList();
                }
                // Selected coupon savings with freight coupons excluded. A null list is passed
                // when there is no coupon info.
                int couponUsePrice = CouponHelper.getSelectedCouponExceptFreight(availableList);
                // Base for sharing out the coupon saving: in-time goods plus packing fee, with the
                // blessing card fee added below when the card is checked.
                int timelySatisfyCouponPrice = NumberUtils.Standard.parseInt(settlementBean.getTimelyGoodsTotalAmount()) +
                        NumberUtils.Standard.parseInt(settlementBean.getPackAmount());

                if (getLiveData().isCheckBlessCard()) {
                    timelySatisfyCouponPrice += NumberUtils.Standard.parseInt(settlementBean.getBlessCardAmount());
                }
                // The coupon saving is split by the in-time goods share, truncated by the int
                // cast. Example: goods 8000, base 8200, coupon 1000 gives a share of 975. Then
                // 8000 - 975 = 7025, and points stay usable if that is at least activityBaseMoney.
                int timelyGoodsAmount = NumberUtils.Standard.parseInt(settlementBean.getTimelyGoodsTotalAmount());
                // 按及时达商品金额占比分摊券优惠后，是否仍满足积分抵扣门槛
                boolean isShowBox = timelyGoodsAmount
                        - (int) ((double) timelyGoodsAmount * 1.0 / timelySatisfyCouponPrice * couponUsePrice)
                        >= settlementBean.getActivityBaseMoney();

                // true when the deduction rules have a non-empty list of use conditions. It goes
                // along with every description set below.
                boolean isSatisfyWordClip = integralInfo.deductionRules != null && integralInfo.deductionRules.getUseConditions() != null &&
                        integralInfo.deductionRules.getUseConditions().size() != 0;
                if (integralInfo.getAvailableIntegral() > 0) {
                    if (integralInfo.isShowDeduction()) {
                        // Points exist but the order falls below the threshold after coupons, so
                        // the row is disabled with a fixed message.
                        if (!isShowBox) {
                            integralCell.setDescContent("应支付金额低于抵现金额，无法使用积分抵现",
                                    isSatisfyWordClip).useIntegral(false);
                        } else {
                            // The row shows activityBaseMoney as "-¥x" with a smaller ¥ sign, or
                            // stays empty when that value is not positive.
                            int activityBaseMoney = settlementBean.getActivityBaseMoney();
                            SpannableString spannableString;
                            if (activityBaseMoney > 0) {
                                String integralContent = String.format("-¥%s",
                                        NumberUtils.Amount.parse(activityBaseMoney));
                                spannableString = SpannableUtils.mapSpannableStringSpan(integralContent,
                                        new String[]{"-¥"},
                                        //字号大小
                                        new AbsoluteSizeSpan(10, true));
                            } else {
                                spannableString = new SpannableString("");
                            }
                            integralCell
                                    .useIntegral(true)
                                    .checkIntegral(getLiveData().isIntegralChecked())
                                    .setDescContent(integralInfo.getIntegralDeductionCondition(), isSatisfyWordClip)
                                    .setContent(spannableString);
                            // The only path that marks points as usable.
                            getLiveData().setCanUseIntegralAfterDivide(true);
                        }
                    } else {
                        // Points exist but deduction is not offered. The settlement's condition
                        // text is shown, falling back to the below-threshold message when it is
                        // empty.
                        integralCell.setDescContent(!TextUtils.isEmpty(integralInfo.getIntegralDeductionCondition()) ? integralInfo.getIntegralDeductionCondition() : "应支付金额低于抵现金额，无法使用积分抵现", isSatisfyWordClip)
                                .useIntegral(false);
                    }
                } else {
                    // No points available: the condition text is shown, or the no-activity message
                    // when it is empty.
                    integralCell.setDescContent(!TextUtils.isEmpty(integralInfo.getIntegralDeductionCondition()) ? integralInfo.getIntegralDeductionCondition() : noActivity, isSatisfyWordClip)
                            .useIntegral(false);
                }
            } else {
                // Without points info the row always reads no-activity and the use-condition flag
                // is false.
                integralCell.setDescContent("当前暂无积分抵扣活动", false)
                        .useIntegral(false);
            }
        }
    }

    /**
     * 更新优惠券Cell
     */
    private void updateCouponCell(DmSettlementBean.CouponInfoBean couponInfoBean) {
        // Nothing to update before showAmountCells has created the row.
        if (couponCell == null) {
            return;
        }
        if (couponInfoBean == null || couponInfoBean.getAvailableList() == null || couponInfoBean.getAvailableList().size() == 0) {
            // "暂无可用" when there is no coupon info or some coupons are unavailable; "暂无优惠券" when
            // both lists are empty or missing.
            String text = (couponInfoBean == null || (couponInfoBean.getUnavailableList() != null && couponInfoBean.getUnavailableList().size() > 0)) ? "暂无可用" : "暂无优惠券";
            couponCell.setTitle("优惠券")
                    .setAmountContent(SpannableUtils.mapSpannableStringSpan(text,
                            new String[]{text},
                            new StyleSpan(Typeface.NORMAL) {
                                // The span overrides the draw state to grey, 13dp text, whatever
                                // style the cell uses for amounts.
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_999999));
                                    ds.setTextSize(AppContextHolder.INSTANCE.dip2px(13f));
                                }
                            }));
        } else {
            List<DmOrderCoupon> availableList = couponInfoBean.getAvailableList();
            // Two sums over the current selection: the member-only coupon saving and the total
            // coupon saving.
            double currentCouponVipOnlyAmountSum = CouponHelper.getCurrentCouponVipOnlyAmountSum(availableList);
            double currentAllCouponAmountSum = CouponHelper.getCurrentAllCouponAmountSum(availableList);

            // The "best choice" hint shows only when the current selection matches the
            // default-best list.
            boolean isDefaultSelectedBest
                    = CouponHelper.isDefaultBestCouponChoiceByCoupon(availableList, couponInfoBean.getDefaultBetter());
            CharSequence amountSpannableString;
            String amountContent;
            // When all of the saving comes from member-only coupons, e.g. 5 and 5, the amount goes
            // to the member field and the main amount is left empty.
            if (currentCouponVipOnlyAmountSum > 0 && currentCouponVipOnlyAmountSum == currentAllCouponAmountSum) {
                amountContent = String.format("-¥%s", NumberUtils.Amount.parse(currentCouponVipOnlyAmountSum));
                //只有专属券使用
                amountSpannableString = "";
            } else {
                // When any saving exists, the main amount is a bold "-¥x" and the member field is
                // empty.
                if (currentAllCouponAmountSum != 0) {
                    String value = String.format("-¥%s",
                            NumberUtils.Amount.parse(currentAllCouponAmountSum));

                    amountSpannableString = SpannableUtils.mapSpannableStringSpan(
                            value,
                            new String[]{"-¥", value},
                            //字号大小
                            new AbsoluteSizeSpan(10, true),
                            //字体加粗
                            new StyleSpan(Typeface.BOLD));

                    amountContent = "";
                } else {
                    amountContent = "";
                    // When no saving is selected, the number of usable coupons is shown instead,
                    // e.g. "3张可用".
                    String value = String.format(Locale.CHINA, "%d张可用", availableList.size());
                    amountSpannableString = new SpannableString(value);
                }
            }

            couponCell.setTitle("优惠券")
                    .setDescContent(isDefaultSelectedBest ? "已选择最优惠方式" : "")
                    .setVipAmountContent(amountContent)
                    .setAmountContent(amountSpannableString);
        }
    }

    /**
     * 更新代金券Cell
     */
    private void updateCashCouponCell(DmSettlementBean.CouponInfoBean couponInfoBean) {
        // Same rules as updateCouponCell, but without the member-only split: any saving goes to
        // the main amount.
        if (cashCouponCell == null) {
            return;
        }
        if (couponInfoBean == null || couponInfoBean.getAvailableList() == null || couponInfoBean.getAvailableList().size() == 0) {
            String text = (couponInfoBean == null || (couponInfoBean.getUnavailableList() != null && couponInfoBean.getUnavailableList().size() > 0)) ? "暂无可用" : "暂无代金券";
            cashCouponCell.setTitle("代金券")
                    .setAmountContent(SpannableUtils.mapSpannableStringSpan(text,
                            new String[]{text},
                            new StyleSpan(Typeface.NORMAL) {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_999999));
                                    ds.setTextSize(AppContextHolder.INSTANCE.dip2px(13f));
                                }
                            }));
        } else {
            List<DmOrderCoupon> availableList = couponInfoBean.getAvailableList();
            double currentAllCouponAmountSum = CouponHelper.getCurrentAllCouponAmountSum(availableList);
            boolean isDefaultSelectedBest
                    = CouponHelper.isDefaultBestCouponChoiceByCoupon(availableList, couponInfoBean.getDefaultBetter());

            SpannableString amountSpannableString;
            if (currentAllCouponAmountSum != 0) {
                String value = String.format("-¥%s",
                        NumberUtils.Amount.parse(currentAllCouponAmountSum));

                amountSpannableString = SpannableUtils.mapSpannableStringSpan(
                        value,
                        new String[]{"-¥", value},
                        //字号大小
                        new AbsoluteSizeSpan(10, true),
                        //字体加粗
                        new StyleSpan(Typeface.BOLD));
            } else {
                String value = String.format(Locale.CHINA, "%d张可用", availableList.size());
                amountSpannableString = new SpannableString(value);
            }

            cashCouponCell.setTitle("代金券")
                    .setDescContent(isDefaultSelectedBest ? "已选择最优惠方式" : "")
                    .setAmountContent(amountSpannableString);
        }
    }

    /**
     * Builds the membership offer cell; skipped when there is no card info or the card is not to
     * be shown. discount is the saveMoney figure, and isSelected tells whether membership is
     * ticked.
     */
    private void showJoinMembership(VipCardInfoBean vipCardInfoBean, String discount, boolean earnItsCost, boolean isSelected,
                                    List<String> vipCouponBatchNums) {
        if (vipCardInfoBean == null || !vipCardInfoBean.isShow()) {
            return;
        }
        // The price text reads "value元/cycle", with the number and "元" in 16dp bold in a fixed
        // color.
        String value = NumberUtils.Amount.parse(vipCardInfoBean.getMoney()).toString();
        SpannableString sellingPrice = SpannableUtils.mapSpannableStringSpan(String.format("%s元/%s",
                value, vipCardInfoBean.getCycle()),
                new String[]{value, "元"},
                new AbsoluteSizeSpan(16, true) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setFakeBoldText(true);
                        ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_222222));
                    }
                },
                //字体加粗
                new StyleSpan(Typeface.BOLD));

        SpannableString title;
        // The saving is rounded half-up before it goes into the title and the floating tip.
        String realDiscount = NumberUtils.Amount.parseHalfUp(discount).toString();
        // A month card whose saving covers its price gets a title naming that saving. Any other
        // case uses the card's own description with its first number highlighted.
        if (earnItsCost && vipCardInfoBean.isMonthCard()) {
            title = SpannableUtils.mapSpannableStringSpan(String.format("开通飞享月卡,本单省 %s元",
                    realDiscount), new String[]{String.format("%s元", realDiscount)},
                    new AbsoluteSizeSpan(16, true) {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70));
                        }
                    });
        } else {
            // Finds the first number with an optional decimal part and optional trailing 元. In
            // "x12.5元y" it matches "12.5元"; in "x3y" it matches "3". With no match the description
            // is shown uncoloured.
            Matcher matcher = Pattern.compile("(\\d+\\.\\d+元?)|(\\d+元?)").matcher(vipCardInfoBean.getDesc());

            if (matcher.find()) {
                title = SpannableUtils.mapSpannableStringSpan(vipCardInfoBean.getDesc(), new String[]{matcher.group()},
                        new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70)));
            } else {
                title = new SpannableString(vipCardInfoBean.getDesc());
            }
        }

        //权益文案中券总额与折扣变色
        SpannableString interests = SpannableUtils.mapSpannableStringSpan(vipCardInfoBean.getH5Title(), new String[]{
                        String.format("%s元", vipCardInfoBean.getCouponTotalMoney()), vipCardInfoBean.getDiscount()},
                new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_DC3122)),
                new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_DC3122)));

        // Checking or unchecking the cell triggers a full settlement reload through the listener
        // below.
        JoinMembershipCell joinMembershipCell =
                JoinMembershipCellFactory.getDefault()
                        .createJoinMembership(getContainerLayout())
                        .setTitle(title)
                        .setSubTitle(vipCardInfoBean.getTip())
                        .setInterests(interests)
                        .setJoinMembershipAmount(sellingPrice)
                        .setCouponsList(vipCardInfoBean.getCouponList(), vipCouponBatchNums)
                        .checkJoinMembership(isSelected)
                        .earnItsCostVisibility(earnItsCost)
                        .setJoinMembershipListener(new JoinMembershipCell.OnJoinMembershipListener() {
                            @AppClickEvent(
                                    city = @CityType(1),
                                    eventCode = "230100017",
                                    eventName = "选中飞享月卡",
                                    screenCode = "2301",
                                    screenName = "确认订单页"
                            )
                            @Override
                            public void onClick(View v, boolean isChecked) {
                                //点击做一下埋点
                                if (vipCardInfoBean.isMonthCard()) {
                                    if (isChecked) {
                                        // A month-card tick clears the extra tag data; unticking
                                        // attaches a cancel event. Annual-card taps always attach
                                        // an event map, with "flag" set to 1.
                                        v.setTag(R.id.sensor_data_tag, null);
                                    } else {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("element_code", "230100018");
                                        map.put("element_name", "取消飞享月卡");
                                        map.put("flag", 1);
                                        v.setTag(R.id.sensor_data_tag, map);
                                    }
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    if (isChecked) {
                                        map.put("element_code", "230100019");
                                        map.put("element_name", "选中轻享年卡");
                                    } else {
                                        map.put("element_code", "230100020");
                                        map.put("element_name", "取消轻享年卡");
                                    }
                                    map.put("flag", 1);
                                    v.setTag(R.id.sensor_data_tag, map);
                                }

                                // Marks the settlement for rebuild and sets the animation flag, so
                                // the next pay bar animates from the old total to the new one.
                                getLiveData().setCheckJoinMembership(isChecked);
                                getLiveData().setBuildSettlement(true);
                                getLiveData().setStartAmountAnimation(true);
                                reloadSettlement();
                            }
                        });

        // Posted so the cell has been laid out before showFloatTip reads its screen position.
        joinMembershipCell.post(() -> {
            SpannableString tipSpannableString;
            if (earnItsCost) {
                if (vipCardInfoBean.isMonthCard()) {
                    tipSpannableString = SpannableUtils.mapSpannableStringSpan(String.format("开通会员,本单省%s元",
                            realDiscount), new String[]{String.format("%s", realDiscount)},
                            new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FFD395)));
                } else {
                    tipSpannableString = SpannableUtils.mapSpannableStringSpan(String.format("开通年卡,本单省%s元",
                            realDiscount), new String[]{String.format("%s", realDiscount)},
                            new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FFD395)));
                }
            } else {
                // Same number highlight as the title, but without the optional 元.
                Matcher matcher = Pattern.compile("(\\d+\\.\\d+)|(\\d+)").matcher(vipCardInfoBean.getArrowTip());
                if (matcher.find()) {
                    tipSpannableString = SpannableUtils.mapSpannableStringSpan(vipCardInfoBean.getArrowTip(), new String[]{matcher.group()},
                            new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FFD395)));
                } else {
                    tipSpannableString = new SpannableString(vipCardInfoBean.getArrowTip());
                }
            }
            showFloatTip(tipSpannableString, joinMembershipCell);
        });
    }

    /**
     * Shows the floating membership tip at most once, guarded by the one-time flag
     * "hasShowJoinMembership"; without that flag it returns at once.
     */
    private void showFloatTip(CharSequence tipSpannableString, JoinMembershipCell joinMembershipCell) {
        if (!getLiveData().containsDisposableFlagByKey("hasShowJoinMembership")) {
            return;
        }
        // Posted on the bottom layout so its window position is measured before the comparison.
        getBottomLayout().post(() -> {
            int[] array = new int[2];
            getBottomLayout().getLocationInWindow(array);
            int maxBottomPointY = array[1];
            int screenTop = joinMembershipCell.getScreenTop();
            //会员卡位于底部栏之下时才展示浮动提示
            if (screenTop >= maxBottomPointY) {
                // The tip is added only when the card's top is at or below the bar's top.
                // Otherwise the flag stays in place and a later rebuild can try again.
                FloatTipCell floatTipCell = BottomCellFactory.getDefault()
                        .createFloatTip(getBottomLayout())
                        .setContentTip(tipSpannableString)
                        .setClickListener(() -> {
                            scrollToBottom();
                        });
                ScrollListenerManager.getInstance().addJoinMembershipScrollListener(joinMembershipCell, floatTipCell);
                // The flag is removed only after the tip has actually been shown.
                getLiveData().removeDisposableFlag("hasShowJoinMembership");
            }
        });
    }

    /**
     * The invoice cell is added only when the selected store supports invoices.
     */
    private void showInvoice(StoreConfigBean storeConfigBean) {
        if (storeConfigBean != null && storeConfigBean.isSupportInvoice()) {
            InvoiceCellFactory.getDefault().create(getContainerLayout());
        }
    }

    /**
     * Builds the pay bar, fills in price and address, and links it to the address cell for
     * scrolling. beforeAmount receives vipFreePrice and saveAmount receives vipDiscount.
     */
    private void showBottomInfo(StoreAddressCell addressCell, boolean isCheckJoinVip, boolean earnItsCost,
                                boolean isShowBuyXiaoXiangOnly, String vipPrice, String cycle,
                                String beforeAmount, String saveAmount, String prefix, String suffix,
                                boolean hasInTime, boolean hasB2c, OrderAddressInfo addressInfo) {

        bottomInfoCell = BottomCellFactory.getDefault()
                .create(getBottomLayout())
                .setPayClickListener(view -> {
                    // Submits at once if any of these holds: membership ticked, saving below the
                    // card price, hint already shown, or member-only coupons not better. The hint
                    // appears only when all four are the other way round.
                    if (isCheckJoinVip || !earnItsCost || getLiveData().isOrderSubmitShowOpenVipHint() || !isShowBuyXiaoXiangOnly) {
                        // The button is disabled before the request to block a second tap.
                        // payOrderSubmitFail turns it back on.
                        bottomInfoCell.updatePayEnabled(false);
                        trackSubmitClick(earnItsCost, isCheckJoinVip);
                        doRequestPayOrderSubmitBefore();
                    } else {
                        // The flag is set before the dialog opens, so the next pay tap goes
                        // straight to submit.
                        getLiveData().setOrderSubmitShowOpenVipHint(true);

                        ConfirmOrderOpenVipPreferentialDialog.showPayTipDialog(getTheActivity(),
                                vipPrice, cycle, saveAmount, beforeAmount, "", "", new View.OnClickListener() {
                                    @AppClickEvent(
                                            city = @CityType(1),
                                            eventCode = "230101001",
                                            eventName = "开通会员",
                                            screenCode = "2301",
                                            screenName = "确认订单页"
                                    )
                                    @Override
                                    public void onClick(View v) {
                                        // Opening membership re-requests the settlement without
                                        // animation and does not submit; the user taps pay again
                                        // on the rebuilt page.
                                        getLiveData().setCheckJoinMembership(true);
                                        getLiveData().setStartAmountAnimation(false);
                                        requestSettlement();
                                    }
                                }, new View.OnClickListener() {
                                    @AppClickEvent(
                                            city = @CityType(1),
                                            eventCode = "230101002",
                                            eventName = "暂不开通",
                                            screenCode = "2301",
                                            screenName = "确认订单页"
                                    )
                                    @Override
                                    public void onClick(View v) {
                                        // Declining takes the same submit path as a direct pay
                                        // tap.
                                        bottomInfoCell.updatePayEnabled(false);
                                        trackSubmitClick(earnItsCost, isCheckJoinVip);
                                        doRequestPayOrderSubmitBefore();
                                    }
                                });
                    }
                })
                .setBottomInfoDrawListener((height, second) -> {
                    // The scroll content gets bottom padding equal to the bar height plus 10dp.
                    setBottomPadding(height + AppContextHolder.INSTANCE.dip2px(10F));
                });
        // Picks the pay bar variant with the same flag that decides between reloading and
        // recomputing for coupons and points.
        if (newUrlPathEnabled) {
            updatePayButton();
        } else {
            updatePayButtonNoGray();
        }
        updateAddressText(bottomInfoCell, hasInTime, hasB2c, addressInfo);

        ScrollListenerManager.getInstance()
                .addAddressScrollListener(addressCell, bottomInfoCell);
    }

    /**
     * Sends the submit event with order type, counts and amounts computed from the current
     * settlement and coupon selection.
     */
    private void trackSubmitClick(boolean earnItsCost, boolean isCheckJoinMembership) {
        DmSettlementBean settlementBean = getLiveData().getSettlementBean();
        String type;
        // "全国送" only when there are B2C goods and no fruit goods; otherwise the type is delivery
        // or pickup.
        if (getLiveData().isHasB2cGoods() && !getLiveData().isHasFruitGoods()) {
            type = "全国送";
        } else if (getLiveData().isCourier()) {
            type = "及时达到家";
        } else {
            type = "及时达自提";
        }

        boolean isVip = (isSuperVip() || isCheckJoinMembership);
        int commodityNum = GoodsHelper.getGoodsTotalNumber(settlementBean.getTotalValidGoodListExceptGift());

        // Same coupon box fee formula as in onSettlementUpdated: the total box fee minus the part
        // that accepts no coupons.
        String boxPrice = String.valueOf(NumberUtils.Standard.parseInt(settlementBean.getTotalBoxAmount(), 0) -
                NumberUtils.Standard.parseInt(PriceCalculator.calculateNotSupportCouponBoxAmount(settlementBean.getTotalValidGoodListExceptGift()), 0));
        // This variant takes the member flag, unlike the call in onSettlementUpdated.
        String calculateAvailableCouponAmount = PriceCalculator.calculateAvailableCouponAmount(isVip
                , settlementBean.getRealValidInTimeGoodsList(), settlementBean.getPackAmount(),
                boxPrice, getLiveData().isCheckBlessCard() ? settlementBean.getBlessCardAmount() : "0");
        List<DmOrderCoupon> availableCouponList = getLiveData().getAvailableCouponList();
        int couponDiscountCount = CouponHelper.getSelectedCouponExceptFreight(availableCouponList);
        boolean isXiaoXiangCouponUsed = CouponHelper.isContainsOnlyVipCoupon(availableCouponList);
        Pair<BigDecimal, BigDecimal> pair = PriceCalculator.calculateTotalFreePrice(settlementBean.getTotalValidGoodListExceptGift());
        double currentCouponVipOnlyAmountSum = CouponHelper.getCurrentCouponVipOnlyAmountSum(availableCouponList);
        // The amount before savings includes the card price only when membership is ticked and
        // card info exists.
        String orderAmount = PriceCalculator.calculateTotalAmountBeforeFree(settlementBean,
                getLiveData().isCheckBlessCard(), getLiveData().isCheckJoinMembership() && getLiveData().getVipCardInfoBean() != null ? getLiveData().getVipCardInfoBean().getMoney() : "0");

        Map<String, Object> map = new HashMap<>();
        map.put("screen_code", "2301");
        map.put("screen_name", "确认订单页");
        map.put("element_code", "230100009");
        map.put("element_name", "确认");
        map.put("address", 1);
        map.put("screen_type", "及时达");
        map.put("OrderType", type);
        //商品数量
        map.put("commodityNum", commodityNum);
        //订单金额
        map.put("orderAmount", orderAmount);
        //可用券金额
        map.put("useCouponOrderAmount", calculateAvailableCouponAmount);
        //实际支付金额
        map.put("actualPaymentAmount", getLiveData().getPayAmount());
        //是否使用普通券
        map.put("useOrdinaryCoupon", couponDiscountCount > 0 ? 1 : 0);
        //是否仅含专属券
        map.put("xinXiangCoupon", isXiaoXiangCouponUsed ? 1 : 0);

        //券优惠金额
        map.put("coupondiscountamount", couponDiscountCount);
        //是否赚回会费
        map.put("saveMoneyAboveXinxiang", earnItsCost ? 1 : 0);
        //心享节省金额
        map.put("orderXinxiangSaveValue", isVip ? pair.second.add(BigDecimal.valueOf(currentCouponVipOnlyAmountSum)) : 0);

        map.put("is_gift_card", getLiveData().isCheckBlessCard() ? 1 : 0);
        map.put("is_open_xinxiang", !isSuperVip() && isCheckJoinMembership ? 1 : 0);
        SensorCenter.getInstance().get().trackAppClick(map);
    }

    /**
     * Trial members count as members here.
     */
    private boolean isSuperVip() {
        UserService userService = ServiceLocator.service(UserService.class);
        return userService.isUserSuperVip() || userService.isUserTryVip();
    }

    /**
     * After the base handling, the pay button is enabled again because it was disabled when
     * submitting.
     */
    @Override
    public void payOrderSubmitFail() {
        super.payOrderSubmitFail();
        if (bottomInfoCell != null) {
            bottomInfoCell.updatePayEnabled(true);
        }
    }

    /**
     * Writes the one-line address summary into the pay bar, or an empty string when the address is
     * missing.
     */
    private void updateAddressText(FruitBottomInfoCell bottomInfoCell, boolean supportInTime, boolean supportB2cTime, OrderAddressInfo addressInfo) {
        if (bottomInfoCell == null) {
            return;
        }
        boolean addressEmpty = isAddressMissing();
        StringBuilder builder = new StringBuilder();
        if (!addressEmpty) {
            // "快递到家" when there are B2C goods but no in-time goods; otherwise the prefix depends
            // on delivery or pickup.
            if (!supportInTime && supportB2cTime) {
                builder.append("快递到家");
            } else {
                builder.append(getLiveData().isCourier() ? "配送至" : "自提店");
            }
            builder.append("：");
            if (getLiveData().isCourier()) {
                AddressBean addressBean = addressInfo.getAddressInfo();
                if (addressBean != null) {
                    builder.append(addressBean.getCityName());
                    // The district is added only when the GIS address does not already contain it.
                    // Example: city "A", district "B", GIS "B C" gives "A" then the GIS address
                    // only.
                    if (!TextUtils.isEmpty(addressBean.getGisDistrict()) && !addressBean.getGisAddress().contains(addressBean.getGisDistrict())) {
                        builder.append(addressBean.getGisDistrict());
                        builder.append(" ");
                    }
                    if (!TextUtils.isEmpty(addressBean.getGisAddress())) {
                        builder.append(addressBean.getGisAddress());
                        builder.append(" ");
                    }
                    builder.append(addressBean.getAddress());
                }
            } else {
                // Pickup shows the store's address.
                StoreConfigBean storeConfigBean = addressInfo.getStore();
                builder.append(storeConfigBean.getAddress());
            }
        }
        bottomInfoCell.updateAddress(builder.toString());
    }

    /**
     * 混合灰度更新支付前布局
     */
    private void updatePayButton() {
        // Pay bar for the new path. The pay amount goes through new BigDecimal, so it must be a
        // numeric string.
        DmSettlementBean settlementBean = getLiveData().getSettlementBean();
        BigDecimal hSPH = new BigDecimal(getLiveData().getPayAmount());
        if (bottomInfoCell != null) {
            boolean isEnableClickPay = false;
            String beforePayAmountString = PriceCalculator.calculateTotalAmountBeforeFree(settlementBean,
                    getLiveData().isCheckBlessCard(), getLiveData().isCheckJoinMembership() && getLiveData().getVipCardInfoBean() != null ? getLiveData().getVipCardInfoBean().getMoney() : "0");
            // Example: 50.00 before savings and 42.00 to pay gives "已优惠 ¥8.00", and the discount
            // line is made visible.
            double differAmount = new BigDecimal(beforePayAmountString).subtract(hSPH).doubleValue();
            String discountString = "";
            if (differAmount > 0) {
                discountString = String.format("已优惠 ¥%s",
                        NumberUtils.Amount.parse(differAmount));
            }
            bottomInfoCell.setOrderPrice(discountString,
                    new FruitBottomInfoCell.DynamicDrawContent() {
                        @Override
                        public void updateContent(TextView contentView) {
                            // Runs when the cell draws its content, reading the last shown amount
                            // and the animation flag.
                            String totalPayAmount = getLiveData().getLastPayAmount();
                            boolean startAmountAnimation = getLiveData().isStartAmountAnimation();
                            // The flag is cleared before use, so any later redraw shows the static
                            // amount.
                            getLiveData().setStartAmountAnimation(false);
                            // Animates only when an earlier amount was recorded, the new amount is
                            // nonzero, and the two differ.
                            if (NumberUtils.Standard.parseInt(totalPayAmount) > 0 && hSPH.compareTo(BigDecimal.ZERO) != 0 && hSPH.compareTo(new BigDecimal(totalPayAmount)) != 0) {
                                if (startAmountAnimation) {
                                    new AmountTextAnimator(contentView, totalPayAmount, hSPH.toString()) {
                                        @Override
                                        protected void onAmountChanged(TextView textView, String start) {
                                            start = new BigDecimal(start).compareTo(hSPH) == 0 ? NumberUtils.Amount.parse(hSPH.toString()).toString() : NumberUtils.Amount.parse0(start).toString();
                                            setPayAmountText(textView, start);
                                        }
                                    }.start();
                                } else {
                                    setPayAmountText(contentView, NumberUtils.Amount.parse(hSPH.toString()).toString());
                                }
                            } else {
                                setPayAmountText(contentView, NumberUtils.Amount.parse(hSPH.toString()).toString());
                            }
                        }

                        private void setPayAmountText(TextView textView, String startAmount) {
                            // Records the shown amount times 100, e.g. "12.50" becomes "1250.00",
                            // as the start for the next animation.
                            getLiveData().setLastPayAmount(new BigDecimal(startAmount).multiply(new BigDecimal(100)).toString());
                            // A zero or negative pay amount displays "0".
                            textView.setText(hSPH.compareTo(BigDecimal.ZERO) <= 0 ? "0"
                                    : startAmount);
                        }
                    }
            ).totalDiscountPriceVisibility(differAmount > 0);

            // In delivery mode a non-empty differ-amount text replaces the button label and the
            // button stays disabled; otherwise it reads "立即支付" and is enabled.
            if (getLiveData().isCourier() && !TextUtils.isEmpty(settlementBean.getDifferAmountStartString())) {
                bottomInfoCell.setPayText(settlementBean.getDifferAmountStartString());
            } else {
                bottomInfoCell.setPayText("立即支付");
                isEnableClickPay = true;
            }
            bottomInfoCell.updatePayEnabled(isEnableClickPay);
        }
    }

    /**
     * 不灰度更新支付前布局
     */
    private void updatePayButtonNoGray() {
        // Pay bar for the other path. It uses the no-gray pay amount and also keeps the button off
        // for zero or card-only payments.
        DmSettlementBean settlementBean = getLiveData().getSettlementBean();
        String PayAmountNoGray = getLiveData().getPayAmountNoGray();

        if (bottomInfoCell != null) {
            boolean isEnableClickPay = false;
            String beforePayAmountStringNoGray = PriceCalculator.calculateTotalAmountBeforeFree(settlementBean,
                    getLiveData().isCheckBlessCard(), getLiveData().isCheckJoinMembership() && getLiveData().getVipCardInfoBean() != null ? getLiveData().getVipCardInfoBean().getMoney() : "0");
            double payAmount = NumberUtils.Standard.parseDouble(PayAmountNoGray, 0);
            // A negative amount is treated as 0 for both the discount and the display.
            if (payAmount < 0) {
                payAmount = 0d;
            }

            double differAmount = new BigDecimal(beforePayAmountStringNoGray).subtract(new BigDecimal(payAmount)).doubleValue();
            String discountString = "";
            if (differAmount > 0) {
                discountString = String.format("已优惠 ¥%s",
                        NumberUtils.Amount.parse(differAmount));
            }
            // Copied into a final local so the anonymous class can read it.
            double finalPayAmount = payAmount;
            bottomInfoCell.setOrderPrice(discountString,
                    new FruitBottomInfoCell.DynamicDrawContent() {
                        @Override
                        public void updateContent(TextView contentView) {
                            String totalPayAmountNoGray = getLiveData().getLastPayAmount();
                            // Animates only when both the recorded amount and the new amount are
                            // nonzero and they differ.
                            if (NumberUtils.Standard.parseDouble(totalPayAmountNoGray, 0) != 0 && NumberUtils.Standard.parseDouble(PayAmountNoGray, 0) != 0 && NumberUtils.Standard.parseDouble(totalPayAmountNoGray, 0) != NumberUtils.Standard.parseDouble(PayAmountNoGray, 0)) {
                                if (getLiveData().isStartAmountAnimation()) {
                                    // Here the flag is cleared only when an animation starts, not
                                    // on every redraw.
                                    getLiveData().setStartAmountAnimation(false);
                                    new AmountTextAnimator(contentView, totalPayAmountNoGray, PayAmountNoGray) {
                                        @Override
                                        protected void onAmountChanged(TextView textView, String start) {
                                            start = new BigDecimal(start).compareTo(new BigDecimal(PayAmountNoGray)) == 0 ? NumberUtils.Amount.parse(PayAmountNoGray).toString() : NumberUtils.Amount.parse0(start).toString();
                                            setPayAmountText(textView, start);
                                        }
                                    }.start();
                                } else {
                                    setPayAmountText(contentView, NumberUtils.Amount.parse(PayAmountNoGray).toString());
                                }
                            } else {
                                setPayAmountText(contentView, NumberUtils.Amount.parse(PayAmountNoGray).toString());
                            }
                        }

                        private void setPayAmountText(TextView textView, String startAmount) {
                            getLiveData().setLastPayAmount(new BigDecimal(startAmount).multiply(new BigDecimal(100)).toString());
                            textView.setText(finalPayAmount > 0 ? startAmount
                                    : "0");
                        }
                    }
            ).totalDiscountPriceVisibility(differAmount > 0);

            // Nothing can be paid when the amount is 0 or less.
            boolean canPay = finalPayAmount > 0;
            if (getLiveData().isCheckJoinMembership()) {
                // With membership ticked, no B2C goods and a pay amount equal to the card price,
                // e.g. "15" and "15", payment is disabled as well.
                if (!getLiveData().isHasB2cGoods() && TextUtils.equals(PayAmountNoGray, getLiveData().getVipCardInfoBean().getMoney())) {
                    canPay = false;
                }
            }

            // The differ-amount text again takes priority in delivery mode; otherwise the button
            // follows canPay.
            if (getLiveData().isCourier() && !TextUtils.isEmpty(settlementBean.getDifferAmountStartString())) {
                bottomInfoCell.setPayText(settlementBean.getDifferAmountStartString());
            } else {
                bottomInfoCell.setPayText("立即支付");
                isEnableClickPay = canPay;
            }
            bottomInfoCell.updatePayEnabled(isEnableClickPay);
        }
    }

    /**
     * @return true 可结算  false 不可结算
     */
    private boolean isSettlementAvailable() {
        // Decides whether the selected cart can be settled in its current mode.
        InTimeGroupSummary cartData = CartManager.getSelectedGoodInfoCart();

        boolean isSelectGood = !cartData.isEmptySelect();

        // The fruit amount counts in-time goods plus the box fee.
        float fruitGoodPrice = cartData.getInTimeTotalPrice() + cartData.getBoxPrice();

        CityFreightBean.FreightRule inFreightRule = FreightManager.getCurrInTimeFreightRule();
        // Fails only for an in-time-only cart under the minimum amount: B2C total 0 and a fruit
        // amount above 0 but below amountStart, e.g. 15 < 20. With no rule it falls back to
        // whether anything is selected.
        if (cartData.getB2cTotalPrice() == 0
                && fruitGoodPrice > 0
                && inFreightRule != null
                && fruitGoodPrice < NumberUtils.Standard.parseDouble(inFreightRule.getAmountStart(), 0d)) {
            return false;
        } else {
            return isSelectGood;
        }
    }

    /**
     * Clears the scroll listeners and unregisters the login listener before the base teardown.
     */
    @Override
    @TrackTimerEnd(@ScreenElement(screenCode = "2301", screenName = "确认订单页"))
    protected void onDestroy() {
        ScrollListenerManager.clearScrollListener();
        AddressConfig2.getAddressService().unRegister(userStateListener);
        // The listener is released after unregistering, so the destroyed activity holds no
        // reference to it.
        userStateListener = null;
        super.onDestroy();
    }
}
