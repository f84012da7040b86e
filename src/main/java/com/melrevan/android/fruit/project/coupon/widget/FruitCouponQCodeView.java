/*
 * Scrollable view that shows one coupon: a barcode drawn from the coupon code, the coupon name,
 * the code split into groups of four, and a numbered list of usage conditions. The constructor
 * inflates a data-binding layout into this view and sets itself as the binding variable, which
 * lets the layout reach public methods such as clickOpen. setData fills every field and picks the
 * toggle's starting state. clickOpen then flips that state, where a selected toggle means the
 * conditions are collapsed.
 */
package com.melrevan.android.fruit.project.coupon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.biz.bean.DmCouponBase;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FruitCouponQCodeViewBinding;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.tools.utils.ScreenUtils;

public class FruitCouponQCodeView  extends NestedScrollView {
    private FruitCouponQCodeViewBinding binding;

    /**
     * The shorter constructors chain down with a null attribute set and a zero default style, so
     * all creation paths reach the same inflation code.
     */
    public FruitCouponQCodeView(Context context) {
        this(context, null);
    }

    public FruitCouponQCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FruitCouponQCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attach set to true, the inflated layout is added as this scroll view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_coupons_qcode_view, this, true);
        binding.setFruitCouponQCodeView(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
    }

    public void setData(DmCouponBase coupon, String couponcode) {
        // The barcode is 270 by 110 dp, converted to pixels for the screen density; at a density
        // of 3 that is 810 by 330 px.
        int img_width = ScreenUtils.dp2px(getContext(), 270f);
        int img_height = ScreenUtils.dp2px(getContext(), 110f);
        binding.barcodeImage.setImageBitmap(BitmapUtils.creatBarcode(getContext(), couponcode, img_width, img_height, false));
        binding.couponNameText.setText(coupon.getCouponName());
        binding.couponCodeText.setText(formatCode(couponcode));
        // Conditions are joined one per line, each prefixed with its 1-based index, so ["A","B"]
        // becomes "1.A\n2.B". An empty list gives empty text.
        StringBuffer pointStrBf = new StringBuffer();
        for (int i = 0; i < coupon.getUseableCondition().size(); i++) {
            if (i != 0) {
                pointStrBf.append("\n");
            }
            pointStrBf.append((i + 1) + ".");
            pointStrBf.append(coupon.getUseableCondition().get(i));
        }
        binding.conditionText.setText(pointStrBf.toString());
        // A non-empty effect-time string marks the coupon as not yet in effect. The tip is shown
        // and the barcode is drawn at half opacity.
        if (!TextUtils.isEmpty(coupon.getEffectTimeStr())) {
            binding.notEffectiveTip.setVisibility(VISIBLE);
            binding.barcodeImage.setAlpha(0.5f);
        }
        binding.useDescLayout.setVisibility(VISIBLE);
        // If the coupon can be used through either canUseInApp or canUseInXcx, the conditions
        // start collapsed and the online-use tip is shown. Otherwise the conditions start expanded
        // and the tip is hidden. In both branches the selected state agrees with the label, in the
        // same way clickOpen keeps them.
        if (coupon.getBizProxy().canUseInApp() || coupon.getBizProxy().canUseInXcx()) {
            binding.expandToggle.setText("展开说明");
            binding.expandToggle.setSelected(true);
            binding.conditionText.setVisibility(GONE);
            binding.onlineUseTip.setVisibility(VISIBLE);
        } else {
            binding.expandToggle.setText("收起说明");
            binding.expandToggle.setSelected(false);
            binding.conditionText.setVisibility(VISIBLE);
            binding.onlineUseTip.setVisibility(GONE);
        }
    }

    public void clickOpen(View view) {
        // The state is flipped first, then the label and visibility are read from the new state.
        // Selected always pairs with "展开说明" and hidden conditions; unselected pairs with "收起说明"
        // and visible conditions.
        binding.expandToggle.setSelected(!binding.expandToggle.isSelected());
        binding.expandToggle.setText(binding.expandToggle.isSelected() ? "展开说明" : "收起说明");
        if (binding.expandToggle.isSelected()) {
            binding.conditionText.setVisibility(GONE);
        } else {
            binding.conditionText.setVisibility(VISIBLE);
        }
    }


    /**
     * Splits the code into groups of four characters separated by tabs.
     */
    private String formatCode(String code) {
        StringBuffer buffer = new StringBuffer();
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(code)) {
            return buffer.toString();
        }

        // A tab follows every fourth character, and codes of four characters or fewer are copied
        // unchanged. "ABCDEFGHI" becomes "ABCD\tEFGH\tI", and an eight-character code ends with a
        // trailing tab.
        if (code.length() > 4) {
            for (int i = 0; i < code.length(); i++) {
                buffer.append(code.charAt(i));
                if (i > 0 && ((i + 1) % 4 == 0)) {
                    buffer.append("\t");
                }
            }
        } else {
            buffer.append(code);
        }
        return buffer.toString();
    }

}
