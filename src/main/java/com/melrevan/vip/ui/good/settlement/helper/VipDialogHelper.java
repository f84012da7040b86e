package com.melrevan.vip.ui.good.settlement.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.good.settlement.entity.UnSatisfyOneBuyPupopEntity;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

import java.math.BigDecimal;
import java.util.List;

/**
 * The dialogs of the VIP confirm-order page. Each answers one settlement or submit result and,
 * where the result needs it, settles again or sends the user back.
 */
public class VipDialogHelper {
    private static final String KNOW = "我知道了";

    private final FragmentActivity activity;
    private final VipConfirmOrderPresenter presenter;

    public VipDialogHelper(FragmentActivity activity, VipConfirmOrderPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /** The special-offer activity ended; after a failed submit the order is settled without it. */
    public void showSpecialActivityHasExpiredDialog(final boolean fromSubmit) {
        show(VipCommonDialogFragment.createWithOneButton("特价活动已失效，商品将按原价结算", KNOW,
                (dialogFragment, view, bundle) -> {
                    if (fromSubmit) {
                        presenter.orderSettlement(true);
                    }
                }), "specialActivityExpired");
    }

    /** Some goods changed status; the list is shown and the page keeps the rest. */
    public void showGoodsInvalidDialog(List<Good> goods) {
        new VipGoodsInvalidDialog(activity, goods, null).show();
    }

    /** The order misses the one-buy activity threshold; confirming settles again. */
    public void showUnSatisfyOneBuyPupop(Context context, UnSatisfyOneBuyPupopEntity entity, Runnable onConfirm) {
        String text = "当前商品未满足活动条件";
        if (entity != null && !TextUtils.isEmpty(entity.activityLimitAmount)) {
            text = String.format("活动商品满¥%s可享优惠，当前已选¥%s", yuan(entity.activityLimitAmount), yuan(entity.joinActivityAmount));
        }
        show(VipCommonDialogFragment.createWithTwoButtons(text, "取消", null, "确定",
                (dialogFragment, view, bundle) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                }), "unSatisfyOneBuy");
    }

    /** The city is not served: the user can only leave the page. */
    public void showCityCanNotServiceDialog(String message) {
        show(VipCommonDialogFragment.createWithOneButton(orDefault(message, "当前城市暂未开通次日达服务"), KNOW,
                (dialogFragment, view, bundle) -> activity.finish()), "cityCanNotService");
    }

    /** The freight changed; the order is settled again to show the new amount. */
    public void showFreightFreeDialog(String message) {
        show(VipCommonDialogFragment.createWithOneButton(orDefault(message, "运费已变化，请确认后重新提交"), KNOW,
                (dialogFragment, view, bundle) -> presenter.orderSettlement()), "freightChanged");
    }

    /** The chosen delivery time passed; the order is settled again. */
    public void showOverDelayTimeDialog(String message) {
        show(VipCommonDialogFragment.createWithOneButton(orDefault(message, "所选配送时间已过，请重新选择"), KNOW,
                (dialogFragment, view, bundle) -> presenter.orderSettlement()), "overDelayTime");
    }

    /** The chosen coupon cannot be used; the order is settled again with the best coupons. */
    public void showCouponNotUseDialog() {
        show(VipCommonDialogFragment.createWithOneButton("请选择符合条件的优惠券", KNOW,
                (dialogFragment, view, bundle) -> presenter.orderSettlement()), "couponNotUse");
    }

    /**
     * The chosen slot is full: every sub-order's slot is reset and the slot picker opens again.
     * deliveryStartDates are the days asked for in the failed submit.
     */
    public void showHasFullThisMonmentDialog(Context context, List<String> deliveryStartDates, String message, VipAfterSaleModel model) {
        String text = orDefault(message, "所选配送时段已约满，请重新选择");
        if (deliveryStartDates != null && !deliveryStartDates.isEmpty() && TextUtils.isEmpty(message)) {
            text = deliveryStartDates.get(0) + " " + text;
        }
        show(VipCommonDialogFragment.createWithOneButton(text, "重新选择",
                (dialogFragment, view, bundle) -> presenter.getViewModel()
                        .getGoodsView().showHasFullThisMonmentDialog()), "hasFullThisMoment");
    }

    /** Explains the packing fee (pickup) or the packing coupon (delivery); fee is in cents. */
    public static void showVipPackageFeeDialog(Context context, String fee, boolean isPickUp) {
        String text = isPickUp
                ? String.format("自提订单将收取包装费¥%s，用于商品打包", yuan(fee))
                : String.format("配送订单将收取包装费¥%s，可使用包装券抵扣", yuan(fee));
        showStatic(context, VipCommonDialogFragment.createWithOneButton("包装费说明", text, KNOW, null), "packageFee");
    }

    public static void showVipFreightFreeDialog(Context context, String title, String desc, String tip) {
        String text = TextUtils.isEmpty(tip) ? orDefault(desc, "") : orDefault(desc, "") + "\n" + tip;
        showStatic(context, VipCommonDialogFragment.createWithOneButton(title, text, KNOW, null), "freightFree");
    }

    /** A paid order that is already being prepared cannot be cancelled any more. */
    public static void showCancelDialog(Context context) {
        showStatic(context, VipCommonDialogFragment.createWithOneButton("订单已进入备货流程，暂不支持取消，如有疑问请联系门店", KNOW, null), "cancelOrder");
    }

    private void show(VipCommonDialogFragment dialog, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    private static void showStatic(Context context, VipCommonDialogFragment dialog, String tag) {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), tag);
        }
    }

    private static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    private static String yuan(String cents) {
        try {
            return new BigDecimal(cents.trim()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
