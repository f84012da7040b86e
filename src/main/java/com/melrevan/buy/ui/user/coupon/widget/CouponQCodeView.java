/*
 * Displays a coupon for in-store use: its barcode, name, grouped code, a condition line, and
 * layouts chosen by where the coupon can be used. The constructor inflates a data-binding layout
 * attached to this view and passes itself to the layout as its variable. setData hides the view
 * for a null coupon and for app or online coupons. It builds the condition text by editing the
 * coupon's own condition list and then restores that list. clickOpen flips the toggle between its
 * two labels and shows or hides the store layout.
 */
package com.melrevan.buy.ui.user.coupon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.CouponsQcodeViewBinding;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.utils.BarcodeUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponQCodeView extends NestedScrollView {

    /**
     * Created once in the constructor; every later update goes through it.
     */
    private CouponsQcodeViewBinding binding;

    public CouponQCodeView(@NonNull Context context) {
        this(context, null);
    }

    public CouponQCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponQCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.coupons_qcode_view, this, true);
        binding.setCouponQCodeView(this);
        // Full parent width, with the height of the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(Coupon coupon) {

        if (coupon != null) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        // 270 by 110 dp, slightly narrower than the barcode in the pay dialog.
        int width = ScreenUtils.dp2px(getContext(), 270);
        int height = ScreenUtils.dp2px(getContext(), 110);
        binding.ivBarcode.setImageBitmap(BarcodeUtils.creatBarcode(getContext(), coupon.couponCode, width, height, false));
        binding.tvCouponName.setText(coupon.getCouponName());
        binding.tvCouponCode.setText(formatCode(coupon.couponCode));
        // A copy taken before any edit, so the list can be put back after the text is built. It is
        // null when the coupon has no list.
        List<String> originalConditions = coupon.useableCondition == null ? null : new ArrayList<>(coupon.useableCondition);

        // 优惠劵可用规则
        if(coupon.useableCondition==null || coupon.useableCondition.isEmpty()){

        }else{
            // The summary goes at index 0 of the coupon's own list while the text is built. A null
            // or empty list gets no summary.
            if(ECouponWay.CRASH==coupon.getCouponWay()){
                // Built from the limit value, formatted to two decimals, and the formatted amount.
                // Other coupon ways get no summary line.
                coupon.useableCondition.add(0,String.format("满%s元可减%s元", PriceUtils.parseStringPriceWithTwoDecimals(coupon.limitValue),coupon.getFormatCouponAmount(coupon.getCouponWay())));
            }else if(ECouponWay.DISCOUNT==coupon.getCouponWay()){
                coupon.useableCondition.add(0,String.format("可享%s折，满%s元可用", coupon.getFormatCouponAmount(coupon.getCouponWay()), PriceUtils.parseStringPriceWithTwoDecimals(coupon.limitValue)));
            }
        }
        // The type string goes at the end of the list whenever the list exists, even if it was
        // empty and got no summary.
        if (coupon.useableCondition != null && !TextUtils.isEmpty(coupon.getCouponTypeStr())) {
            coupon.useableCondition.add(coupon.getCouponTypeStr());
        }
        // Every semicolon is removed from the combined text.
        binding.tvCondition.setText(coupon.getAllCondition(false).replaceAll(";",""));
        // Putting back the copied items keeps repeated setData calls on the same coupon from
        // piling up summaries and type strings. A null list was never edited, so it needs no
        // restore.
        if (originalConditions != null) {
            coupon.useableCondition.clear();
            coupon.useableCondition.addAll(originalConditions);
        }

        // A non-empty effect time shows its label and dims the barcode to half opacity. Otherwise
        // both are reset.
        if (!TextUtils.isEmpty(coupon.effectTimeStr)) {
            binding.tvEffectTime.setVisibility(VISIBLE);
            binding.ivBarcode.setAlpha(0.5f);
        } else {
            binding.tvEffectTime.setVisibility(GONE);
            binding.ivBarcode.setAlpha(1f);
        }

        // The branch order decides overlaps: a coupon usable in common takes this branch even if
        // it is also online-usable. If no branch matches, the view stays visible from the null
        // check, and the layouts keep their previous state.
        if (coupon.isCommonCoupon() || coupon.isCanUseInCommon()) {
            // 通用券，可展开、收起
            binding.toggleLayout.setVisibility(View.VISIBLE);
            binding.tvToggle.setText("展开");
            binding.tvToggle.setSelected(true);
            binding.storeLayout.setVisibility(View.GONE);
            setVisibility(VISIBLE);
            binding.commonLayout.setVisibility(View.VISIBLE);
        } else if (coupon.isAppCoupon() || coupon.isCanUseInOnline()) {
            // 线上专享券和线上通用券
            setVisibility(GONE);
        } else if(coupon.isStoreCoupon() || (coupon.isCanUseInStore() && !coupon.isCanUseInOnline())){
            // 线下专享&仅适用线下的通用券
            binding.toggleLayout.setVisibility(View.GONE);
            binding.commonLayout.setVisibility(View.GONE);
            binding.storeLayout.setVisibility(View.VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Selected means collapsed: a selected toggle shows the first label and hides the store
     * layout, and each tap flips both.
     */
    public void clickOpen(View view){
        binding.tvToggle.setSelected(!binding.tvToggle.isSelected());
        binding.tvToggle.setText(binding.tvToggle.isSelected() ? "展开" : "收起");

        if (binding.tvToggle.isSelected()) {
            binding.storeLayout.setVisibility(View.GONE);
        } else {
            binding.storeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对号码进行格式化
     *
     * @param cardNo
     * ****/
    private String formatCode(String cardNo) {
        StringBuffer sb = new StringBuffer();
        // Works the same as in CouponPayDialogNew: codes of up to 4 characters unchanged, then a
        // tab after indices 3, 6, 9 and so on.
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 4) {
            return TextUtils.isEmpty(cardNo) ? sb.toString() : cardNo;
        }
        char c;
        for (int i = 0; i < cardNo.length(); i++) {
            c = cardNo.charAt(i);
            sb.append(c);
            // As in the dialog, "1234567890" gives "1234\t567\t890\t".
            if (i > 0 && i % 3 == 0) {
                sb.append("\t");
            }
        }
        return sb.toString();
    }
}
