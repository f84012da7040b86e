/*
 * Shows a centred popup that tells the user how much a VIP membership would save on this order,
 * split into a coupon saving and a goods discount. In pay-tip mode it also lets the user buy the
 * membership. The two static factories share one constructor: showDialog shows a single "我知道了"
 * button, while showPayTipDialog labels the primary button with the VIP price and name and adds a
 * secondary button. The constructor sums the two amounts into a total. initPopupContent renders
 * that total and each part with coloured, resized spans and hides any part that is empty or not
 * above zero. Back press and outside touches do not dismiss this popup.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogOpenVipPreferenttialBinding;
import com.melrevan.android.utils.SpannableUtils;

import java.math.BigDecimal;

public class ConfirmOrderOpenVipPreferentialDialog extends CenterPopupView {
    /**
     * Plain notice mode, with no VIP price or name and no secondary listener. clickListener runs
     * when the primary button is tapped, just before the popup closes.
     */
    public static void showDialog(Context context, String totalCoupon, String totalGoodsDiscount, String totalCouponLabel, String totalVipGoodsDiscountLabel, View.OnClickListener clickListener) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ConfirmOrderOpenVipPreferentialDialog(context, false, "", "", totalCoupon, totalGoodsDiscount, totalCouponLabel, totalVipGoodsDiscountLabel, clickListener, null))
                .show();
    }

    /**
     * Purchase-prompt mode. primaryListener fires from the button labelled with the price and
     * name, and secondaryListener from the extra button; either tap then dismisses the popup.
     */
    public static void showPayTipDialog(Context context, String vipPrice, String vipName, String totalCoupon, String totalGoodsDiscount, String totalCouponLabel, String totalVipGoodsDiscountLabel, View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ConfirmOrderOpenVipPreferentialDialog(context, true, vipPrice, vipName, totalCoupon, totalGoodsDiscount, totalCouponLabel, totalVipGoodsDiscountLabel, primaryListener, secondaryListener))
                .show();
    }

    private final boolean payTipMode;
    private final String vipPrice;
    private final String vipName;
    /**
     * Sum of the coupon and goods-discount amounts as a decimal string, fixed at construction.
     */
    private final String totalSaving;
    private final String couponAmount;
    private final String goodsDiscount;
    private final String couponHint;
    private final String goodsHint;
    private final View.OnClickListener primaryListener;
    private final View.OnClickListener secondaryListener;

    public ConfirmOrderOpenVipPreferentialDialog(@NonNull Context context, boolean payTipMode, String vipPrice, String vipName, String totalCoupon, String totalGoodsDiscount, String totalCouponLabel, String totalVipGoodsDiscountLabel, View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        super(context);
        this.payTipMode = payTipMode;
        this.vipPrice = vipPrice;
        this.vipName = vipName;
        // Both strings are parsed to double and added through BigDecimal.valueOf, which uses each
        // double's canonical text. For example, "5" and "3.5" give 5.0 + 3.5 = "8.5". Whatever
        // NumberUtils returns for odd input is what gets summed.
        this.totalSaving = BigDecimal.valueOf(NumberUtils.Standard.parseDouble(totalCoupon)).add(BigDecimal.valueOf(NumberUtils.Standard.parseDouble(totalGoodsDiscount))).toString();
        this.couponAmount = totalCoupon;
        this.goodsDiscount = totalGoodsDiscount;
        this.couponHint = totalCouponLabel;
        this.goodsHint = totalVipGoodsDiscountLabel;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_open_vip_preferenttial;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPConfirmOrderDialogOpenVipPreferenttialBinding binding = DataBindingUtil.bind(getPopupImplView());

        // The sentence embeds the rounded total followed by "元". The styling call below passes "元"
        // and this same rounded text as the pieces to highlight.
        String sav = String.format("本单心享可节省 %s元", NumberUtils.Amount.parseHalfUp(totalSaving).toString());

        if (payTipMode) {
            // The primary label puts the price, as formatted by NumberUtils.Amount.parse, before
            // the name. For example, a price of 99 gives "99元 开通" followed by vipName.
            binding.primaryButton.setText(String.format("%s元 开通%s", NumberUtils.Amount.parse(vipPrice), vipName));
            binding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            binding.primaryButton.setText("我知道了");
            binding.secondaryButton.setVisibility(View.GONE);
        }

        // The first span (13 dp) is passed alongside "元" and the second (22 dp) alongside the
        // amount text, so the number can be drawn larger than the unit. Both spans use the same
        // highlight colour.
        binding.totalSavingText.setText(SpannableUtils.mapSpannableStringSpan(sav,
                new String[]{"元", NumberUtils.Amount.parseHalfUp(totalSaving).toString()},
                new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70)) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The size is changed in updateDrawState because ForegroundColorSpan on
                        // its own only sets the colour.
                        ds.setTextSize(AppContextHolder.INSTANCE.dip2px(13));
                    }
                },
                new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70)) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize(AppContextHolder.INSTANCE.dip2px(22));
                    }
                }));

        // The coupon line appears only when the amount text is non-empty and parses above zero,
        // with 0 as the default. Values such as "0" or a negative amount hide the coupon marker,
        // text and hint together.
        boolean hasCoupon = !TextUtils.isEmpty(couponAmount) && NumberUtils.Standard.parseDouble(couponAmount, 0) > 0;
        if (hasCoupon) {
            String couponAmountDisplay = String.format("%s元", NumberUtils.Amount.parseHalfUp(couponAmount).toString());
            String couponP = String.format("使用心享优惠券可减 %s", couponAmountDisplay);
            binding.couponText.setText(SpannableUtils.mapSpannableStringSpan(couponP, new String[]{couponAmountDisplay}, new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70)) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTextSize(AppContextHolder.INSTANCE.dip2px(13));
                }
            }));
            binding.couponHintText.setText(couponHint);
            binding.couponText.setVisibility(View.VISIBLE);
            binding.couponMarker.setVisibility(View.VISIBLE);
            // The hint row shows only when its label is non-empty, even while the coupon line
            // itself is visible.
            binding.couponHintText.setVisibility(TextUtils.isEmpty(couponHint) ? View.GONE : View.VISIBLE);
        } else {
            binding.couponText.setVisibility(View.GONE);
            binding.couponHintText.setVisibility(View.GONE);
            binding.couponMarker.setVisibility(View.GONE);
        }

        // Same rule as the coupon block, applied to the goods discount and its own marker and
        // hint.
        boolean hasGoodsDiscount = !TextUtils.isEmpty(goodsDiscount) && NumberUtils.Standard.parseDouble(goodsDiscount, 0) > 0;
        if (hasGoodsDiscount) {
            String goodsDiscountDisplay = String.format("%s元", NumberUtils.Amount.parseHalfUp(goodsDiscount).toString());
            String goodsDiscountP = String.format("心享商品优惠可减 %s", goodsDiscountDisplay);
            binding.goodsDiscountText.setText(SpannableUtils.mapSpannableStringSpan(goodsDiscountP, new String[]{goodsDiscountDisplay}, new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_FE4D70)) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTextSize(AppContextHolder.INSTANCE.dip2px(13));
                }
            }));
            binding.goodsHintText.setText(goodsHint);
            binding.goodsDiscountText.setVisibility(View.VISIBLE);
            binding.goodsMarker.setVisibility(View.VISIBLE);
            binding.goodsHintText.setVisibility(TextUtils.isEmpty(goodsHint) ? View.GONE : View.VISIBLE);
        } else {
            binding.goodsDiscountText.setVisibility(View.GONE);
            binding.goodsMarker.setVisibility(View.GONE);
            binding.goodsHintText.setVisibility(View.GONE);
        }
        // The caller's listener runs before dismiss, so it still sees the popup open. With a null
        // listener the tap just closes the popup.
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (primaryListener != null) {
                    primaryListener.onClick(v);
                }
                dismiss();
            }
        });
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondaryListener != null) {
                    secondaryListener.onClick(v);
                }
                dismiss();
            }
        });
        // Close only dismisses; neither caller listener is notified.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
