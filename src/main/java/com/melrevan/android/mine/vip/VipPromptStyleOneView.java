/*
 * Style with a member label, a description and a next button. On ORDER_DETAIL pages it makes no
 * request and builds the text locally from orderId; on every other page it shows the label and
 * uses the base load.
 */
package com.melrevan.android.mine.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.mine.api.widget.vip.VipPageType;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.VipPromptStyleOneBinding;

/**
 * 风格一：会员标签、文案和下一步按钮
 */
public class VipPromptStyleOneView extends IVipPromptView<VipPromptStyleOneBinding> {
    public VipPromptStyleOneView(@NonNull Context context, String sectionType) {
        super(context, sectionType);
    }

    @Override
    public void loadData(String orderId, Runnable runnable) {
        if (TextUtils.equals(getPageType(), VipPageType.ORDER_DETAIL)) {
            // isDigitsOnly is true for an empty string and false for "-5", so with the empty check
            // and the <= 0 test only positive numbers pass: "", "abc" and "000" hide the banner,
            // while "12" shows it.
            if (TextUtils.isEmpty(orderId) || !TextUtils.isDigitsOnly(orderId)
                || Integer.parseInt(orderId) <= 0) {
                setVisibility(GONE);
                if (runnable != null) {
                    runnable.run();
                }
            } else {
                // As in the base load, the runnable runs after visibility is set and before the
                // texts are filled.
                setVisibility(VISIBLE);
                if (runnable != null) {
                    runnable.run();
                }
                // This branch adds 22dp of vertical padding, hides the label and sets both texts
                // itself; vipInfo stays unset, which OrderDetailRoute never reads.
                View view = binding.getRoot();
                view.setPadding(view.getPaddingLeft(), AppContextHolder.INSTANCE.dip2px(22.0F),
                    view.getPaddingRight(), AppContextHolder.INSTANCE.dip2px(22.0F));
                getVipLabelView().setVisibility(GONE);
                String textPrompt = String.format("本单已省%s元，了解更多省钱权益",
                    NumberUtils.Amount.parse(orderId).toString());
                getVipPromptView().setText(textPrompt);
                getNextView().setText("查看");
            }
        } else {
            // Shown before delegating, because the base load never touches the label.
            getVipLabelView().setVisibility(VISIBLE);
            super.loadData(orderId, runnable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_view_vip_prompt_style_one;
    }

    @Override
    protected ImageView getVipLabelView() {
        return binding.ivVipLabel;
    }

    @Override
    protected TextView getVipPromptView() {
        return binding.tvVipPrompt;
    }

    @Override
    protected TextView getNextView() {
        return binding.tvNext;
    }
}
