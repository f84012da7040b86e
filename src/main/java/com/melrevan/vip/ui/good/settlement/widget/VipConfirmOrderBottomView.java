/*
 * The bottom bar of the confirm-order page shows the pay amount, the total discount and the
 * delivery or pickup address. Its confirm button gathers analytics values and then asks the
 * presenter to submit the order. bindPresenter must come before setData or any click, since most
 * methods read the presenter without a null check. setData refreshes the price and address lines
 * from a settlement result. setButtonEnable and setBottomAddressVisibility let the page override
 * the button and hide the address row. A WeakHandler hides the pickup tip a fixed delay after it
 * appears, and removeLoop cancels that pending hide.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.helper.CouponHelper;
import com.melrevan.vip.ui.good.settlement.helper.GoodsHelper;
import com.melrevan.vip.ui.good.settlement.helper.PriceCalculator;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class VipConfirmOrderBottomView extends LinearLayout {

    private TextView pickupTipText;
    private TextView tvTotalPrice;
    private TextView freePriceText;
    private TextView confirmButton;
    private TextView deliveryAddressText;
    private VipConfirmOrderPresenter presenter;
    private View divideView;

    /**
     * Time in milliseconds that a pickup tip stays visible before the handler hides it.
     */
    private int tipDelayMillis = 3000;
    private final int clearTipMessageWhat = 1;

    /**
     * Only clearTipMessageWhat does anything here. Every message returns true, so all count as
     * handled.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case clearTipMessageWhat:
                    pickupTipText.setVisibility(GONE);
        }
            return true;
        }
    });

    public VipConfirmOrderBottomView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_bottom, this, true);
        divideView = view.findViewById(R.id.view_divide);
        pickupTipText = view.findViewById(R.id.tv_pickup_tip);
        deliveryAddressText = view.findViewById(R.id.tv_delivery_address);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        freePriceText = view.findViewById(R.id.tv_total_free_price);
        confirmButton = view.findViewById(R.id.btn_confirm_order_confirm);
        // The AppClickEvent annotation carries the screen and event codes for this click.
        // trackSubmitClick runs before orderSubmit so the values are read from the state at the
        // moment of the tap.
        confirmButton.setOnClickListener(new OnClickListener() {
            @AppClickEvent(city = @CityType(0),
                    screenName = "次日达确认订单页", screenCode = "21006",
                    eventCode = "2100600008", eventName = "去支付")
            @Override
            public void onClick(View view) {
                trackSubmitClick(view);
                presenter.orderSubmit();
            }
        });
    }

    private void trackSubmitClick(View view) {
        // The settlement result is used directly, so one must already be loaded when the button is
        // tapped.
        VipSettlementResult settlementResult = presenter.getSettlementResult();
        ArrayList<Good> goodList = settlementResult.getValidGoods();
        boolean isContainsNormal = GoodsHelper.isExistNormalOrder(goodList);

        // The order-type label comes from two flags: delivery or pickup, and whether any valid
        // good is a normal order. The four possible values are now-sale or pre-sale, each with
        // delivery or pickup.
        String preSale = "次日达";
        if (presenter.isDeliveryType()) {
            preSale = isContainsNormal ? preSale + "现售到家" : preSale + "预售到家";
        } else {
            preSale = isContainsNormal ? preSale + "现售自提" : preSale + "预售自提";
        }
        int goodsNumber = GoodsHelper.getGoodsTotalNumber(goodList);
        double priceDouble = settlementResult.getPayAmount(presenter.isDiscountActivity());
        String priceStr = settlementResult.caculateTotalAmountBeforeFreeSensor();
        UserService userService = ServiceLocator.service(UserService.class);
        // A trial VIP counts as a super VIP when working out the usable coupon amount.
        boolean isSuperVip = userService.isUserSuperVip() || userService.isUserTryVip();
        BigDecimal useCouponAmount = PriceCalculator.calculateAvailableCouponAmount(isSuperVip, goodList);
        int hasCoupon = CouponHelper.getSelectedCouponExceptFreight(settlementResult.couponList);
        boolean useVipCoupon = CouponHelper.isContainsOnlyVipCoupon(settlementResult.couponList);
        BigDecimal vipPrice = PriceCalculator.calculateVipPreferentialTreatmentPrice(goodList, settlementResult.couponList);
        double couponPriceDouble = CouponHelper.getCurrentCouponAmountSum(settlementResult.couponList);

        // Fills the parameter map that SensorParams keeps for this view, using the key names as
        // they stand.
        Map<String, Object> map = SensorParams.createOrGetEmpty(view);
        map.put("screen_type", "次日达");
        map.put("OrderType", preSale);
        map.put("address", 0);
        map.put("commodityNum", goodsNumber);
        map.put("orderAmount", priceStr);
        map.put("useCouponOrderAmount", useCouponAmount);
        map.put("actualPaymentAmount", priceDouble);
        // The flag is 1 when at least one coupon other than a freight coupon is selected.
        map.put("useOrdinaryCoupon", hasCoupon > 0 ? 1 : 0);//是否使用例行优惠券
        map.put("xinXiangCoupon", useVipCoupon ? 1 : 0);
        map.put("coupondiscountamount", couponPriceDouble);
        map.put("orderXinxiangSaveValue", vipPrice.toString());
    }

    public void bindPresenter(VipConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public void setData(VipSettlementResult result) {
        setPayAmountAndButton(result);

        updateAddressText();
    }

    private void setPickUpTip(String tipMsg) {
        // Any pending hide is cancelled first, so a new tip gets the full delay. An empty message
        // hides the tip straight away.
        removeLoop();
        if (EmptyUtils.isNotEmpty(tipMsg)) {
            pickupTipText.setVisibility(VISIBLE);
            pickupTipText.setText(tipMsg);
            handler.sendEmptyMessageDelayed(clearTipMessageWhat, tipDelayMillis);
        } else {
            pickupTipText.setVisibility(GONE);
        }
    }

    public void setPayAmountAndButton(VipSettlementResult result) {
        double payAmount = result.getPayAmount(presenter.isDiscountActivity());
        //confirmButton能否点击
        boolean isCanClick = payAmount > 0.000d;
        // A pay amount of zero or less disables the confirm button.
        confirmButton.setEnabled(isCanClick);

        // Amounts of zero or less show as "¥0" instead of going through the two-decimal formatter.
        tvTotalPrice.setText(String.format("¥%s", payAmount > 0.0d ? PriceUtils.parsePriceStringWithTwoDecimals(payAmount) : "0"));
        // The total before discounts includes the packing bag when the presenter says one is
        // needed. That way the bag fee is not counted as a discount.
        String priceStr = result.caculateTotalAmountBeforeFree(presenter.getIsNeedPackingBag());
        //已优惠
        BigDecimal amountDiscount = new BigDecimal(PriceUtils.parseDouble(priceStr))
                .subtract(new BigDecimal(payAmount));
        // The freight discount comes from the presenter's current settlement result, not from the
        // result argument.
        BigDecimal freightDiscount = new BigDecimal(presenter.getSettlementResult().caculateTotalDiscountFreight());
        double freeDouble = amountDiscount.add(freightDiscount).doubleValue();
        String freeStr = freeDouble > 0.00d ? String.format("已优惠 ¥%s", PriceUtils.parsePriceStringWithTwoDecimals(freeDouble)) : "";
        // The discount line is hidden when the total discount is zero or negative.
        freePriceText.setVisibility(freeDouble > 0.00d ? VISIBLE : GONE);
        freePriceText.setText(freeStr);
    }

    private void updateAddressText() {
        // Delivery shows the detailed address of the latest address, and pickup shows the store's
        // address. Both use the form "type：address".
        String type = presenter.isDeliveryType() ? getContext().getString(R.string.delivery_to_door) : getContext().getString(R.string.pick_up_in_store);
        String bottomAddress = presenter.isDeliveryType() ?
                String.format("%s：%s", type, presenter.getLatelyAddress().getAddress().getShowDetailAddress()) :
                !presenter.isDeliveryType() ?
                        String.format("%s：%s", type, presenter.getLatelyAddress().getStore().getAddress()) : "";
        Logger2.debug("VipConfirmOrderBottomView", "setBottomAddress" + bottomAddress);
        deliveryAddressText.setText(bottomAddress);
    }

    public void setBottomAddressVisibility(int visibility) {
        divideView.setVisibility(visibility);
        deliveryAddressText.setVisibility(visibility);
    }

    public void setButtonEnable(boolean enable) {
        confirmButton.setEnabled(enable);
    }

    /**
     * Passing null removes every pending message and callback on the handler, including a
     * scheduled tip hide.
     */
    public void removeLoop(){
        handler.removeCallbacksAndMessages(null);
    }
}
