/*
 * Drives the coupon row on the settlement page. showCouponView derives the total and VIP-only
 * coupon amounts from the result's couponList, picks the text, colour and arrow to show, then
 * clears two single-item entries on the activity and asks it to recompute the pay amount. Tapping
 * the row converts the current available and unavailable lists with CouponHelper and opens the
 * coupon picker. On selection it writes the chosen coupons back into the presenter's settlement
 * result and refreshes the total-amount and order-info views. bindPresenter must run before a tap
 * or a showCouponView call, because both use presenter and activity without null checks.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.coupon.confirm.order.DmSelectCouponActivity;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.utils.StockParamUtils;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.helper.CouponHelper;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

import java.util.List;

public class VipConfirmOrderCouponView extends LinearLayout{

    /**
     * Set only by bindPresenter and null until then.
     */
    private VipConfirmOrderPresenter presenter;
    private VipConfirmOrderActivity activity;
    @BindView(R.id.tv_default_coupons_hint)
    TextView tvDefaultCouponsHint;
    @BindView(R.id.tv_confirm_order_coupon_amount_info)
    TextView tvCouponAmountInfo;
    @BindView(R.id.tv_confirm_order_coupon_amount_info_vip)
    public
    TextView tvCouponAmountInfoVip;
    @BindView(R.id.iv_coupon_tag)
    ImageView ivCouponTag;
    @BindView(R.id.layout_coupons_info)
    ConstraintLayout layoutCouponsInfo;

    public VipConfirmOrderCouponView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so ButterKnife can bind every annotated field before the click listener below uses
        // layoutCouponsInfo.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.vip_confirm_order_coupon_view, this, true));

        layoutCouponsInfo.setOnClickListener(v->openCouponSelectPage());
    }

    public void bindPresenter(VipConfirmOrderPresenter presenter, VipConfirmOrderActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    private void openCouponSelectPage() {
        // Read at tap time; each list stays null when the result or its source list is null, and
        // null is what the picker then receives.
        VipSettlementResult vipSettlementResult = presenter.getSettlementResult();
        List<DmOrderCoupon> oldCoupons = null;
        List<DmOrderCoupon> oldUnAvailableCoupons = null;
        if (vipSettlementResult != null) {
            if (vipSettlementResult.couponList != null) {
                oldCoupons = CouponHelper.oldCouponFromDmOrderCoupon(vipSettlementResult.couponList);
            }
            if (vipSettlementResult.unAvailableCouponList != null) {
                oldUnAvailableCoupons =CouponHelper.oldCouponFromDmOrderCoupon(vipSettlementResult.unAvailableCouponList);
            }
        }
        // The picker is shown through the activity's fragment manager, and the callback runs once
        // the user confirms a selection.
        DmSelectCouponActivity.SelectCouponsPage.start(presenter.getTheActivity().getSupportFragmentManager(), 1, oldCoupons,oldUnAvailableCoupons, new DmSelectCouponActivity.SelectCouponsResultCallBack() {
            @Override
            public void selectCoupons(List<DmOrderCoupon> selectedCouponList) {
                // Fetched again when the picker returns instead of reusing the earlier local; if
                // no result exists by then the selection is dropped.
                VipSettlementResult vipSettlementResult = presenter.getSettlementResult();
                if (vipSettlementResult == null) {
                    return;
                }
                // Only the available list is replaced with the converted selection;
                // unAvailableCouponList is left as it was.
                vipSettlementResult.couponList = CouponHelper.dmOrderCouponFromOldCoupon(selectedCouponList);

                //刷新优惠券合计
                presenter.getViewModel().getTotalAmountView().showAmountInfo(vipSettlementResult);
                //刷新优惠券使用与否及可用的数量
                presenter.getViewModel().getOrderInfoView().showCouponView(vipSettlementResult, false);
            }
        });
        AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600009_优惠券");
    }

    /**
     * 初始化优惠券数据
     */
    public void setData(VipSettlementResult settlementResult) {
        // settlementResult must be non-null; the "best option chosen" hint shows only when
        // isUseBestCoupon is true.
        showCouponView(settlementResult, settlementResult.isUseBestCoupon());
    }

    public void showCouponView(VipSettlementResult orderSettlementResult, boolean isUseDefaultCoupons) {
        double vipStockParamAmount = StockParamUtils.getCurrentCouponVipOnlyAmountSum(orderSettlementResult.couponList);
        double allStockParamAmount = StockParamUtils.getCurrentAllCouponAmountSum(orderSettlementResult.couponList);
        // A list that is present but sums to zero counts as unavailable; for example three coupons
        // totalling 0 skip the amount branch and fall through to the "N张可用" text below.
        boolean isCouponAvailable = orderSettlementResult.couponList != null && allStockParamAmount != 0;

        setDefaultCouponsHintLayoutVisibility(isUseDefaultCoupons);

        setCouponInfoLayoutEnabled(true);  // 优惠券信息背景图设置为可用

        setCouponTagViewVisibility(VISIBLE);

        if (isCouponAvailable) {
            // The text is "-¥" plus the formatted total; the span helper gets both the bare number
            // and the whole text along with a 14dp size span and a bold span.
            String amountText = "-¥" + PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(allStockParamAmount));
            SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(amountText
                    , new String[]{PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(allStockParamAmount)), amountText}
                    , new AbsoluteSizeSpan(14, true)
                    , new StyleSpan(Typeface.BOLD));

            // The VIP label is used only when the VIP-only sum is positive and equals the total;
            // VIP 10 with total 10 takes the VIP view, while VIP 5 with total 10 takes the pink
            // regular view.
            if (vipStockParamAmount > 0 && vipStockParamAmount == allStockParamAmount) {
                setCouponVipAmountText(spannableString);
            } else {
                showCouponAmountInfo(spannableString,true);
            }
        }

        // These checks run after the amount branch, so whenever one matches its grey text
        // overwrites what was set above.
        if(orderSettlementResult.isCouponListEmpty() && !orderSettlementResult.isUnAvailableCouponListEmpty()){
            showCouponAmountInfo(getContext().getString(R.string.fruit_no_available_coupon),false);

        }else if(orderSettlementResult.isCouponListEmpty() && orderSettlementResult.isUnAvailableCouponListEmpty()){
            //当两个优惠券list均为空时，展示暂无优惠券
            showCouponAmountInfo("暂无优惠券",false);
        }

        // Coupons exist but their sum is zero, for example a list of 2 gives "2张可用" in grey.
        if (!orderSettlementResult.isCouponListEmpty() && !isCouponAvailable) {
            showCouponAmountInfo(String.format("%d张可用",orderSettlementResult.couponList.size()),false);
        }


        //清除单品优惠券信息
        clearStaleOrderInfo(orderSettlementResult);

        // Recalculation runs last, after the coupon text and the two activity entries have been
        // updated.
        activity.recalculatePayAmount();
    }

    private void clearStaleOrderInfo(VipSettlementResult vipSettlementResult) {
        // Removes the activity's entries for keys 50 and 40.
        activity.deleteSingleInfoData(50);
        activity.deleteSingleInfoData(40);
    }

    /**
     * 设置默认优惠券提示框的显示设置
     */
    private void setDefaultCouponsHintLayoutVisibility(boolean isUseDefaultCoupons) {
        if (isUseDefaultCoupons) {
            tvDefaultCouponsHint.setVisibility(VISIBLE);
            tvDefaultCouponsHint.setText("已选择最优惠方式");
        } else {
            tvDefaultCouponsHint.setVisibility(GONE);
        }
    }

    /**
     * 设置优惠券信息框是否可点
     */
    private void setCouponInfoLayoutEnabled(boolean enabled) {
        layoutCouponsInfo.setEnabled(enabled);
    }

    private void setCouponTagViewVisibility(int visibility) {
        ivCouponTag.setVisibility(visibility);
    }

    /**
     * Shows the regular text and hides the VIP one; enabled picks the pink colour and pink arrow,
     * otherwise grey with the default arrow.
     */
    private void showCouponAmountInfo(CharSequence string, boolean enabled) {
        tvCouponAmountInfo.setText(string);
        tvCouponAmountInfo.setVisibility(View.VISIBLE);
        tvCouponAmountInfoVip.setVisibility(View.GONE);
        if (enabled) {
            tvCouponAmountInfo.setTextColor(getResources().getColor(R.color.color_fd6e82));
            ivCouponTag.setImageResource(R.drawable.icon_arrow_right_pink);
        } else {
            tvCouponAmountInfo.setTextColor(getResources().getColor(R.color.color_888888));
            ivCouponTag.setImageResource(R.drawable.icon_vip_confirm_order_arrow);
        }
    }

    /**
     * 设置 VIP 优惠券文案
     */
    private void setCouponVipAmountText(CharSequence string) {
        // Swaps to the VIP text view and the default arrow; its text colour is not set here.
        tvCouponAmountInfoVip.setVisibility(View.VISIBLE);
        tvCouponAmountInfoVip.setText(string);
        tvCouponAmountInfo.setVisibility(View.GONE);
        ivCouponTag.setImageResource(R.drawable.icon_vip_confirm_order_arrow);
    }
}
