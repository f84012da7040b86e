/*
 * Style whose label, text colors and arrow icon are chosen once at construction by page type: a
 * green label for SHOP_CART, a small label and light golden text for PAY_SUCCESS, and no label
 * with dark text otherwise. On GOODS_DETAIL and SHOP_CART pages it colors the first occurrence of
 * the tip's colorText inside the description. Other pages, or tips missing any of the three
 * fields, get the plain base description.
 */
package com.melrevan.android.mine.vip;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.mine.api.widget.vip.VipPageType;
import com.melrevan.android.mine.vip.entity.VipInfo;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.VipPromptStyleTwoBinding;
import com.melrevan.android.ui.text.RTextView;

/**
 * 风格二：文案中的指定文字可单独着色
 */
public class VipPromptStyleTwoView extends IVipPromptView<VipPromptStyleTwoBinding> {
    public VipPromptStyleTwoView(@NonNull Context context, String sectionType) {
        super(context, sectionType);
        initView();
    }

    private void initView() {
        if (TextUtils.equals(VipPageType.SHOP_CART, getPageType())) {
            getVipLabelView().setVisibility(VISIBLE);
            getVipLabelView().setImageResource(R.mipmap.mine_icon_vip_green_label);
            // Resizes the label to 58 by 15 dp by editing its existing LayoutParams in place.
            ViewGroup.LayoutParams params = getVipLabelView().getLayoutParams();
            params.width = AppContextHolder.INSTANCE.dip2px(58.0F);
            params.height = AppContextHolder.INSTANCE.dip2px(15.0F);
            getVipPromptView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            getNextView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            // getNextView returns RTextView here, which provides setIconNormal for the arrow.
            getNextView().setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.mine_icon_vip_arrow_black));
        } else if (TextUtils.equals(VipPageType.PAY_SUCCESS, getPageType())) {
            getVipLabelView().setVisibility(VISIBLE);
            getVipLabelView().setImageResource(R.mipmap.mine_icon_vip_label_very);
            // Same in-place resize, to 15 by 16 dp, for the payment-success label.
            ViewGroup.LayoutParams params = getVipLabelView().getLayoutParams();
            params.width = AppContextHolder.INSTANCE.dip2px(15.0F);
            params.height = AppContextHolder.INSTANCE.dip2px(16.0F);
            getVipPromptView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFDFB4));
            getNextView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFDFB4));
            getNextView().setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.mine_icon_right_arrow_golden));
        } else {
            // Any other page type, ORDER_DETAIL included, hides the label and uses dark text with
            // a black arrow.
            getVipLabelView().setVisibility(GONE);
            getVipPromptView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            getNextView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            getNextView().setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.mine_icon_vip_arrow_black));
        }
    }

    @Override
    public void loadData(String orderId, Runnable runnable) {
        // Delegates to the base load without change.
        super.loadData(orderId, runnable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_view_vip_prompt_style_two;
    }

    @Override
    protected ImageView getVipLabelView() {
        return binding.ivVipLabel;
    }

    @Override
    protected TextView getVipPromptView() {
        return binding.tvVipPrompt;
    }

    /**
     * Narrows the return type so initView can set the arrow icon.
     */
    @Override
    protected RTextView getNextView() {
        return binding.tvNext;
    }

    @Override
    protected void setPromptFromInfo(VipInfo vipInfo) {
        // Only these two pages color part of the text; the base fallback still hides the line when
        // desc is empty.
        if (TextUtils.equals(VipPageType.GOODS_DETAIL, getPageType())
            || TextUtils.equals(VipPageType.SHOP_CART, getPageType())) {
            // All three fields are needed: the substring to color, its color and the text that
            // contains it.
            if (TextUtils.isEmpty(vipInfo.getColorText())
                || TextUtils.isEmpty(vipInfo.getTextColor())
                || TextUtils.isEmpty(vipInfo.getDesc())) {
                super.setPromptFromInfo(vipInfo);
            } else {
                SpannableString spannableString = new SpannableString(vipInfo.getDesc());
                // Example: desc "Save 5 yuan now" with colorText "5 yuan" gives index 5 and
                // endIndex 11, so characters 5 to 10 get the color; later matches stay plain.
                int index = vipInfo.getDesc().indexOf(vipInfo.getColorText());
                int endIndex = index + vipInfo.getColorText().length();
                // When colorText does not occur, indexOf returns -1 and the description is shown
                // uncolored.
                if (index >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(vipInfo.getSafetyTextColor()),
                        index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                setVipPromptContent(spannableString);
            }
        } else {
            super.setPromptFromInfo(vipInfo);
        }

    }
}
