/*
 * Binds the order summary rows, one per CouponActivityEntity, each showing a name and a bold
 * two-decimal amount prefixed with ¥. Rows are styled by the item's numeric position field, which
 * adds a question icon, an accent colour or a struck-through base freight value. One position also
 * depends on the hasCityPacking flag passed with the data. Taps on the name and value views are
 * reported through the base adapter's child-click mechanism.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.buy.R;

import java.util.List;

public class VipConfirmOrderInfoAdapter extends BaseQuickAdapter<CouponActivityEntity, BaseViewHolder> {

    /**
     * This flag is read on every bind. Calling the inherited single-argument setNewData keeps the
     * previous value.
     */
    private boolean hasCityPacking;


    public VipConfirmOrderInfoAdapter() {
        super(R.layout.item_confrim_order_info, null);
    }

    public void setNewData(List<CouponActivityEntity> data, boolean hasCityPacking) {
        super.setNewData(data);
        this.hasCityPacking = hasCityPacking;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponActivityEntity item) {
        convertCoupon(helper, item);
    }

    protected void convertCoupon(BaseViewHolder helper, CouponActivityEntity item) {
        // Null entries are skipped and leave the recycled row as it was.
        if (item == null) {
            return;
        }
        String couponName = item.couponName;
        String couponValueOriginal = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(item.couponValue));

        SpannableString couponValueRich = SpannableUtils.getRichPriceText(couponValueOriginal, 11f, 14f);
        // Bold is applied over the whole string, after the per-part sizes of 11 and 14 passed to
        // getRichPriceText.
        couponValueRich.setSpan(new StyleSpan(Typeface.BOLD), 0, couponValueRich.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        RTextView tvValue = (RTextView) helper.getView(R.id.tv_coupon_value);

        helper.addOnClickListener(R.id.tv_coupon_name).addOnClickListener(R.id.tv_coupon_value);

        // The size is reset on every bind.
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        // Position 21 switches to the packing-fee form only when there is no city packing.
        // Otherwise it renders like any other row.
        if (21 == item.position && !hasCityPacking) {
            String append = AppContextHolder.INSTANCE.getString(R.string.vip_pick_up_pack_price_hint);
            // The appended hint gets both spans, grey colour and 13dp, while the coupon name keeps
            // its default style.
            helper.setText(R.id.tv_coupon_name, SpannableUtils.mapSpannableStringSpan(couponName + append,
                    new String[]{append, append},
                    new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_999999)),
                    new AbsoluteSizeSpan(13,true)));

            String pickUpPackPrice = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(item.cityPackingFee));
            SpannableString pickUpPackPriceRich = SpannableUtils.getRichPriceText(pickUpPackPrice, 11f, 14f);
            pickUpPackPriceRich.setSpan(new StyleSpan(Typeface.BOLD), 0, pickUpPackPriceRich.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvValue.setText(pickUpPackPriceRich);

            // The icon shows the checked state when couponValue parses above zero, and the grey
            // state otherwise.
            tvValue.setIconNormal(PriceUtils.parseDouble(item.couponValue) > 0 ? AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_checked) :
                    AppContextHolder.INSTANCE.getDrawable(R.drawable.btn_check_gray));
        } else {
            helper.setText(R.id.tv_coupon_name, couponName);
            // The icon is cleared so that a recycled position-21 view does not keep its check
            // icon.
            tvValue.setIconNormal(null);
            tvValue.setText(couponValueRich);
        }
        if (31 == item.position || 30 == item.position || 40 == item.position || 20 == item.position || 21 == item.position || 71 == item.position) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_question);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ((TextView) helper.getView(R.id.tv_coupon_name)).setCompoundDrawables(null, null, drawable, null);
        } else {
            ((TextView) helper.getView(R.id.tv_coupon_name)).setCompoundDrawables(null, null, null, null);
        }

        if (71 == item.position) {
            helper.setTextColor(R.id.tv_coupon_value, mContext.getResources().getColor(R.color.color_fd6e82));
        } else {
            helper.setTextColor(R.id.tv_coupon_value, mContext.getResources().getColor(R.color.color_222222));
        }

        // For example, a baseFreightMoney of 1200 becomes "12.0" before getPrettyNumber formats
        // it, and then it is shown with a strikethrough.
        if (31 == item.position && item.baseFreightMoney > 0) {
            helper.setText(R.id.tv_coupon_delete_value, String.format("¥%s", PriceUtils.getPrettyNumber(String.valueOf(item.baseFreightMoney / 100.0)))).setVisible(R.id.tv_coupon_delete_value, true);
            TextView deleteValue = (TextView) helper.getView(R.id.tv_coupon_delete_value);
            deleteValue.getPaint().setFlags(deleteValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing the text keeps a recycled row from showing a struck-through value that
            // belongs to another item.
            helper.setText(R.id.tv_coupon_delete_value, "");
        }
    }
}
