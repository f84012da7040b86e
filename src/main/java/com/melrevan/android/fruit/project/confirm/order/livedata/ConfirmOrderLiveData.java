/*
 * Holds the state of the confirm-order page between settlement requests. The constructor takes the
 * ticked goods from the valid-goods store once, and the address info copies the city status once;
 * after that, only the setters change anything. Getters that read the settlement guard against it
 * being null, which it is until the first settlement arrives: amounts fall back to the text "0",
 * coupon lists to null and the goods checks to false. The other fields are plain flags and choices
 * that the page sets and reads, apart from the one-time hint keys, which can only be removed.
 */
package com.melrevan.android.fruit.project.confirm.order.livedata;

import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.fruit.project.confirm.order.bean.BlessCardBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.VipCardInfoBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The state of the confirm-order page: the goods ticked in the cart, where and when it goes,
 * the choices made on the page (membership, bless card, points, remark) and the last settlement
 * the server computed. Amounts are in fen.
 */
public class ConfirmOrderLiveData {

    /** 1 = picked up in the store; else delivered by courier (StoreAddressCell's 配送上门 sends 2, the page opens at 0). */
    private int buyPattern;
    /**
     * Filled only in the constructor and returned as is by its getter, so whatever a caller does
     * to the list changes this state too.
     */
    private final List<DmFruitGoodBean> cartSelectGoods = new ArrayList<>();
    /**
     * Final and built when this object is constructed, so it holds the city status of that moment;
     * later changes go through its own setters.
     */
    private final OrderAddressInfo addressInfo = new OrderAddressInfo();
    /**
     * Null until the first settlement is stored; every getter that reads it checks for that first.
     */
    private DmSettlementBean settlementBean;
    /**
     * Only counted in the pay amount while checkJoinMembership is also true.
     */
    private VipCardInfoBean vipCardInfoBean;
    /** Never null while the page is open: the card row and the submit check read its fields. */
    private BlessCardBean blessCardBean = BlessCardBean.newInstance();
    private String orderRemark;
    /**
     * The chosen slot, kept together with its day and slot indexes below; all three change only
     * through setDeliveryTime.
     */
    private DmSettlementBean.DeliveryTimeSplitBean.SplitListBean deliveryTime;
    private int dayGroupPosition;
    private int timeItemPosition;
    private boolean checkJoinMembership;
    private boolean checkBlessCard;
    private boolean earnItsCost;
    private boolean integralChecked;
    /**
     * Starts true, as does buildSettlement below, while every other flag starts false.
     */
    private boolean canUseIntegralAfterDivide = true;
    private boolean buildSettlement = true;
    private boolean activityEndReq;
    private boolean hasShowCurrentNotNearlyStore;
    private boolean lastRapidlySupport;
    private boolean orderSubmitShowOpenVipHint;
    private boolean startAmountAnimation;
    private String lastPayAmount;
    /**
     * Only grows during the page's life: ids are added and never removed, and being a set, an id
     * reported twice is stored once.
     */
    private final Set<String> historyInvalidGoodsId = new HashSet<>();
    /** One-time hints still to show; a key is removed once its hint was shown. */
    private final Set<String> disposableFlags = new HashSet<>(Arrays.asList(
            "hasShowJoinMembership", "hasShowOnlyPickUpGoodsNoCourier", "hasShowB2cAndCourierGoodsNoPickUp",
            "hasShowB2cGoodsNoPickUp", "hasShowOnlyCourierGoodsNoPickUp"));

    /**
     * Reads the store only once, so goods ticked or unticked in the cart later are not reflected
     * here.
     */
    public ConfirmOrderLiveData() {
        for (ShopCartGoodBean bean : CartValidGoodsStore.getInstance().<ShopCartGoodBean>queryValidGoodList()) {
            // Goods that GoodFilter.NORMAL rejects are left out; an empty store or one where every
            // good is rejected leaves the list empty.
            if (GoodFilter.NORMAL.doFilter(bean)) {
                cartSelectGoods.add(bean);
            }
        }
    }

    /** The cart goods ticked for this order. */
    public List<DmFruitGoodBean> getCartSelectGoods() {
        return cartSelectGoods;
    }

    public OrderAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public int getBuyPattern() {
        return buyPattern;
    }

    public void setBuyPattern(int buyPattern) {
        this.buyPattern = buyPattern;
    }

    public boolean isCourier() {
        // Tests for anything other than 1 rather than for 2, so the starting value 0 also counts
        // as courier.
        return buyPattern != 1;
    }

    public DmSettlementBean getSettlementBean() {
        return settlementBean;
    }

    public void setSettlementBean(DmSettlementBean settlementBean) {
        this.settlementBean = settlementBean;
    }

    public boolean isHasFruitGoods() {
        // False both when there is no settlement yet and when the settlement's in-time list is
        // empty.
        return settlementBean != null && !settlementBean.getRealValidInTimeGoodsList().isEmpty();
    }

    public boolean isHasB2cGoods() {
        return settlementBean != null && !settlementBean.getRealValidB2cGoodsList().isEmpty();
    }

    public String getGoodsTotalAmount() {
        // Returns the text "0" rather than null, so a caller that parses the amount gets zero
        // before any settlement.
        return settlementBean == null ? "0" : settlementBean.getGoodsTotalAmount();
    }

    /** What the order costs as settled. */
    public String getPayAmount() {
        return settlementBean == null ? "0" : settlementBean.getPayAmount();
    }

    /** What the user pays now: the order plus the membership card when one is bought with it. */
    public String getPayAmountNoGray() {
        // Works in whole fen through BigDecimal: a pay amount of "3590" plus a card costing "1000"
        // gives "4590", and toPlainString never writes an exponent.
        BigDecimal pay = new BigDecimal(PriceUtils.parseLong(getPayAmount()));
        // Needs both conditions: with the box ticked but no card info loaded, only the order
        // amount is returned.
        if (checkJoinMembership && vipCardInfoBean != null) {
            pay = pay.add(new BigDecimal(PriceUtils.parseLong(vipCardInfoBean.getMoney())));
        }
        return pay.toPlainString();
    }

    public List<DmOrderCoupon> getAvailableCouponList() {
        // Returns null, not an empty list, when there is no settlement or no coupon info, so
        // callers must check for null.
        return settlementBean == null || settlementBean.getCouponInfo() == null
                ? null : settlementBean.getCouponInfo().getAvailableList();
    }

    public List<DmOrderCoupon> getAvailableCashCouponList() {
        return settlementBean == null || settlementBean.getVoucherCouponInfo() == null
                ? null : settlementBean.getVoucherCouponInfo().getAvailableList();
    }

    /** Remembers goods found invalid, so their hint is not shown again. */
    public void addInvalidGoodsIds(List<String> ids) {
        // A null list is ignored.
        if (ids != null) historyInvalidGoodsId.addAll(ids);
    }

    /** Goods ids found invalid by any settlement of this page. */
    public Set<String> getHistoryInvalidGoodsId() {
        return historyInvalidGoodsId;
    }

    public VipCardInfoBean getVipCardInfoBean() {
        return vipCardInfoBean;
    }

    public void setVipCardInfoBean(VipCardInfoBean vipCardInfoBean) {
        this.vipCardInfoBean = vipCardInfoBean;
    }

    public BlessCardBean getBlessCardBean() {
        return blessCardBean;
    }

    public void setBlessCardBean(BlessCardBean blessCardBean) {
        this.blessCardBean = blessCardBean;
    }

    /** Whether the bless card (and its fee) goes with the order. */
    public boolean isCheckBlessCard() {
        return checkBlessCard;
    }

    public void setCheckBlessCard(boolean checkBlessCard) {
        this.checkBlessCard = checkBlessCard;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public DmSettlementBean.DeliveryTimeSplitBean.SplitListBean getDeliveryTime() {
        return deliveryTime;
    }

    public int getDayGroupPosition() {
        return dayGroupPosition;
    }

    public int getTimeItemPosition() {
        return timeItemPosition;
    }

    /**
     * The two indexes and the slot are always replaced together, so they cannot point at different
     * choices.
     */
    public void setDeliveryTime(int dayGroupPosition, int timeItemPosition,
                                DmSettlementBean.DeliveryTimeSplitBean.SplitListBean deliveryTime) {
        this.dayGroupPosition = dayGroupPosition;
        this.timeItemPosition = timeItemPosition;
        this.deliveryTime = deliveryTime;
    }

    public void clearDeliveryTime() {
        // Goes back to the first day and the first slot indexes with no slot chosen.
        setDeliveryTime(0, 0, null);
    }

    public boolean isCheckJoinMembership() {
        return checkJoinMembership;
    }

    public void setCheckJoinMembership(boolean checkJoinMembership) {
        this.checkJoinMembership = checkJoinMembership;
    }

    public boolean isEarnItsCost() {
        return earnItsCost;
    }

    public void setEarnItsCost(boolean earnItsCost) {
        this.earnItsCost = earnItsCost;
    }

    public boolean isIntegralChecked() {
        return integralChecked;
    }

    public void setIntegralChecked(boolean integralChecked) {
        this.integralChecked = integralChecked;
    }

    public boolean isCanUseIntegralAfterDivide() {
        return canUseIntegralAfterDivide;
    }

    public void setCanUseIntegralAfterDivide(boolean canUseIntegralAfterDivide) {
        this.canUseIntegralAfterDivide = canUseIntegralAfterDivide;
    }

    public boolean isBuildSettlement() {
        return buildSettlement;
    }

    public void setBuildSettlement(boolean buildSettlement) {
        this.buildSettlement = buildSettlement;
    }

    public boolean isActivityEndReq() {
        return activityEndReq;
    }

    public void setActivityEndReq(boolean activityEndReq) {
        this.activityEndReq = activityEndReq;
    }

    public boolean isHasShowCurrentNotNearlyStore() {
        return hasShowCurrentNotNearlyStore;
    }

    public void setHasShowCurrentNotNearlyStore(boolean hasShowCurrentNotNearlyStore) {
        this.hasShowCurrentNotNearlyStore = hasShowCurrentNotNearlyStore;
    }

    public boolean isLastRapidlySupport() {
        return lastRapidlySupport;
    }

    public void setLastRapidlySupport(boolean lastRapidlySupport) {
        this.lastRapidlySupport = lastRapidlySupport;
    }

    public boolean isOrderSubmitShowOpenVipHint() {
        return orderSubmitShowOpenVipHint;
    }

    public void setOrderSubmitShowOpenVipHint(boolean orderSubmitShowOpenVipHint) {
        this.orderSubmitShowOpenVipHint = orderSubmitShowOpenVipHint;
    }

    public boolean isStartAmountAnimation() {
        return startAmountAnimation;
    }

    public void setStartAmountAnimation(boolean startAmountAnimation) {
        this.startAmountAnimation = startAmountAnimation;
    }

    public String getLastPayAmount() {
        return lastPayAmount;
    }

    public void setLastPayAmount(String lastPayAmount) {
        this.lastPayAmount = lastPayAmount;
    }

    public boolean containsDisposableFlagByKey(String key) {
        // Only the five keys listed at construction can ever return true; any other key returns
        // false.
        return disposableFlags.contains(key);
    }

    public void removeDisposableFlag(String key) {
        // Nothing adds keys after construction, so a removed key stays removed; removing a key
        // that is absent does nothing.
        disposableFlags.remove(key);
    }
}
