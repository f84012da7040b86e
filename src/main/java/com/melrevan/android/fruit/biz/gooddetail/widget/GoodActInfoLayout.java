/*
 * Fills an inflated block on the goods detail page with three rows: an estimated delivery time,
 * joined service labels and a purchase notice. showGoodActInfo is the entry point, and it hides
 * each row when its text is empty or, for delivery time, when the good is B2C. The delivery
 * estimate compares the current fixed time plus 29 minutes against the store's open and close
 * clock times, including hours that run past midnight. The notice puts the exclusivity and coupon
 * restriction on one line and the purchase limits on the next.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailActinfoBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.popup.ServiceDescPopup;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.TakeawayAttr;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GoodActInfoLayout extends SuperLinearLayout {


    /**
     * Inflated and attached to this layout in the constructor, so every show call writes into the
     * same views.
     */
    private FbLayoutGoodDetailActinfoBinding binding;

    public GoodActInfoLayout(Context context) {
        this(context, null);
    }

    public GoodActInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.fb_layout_good_detail_actinfo, this, true);
    }

    public void showGoodActInfo(DmFruitGoodDetailInfo goodDetailInfo) {
        //B2C 需要隐藏配送时间
        if (goodDetailInfo.isB2c()) {
            binding.layoutDeliveryTime.setVisibility(GONE);
        } else {
            binding.layoutDeliveryTime.setVisibility(VISIBLE);
            // Computed once per show call from the current time and is not refreshed afterwards.
            binding.tvDeliveryTime.setText(getDeliveryTime());
        }

        String serviceLabels = joinServiceLabels(goodDetailInfo.getSpecialServiceList());
        // serviceLabels is empty when the list is null or empty, which hides the whole service
        // row.
        binding.layoutService.setVisibility(TextUtils.isEmpty(serviceLabels) ? GONE : VISIBLE);
        binding.tvService.setText(serviceLabels);
        // The listener is replaced on each call and captures this call's good, so the popup lists
        // that good's services.
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(city = @CityType(1),
                    eventCode = "220100002",
                    eventName = "示例商城服务说明",
                    screenCode = "2201",
                    screenName = "商品详情页")
            @Override
            public void onClick(View view) {
                SensorParams.createGoodInfo(view, goodDetailInfo.getGoodsSn(),
                        goodDetailInfo.getGoodsName());
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new ServiceDescPopup(getContext(),
                                goodDetailInfo.getSpecialServiceList())).show();
            }
        });

        String purchaseNotice = buildPurchaseNotice(goodDetailInfo);
        binding.layoutPurchaseNotice.setVisibility(
                !TextUtils.isEmpty(purchaseNotice) ? VISIBLE : GONE);
        binding.tvPurchaseNotice.setText(purchaseNotice);
    }

    /**
     * Example: a delivery-only good that is B2C gives "配送专享·全国送商品不可用券". A special-price good
     * limited to 2 items per person and 1 per day then adds a new line "每人限购2件,每日限购1件".
     */
    private String buildPurchaseNotice(DmFruitGoodDetailInfo goodDetailInfo) {
        StringBuilder text = new StringBuilder();

        if (goodDetailInfo.isDeliveryOnlyGood()) {
            //配送专享
            text.append("配送专享");
        } else if (goodDetailInfo.isTakeOnlyGood()) {
            //自提专享
            text.append("自提专享");
        }

        String couponDesc = "";
        // The coupon branches are tried in order and the first match wins, so B2C overrides the
        // special-price and no-coupon texts.
        if (TextUtils.equals(goodDetailInfo.getTakeawayAttr(), TakeawayAttr.B2C.toString())) {
            couponDesc = "全国送商品不可用券";
        } else if (!goodDetailInfo.isCouponStacking()
                && FruitGoodBizHandler.isEnableSpecialPrice(goodDetailInfo)) {
            couponDesc = "特价商品不可用券";
        } else if (!goodDetailInfo.isCanSupportCoupon()) {
            if (goodDetailInfo.isNewCustomerAvailable()) {
                couponDesc = "此新人专享商品不可用券";
            } else {
                couponDesc = "该商品不可用券";
            }
        }
        if (!TextUtils.isEmpty(couponDesc)) {
            if (text.length() > 0) {
                text.append("·");
            }
            text.append(couponDesc);
        }

        // A store special price limits by order count. Any other enabled special price limits by
        // item count per person and per day, and both kinds can also have a per-order item cap.
        if (FruitGoodBizHandler.isEnableSpecialPrice(goodDetailInfo)) {
            List<String> purchaseLimits = new ArrayList<>();
            if (goodDetailInfo.isStoreSpecialPrice()) {
                if (!TextUtils.isEmpty(goodDetailInfo.getEffectOrderNo())) {
                    purchaseLimits.add(
                            String.format("每人限购%s单", goodDetailInfo.getEffectOrderNo()));
                }
            } else {
                if (!TextUtils.isEmpty(goodDetailInfo.getEffectOrderNumber())) {
                    purchaseLimits.add(String.format(
                            "每人限购%s件", goodDetailInfo.getEffectOrderNumber()));
                }
                if (!TextUtils.isEmpty(goodDetailInfo.getDayEffectOrderNumber())) {
                    purchaseLimits.add(String.format(
                            "每日限购%s件", goodDetailInfo.getDayEffectOrderNumber()));
                }
            }

            if (!TextUtils.isEmpty(goodDetailInfo.getEffectOrderGoodsNumber())) {
                purchaseLimits.add(String.format(
                        "每单限购%s件", goodDetailInfo.getEffectOrderGoodsNumber()));
            }

            String purchaseLimit = joinWithComma(purchaseLimits);
            if (!TextUtils.isEmpty(purchaseLimit)) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append(purchaseLimit);
            }
        } else {
            // This plain limit is used only when special pricing is not enabled, and only a
            // positive parsed value adds text, with -1 passed as the fallback.
            int limitPurchaseNum = NumberUtils.Standard.parseInt(
                    goodDetailInfo.getPurchaseLimit(), -1);
            if (limitPurchaseNum > 0) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append(String.format("限购%d件", limitPurchaseNum));
            }
        }

        return text.toString();
    }

    /**
     * All times are clock times parsed from HH:mm, so they share one parsed base date. The result
     * is a "today" or "tomorrow" label plus an HH:mm time.
     */
    private String getDeliveryTime() {
        // 门店配置
        StoreConfigBean storeConfigBean = CityStatusManager.getFruitBizCityStatus().getSafeStore();
        // 下单时间(根据下单时间来展示次日送XX前送达)
        Date orderTime = new Date(SystemTime.getFixedCurrTime());
        // 营业开始结束时间
        Date openTime = TimeFormatUtils.pareTimeDateStr(
                storeConfigBean.getOpenTimeOnDay(), "HH:mm");
        Date endTime = TimeFormatUtils.pareTimeDateStr(
                storeConfigBean.getCloseTimeOnDay(), "HH:mm");
        // 营业开始、结束日历
        Calendar orderTimeCalendar = Calendar.getInstance();
        // Despite its name, orderTimeCalendar holds the store opening time, and the later
        // comparisons use it as the start of the window.
        orderTimeCalendar.setTime(openTime);
        Calendar endTimeCalendar = Calendar.getInstance();
        endTimeCalendar.setTime(endTime);

        // 判断营业时间是否跨天
        final boolean isCrossDay = (endTime.getTime() - openTime.getTime()) <= 0;

        if (isCrossDay) {
            endTimeCalendar.add(Calendar.DATE, 1);
        }
        // 从下单时间后推29分钟
        String currTimeStr = TimeFormatUtils.formatTimeByDate(orderTime, "HH:mm");
        Calendar backCalender = Calendar.getInstance();
        backCalender.setTime(TimeFormatUtils.pareTimeDateStr(currTimeStr, "HH:mm"));
        backCalender.add(Calendar.MINUTE, 29);

        // 营业截至时间(小时)
        int endHour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
        if (isCrossDay) {
            // For example, a close of 02:00 becomes 26:00, which is 1560 minutes, so a candidate
            // of 23:30 (1410 minutes) stays today.
            endHour = endHour + 24;
        }
        // 下单时间(小时)
        int currHour = backCalender.get(Calendar.HOUR_OF_DAY);
        int endMinutes = endHour * 60 + endTimeCalendar.get(Calendar.MINUTE);
        int currMinutes = currHour * 60 + backCalender.get(Calendar.MINUTE);
        final boolean isAtDayEnd = isAtDayEnd(backCalender);
        // It is today unless the candidate time has reached the close time. Example: close 22:00,
        // order 21:40 gives 22:09, which is not before 22:00, so tomorrow. isAtDayEnd forces today.
        boolean isTomorrow = true;
        // 判断是否超过营业时间
        if (isAtDayEnd || currMinutes < endMinutes) {
            isTomorrow = false;
        }

        // Across midnight, a time before opening belongs to the period that closes next day.
        if (isCrossDay
                && backCalender.getTime().getTime() < orderTimeCalendar.getTime().getTime()) {
            // For example, with open 08:00, close 02:00 and a candidate of 01:10, the candidate
            // moves to 01:10 on the next day, inside the window that ends at next-day 02:00.
            backCalender.add(Calendar.DATE, 1);
        }

        //判断当前时间是否在起送时间内
        if (backCalender.getTime().getTime() < orderTimeCalendar.getTime().getTime()
                || backCalender.getTime().getTime() > endTimeCalendar.getTime().getTime()) {
            // backCalender now aliases the opening calendar, which is then shifted. For example,
            // open 08:00 gives 08:29. The today/tomorrow choice was made earlier and is not
            // revisited.
            backCalender = orderTimeCalendar;
            //营业开始时间加上29分钟
            backCalender.add(Calendar.MINUTE, 29);
        }

        // 精确到分
        String time =
                String.format("%s",
                        TimeFormatUtils.formatTimeByDate(backCalender.getTime(), "HH:mm"));

        String deliveryTime;
        if (isTomorrow) {
            deliveryTime = String.format("最快明天%s前送达", time);
        } else {
            deliveryTime = String.format("最快今天%s前送达", time);
        }
        return deliveryTime;
    }

    /**
     * 判断加一秒后是否跨天
     */
    private static boolean isAtDayEnd(Calendar time) {
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(time.getTime());
        endTime.add(Calendar.SECOND, 1);
        // Compares the day-of-month before and after one second. For example, 23:59:59 on the 14th
        // becomes the 15th and gives true, while any earlier second of the day gives false.
        int day = time.get(Calendar.DATE);
        int addSecondDay = endTime.get(Calendar.DATE);

        return day < addSecondDay;
    }

    private static String joinServiceLabels(List<DmFruitGoodDetailInfo.ServiceDesc> descs) {
        if (descs == null || descs.isEmpty()) {
            return "";
        }

        // Each label gets a trailing "·" and the last one is removed, so [A, B] becomes "A·B". The
        // empty check above keeps deleteCharAt from running on an empty builder.
        StringBuilder sb = new StringBuilder();
        for (DmFruitGoodDetailInfo.ServiceDesc desc : descs) {
            sb.append(desc.getLabel());
            sb.append("·");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * The list must be non-null. Items are separated by commas with none trailing, so ["a", "b",
     * "c"] becomes "a,b,c", and a single item comes back unchanged.
     */
    private static <T> String joinWithComma(List<T> list) {
        if (list.isEmpty()) {
            return "";
        }

        StringBuilder acc = new StringBuilder();
        for (int index = 0; index <= list.size() - 1; index++) {
            if (index < list.size() - 1) {
                acc.append(list.get(index));
                acc.append(",");
            } else {
                acc.append(list.get(index));
            }
        }
        return acc.toString();
    }

}
