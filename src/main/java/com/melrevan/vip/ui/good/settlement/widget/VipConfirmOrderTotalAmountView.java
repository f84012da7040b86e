/*
 * Shows the order's payable total, plus a struck-through original price and a member savings line
 * when they apply. showAmountInfo derives all three from the result's coupons and valid goods
 * through GoodsConvertHelper. It hides the secondary lines before deciding, so each call starts
 * from a clean state. Its views are bound by ButterKnife in init.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.ui.good.settlement.entity.GoodsPriceInfo;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.helper.GoodsConvertHelper;

import java.math.BigDecimal;

public class VipConfirmOrderTotalAmountView extends LinearLayout {

    @BindView(R.id.tv_confirm_order_total_amount)
    public TextView tvTotalAmount;
    @BindView(R.id.tv_confirm_order_total_amount_no_use)
    public TextView tvTotalAmountNoUse;
    @BindView(R.id.tv_confirm_order_total_amount_vip)
    public TextView tvTotalAmountVip;


    public VipConfirmOrderTotalAmountView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderTotalAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderTotalAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.vip_confirm_order_total_amount_view, this, true);
        // Assigns the three @BindView fields. They are null before this runs.
        ButterKnife.bind(this, rootView);
    }

    public void bindPresenter() {
    }


    private void setDeletePriceView(double amount) {
        tvTotalAmountNoUse.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(amount)));
        // Adds the strike-through flag to the flags already set on the paint.
        tvTotalAmountNoUse.getPaint().setFlags(tvTotalAmountNoUse.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Shown only when showAmountInfo finds an original price above the total.
        tvTotalAmountNoUse.setVisibility(VISIBLE);
    }

    private void setVipPriceView(double amount) {
        tvTotalAmountVip.setText(String.format("本单已享¥%s心享价优惠", PriceUtils.parsePriceStringWithTwoDecimals(amount)));
        tvTotalAmountVip.setVisibility(VISIBLE);
    }

    public void showAmountInfo(VipSettlementResult vipSettlementResult) {
        // Both secondary lines are hidden first, so a line shown for an earlier result disappears
        // when it no longer applies.
        tvTotalAmountNoUse.setVisibility(GONE);
        tvTotalAmountVip.setVisibility(GONE);
        GoodsPriceInfo priceInfo = GoodsConvertHelper.caculateGoodsPrice(vipSettlementResult.couponList, vipSettlementResult.getValidGoods());
        tvTotalAmount.setText(PhoneUtils.getRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(priceInfo.totalPrice)), tvTotalAmount.getTextSize()));
        // The strike-through line appears only for a strictly positive gap. For example, original
        // 30 against total 25.5 shows 30, while equal prices show nothing.
        if (priceInfo.originalPrice - priceInfo.totalPrice > 0) {
            setDeletePriceView(priceInfo.originalPrice);
        }
        // Wrapping a double in BigDecimal and converting back yields the same double, so this is a
        // plain non-zero test. A negative amount would also show the line.
        if (new BigDecimal(priceInfo.vipDiscountAmount).doubleValue() != 0) {
            setVipPriceView(priceInfo.vipDiscountAmount);
        }
    }
}
